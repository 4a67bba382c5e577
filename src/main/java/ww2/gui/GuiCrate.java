/*
 * Shows any IInventory as a three-row chest over the player's inventory, using the vanilla
 * ContainerChest. It also provides drawChest, which the other ww2 container screens call with
 * their own row count to get the same background.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Chest screen of a crate: its 27 slots over the player's inventory.
 */
@SideOnly(Side.CLIENT)
public class GuiCrate extends GuiContainer {

	private static final ResourceLocation texture = new ResourceLocation("textures/gui/container/generic_54.png");

	private IInventory inv;
	private InventoryPlayer playerInv;

	public GuiCrate(InventoryPlayer playerInv, IInventory inv) {
		super(new ContainerChest(playerInv, inv));
		this.inv = inv;
		this.playerInv = playerInv;
		// One pixel more than drawChest covers for 3 rows: 3 * 18 + 17 + 96 = 167.
		this.field_147000_g = 168;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b(inv.func_145825_b(), 8, 6, 4210752);
		// The inventory label sits 94 pixels above the bottom edge, which is 74 here.
		this.field_146289_q.func_78276_b(I18n.func_135052_a(playerInv.func_145825_b()), 8, this.field_147000_g - 94, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		drawChest(this, this.field_146297_k, this.field_147003_i, this.field_147009_r, 3);
	}

	/**
	 * Draws a chest background with rows of slots over the player's inventory, as the ww2
	 * container screens lay out their slots.
	 */
	static void drawChest(Gui gui, Minecraft mc, int left, int top, int rows) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.func_110434_K().func_110577_a(texture);
		// The top part is the header plus the given number of slot rows, 17 + 18 per row pixels
		// high: 71 for 3 rows, 35 for 1.
		gui.func_73729_b(left, top, 0, 0, 176, rows * 18 + 17);
		// The bottom part is the 96-pixel player section taken from y 126 of the texture, placed
		// straight under the rows whatever their count.
		gui.func_73729_b(left, top + rows * 18 + 17, 0, 126, 176, 96);
	}
}
