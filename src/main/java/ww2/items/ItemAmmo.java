/*
 * Defines the ammo items. Each ammo item is registered in the gun tab, records how it feeds a gun
 * and how many rounds it holds, and reads or writes the rounds left in a stack's "ammo" tag.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ww2.WWII;

/**
 * Ammunition for the guns whose ammos array lists it. maxAmmo is the rounds a magazine, clip or
 * belt holds; for loose rounds it is the capacity of the gun they are loaded into one by one.
 * A stack without a tag counts as full; the rounds left in a returned magazine or an emptied clip
 * are kept in the "ammo" tag.
 */
public class ItemAmmo extends Item
{
	public AmmoType type;
	public int maxAmmo;
	/** Items given per pouch in a class loadout. */
	public int pouchAmount;
	/** Share of the damage lost per block a shot travels. */
	public float dropOff;
	/** The round this item holds; a shot's drop-off is read from it. */
	public ItemAmmo cartridge;

	public ItemAmmo(AmmoType type, int maxAmmo, int pouchAmount, float dropOff)
	{
		this.type = type;
		this.maxAmmo = maxAmmo;
		this.pouchAmount = pouchAmount;
		this.dropOff = dropOff;
		// A loose round is its own cartridge unless the second constructor replaces it.
		cartridge = this;
		this.func_77637_a(WWII.guntab);
		WWII.itemList.add(this);
	}

	/**
	 * A magazine, clip or belt of the given loose round.
	 */
	public ItemAmmo(AmmoType type, int maxAmmo, int pouchAmount, ItemAmmo cartridge)
	{
		// A magazine, clip or belt takes its drop-off from the round it holds.
		this(type, maxAmmo, pouchAmount, cartridge.dropOff);
		this.cartridge = cartridge;
	}

	public int getAmmo(ItemStack stack)
	{
		// A stack with a tag but no "ammo" key reads as 0, not full.
		return stack.field_77990_d == null ? maxAmmo : stack.field_77990_d.func_74762_e("ammo");
	}

	public void registerCompound(ItemStack stack, int ammo)
	{
		if (stack.field_77990_d == null)
		{
			// A tag is created first, so the count can be written to a fresh stack.
			stack.func_77982_d(new NBTTagCompound());
		}
		stack.field_77990_d.func_74768_a("ammo", ammo);
	}

	public String getDesc()
	{
		return this.func_77653_i(null);
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
		// Ammo icons are taken from the ammo/ subfolder, named after the unlocalized name without
		// its "item." prefix.
		field_77791_bV = iconRegister.func_94245_a("ww2:ammo/" + func_77658_a().substring(5));
	}
}
