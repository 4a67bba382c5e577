// Stand-in for Minecraft 1.7.10's IIconRegister (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister
{
	/** registerIcon */
	IIcon func_94245_a(String name);
}
