// Stand-in for Minecraft 1.7.10's TileEntitySpecialRenderer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
	protected TileEntityRendererDispatcher field_147501_a;

	/** renderTileEntityAt: x, y, z relative to the camera. */
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

	/** bindTexture */
	protected void func_147499_a(ResourceLocation location)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
	}

	/** setTileEntityRenderer */
	public void func_147497_a(TileEntityRendererDispatcher dispatcher)
	{
		field_147501_a = dispatcher;
	}
}
