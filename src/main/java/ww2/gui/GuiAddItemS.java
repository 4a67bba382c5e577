/*
 * Lets a creative player set an item stand's item from a single container slot. The constructor
 * wraps a ContainerAddItem around the player's inventory. The one button sends a PacketTileServer
 * carrying the stand's coordinates. The title reads the tile's item on every draw, so it follows
 * any later update of the tile.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.gui.container.ContainerAddItem;
import ww2.packet.PacketTileServer;
import ww2.tileentity.TileItemS;

/**
 * Creative editor of an item stand: "Set" gives the stand the item in the slot.
 */
@SideOnly(Side.CLIENT)
public class GuiAddItemS extends GuiContainer {

	private TileItemS tile;

	public GuiAddItemS(InventoryPlayer inv, TileItemS tile) {
		super(new ContainerAddItem(inv));
		this.tile = tile;
		// Matches GuiCrate.drawChest with rows 1, which covers 1 * 18 + 17 + 96 = 131 pixels.
		this.field_147000_g = 132;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.clear();
		this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 30, this.field_147009_r + 16, 50, 20, "Set"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// Sends action 0 with value 0, and only the stand's position identifies the target. When
		// the screen has no tile, nothing is sent.
		if(tile != null)
			WWII.ww2Channel.sendToServer(new PacketTileServer(0, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, 0));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b("Item stand: " + (tile == null || tile.item == null ? "empty" : tile.item.func_77653_i(new ItemStack(tile.item))), 8, 6, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GuiCrate.drawChest(this, this.field_146297_k, this.field_147003_i, this.field_147009_r, 1);
	}
}
