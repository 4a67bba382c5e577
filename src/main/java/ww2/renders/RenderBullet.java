/*
 * Renders explosive bullets only, as two textured quads crossed at right angles, turned to the
 * bullet's yaw and pitch interpolated for the current frame. Bullets that are not explosive return
 * before any texture is bound or matrix pushed, so they leave no trace on screen.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityBullet;

/**
 * Draws a rocket as two crossed quads along its flight; a flame is only its particles.
 */
@SideOnly(Side.CLIENT)
public class RenderBullet extends Render
{
	private static final ResourceLocation rocket = new ResourceLocation("ww2:textures/entity/rocket.png");

	public RenderBullet()
	{
		// Zeroes this inherited Render field for this renderer.
		this.field_76989_e = 0.0F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityBullet bullet = (EntityBullet) entity;
		// Only explosive bullets have a body to draw; the rest exit before the matrix push, so
		// there is nothing to pop.
		if (!bullet.explosive)
		{
			return;
		}
		this.func_110777_b(bullet);
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		// Yaw is blended from last tick to this tick by partialTicks: a previous yaw of 10, a
		// current yaw of 20 and a partial tick of 0.5 give 15.
		GL11.glRotatef(bullet.field_70126_B + (bullet.field_70177_z - bullet.field_70126_B) * partialTicks, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-(bullet.field_70127_C + (bullet.field_70125_A - bullet.field_70127_C) * partialTicks), 1.0F, 0.0F, 0.0F);
		Tessellator tessellator = Tessellator.field_78398_a;
		// Each pass turns the frame a further 90 degrees about z, so the two flat quads, 0.8 long
		// and 0.2 high, end up crossed.
		for (int i = 0; i < 2; i++)
		{
			GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
			tessellator.func_78382_b();
			tessellator.func_78374_a(0.0D, -0.1D, -0.4D, 0.0D, 1.0D);
			tessellator.func_78374_a(0.0D, -0.1D, 0.4D, 1.0D, 1.0D);
			tessellator.func_78374_a(0.0D, 0.1D, 0.4D, 1.0D, 0.0D);
			tessellator.func_78374_a(0.0D, 0.1D, -0.4D, 0.0D, 0.0D);
			tessellator.func_78381_a();
		}
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return rocket;
	}
}
