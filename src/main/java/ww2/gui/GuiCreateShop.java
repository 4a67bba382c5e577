/*
 * Edits a shop's list of stacks and prices through PacketTileServer. Action 1 adds the slot's
 * stack at the chosen price, and action 2 removes entry i. The entries shown come from the tile,
 * so the buttons are rebuilt whenever the tile's entry count changes. The price is local and
 * starts at 0.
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
import ww2.tileentity.TileShop;

/**
 * Creative editor of a shop: "Add" puts the stack in the slot on sale for the price chosen with the
 * buttons; the entries are listed to the right, each with a remove button (100 + entry).
 */
@SideOnly(Side.CLIENT)
public class GuiCreateShop extends GuiContainer {

	private TileShop tile;
	private int price;
	/**
	 * Number of remove buttons built, -1 until the first build. It is compared with the tile's
	 * entry count on each tick.
	 */
	private int shown = -1;

	public GuiCreateShop(InventoryPlayer inv, TileShop tile) {
		super(new ContainerCreateShop(inv));
		this.tile = tile;
		this.field_147000_g = 132;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		setButtons();
	}

	private void setButtons() {
		this.field_146292_n.clear();
		int x = this.field_147003_i + 30, y = this.field_147009_r + 16;
		this.field_146292_n.add(new GuiButton(0, x, y, 22, 20, "-10"));
		this.field_146292_n.add(new GuiButton(1, x + 23, y, 22, 20, "-1"));
		this.field_146292_n.add(new GuiButton(2, x + 46, y, 22, 20, "+1"));
		this.field_146292_n.add(new GuiButton(3, x + 69, y, 22, 20, "+10"));
		this.field_146292_n.add(new GuiButton(4, x + 94, y, 44, 20, "Add"));
		// Remove buttons get ids 100 + i and sit 12 pixels apart, level with the text rows drawn
		// from y 1 + i * 12.
		shown = tile == null ? 0 : tile.items.size();
		for(int i = 0; i < shown; i++)
			this.field_146292_n.add(new GuiButton(100 + i, this.field_147003_i + 180, this.field_147009_r + i * 12, 10, 10, "x"));
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		// The entries change when the server sends the tile back.
		if(tile != null && tile.items.size() != shown)
			setButtons();
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// Ids 0-3 step the price with a floor of 0. Id 4 sends action 1 with the price, and any
		// other id sends action 2 with id - 100. For example, the third "x", id 102, removes entry
		// 2.
		if(button.field_146127_k < 4)
			price = Math.max(0, price + new int[]{-10, -1, 1, 10}[button.field_146127_k]);
		else if(tile != null)
			WWII.ww2Channel.sendToServer(new PacketTileServer(button.field_146127_k == 4 ? 1 : 2, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, button.field_146127_k == 4 ? price : button.field_146127_k - 100));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b("Shop", 8, 6, 4210752);
		this.field_146289_q.func_78276_b("Price: " + price, 8, 38, 4210752);
		// tile.items and tile.prices are read with the same index, so entry i's price is
		// prices.get(i).
		for(int i = 0; tile != null && i < tile.items.size(); i++)
		{
			ItemStack stack = tile.items.get(i);
			this.field_146289_q.func_78276_b(stack.field_77994_a + " " + stack.func_82833_r() + ": " + tile.prices.get(i), 194, 1 + i * 12, 16777215);
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GuiCrate.drawChest(this, this.field_146297_k, this.field_147003_i, this.field_147009_r, 1);
	}
}
