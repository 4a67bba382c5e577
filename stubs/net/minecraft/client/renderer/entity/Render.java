// Stand-in for Minecraft 1.7.10's entity Render (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render
{
	protected float field_76989_e;

	/** doRender: draw the entity at x, y, z relative to the camera. */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** bindEntityTexture */
	protected void func_110777_b(Entity entity)
	{
		func_110776_a(func_110775_a(entity));
	}

	/** bindTexture */
	protected void func_110776_a(ResourceLocation location)
	{
		// Goes through the Minecraft instance's texture manager, not the RenderManager's as in
		// Minecraft.
		if (location != null) Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
	}
}
