/*
 * Passes every argument to ItemGun unchanged, so the only difference is its own type, which other
 * code can test for.
 */
package ww2.items;

import ww2.models.ModelGunBase;

/**
 * A gun kept out of the arms race draw.
 */
public class ItemSpecialGun extends ItemGun
{
	public ItemSpecialGun(GunType type, float damage, float recoil, int delay, String soundPath, ModelGunBase model, ItemAmmo[] ammos, int st, int pst, float speed, Type gtype, boolean esSound, int frames, int endTime, int pDelay, int firstSound, float arcanePierce, String name)
	{
		super(type, damage, recoil, delay, soundPath, model, ammos, st, pst, speed, gtype, esSound, frames, endTime, pDelay, firstSound, arcanePierce, name);
	}
}
