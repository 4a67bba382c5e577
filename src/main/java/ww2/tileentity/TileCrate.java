/*
 * Chest-like tile with 27 stack slots that implements the standard inventory calls and saves the
 * slots to NBT. It also inherits the batched-drawing registration of TileSREntity.
 */
package ww2.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Crate with 27 slots, opened as a chest (GUI 1) and kept with the world.
 */
public class TileCrate extends TileSREntity implements IInventory
{
	/**
	 * Empty slots hold null.
	 */
	private ItemStack[] items = new ItemStack[27];

	@Override
	public int func_70302_i_()
	{
		return items.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		// An empty slot gives null and leaves the crate unmarked.
		if(items[slot] == null)
			return null;
		ItemStack stack;
		// At or under the asked amount the whole stack leaves; otherwise it is split, so 10 items
		// asked for 3 return 3 and leave 7.
		if(items[slot].field_77994_a <= amount)
		{
			stack = items[slot];
			items[slot] = null;
		}
		else
			stack = items[slot].func_77979_a(amount);
		func_70296_d();
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Empties the slot and returns what it held, without marking the tile changed.
		ItemStack stack = items[slot];
		items[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		items[slot] = stack;
		// The stack placed is itself cut to the limit: 80 items become 64.
		if(stack != null && stack.field_77994_a > func_70297_j_())
			stack.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return "Crate";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while this tile is still at its position and the player's squared distance
		// to its centre is at most 64, that is, within 8 blocks.
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Any item may go in any slot.
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		// A new array means slots absent from the NBT end up empty, not stale.
		items = new ItemStack[27];
		// Type 10 reads the list as compound tags.
		NBTTagList list = par1NBTTagCompound.func_150295_c("Items", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// Masking with 255 reads the stored byte unsigned; slots of 27 and above are dropped.
			int slot = tag.func_74771_c("Slot") & 255;
			if(slot < items.length)
				items[slot] = ItemStack.func_77949_a(tag);
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < items.length; i++)
		{
			// Empty slots are not written, so a load sees them as missing and leaves them null.
			if(items[i] != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74774_a("Slot", (byte)i);
				items[i].func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}
		par1NBTTagCompound.func_74782_a("Items", list);
	}
}
