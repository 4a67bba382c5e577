// Stand-in for Minecraft 1.7.10's ModelRenderer (the host can't be had here): only what the ww2 mod calls.
// A part: boxes under one rotation point and angles (radians), drawn through the stand-in GL.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.Tessellator;
import org.lwjgl.opengl.GL11;

public class ModelRenderer
{
	public float field_78801_a = 64.0F, field_78799_b = 32.0F;
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	private final List<ModelBox> boxes = new ArrayList<ModelBox>();

	/** A part of the model; the texture offset is not used (nothing is textured here). */
	public ModelRenderer(ModelBase model, int texU, int texV)
	{
		func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int dx, int dy, int dz)
	{
		func_78790_a(x, y, z, dx, dy, dz, 0.0F);
		return this;
	}

	/** addBox, grown by inflate on every side */
	public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float inflate)
	{
		// field_78809_i is not passed to the box here; Minecraft flips the box's texture with it.
		boxes.add(new ModelBox(x, y, z, dx, dy, dz, inflate));
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z)
	{
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int w, int h)
	{
		field_78801_a = w;
		field_78799_b = h;
		return this;
	}

	/** render: moves to the rotation point, turns Z, Y, X and draws the boxes (nothing when hidden). */
	public void func_78785_a(float scale)
	{
		if (!field_78806_j) return;
		GL11.glPushMatrix();
		func_78794_c(scale);
		// Boxes only: no child parts, display list or texture binding here, unlike Minecraft's
		// renderer.
		for (ModelBox box : boxes) box.func_78245_a(Tessellator.field_78398_a, scale);
		GL11.glPopMatrix();
	}

	/** postRender: applies this part's translation and rotation to the current matrix. */
	public void func_78794_c(float scale)
	{
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		if (field_78808_h != 0.0F) GL11.glRotatef(field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
		if (field_78796_g != 0.0F) GL11.glRotatef(field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
		if (field_78795_f != 0.0F) GL11.glRotatef(field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
	}
}
