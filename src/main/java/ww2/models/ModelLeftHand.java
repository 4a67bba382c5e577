/*
 * Builds one mirrored skin arm and draws it at whatever angles and rotation point each call
 * passes; render2 only forwards to render.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/**
 * The first-person left arm (player skin, 64 by 32, mirrored). Angles are in radians, positions
 * in model units; the rows come from the gun models' hand and fire tables.
 */
public class ModelLeftHand extends ModelBase
{
	private WW2ModelRenderer arm;

	public ModelLeftHand()
	{
		this(0.0F);
	}

	/**
	 * inflate grows the arm on every side (0.1 for the armour sleeve drawn over it).
	 */
	public ModelLeftHand(float inflate)
	{
		// Set before the part is made, because WW2ModelRenderer reads the texture size in its
		// constructor.
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		this.arm = new WW2ModelRenderer(this, 40, 16);
		// This is the mirror flag: when it is set, WW2ModelRenderer swaps each face's left and
		// right texture edges.
		this.arm.field_78809_i = true;
		// Starting at x -1 instead of the right arm's -3 puts the 4-wide box on the other side of
		// its rotation point, from -1 to 3.
		this.arm.addBox(-1.0F - inflate, -2.0F - inflate, -2.0F - inflate, 4.0F + inflate * 2, 12.0F + inflate * 2, 4.0F + inflate * 2);
	}

	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	{
		// Angles stay in the part between calls, so every caller passes all three.
		this.arm.setRotation(rotX, rotY, rotZ);
		this.arm.func_78793_a(posX, posY, posZ);
		this.arm.func_78785_a(scale);
	}

	/**
	 * The raised arm while the magazine is out (RenderGun); drawn like render.
	 */
	public void render2(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	{
		this.render(entity, f, f1, f2, f3, f4, scale, rotX, rotY, rotZ, posX, posY, posZ);
	}
}
