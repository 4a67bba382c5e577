// Stand-in for Minecraft 1.7.10's WorldServer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

/** The server's world of one dimension. */
public class WorldServer extends World
{
	/**
	 * The server is ignored, unlike Minecraft.
	 */
	public WorldServer(MinecraftServer server, String name, int dimension)
	{
		super(name, dimension, false);
	}
}
