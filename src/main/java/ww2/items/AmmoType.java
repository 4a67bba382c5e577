/*
 * The ways an ammo item can feed a gun.
 */
package ww2.items;

/**
 * How an ammo item feeds a gun: loose rounds, stripper clips, magazines or belts.
 */
public enum AmmoType
{
	bullet, sclip, mag, belt
}
