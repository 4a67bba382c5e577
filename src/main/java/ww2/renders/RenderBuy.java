/*
 * Reuses RenderItemS's floating-item drawing, handing it the buy block's item instead of a
 * stand's; a buy block with no item draws nothing.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import ww2.tileentity.TileBuy;

/**
 * Draws the item a buy block sells.
 */
@SideOnly(Side.CLIENT)
public class RenderBuy extends RenderItemS {

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		renderItem(((TileBuy) tile).item, tile, x, y, z);
	}
}
