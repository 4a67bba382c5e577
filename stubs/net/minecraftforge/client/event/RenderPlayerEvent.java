// Stand-in for Forge 1.7.10's RenderPlayerEvent (the host can't be had here): posted by RenderPlayer around drawing a player.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent
{
	public final RenderPlayer renderer;
	public final float partialRenderTick;

	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
	{
		super(player);
		this.renderer = renderer;
		this.partialRenderTick = partialRenderTick;
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent
	{
		public Pre(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
		{
			super(player, renderer, partialRenderTick);
		}
	}

	public static class Post extends RenderPlayerEvent
	{
		public Post(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
		{
			super(player, renderer, partialRenderTick);
		}
	}
}
