/*
 * Draws each barbed wire block as two diagonal planes through the block, from quads fed straight
 * into the shared Tessellator during chunk drawing. Blocks using it find it through renderId. The
 * inventory callback draws nothing, and shouldRender3DInInventory returning false keeps the item
 * flat.
 */
package ww2.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

/**
 * Draws barbed wire as two crossed planes of the block's icon, seen from both sides. Its item is
 * drawn by RenderBarbedWireInv.
 */
public class RenderBarbedWire implements ISimpleBlockRenderingHandler {

	/**
	 * Taken once, when the class is loaded, and handed back by getRenderId for every block that
	 * uses it.
	 */
	public static int renderId = RenderingRegistry.getNextAvailableRenderId();

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		// Uses the block's mixed brightness at this position, so the planes take the light around
		// them, with a plain white tint.
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		// Uses the side-0 icon for the block's metadata; its corner coordinates map the texture
		// across each plane.
		IIcon icon = block.func_149691_a(0, world.func_72805_g(x, y, z));
		double u0 = icon.func_94209_e(), u1 = icon.func_94212_f(), v0 = icon.func_94206_g(), v1 = icon.func_94210_h();
		for(int i = 0; i < 2; i++)
		{
			// Plane 0 runs from the (0,0) corner to (1,1), plane 1 from (1,0) to (0,1).
			double x0 = x + i, x1 = x + 1 - i;
			// The first four vertices face one way. The next four repeat the corners in reverse
			// order with u swapped, so the plane shows from behind without a mirrored texture.
			tessellator.func_78374_a(x0, y + 1, z, u0, v0);
			tessellator.func_78374_a(x0, y, z, u0, v1);
			tessellator.func_78374_a(x1, y, z + 1, u1, v1);
			tessellator.func_78374_a(x1, y + 1, z + 1, u1, v0);
			tessellator.func_78374_a(x1, y + 1, z + 1, u0, v0);
			tessellator.func_78374_a(x1, y, z + 1, u0, v1);
			tessellator.func_78374_a(x0, y, z, u1, v1);
			tessellator.func_78374_a(x0, y + 1, z, u1, v0);
		}
		// Returning true reports that the block drew something.
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		return false;
	}

	@Override
	public int getRenderId()
	{
		return renderId;
	}
}
