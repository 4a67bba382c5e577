/*
 * Poses a biped each frame from the player's stance, held item and side, then draws it turned flat
 * when the player is prone. Armour layers are built with a base model, and in the pose step they
 * copy the base's angles and rotation points instead of working out their own. Because of that,
 * the base must be posed before its layers in a frame. The stance is read from WW2Player in both
 * the pose step and the draw step.
 */
package ww2.models;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.items.ItemGun;

/**
 * Player model used while a player has a stance, holds a gun or is on the zombie side (3):
 * lying flat when prone (stance 1), crouched for stance 2, both arms on the gun, zombie arms
 * stretched out. The armour layers are built from the main model and copy its pose.
 */
public class ModelWW2Player extends ModelBiped
{
	public boolean armor;
	/** The ssShirt chest layer: the tunic covers the legs too. */
	public boolean needsExtraFixing;
	/** An armour layer over a main model that is not posed by this class: it poses itself. */
	public boolean needsExtraExtraFixing;
	private ModelWW2Player base;

	public ModelWW2Player()
	{
		super();
	}

	public ModelWW2Player(float inflate, ModelWW2Player base)
	{
		super(inflate);
		this.base = base;
	}

	@Override
	public void func_78087_a(float f, float f1, float f2, float headYaw, float headPitch, float scale, Entity entity)
	{
		// copy reads the base's current values, so a layer posed before its base gets the base's
		// previous pose.
		if (this.armor && !this.needsExtraExtraFixing && this.base != null)
		{
			this.copy(this.field_78116_c, this.base.field_78116_c);
			this.copy(this.field_78114_d, this.base.field_78114_d);
			this.copy(this.field_78115_e, this.base.field_78115_e);
			this.copy(this.field_78112_f, this.base.field_78112_f);
			this.copy(this.field_78113_g, this.base.field_78113_g);
			this.copy(this.field_78123_h, this.base.field_78123_h);
			this.copy(this.field_78124_i, this.base.field_78124_i);
			return;
		}
		// Entities that are not players get stance 0, the plain biped pose.
		int stance = entity instanceof EntityPlayer ? WW2Player.get((EntityPlayer) entity).getStance() : 0;
		// Set before the super call so the pose that call builds already uses it; stance 2 or the
		// entity's own sneaking turns it on.
		this.field_78117_n = stance == 2 || entity.func_70093_af();
		super.func_78087_a(f, f1, f2, headYaw, headPitch, scale, entity);
		if (!(entity instanceof EntityPlayer))
		{
			return;
		}
		EntityPlayer player = (EntityPlayer) entity;
		// Head angles arrive in degrees, and this factor turns them into radians.
		float toRad = (float) (Math.PI / 180.0D);
		float forward = -(float) Math.PI / 2.0F;
		if (stance == 1)
		{
			// Drawn turned 90 degrees forward, so "forward" is along the body towards the head.
			forward = -(float) Math.PI;
			// Head and headwear tip back a quarter turn to cancel the body's 90 degree roll, so
			// headPitch 0 gives -pi/2.
			this.field_78116_c.field_78795_f = this.field_78114_d.field_78795_f = headPitch * toRad - (float) Math.PI / 2.0F;
			this.field_78123_h.field_78795_f = this.field_78124_i.field_78795_f = 0.0F;
			this.field_78112_f.field_78795_f = this.field_78113_g.field_78795_f = 0.0F;
		}
		// Slot 0 is checked first, so a gun takes precedence over the side 3 pose.
		if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
		{
			// Both arms follow the head: standing with headPitch 10, the x angle is about -1.571 +
			// 0.175 = -1.396, and the left arm's yaw sits 0.6 further round than the right's.
			this.field_78112_f.field_78795_f = forward + headPitch * toRad;
			this.field_78112_f.field_78796_g = -0.1F + headYaw * toRad;
			this.field_78113_g.field_78795_f = forward + headPitch * toRad;
			this.field_78113_g.field_78796_g = 0.5F + headYaw * toRad;
		}
		else if (WW2Player.get(player).side == 3)
		{
			// With no gun, side 3 holds both arms straight out with no yaw.
			this.field_78112_f.field_78795_f = this.field_78113_g.field_78795_f = forward;
			this.field_78112_f.field_78796_g = this.field_78113_g.field_78796_g = 0.0F;
		}
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		if (this.needsExtraFixing)
		{
			// Forces both legs to be drawn for the tunic layer.
			this.field_78123_h.field_78806_j = this.field_78124_i.field_78806_j = true;
		}
		boolean prone = entity instanceof EntityPlayer && WW2Player.get((EntityPlayer) entity).getStance() == 1;
		// The push and pop keep the prone turn from reaching any later draw.
		GL11.glPushMatrix();
		if (prone)
		{
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
		}
		super.func_78088_a(entity, f, f1, f2, f3, f4, scale);
		GL11.glPopMatrix();
	}

	private void copy(ModelRenderer to, ModelRenderer from)
	{
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;
		// The rotation point is copied through the setter, so the layer sits exactly where the
		// base part does.
		to.func_78793_a(from.field_78800_c, from.field_78797_d, from.field_78798_e);
	}
}
