/*
 * Gives a creative player one item slot above their inventory, which PacketTileServer reads to set
 * what a shop, buy block or item stand holds. Whatever is left in the slot when the container
 * closes is given back.
 */
package ww2.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * One slot for the item a creative player sets on a shop, buy block or item stand (PacketTileServer
 * reads it on the server), over the player's inventory. The item goes back to the player on close.
 */
public class ContainerCreateShop extends Container {

	public IInventory item = new InventoryBasic("Item", false, 1);

	public ContainerCreateShop(InventoryPlayer inv) {
		// Slot 0 is the item slot, so it comes before the 36 inventory slots.
		func_75146_a(new Slot(item, 0, 8, 18));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 49 + i * 18));
		for(int j = 0; j < 9; j++)
			func_75146_a(new Slot(inv, j, 8 + j * 18, 107));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		// Returning null turns off shift-click transfer.
		return null;
	}

	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
		// The stack is taken out of the slot, so it cannot be given back twice.
		ItemStack stack = item.func_70304_b(0);
		// Only the server gives the item back. If the player's inventory cannot take it all, it is
		// dropped at the player.
		if(stack != null && !player.field_70170_p.field_72995_K && !player.field_71071_by.func_70441_a(stack))
			player.func_70099_a(stack, 0F);
	}
}
