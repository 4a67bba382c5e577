// Stand-in for Minecraft 1.7.10's ContainerPlayer (the host can't be had here): the player's own slots, no
// crafting grid: 0-3 armour (helmet first), 4-30 main inventory, 31-39 hotbar.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container
{
	/**
	 * Numbers its slots 0-39 with armour first, whereas Minecraft's player container has the
	 * crafting result and grid at 0-4, armour at 5-8, main inventory at 9-35 and hotbar at 36-44;
	 * the server and player arguments are ignored.
	 */
	public ContainerPlayer(InventoryPlayer inv, boolean server, EntityPlayer player)
	{
		for (int i = 0; i < 4; i++)
		{
			final int type = i;
			func_75146_a(new Slot(inv, inv.func_70302_i_() - 1 - i, 8, 8 + i * 18)
			{
				@Override
				public int func_75219_a()
				{
					return 1;
				}

				@Override
				public boolean func_75214_a(ItemStack stack)
				{
					return stack != null && stack.func_77973_b() instanceof ItemArmor && ((ItemArmor)stack.func_77973_b()).field_77881_a == type;
				}
			});
		}
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				func_75146_a(new Slot(inv, c + (r + 1) * 9, 8 + c * 18, 84 + r * 18));
		for (int c = 0; c < 9; c++)
			func_75146_a(new Slot(inv, c, 8 + c * 18, 142));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
