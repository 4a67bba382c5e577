// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player)
	{
		// Ignores server and manager, whereas Minecraft also makes itself the manager's handler.
		field_147369_b = player;
		player.field_71135_a = this;
	}
}
