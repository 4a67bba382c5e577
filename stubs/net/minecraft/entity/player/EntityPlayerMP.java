// Stand-in for Minecraft 1.7.10's EntityPlayerMP (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/** The server's copy of a player; field_71135_a is set by the host when the player connects. */
public class EntityPlayerMP extends EntityPlayer
{
	public final MinecraftServer field_71133_b;
	public NetHandlerPlayServer field_71135_a;
	private double lastY = Double.NaN;

	/**
	 * Takes a name, where Minecraft's constructor takes a GameProfile and an ItemInWorldManager.
	 */
	public EntityPlayerMP(MinecraftServer server, WorldServer world, String name)
	{
		super(world, name);
		field_71133_b = server;
	}

	/** The host moves this player to where the client player is (with its onGround); falls are counted from that. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_70122_E)
		{
			if (field_70143_R > 0)
				func_70069_a(field_70143_R);
			field_70143_R = 0;
		}
		else if (field_70163_u < lastY)
			field_70143_R += lastY - field_70163_u;
		lastY = field_70163_u;
	}
}
