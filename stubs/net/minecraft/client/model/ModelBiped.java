// Stand-in for Minecraft 1.7.10's ModelBiped (the host can't be had here): only what the ww2 mod calls.
// A plain humanoid: head, headwear, body, two arms, two legs; head turns with the look, limbs swing with walking.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelBiped extends ModelBase
{
	public ModelRenderer field_78116_c, field_78114_d, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i;
	public int field_78120_m;
	public boolean field_78118_o, field_78117_n;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float inflate)
	{
		this(inflate, 0.0F, 64, 32);
	}

	public ModelBiped(float inflate, float yOffset, int texWidth, int texHeight)
	{
		field_78090_t = texWidth;
		field_78089_u = texHeight;
		field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, inflate, 0, yOffset);
		field_78114_d = part(32, 0, -4, -8, -4, 8, 8, 8, inflate + 0.5F, 0, yOffset);
		field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, inflate, 0, yOffset);
		field_78112_f = part(40, 16, -3, -2, -2, 4, 12, 4, inflate, -5, 2 + yOffset);
		field_78113_g = part(40, 16, -1, -2, -2, 4, 12, 4, inflate, 5, 2 + yOffset);
		field_78113_g.field_78809_i = true;
		field_78123_h = part(0, 16, -2, 0, -2, 4, 12, 4, inflate, -1.9F, 12 + yOffset);
		field_78124_i = part(0, 16, -2, 0, -2, 4, 12, 4, inflate, 1.9F, 12 + yOffset);
		field_78124_i.field_78809_i = true;
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int dx, int dy, int dz, float inflate, float px, float py)
	{
		ModelRenderer r = new ModelRenderer(this, u, v);
		r.func_78790_a(x, y, z, dx, dy, dz, inflate);
		r.func_78793_a(px, py, 0.0F);
		return r;
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale)
	{
		// field_78091_s is not read here, while Minecraft scales the parts down for children.
		func_78087_a(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
		field_78116_c.func_78785_a(scale);
		field_78115_e.func_78785_a(scale);
		field_78112_f.func_78785_a(scale);
		field_78113_g.func_78785_a(scale);
		field_78123_h.func_78785_a(scale);
		field_78124_i.func_78785_a(scale);
		field_78114_d.func_78785_a(scale);
	}

	/** Head follows the look (degrees in); arms and legs swing opposite each other with the walk. */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity)
	{
		field_78116_c.field_78796_g = field_78114_d.field_78796_g = headYaw / (180F / (float) Math.PI);
		field_78116_c.field_78795_f = field_78114_d.field_78795_f = headPitch / (180F / (float) Math.PI);
		// Only the head and the walk swing are set here; Minecraft's ModelBiped also poses the
		// arms for field_78120_m and field_78118_o, bends for field_78117_n and sways the arms
		// with age.
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		field_78112_f.field_78795_f = -swing;
		field_78113_g.field_78795_f = swing;
		field_78123_h.field_78795_f = swing * 1.4F;
		field_78124_i.field_78795_f = -swing * 1.4F;
	}
}
