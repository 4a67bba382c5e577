// Stand-in for Minecraft 1.7.10's ScaledResolution (the host can't be had here): only what the ww2 mod calls.
// The GUI scale grows while the scaled screen stays at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int width, height;

	public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight)
	{
		// Always Minecraft's Auto scale; the guiScale setting is not read.
		int s = 1;
		while (displayWidth / (s + 1) >= 320 && displayHeight / (s + 1) >= 240) s++;
		width = (displayWidth + s - 1) / s;
		height = (displayHeight + s - 1) / s;
	}

	public int func_78326_a()
	{
		return width;
	}

	public int func_78328_b()
	{
		return height;
	}
}
