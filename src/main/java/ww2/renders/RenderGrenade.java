/*
 * Draws a thrown grenade entity each frame, using either the item's own model or one of two
 * built-in models, with func_110775_a picking the matching texture. Exploded grenades draw
 * nothing. Dropped ones are laid in a fixed pose from their current yaw. Flying ones are turned by
 * yaw, pitch and roll, each blended between the previous and current tick.
 */
package ww2.renders;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityGrenade;
import ww2.models.ModelGrenade;
import ww2.models.ModelStielGrenade;

public class RenderGrenade extends Render {

	public RenderGrenade() {
		super();
		this.field_76989_e = 0.2F;
	}

	ModelGrenade model = new ModelGrenade();
	ModelStielGrenade model2 = new ModelStielGrenade();

	public void render(EntityGrenade grenade, double x, double y, double z, float entityYaw, float partialTicks) {
		if (grenade.exploded) {
			return;
		}
		func_110777_b(grenade);
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);

		// A dropped grenade uses only the current yaw, with no partial-tick blending, and is then
		// tipped onto its side and shifted.
		if (grenade.drops) {
			GL11.glRotatef(grenade.field_70177_z + 90, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-90F, 0.0F, 0.0F, 1.0F);
			GL11.glTranslatef(0.0F, -0.6F, -0.5F);
		} else {
			GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
		}

		if (!grenade.drops) {
			// Each delta is wrapped into (-180, 180] so the blend takes the short way round: yaw
			// 350 after 10 gives 340, wrapped to -20, so at partialTicks 0.5 the rotation is 180 -
			// 10 + 10 = 180 rather than a 170-degree swing.
			float yaw = grenade.field_70177_z - grenade.field_70126_B;
			while (yaw > 180)
				yaw -= 360.0F;
			while (yaw <= -180)
				yaw += 360.0F;
			GL11.glRotatef(180 - grenade.field_70126_B - yaw * partialTicks, 0.0F, 1.0F, 0.0F);
			float pitch = grenade.field_70125_A - grenade.field_70127_C;
			while (pitch > 180)
				pitch -= 360.0F;
			while (pitch <= -180)
				pitch += 360.0F;
			GL11.glRotatef(grenade.field_70127_C + pitch * partialTicks, 0.0F, 0.0F, 1.0F);
			float roll = grenade.roll - grenade.prevRoll;
			while (roll > 180)
				roll -= 360.0F;
			while (roll <= -180)
				roll += 360.0F;
			GL11.glRotatef(grenade.prevRoll + roll * partialTicks, 0.0F, 1.0F, 0.0F);
		}

		// Nothing is drawn once fuse is 0 or less, but the push above still pairs with the pop
		// below. The model order here must match the texture order in func_110775_a.
		if (grenade.fuse > 0) {
			if (grenade.gIt != null) {
				grenade.gIt.model.func_78088_a(grenade, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			} else if (grenade.shrapnel) {
				model.func_78088_a(grenade, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			} else {
				model2.func_78088_a(grenade, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			}
		}

		GL11.glPopMatrix();
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		render((EntityGrenade) entity, x, y, z, entityYaw, partialTicks);
	}

	private static final ResourceLocation grenade = new ResourceLocation("ww2:textures/entity/grenades/grenade.png");
	private static final ResourceLocation stielgrenade = new ResourceLocation(
			"ww2:textures/entity/grenades/stielgrenade.png");

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return ((EntityGrenade) entity).gIt != null ? new ResourceLocation("ww2:textures/entity/grenades/"
				+ ((EntityGrenade) entity).gIt.func_77658_a().substring(5) + ".png") : ((EntityGrenade) entity).shrapnel ? grenade
				: stielgrenade;
	}
}
