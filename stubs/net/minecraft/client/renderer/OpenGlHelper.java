// Stand-in for Minecraft 1.7.10's OpenGlHelper (the host can't be had here): only what the ww2 mod calls (no-ops).
package net.minecraft.client.renderer;

/**
 * Unlike Minecraft, every method here is empty and makes no GL call.
 */
public class OpenGlHelper
{
	public static int field_77478_a = 0x84C0, field_77476_b = 0x84C1;

	/** setActiveTexture */
	public static void func_77473_a(int unit)
	{
	}

	/** setLightmapTextureCoords */
	public static void func_77475_a(int unit, float x, float y)
	{
	}

	/** glBlendFunc (separate) */
	public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha)
	{
	}
}
