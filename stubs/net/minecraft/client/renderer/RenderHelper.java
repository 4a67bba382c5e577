// Stand-in for Minecraft 1.7.10's RenderHelper (the host can't be had here): only what the ww2 mod calls (no-ops).
package net.minecraft.client.renderer;

/**
 * Unlike Minecraft, these methods leave GL lighting unchanged.
 */
public class RenderHelper
{
	/** disableStandardItemLighting */
	public static void func_74518_a()
	{
	}

	/** enableStandardItemLighting */
	public static void func_74519_b()
	{
	}

	/** enableGUIStandardItemLighting */
	public static void func_74520_c()
	{
	}
}
