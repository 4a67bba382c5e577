// Stand-in for Minecraft 1.7.10's InventoryPlayer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** 36 main slots (0-8 the hotbar) and 4 armour slots after them; field_70461_c is the held hotbar slot. */
public class InventoryPlayer implements IInventory
{
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack mouseStack;

	public InventoryPlayer(EntityPlayer player)
	{
		field_70458_d = player;
	}

	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
	}

	/** Each main-inventory stack's item gets its tick (Item.func_77663_a), told whether it is the held one. */
	public void func_70429_k()
	{
		for (int i = 0; i < field_70462_a.length; i++)
			if (field_70462_a[i] != null)
				field_70462_a[i].func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
	}

	public int func_70302_i_()
	{
		return field_70462_a.length + 4;
	}

	public ItemStack func_70301_a(int slot)
	{
		return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		if (slot < field_70462_a.length)
			field_70462_a[slot] = stack;
		else
			field_70460_b[slot - field_70462_a.length] = stack;
		func_70296_d();
	}

	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack s = func_70301_a(slot);
		if (s == null)
			return null;
		if (s.field_77994_a <= count)
		{
			func_70299_a(slot, null);
			return s;
		}
		ItemStack part = s.func_77979_a(count);
		func_70296_d();
		return part;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack s = func_70301_a(slot);
		func_70299_a(slot, null);
		return s;
	}

	/** Merges into stacks of the same item, then takes the first empty slot; in creative a stack that won't fit is used up anyway. */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null)
			return false;
		if (stack.func_77985_e())
			for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
			{
				ItemStack s = field_70462_a[i];
				if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77985_e() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(s, stack))
				{
					int move = Math.min(stack.field_77994_a, Math.min(s.func_77976_d(), func_70297_j_()) - s.field_77994_a);
					if (move > 0)
					{
						s.field_77994_a += move;
						s.field_77992_b = 5;
						stack.field_77994_a -= move;
					}
				}
			}
		for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
			if (field_70462_a[i] == null)
			{
				field_70462_a[i] = ItemStack.func_77944_b(stack);
				field_70462_a[i].field_77992_b = 5;
				stack.field_77994_a = 0;
			}
		func_70296_d();
		if (stack.field_77994_a > 0 && field_70458_d.field_71075_bZ.field_75098_d)
		{
			stack.field_77994_a = 0;
			return true;
		}
		return stack.field_77994_a == 0;
	}

	private int find(Item item)
	{
		for (int i = 0; i < field_70462_a.length; i++)
			if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item)
				return i;
		return -1;
	}

	public boolean func_146028_b(Item item)
	{
		return find(item) >= 0;
	}

	public boolean func_146026_a(Item item)
	{
		int i = find(item);
		if (i < 0)
			return false;
		if (--field_70462_a[i].field_77994_a <= 0)
			field_70462_a[i] = null;
		func_70296_d();
		return true;
	}

	/** Removes the stacks of the item (null: any) with the damage value (-1: any); gives the number of items removed. */
	public int func_146027_a(Item item, int meta)
	{
		int n = 0;
		for (ItemStack[] a : new ItemStack[][] { field_70462_a, field_70460_b })
			for (int i = 0; i < a.length; i++)
				if (a[i] != null && (item == null || a[i].func_77973_b() == item) && (meta < 0 || a[i].func_77960_j() == meta))
				{
					n += a[i].field_77994_a;
					a[i] = null;
				}
		if (mouseStack != null && (item == null || mouseStack.func_77973_b() == item) && (meta < 0 || mouseStack.func_77960_j() == meta))
		{
			n += mouseStack.field_77994_a;
			mouseStack = null;
		}
		func_70296_d();
		return n;
	}

	public void func_70436_m()
	{
		for (ItemStack[] a : new ItemStack[][] { field_70462_a, field_70460_b })
			for (int i = 0; i < a.length; i++)
				if (a[i] != null)
				{
					field_70458_d.func_70099_a(a[i], 0.0F);
					a[i] = null;
				}
	}

	public ItemStack func_70445_o()
	{
		return mouseStack;
	}

	public void func_70437_b(ItemStack stack)
	{
		mouseStack = stack;
	}

	public String func_145825_b()
	{
		return "container.inventory";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Does nothing, unlike Minecraft, where it marks the inventory as changed.
	 */
	public void func_70296_d()
	{
	}

	/**
	 * Checks only that the owner is alive, whereas Minecraft also requires the given player to be
	 * within 8 blocks of the owner.
	 */
	public boolean func_70300_a(EntityPlayer player)
	{
		return !field_70458_d.field_70128_L;
	}

	public void func_70295_k_()
	{
	}

	public void func_70305_f()
	{
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
