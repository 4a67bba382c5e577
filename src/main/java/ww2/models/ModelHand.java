/*
 * Builds one skin-textured arm box for first-person views and poses it on every call. renderNormal
 * writes all three angles and the rotation point onto the part and draws it. render passes
 * renderNormal the fixed hold pose plus the caller's offsets. turn and turn2 turn a reload tick
 * count into the y angle and point z used while the charging handle is pulled.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

import ww2.renders.Animations;

/**
 * The first-person right arm (player skin, 64 by 32). Angles are in radians, positions in model
 * units. The hold pose is the one RenderGrenadeItem and the gun fire tables start from.
 */
public class ModelHand extends ModelBase
{
	public WW2ModelRenderer bipedRightArm;

	public ModelHand()
	{
		this(0.0F);
	}

	/**
	 * inflate grows the arm on every side (0.1 for the armour sleeve drawn over it).
	 */
	public ModelHand(float inflate)
	{
		// The texture size is set before the part is made, because WW2ModelRenderer copies it in
		// its constructor.
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		this.bipedRightArm = new WW2ModelRenderer(this, 40, 16);
		// The box is 4 by 12 by 4, grown by inflate on each side: inflate 0.1 gives 4.2 by 12.2 by
		// 4.2, starting at -3.1, -2.1, -2.1.
		this.bipedRightArm.addBox(-3.0F - inflate, -2.0F - inflate, -2.0F - inflate, 4.0F + inflate * 2, 12.0F + inflate * 2, 4.0F + inflate * 2);
	}

	/**
	 * Draws the arm at the given angles and rotation point.
	 */
	public void renderNormal(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float rotX, float rotY, float rotZ, float posX, float posY, float posZ)
	{
		// All three angles and the point are written on every call, so nothing from an earlier
		// pose carries over.
		this.bipedRightArm.field_78795_f = rotX;
		this.bipedRightArm.field_78796_g = rotY;
		this.bipedRightArm.field_78808_h = rotZ;
		this.bipedRightArm.func_78793_a(posX, posY, posZ);
		this.bipedRightArm.func_78785_a(scale);
	}

	/**
	 * Draws the arm holding the grip: the hold pose (3.1, 3.1, -4.3 at 11, 2.8, -1.4) moved by x
	 * along x, with the y angle rotY + ry and the point's z posZ.
	 */
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, float x, float rotY, float posZ, float ry)
	{
		// With x 0.5, the rotation point lands at 11.5, 2.8, posZ.
		this.renderNormal(entity, f, f1, f2, f3, f4, scale, 3.1F, rotY + ry, -4.3F, 11.0F + x, 2.8F, posZ);
	}

	/**
	 * y angle of the arm while it pulls the charging handle of an empty magazine reload.
	 */
	public float turn(int reloadTicks)
	{
		// A charge of 0 leaves the hold pose's 3.1, and each unit of charge takes 0.4 off it.
		return 3.1F - 0.4F * Animations.charge(reloadTicks);
	}

	/**
	 * z of the arm's rotation point while it pulls the charging handle (RenderGun adds 0.9 in
	 * the last 24 ticks).
	 */
	public float turn2(int reloadTicks)
	{
		// A charge of 0 gives -1.4, the hold pose's z, and each unit of charge moves it 2.5
		// further negative.
		return -1.4F - 2.5F * Animations.charge(reloadTicks);
	}
}
