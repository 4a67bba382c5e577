// Stand-in for Minecraft 1.7.10's GLAllocation (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GLAllocation
{
	/** generateDisplayLists */
	public static int func_74526_a(int range)
	{
		// Unlike Minecraft, the new list range is not recorded for later deletion.
		return GL11.glGenLists(range);
	}
}
