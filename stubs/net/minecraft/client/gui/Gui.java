// Stand-in for Minecraft 1.7.10's Gui (the host can't be had here): only what the ww2 mod calls.
// Rectangles and textures are not drawn; strings go to the FontRenderer's record.
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

public class Gui
{
	public static final ResourceLocation field_110324_m = new ResourceLocation("textures/gui/icons.png");
	protected float field_73735_i;

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
	}

	/** drawCenteredString */
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
	}

	/** drawString */
	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78261_a(text, x, y, color);
	}
}
