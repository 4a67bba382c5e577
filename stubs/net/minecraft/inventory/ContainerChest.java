// Stand-in for Minecraft 1.7.10's ContainerChest (the host can't be had here): the chest's rows of slots, then
// the player's 27 inventory slots and 9 hotbar slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerChest extends Container
{
	private final IInventory chest;
	private final int rows;

	public ContainerChest(IInventory playerInv, IInventory chest)
	{
		this.chest = chest;
		rows = chest.func_70302_i_() / 9;
		chest.func_70295_k_();
		int dy = (rows - 4) * 18;
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < 9; c++)
				func_75146_a(new Slot(chest, c + r * 9, 8 + c * 18, 18 + r * 18));
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				func_75146_a(new Slot(playerInv, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + dy));
		for (int c = 0; c < 9; c++)
			func_75146_a(new Slot(playerInv, c, 8 + c * 18, 161 + dy));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return chest.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = func_75139_a(index);
		ItemStack s = slot.func_75211_c();
		if (s == null)
			return null;
		ItemStack before = s.func_77946_l();
		boolean moved = index < rows * 9 ? func_75135_a(s, rows * 9, field_75151_b.size(), true) : func_75135_a(s, 0, rows * 9, false);
		if (!moved)
			return null;
		slot.func_75215_d(s.field_77994_a == 0 ? null : s);
		return before;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		chest.func_70305_f();
	}
}
