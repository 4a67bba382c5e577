// Stand-in for Minecraft 1.7.10's GuiButton (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui
{
	protected static final ResourceLocation field_146122_a = new ResourceLocation("textures/gui/widgets.png");
	public int field_146127_k;
	public int field_146128_h, field_146129_i;
	public int field_146120_f = 200, field_146121_g = 20;
	public String field_146126_j;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;
	protected boolean field_146123_n;
	public int packedFGColour;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** getHoverState: 0 disabled, 1 normal, 2 under the mouse. */
	public int func_146114_a(boolean hovered)
	{
		return !field_146124_l ? 0 : hovered ? 2 : 1;
	}

	/** drawButton: records the label, centred, in the colour for its state. */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (!field_146125_m) return;
		field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
		func_146119_b(mc, mouseX, mouseY);
		int color = packedFGColour != 0 ? packedFGColour : !field_146124_l ? 10526880 : field_146123_n ? 16777120 : 14737632;
		// Only the label is recorded; Minecraft first draws the button's two background halves
		// from widgets.png.
		func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, color);
	}

	/** mouseDragged */
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
	}

	/** mouseReleased */
	public void func_146118_a(int mouseX, int mouseY)
	{
	}

	/** mousePressed: enabled, visible and under the point. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	/** playPressSound */
	public void func_146113_a(SoundHandler handler)
	{
		handler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
	}

	/** getButtonWidth */
	public int func_146117_b()
	{
		return field_146120_f;
	}

	/** getButtonHeight */
	public int func_154310_c()
	{
		return field_146121_g;
	}
}
