/*
 * Draws the barbed wire item in the inventory as two flat 16 by 16 quads, the post and then the
 * barbs, in one Tessellator batch. Every other render type is left to the default renderer.
 */
package ww2.renders;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import ww2.blocks.BlockBarbedWire;

/**
 * Inventory icon of barbed wire: the post with the wire over it.
 */
public class RenderBarbedWireInv implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return type == ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		// Both icons go into one batch between start and draw. The barb quad is added second, so
		// it lands over the post.
		tessellator.func_78382_b();
		drawIcon(tessellator, BlockBarbedWire.postIcon);
		drawIcon(tessellator, BlockBarbedWire.barbIcon);
		tessellator.func_78381_a();
	}

	private void drawIcon(Tessellator tessellator, IIcon icon)
	{
		// The top of the quad, at y 16, takes the icon's larger v, which flips v so the icon shows
		// upright in the inventory.
		tessellator.func_78374_a(0, 16, 0, icon.func_94209_e(), icon.func_94210_h());
		tessellator.func_78374_a(16, 16, 0, icon.func_94212_f(), icon.func_94210_h());
		tessellator.func_78374_a(16, 0, 0, icon.func_94212_f(), icon.func_94206_g());
		tessellator.func_78374_a(0, 0, 0, icon.func_94209_e(), icon.func_94206_g());
	}
}
