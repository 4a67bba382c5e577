/*
 * Draws a parachute canopy in one tessellator batch: a flat roof and four flaps that slope down
 * and in. The view is turned by the negated yaw, and face culling is off while drawing so both
 * sides of every quad show.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the canopy: a 2.6 wide square roof 0.8 above the parachute with four flaps hanging from
 * it, turned with the jumper. ClientProxy draws the cords.
 */
@SideOnly(Side.CLIENT)
public class RenderParachute extends Render
{
	private static final ResourceLocation canopy = new ResourceLocation("ww2:textures/entity/parachute.png");

	public RenderParachute()
	{
		this.field_76989_e = 0.0F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.func_110777_b(entity);
		GL11.glPushMatrix();
		// The roof sits 0.8 above the entity's position.
		GL11.glTranslatef((float) x, (float) y + 0.8F, (float) z);
		GL11.glRotatef(-yaw, 0.0F, 1.0F, 0.0F);
		// Culling is off so the canopy shows from below and above; it is turned back on before the
		// pop.
		GL11.glDisable(GL11.GL_CULL_FACE);
		Tessellator tessellator = Tessellator.field_78398_a;
		// Corners run in order around the square, so each corner and the next one form one side.
		double[][] corners = {{-1.3D, -1.3D}, {1.3D, -1.3D}, {1.3D, 1.3D}, {-1.3D, 1.3D}};
		tessellator.func_78382_b();
		for (int i = 0; i < 4; i++)
		{
			// Texture corners follow the roof corners: i 0 gives (0,0), 1 gives (1,0), 2 gives
			// (1,1), 3 gives (0,1).
			tessellator.func_78374_a(corners[i][0], 0.0D, corners[i][1], i == 1 || i == 2 ? 1.0D : 0.0D, i > 1 ? 1.0D : 0.0D);
		}
		// Each flap runs from a corner to the next; its lower edge is pulled in to 90% and dropped
		// 0.4, so side 0 ends at x of plus or minus 1.17 and z of -1.17.
		for (int i = 0; i < 4; i++)
		{
			double[] a = corners[i];
			double[] b = corners[(i + 1) % 4];
			tessellator.func_78374_a(a[0], 0.0D, a[1], 0.0D, 0.0D);
			tessellator.func_78374_a(b[0], 0.0D, b[1], 1.0D, 0.0D);
			tessellator.func_78374_a(b[0] * 0.9D, -0.4D, b[1] * 0.9D, 1.0D, 0.25D);
			tessellator.func_78374_a(a[0] * 0.9D, -0.4D, a[1] * 0.9D, 0.0D, 0.25D);
		}
		// The roof and four flaps are drawn together as five quads in one batch.
		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return canopy;
	}
}
