// Stand-in for Minecraft 1.7.10's TileEntitySpecialRenderer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Unlike Minecraft, no texture-binding or dispatcher helpers exist here.
 */
public abstract class TileEntitySpecialRenderer
{
	/** renderTileEntityAt: x, y, z relative to the camera. */
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);
}
