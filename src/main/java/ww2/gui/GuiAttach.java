/*
 * Shows the held gun's attachment slots, which ContainerAttachments supplies, over a one-row chest
 * background. The title reads the gun from that container on every draw.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

import ww2.gui.container.ContainerAttachments;

/**
 * Attachment slots of the held gun (sight, stock, grip, barrel) over the player's inventory.
 */
@SideOnly(Side.CLIENT)
public class GuiAttach extends GuiContainer {

	private ContainerAttachments container;

	public GuiAttach(InventoryPlayer inv) {
		super(new ContainerAttachments(inv));
		// Kept as the subclass type so the title can ask it for the gun.
		container = (ContainerAttachments) this.field_147002_h;
		// Matches drawChest with one row: 18 + 17 + 96 = 131 pixels.
		this.field_147000_g = 132;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b(container.getGun() == null ? "Hold a gun" : container.getGun().func_82833_r(), 8, 6, 4210752);
		this.field_146289_q.func_78276_b("Sight Stock Grip Barrel", 8, 38, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GuiCrate.drawChest(this, this.field_146297_k, this.field_147003_i, this.field_147009_r, 1);
	}
}
