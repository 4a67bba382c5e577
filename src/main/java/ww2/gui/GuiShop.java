/*
 * Shows a shop tile's goods as rows of count, name and price, each with a Buy button beside it,
 * and the player's money above them. Each button's id is its entry's index, so a click sends
 * packet 3 with the tile's coordinates and that index to the server.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import ww2.WW2Player;
import ww2.WWII;
import ww2.packet.PacketTileServer;
import ww2.tileentity.TileShop;

/**
 * A shop's goods, each with a "Buy" button (id = entry) paid with the player's money.
 */
@SideOnly(Side.CLIENT)
public class GuiShop extends GuiScreen {

	private TileShop tile;

	public GuiShop(TileShop tile) {
		this.tile = tile;
	}

	@Override
	public boolean func_73868_f() {
		// Returning false keeps the game running while the shop is open.
		return false;
	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		// The buttons are rebuilt on every init, so they follow the screen width. A null tile
		// gives no buttons, which also means no click can reach the packet code with a null tile.
		// Button i sits at y 30 + 22i; for example, entry 2 is at 74.
		for(int i = 0; tile != null && i < tile.items.size(); i++)
			this.field_146292_n.add(new GuiButton(i, this.field_146294_l / 2 + 60, 30 + i * 22, 40, 20, "Buy"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// The button id is the entry index, so the server learns which good was chosen along with
		// the tile's position.
		WWII.ww2Channel.sendToServer(new PacketTileServer(3, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, button.field_146127_k));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, "Shop - money: " + WW2Player.get(this.field_146297_k.field_71439_g).money, this.field_146294_l / 2, 12, 16777215);
		for(int i = 0; tile != null && i < tile.items.size(); i++)
		{
			ItemStack stack = tile.items.get(i);
			// The text sits 6 below its button's top (entry 2 at 80 against 74). Prices is read by
			// the same index as items, so it needs at least as many entries.
			this.field_146289_q.func_78276_b(stack.field_77994_a + " " + stack.func_82833_r() + ": " + tile.prices.get(i), this.field_146294_l / 2 - 100, 36 + i * 22, 16777215);
		}
		// The parent draws the buttons last, over the text.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
