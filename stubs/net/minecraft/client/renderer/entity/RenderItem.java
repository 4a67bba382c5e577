// Stand-in for Minecraft 1.7.10's RenderItem (the host can't be had here): only what the ww2 mod calls.
// Dropped items and GUI items go through their Forge item renderer (ENTITY / INVENTORY) when they have one.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import org.lwjgl.opengl.GL11;

public class RenderItem extends Render
{
	public static boolean field_82407_g;

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		ItemStack stack = ((EntityItem) entity).func_92059_d();
		IItemRenderer r = stack == null ? null : MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.ENTITY);
		// Items without a Forge ENTITY renderer are not drawn, unlike Minecraft, which draws the
		// vanilla dropped item.
		if (r == null) return;
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		r.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, ItemRenderer.renderBlocks, entity);
		GL11.glPopMatrix();
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		return null;
	}

	/** renderItemIntoGUI */
	public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
		IItemRenderer r = stack == null ? null : MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.INVENTORY);
		if (r == null) return;
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0.0F);
		r.renderItem(IItemRenderer.ItemRenderType.INVENTORY, stack, ItemRenderer.renderBlocks);
		GL11.glPopMatrix();
	}

	/** renderItemOverlayIntoGUI: the given text at the slot's lower right. */
	public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text)
	{
		// A null text draws nothing and no durability bar is drawn, unlike Minecraft, which shows
		// the stack size and damage bar.
		if (stack != null && text != null) font.func_78261_a(text, x + 19 - 2 - font.func_78256_a(text), y + 6 + 3, 16777215);
	}
}
