// Stand-in for Minecraft 1.7.10's EntityOtherPlayerMP (the host can't be had here): the client copy of another player.
package net.minecraft.client.entity;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer
{
	public EntityOtherPlayerMP(World world, String name)
	{
		super(world, name);
	}
}
