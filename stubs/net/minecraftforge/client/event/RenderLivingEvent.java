// Stand-in for Forge 1.7.10's RenderLivingEvent (the host can't be had here): posted by RendererLivingEntity around
// drawing a living entity; cancelling Pre skips the entity (and its Post).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingEvent extends Event
{
	public final EntityLivingBase entity;
	public final RendererLivingEntity renderer;

	public RenderLivingEvent(EntityLivingBase entity, RendererLivingEntity renderer)
	{
		this.entity = entity;
		this.renderer = renderer;
	}

	@Cancelable
	public static class Pre extends RenderLivingEvent
	{
		public Pre(EntityLivingBase entity, RendererLivingEntity renderer)
		{
			super(entity, renderer);
		}
	}

	public static class Post extends RenderLivingEvent
	{
		public Post(EntityLivingBase entity, RendererLivingEntity renderer)
		{
			super(entity, renderer);
		}
	}
}
