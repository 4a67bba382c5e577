// Stand-in for Minecraft 1.7.10's ModelBase (the host can't be had here): only what the ww2 mod calls.
// Loadable on both sides (ww2 builds gun models in common code).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public int field_78090_t = 64, field_78089_u = 32;
	public boolean field_78093_q;
	public boolean field_78091_s;

	/** render */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale)
	{
	}

	/** setRotationAngles */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity)
	{
	}
}
