// Stand-in for Minecraft 1.7.10's ServerConfigurationManager (the host can't be had here): the server's player list.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;

public class ServerConfigurationManager {
	public final List field_72404_b = new ArrayList();

	/** Host: the player joins the server and its world. */
	@SuppressWarnings("unchecked")
	public void playerLoggedIn(EntityPlayerMP player) {
		// Only adds the player and spawns him in his world; Minecraft also sends player-list
		// packets.
		field_72404_b.add(player);
		player.field_70170_p.func_72838_d(player);
	}

	/** sendChatMsg: every player gets the message. */
	public void func_148539_a(IChatComponent message) {
		for (Object p : field_72404_b) ((EntityPlayerMP) p).func_145747_a(message);
	}

	/** The player with this name, or null. */
	public EntityPlayerMP func_152612_a(String name) {
		for (Object p : field_72404_b)
			if (((EntityPlayerMP) p).func_70005_c_().equalsIgnoreCase(name)) return (EntityPlayerMP) p;
		return null;
	}
}
