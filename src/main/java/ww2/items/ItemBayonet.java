/*
 * Adds to a melee weapon the list of guns it fits as a barrel part.
 */
package ww2.items;

import net.minecraft.client.model.ModelBase;
import net.minecraft.item.Item;

/**
 * A bayonet: a melee weapon that is also fitted to the guns in guns as their barrel attachment.
 * One that is not usable is only an attachment, not a hand weapon.
 */
public class ItemBayonet extends ItemMelee
{
	public Item[] guns;
	/**
	 * A bayonet is a hand weapon by default; setting this to false leaves it only as an
	 * attachment.
	 */
	public boolean usable = true;

	public ItemBayonet(ModelBase mdl, float dmg, int spd, float rng, float wdth, boolean twHndd, Item[] guns)
	{
		super(mdl, dmg, spd, rng, wdth, twHndd);
		// The attachment slot checks that the held gun is in this list before it lets the bayonet
		// fit.
		this.guns = guns;
	}
}
