/*
 * Tile renderer that draws a stand's item as a dropped item floating over the block. renderItem is
 * shared: RenderBuy calls it with a buy block's item, and each call builds a throwaway EntityItem
 * and hands it to the global RenderManager.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import ww2.tileentity.TileItemS;

/**
 * Draws an item stand's item above its block.
 */
@SideOnly(Side.CLIENT)
public class RenderItemS extends TileEntitySpecialRenderer {

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		renderItem(((TileItemS) tile).item, tile, x, y, z);
	}

	protected void renderItem(Item item, TileEntity tile, double x, double y, double z)
	{
		// A null item, such as a stand not yet set, draws nothing.
		if(item == null)
			return;
		// A fresh entity is made every frame at the origin; where it appears comes only from the
		// coordinates passed below.
		EntityItem entity = new EntityItem(tile.func_145831_w(), 0, 0, 0, new ItemStack(item));
		entity.field_70290_d = 0F;
		// The 0.5 offsets centre the item over the block and 0.25 lifts it above the block's base.
		RenderManager.field_78727_a.func_147940_a(entity, x + 0.5D, y + 0.25D, z + 0.5D, 0F, 0F);
	}
}
