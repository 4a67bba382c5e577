// Stand-in for Forge 1.7.10's RenderWorldLastEvent (the host can't be had here): posted after the world is drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event
{
	public final float partialTicks;

	public RenderWorldLastEvent(float partialTicks)
	{
		this.partialTicks = partialTicks;
	}
}
