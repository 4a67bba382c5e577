// Stand-in for Minecraft 1.7.10's FontRenderer (the host can't be had here): only what the ww2 mod calls.
// Nothing is rasterised: every drawn string is recorded with its position so the host can print a screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.opengl.GL11;

public class FontRenderer
{
	/** One recorded string: screen position (through GL11's translation and scale), colour and text (formatting codes kept). */
	public static class Drawn
	{
		public final int x, y, color;
		public final String text;

		Drawn(String text, int x, int y, int color)
		{
			this.text = text;
			this.x = x;
			this.y = y;
			this.color = color;
		}

		public String toString()
		{
			return "(" + x + "," + y + ") " + text;
		}
	}

	/** Strings drawn since the host last cleared it (the host clears it before each frame). */
	public static final List<Drawn> drawn = new ArrayList<Drawn>();
	public int field_78288_b = 9;

	/** drawString */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return draw(text, x, y, color);
	}

	/** drawStringWithShadow */
	public int func_78261_a(String text, int x, int y, int color)
	{
		return draw(text, x, y, color);
	}

	private int draw(String text, int x, int y, int color)
	{
		if (text == null) return 0;
		drawn.add(new Drawn(text, Math.round(GL11.tx + x * GL11.sx), Math.round(GL11.ty + y * GL11.sy), color));
		return x + func_78256_a(text);
	}

	/** getStringWidth: 6 pixels a character, formatting codes (section sign + one char) take none. */
	public int func_78256_a(String text)
	{
		if (text == null) return 0;
		int w = 0;
		// Each character counts 6 here, unlike Minecraft, whose widths differ by glyph.
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == '\u00a7') i++;
			else w += 6;
		}
		return w;
	}
}
