// Stand-in for Minecraft 1.7.10's first-person ItemRenderer (the host can't be had here): only what the ww2 mod calls.
// Draws the held item through its Forge item renderer (EQUIPPED_FIRST_PERSON).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import org.lwjgl.opengl.GL11;

public class ItemRenderer
{
	public static final RenderBlocks renderBlocks = new RenderBlocks();
	/** How far the held item is raised (0 just switched, 1 fully up). */
	public float equippedProgress;
	private final Minecraft mc;

	public ItemRenderer(Minecraft mc)
	{
		this.mc = mc;
	}

	/** resetEquippedProgress */
	public void func_78444_b()
	{
		equippedProgress = 0.0F;
	}

	/** resetEquippedProgress2 */
	public void func_78441_a()
	{
		equippedProgress = 0.0F;
	}

	/** renderItemInFirstPerson */
	public void func_78440_a(float partialTicks)
	{
		ItemStack stack = mc.field_71439_g.func_70694_bm();
		IItemRenderer r = stack == null ? null : MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON);
		// Items without a Forge EQUIPPED_FIRST_PERSON renderer draw nothing here, unlike
		// Minecraft, which draws the vanilla held item or the bare hand.
		if (r == null) return;
		GL11.glPushMatrix();
		r.renderItem(IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON, stack, renderBlocks, mc.field_71439_g);
		GL11.glPopMatrix();
		equippedProgress = Math.min(1.0F, equippedProgress + 0.4F);
	}
}
