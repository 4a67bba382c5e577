/*
 * Edits a buy block's price locally, starting from the tile's price, and sends it with the tile's
 * position when Set is clicked. Nothing reaches the tile before that click. The title shows the
 * tile's current item and price, so it changes once the tile is updated. The Price line shows the
 * value being edited.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.gui.container.ContainerCreateShop;
import ww2.packet.PacketTileServer;
import ww2.tileentity.TileBuy;

/**
 * Creative editor of a buy block: "Set" gives it the item in the slot (or keeps its item when the
 * slot is empty) and the price chosen with the buttons.
 */
@SideOnly(Side.CLIENT)
public class GuiCreateBuy extends GuiContainer {

	private TileBuy tile;
	private int price;

	public GuiCreateBuy(InventoryPlayer inv, TileBuy tile) {
		super(new ContainerCreateShop(inv));
		this.tile = tile;
		// With no tile the price starts at 0, and Set then sends nothing.
		this.price = tile == null ? 0 : tile.price;
		this.field_147000_g = 132;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.clear();
		int x = this.field_147003_i + 30, y = this.field_147009_r + 16;
		this.field_146292_n.add(new GuiButton(0, x, y, 22, 20, "-10"));
		this.field_146292_n.add(new GuiButton(1, x + 23, y, 22, 20, "-1"));
		this.field_146292_n.add(new GuiButton(2, x + 46, y, 22, 20, "+1"));
		this.field_146292_n.add(new GuiButton(3, x + 69, y, 22, 20, "+10"));
		this.field_146292_n.add(new GuiButton(4, x + 94, y, 44, 20, "Set"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// Ids 0-3 index the step table, so id 1 adds -1. The price is floored at 0, so a -10 from
		// 4 gives 0.
		if(button.field_146127_k < 4)
			price = Math.max(0, price + new int[]{-10, -1, 1, 10}[button.field_146127_k]);
		else if(tile != null)
			WWII.ww2Channel.sendToServer(new PacketTileServer(0, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, price));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// The title shows the tile's price, which can differ from the edited one until Set is
		// clicked.
		this.field_146289_q.func_78276_b("Sells: " + (tile == null || tile.item == null ? "nothing" : tile.item.func_77653_i(new ItemStack(tile.item)) + " for " + tile.price), 8, 6, 4210752);
		this.field_146289_q.func_78276_b("Price: " + price, 8, 38, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GuiCrate.drawChest(this, this.field_146297_k, this.field_147003_i, this.field_147009_r, 1);
	}
}
