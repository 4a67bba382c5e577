/*
 * Shows an item stand's item and a single Take button. Take asks the server, through PacketMisc
 * action 4 with the item's numeric id, for that item, then closes the screen. The name is read
 * from the tile on each draw.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.packet.PacketMisc;
import ww2.tileentity.TileItemS;

/**
 * An item stand's item: "Take" gives the player a full stack of it (PacketMisc 4).
 */
@SideOnly(Side.CLIENT)
public class GuiChooseItem extends GuiScreen {

	private TileItemS tile;

	public GuiChooseItem(TileItemS tile) {
		this.tile = tile;
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		GuiButton take = new GuiButton(0, this.field_146294_l / 2 - 50, this.field_146295_m / 2, 100, 20, "Take");
		// The button is disabled when there is no tile or no item, so a click only comes with an
		// item whose id can be sent.
		take.field_146124_l = tile != null && tile.item != null;
		this.field_146292_n.add(take);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// The numeric id comes from Item.func_150891_b and goes as the third argument.
		WWII.ww2Channel.sendToServer(new PacketMisc(4, this.field_146297_k.field_71439_g, Item.func_150891_b(tile.item), 0));
		this.field_146297_k.field_71439_g.func_71053_j();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, tile == null || tile.item == null ? "Empty" : tile.item.func_77653_i(new ItemStack(tile.item)), this.field_146294_l / 2, this.field_146295_m / 2 - 20, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
