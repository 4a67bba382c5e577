package ww2.items;

/**
 * The family of a gun (ItemGun.gtype).
 */
public enum Type
{
	pistol, rifle, shotgun, mg, rocket, flamethrower
}
