// Stand-in for Minecraft 1.7.10's RendererLivingEntity (the host can't be had here): only what the ww2 mod uses.
// Posts Forge's RenderLivingEvent Pre/Post around drawing field_77045_g (the main model), the extra passes
// (func_77032_a > 0 draws field_77046_h, e.g. armour) and the held item.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.opengl.GL11;

public abstract class RendererLivingEntity extends Render
{
	public static float NAME_TAG_RANGE = 64.0F, NAME_TAG_RANGE_SNEAK = 32.0F;
	protected ModelBase field_77045_g;
	protected ModelBase field_77046_h;

	public RendererLivingEntity(ModelBase model, float shadowSize)
	{
		field_77045_g = model;
		field_76989_e = shadowSize;
	}

	public void func_76986_a(Entity e, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityLivingBase entity = (EntityLivingBase) e;
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(entity, this))) return;
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		float body = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
		float head = entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks;
		GL11.glRotatef(180.0F - body, 0.0F, 1.0F, 0.0F);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		GL11.glTranslatef(0.0F, -1.5F, 0.0F);
		field_77045_g.field_78093_q = entity.func_70115_ae();
		func_110777_b(entity);
		// Limb swing and swing amount are passed as zero, so arms and legs never swing, unlike
		// Minecraft, which reads them from the entity.
		field_77045_g.func_78088_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, head - body, entity.field_70125_A, 0.0625F);
		for (int pass = 0; pass < 4; pass++)
			if (func_77032_a(entity, pass, partialTicks) > 0 && field_77046_h != null)
				field_77046_h.func_78088_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, head - body, entity.field_70125_A, 0.0625F);
		// No name tag, shadow, hurt tint or death tilt is drawn here, unlike Minecraft.
		func_77029_c(entity, partialTicks);
		GL11.glPopMatrix();
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(entity, this));
	}

	/** shouldRenderPass: > 0 draws field_77046_h for this pass (set it with func_77042_a). */
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
	{
		return -1;
	}

	/** setRenderPassModel */
	protected void func_77042_a(ModelBase model)
	{
		field_77046_h = model;
	}

	/** renderEquippedItems: the held item through its Forge item renderer (EQUIPPED), if it has one. */
	protected void func_77029_c(EntityLivingBase entity, float partialTicks)
	{
		if (entity.func_70694_bm() == null) return;
		IItemRenderer r = net.minecraftforge.client.MinecraftForgeClient.getItemRenderer(entity.func_70694_bm(), IItemRenderer.ItemRenderType.EQUIPPED);
		if (r == null) return;
		GL11.glPushMatrix();
		r.renderItem(IItemRenderer.ItemRenderType.EQUIPPED, entity.func_70694_bm(), ItemRenderer.renderBlocks, entity);
		GL11.glPopMatrix();
	}
}
