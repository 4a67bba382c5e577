// Stand-in for Minecraft 1.7.10's ModelRenderer (the host can't be had here): only what the ww2 mod calls.
// A part: boxes and children under one rotation point and angles (radians), drawn through the stand-in GL.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.Tessellator;
import org.lwjgl.opengl.GL11;

public class ModelRenderer
{
	public float field_78801_a = 64.0F, field_78799_b = 32.0F;
	private int texU, texV;
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
	public List<ModelRenderer> field_78805_m;
	public final String field_78802_n;
	private final ModelBase baseModel;

	public ModelRenderer(ModelBase model, String name)
	{
		baseModel = model;
		field_78802_n = name;
		model.field_78092_r.add(this);
		func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(ModelBase model)
	{
		this(model, null);
	}

	public ModelRenderer(ModelBase model, int texU, int texV)
	{
		this(model);
		func_78784_a(texU, texV);
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child)
	{
		if (field_78805_m == null) field_78805_m = new ArrayList<ModelRenderer>();
		field_78805_m.add(child);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int u, int v)
	{
		texU = u;
		texV = v;
		return this;
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int dx, int dy, int dz)
	{
		field_78804_l.add(new ModelBox(this, texU, texV, x, y, z, dx, dy, dz, 0.0F));
		return this;
	}

	/** addBox, grown by inflate on every side */
	public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float inflate)
	{
		field_78804_l.add(new ModelBox(this, texU, texV, x, y, z, dx, dy, dz, inflate));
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

	/** render: moves to the rotation point, turns Z, Y, X, draws the boxes, then the children. */
	public void func_78785_a(float scale)
	{
		if (field_78807_k || !field_78806_j) return;
		GL11.glPushMatrix();
		func_78794_c(scale);
		Tessellator t = Tessellator.field_78398_a;
		for (ModelBox box : field_78804_l) box.func_78245_a(t, scale);
		if (field_78805_m != null) for (ModelRenderer child : field_78805_m) child.func_78785_a(scale);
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
