/*
 * The trigger modes a gun can have.
 */
package ww2.items;

/**
 * The trigger of a gun (ItemGun.type): single shots, automatic only, or switchable.
 */
public enum GunType
{
	single, auto, autosingle
}
