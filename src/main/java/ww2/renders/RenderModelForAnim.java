/*
 * Holds one gun model with its texture and draws it shifted by a pose row. Each render binds the
 * texture and wraps the translation in a push/pop pair, so consecutive calls do not add up.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.models.ModelGunBase;

/**
 * Draws one gun model at a pose row (x, y, z offset) for GuiAnimationCreator.
 */
@SideOnly(Side.CLIENT)
public class RenderModelForAnim {

	public ModelGunBase model;
	public ResourceLocation texture;

	public RenderModelForAnim(ModelGunBase model, String tex) {
		this.model = model;
		// The folder and file share the same name: a tex of "mp40" gives
		// ww2:textures/model/guns/mp40/mp40.png.
		this.texture = new ResourceLocation("ww2:textures/model/guns/" + tex + "/" + tex + ".png");
	}

	public void render(float[] pose) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		GL11.glPushMatrix();
		// Only the first three entries of pose are read, so it needs at least three.
		GL11.glTranslatef(pose[0], pose[1], pose[2]);
		model.render(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0, 1);
		GL11.glPopMatrix();
	}
}
