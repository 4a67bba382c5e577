/*
 * Simple block handler that draws the hedgehog model in item form under its own render id, while
 * drawing nothing for placed blocks.
 */
package ww2.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;

import ww2.models.blocks.ModelHedgehog;

/**
 * Hedgehog item model; placed hedgehogs are drawn by RenderTileEntities.
 */
public class RenderHedgehog implements ISimpleBlockRenderingHandler {

	/**
	 * Taken once when the class loads; getRenderId hands back this same value for every call.
	 */
	public static int renderId = RenderingRegistry.getNextAvailableRenderId();

	private ResourceLocation texture = new ResourceLocation("ww2:textures/blocks/hedgehog.png");
	private ModelHedgehog model = new ModelHedgehog();

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		// The scale of 0.0625, one sixteenth, turns model units into block units; no entity is
		// passed.
		model.func_78088_a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		// Returning false means this handler adds nothing to the world mesh.
		return false;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		// True makes inventory stacks go through renderInventoryBlock rather than a flat icon.
		return true;
	}

	@Override
	public int getRenderId()
	{
		return renderId;
	}
}
