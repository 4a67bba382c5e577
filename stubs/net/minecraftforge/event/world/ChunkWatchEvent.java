// Stand-in for Forge 1.7.10's ChunkWatchEvent (the host can't be had here): only what the ww2 mod calls.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.ChunkCoordIntPair;

public class ChunkWatchEvent extends Event
{
	public final ChunkCoordIntPair chunk;
	public final EntityPlayerMP player;

	public ChunkWatchEvent(ChunkCoordIntPair chunk, EntityPlayerMP player)
	{
		this.chunk = chunk;
		this.player = player;
	}

	/** The player starts to see the chunk. */
	public static class Watch extends ChunkWatchEvent
	{
		public Watch(ChunkCoordIntPair chunk, EntityPlayerMP player)
		{
			super(chunk, player);
		}
	}
}
