/*
 * A GuiButton that keeps the inherited click handling but draws nothing, or only its text when
 * drawText is set.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * Button that draws nothing: the screen draws its own graphics over the same area. With drawText
 * it draws only its text, at its top left corner.
 */
@SideOnly(Side.CLIENT)
public class GuiInvisButton extends GuiButton {

	public boolean drawText = false;

	public GuiInvisButton(int id, int x, int y, int width, int height, String text) {
		super(id, x, y, width, height, text);
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		// The text is drawn only while field_146125_m is set, in one fixed colour with no hover
		// change.
		if(this.drawText && this.field_146125_m)
			mc.field_71466_p.func_78276_b(this.field_146126_j, this.field_146128_h, this.field_146129_i, 14737632);
	}
}
