/*
 * Registers as a tile renderer but draws nothing.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * Blank placeholder: the marker's model does not ship, so nothing is drawn.
 */
@SideOnly(Side.CLIENT)
public class RenderBase extends TileEntitySpecialRenderer {

	/**
	 * Left empty, so tiles using it stay invisible and no GL state is touched.
	 */
	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
	}
}
