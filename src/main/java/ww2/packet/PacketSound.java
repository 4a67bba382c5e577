/*
 * Sends a sound name from a client to the server, and Handler plays it at the player who sent it.
 * toBytes and fromBytes must handle the same fields in the same order: the name as a
 * length-prefixed UTF-8 string, then an int id. The handler uses neither the received id nor the
 * player field; it takes the player from the connection.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A sound the client asks for, client to server: played at the sender for everyone near, the
 * sender included. An empty name (a gun without bolt or pump sound) plays nothing.
 */
public class PacketSound implements IMessage {

	private String sName;
	private EntityPlayer player;
	private int pID;

	public PacketSound() {}

	public PacketSound(String soundName, EntityPlayer entityPlayer) {
		sName = soundName;
		player = entityPlayer;
		pID = player.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		sName = ByteBufUtils.readUTF8String(buf);
		pID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, sName);
		buf.writeInt(pID);
	}

	public static class Handler implements IMessageHandler<PacketSound, IMessage> {
		@Override
		public IMessage onMessage(PacketSound message, MessageContext ctx) {
			// Replacing player with the connection's own player means a client cannot choose where
			// the sound plays. A null player or an empty name ends the handler with nothing
			// played.
			message.player = ctx.getServerHandler().field_147369_b;
			if (message.player != null && !message.sName.isEmpty()) {
				message.player.field_70170_p.func_72956_a(message.player, message.sName, 1.0F, 1.0F);
			}
			return null;
		}
	}
}
