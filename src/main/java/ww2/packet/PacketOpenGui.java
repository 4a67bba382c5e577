/*
 * Asks the server to act for a player: id 2016 teleports that player to the carried coordinates
 * and sets a flag on them, and any other id opens that mod GUI at the coordinates. The player's id
 * and the coordinates travel in a fixed 36-byte layout. The handler resolves the id across the
 * server's worlds and ignores the packet unless the id matches the sending connection's player.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

import ww2.WWII;

public class PacketOpenGui implements IMessage {

	private int guiID;
	private EntityPlayer player;
	private double x;
	private double y;
	private double z;
	private int pID;

	public PacketOpenGui() {
	}

	/**
	 * Leaves x, y and z at 0 for GUIs that need no position.
	 */
	public PacketOpenGui(EntityPlayer playerIn, int id) {
		guiID = id;
		player = playerIn;
		pID = player.func_145782_y();
	}

	public PacketOpenGui(final EntityPlayer playerIn, final int id, final double xPos, final double yPos, final double zPos) {
		this(playerIn, id);
		x = xPos;
		y = yPos;
		z = zPos;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		guiID = buf.readInt();
		pID = buf.readInt();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(guiID);
		buf.writeInt(pID);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
	}

	public static class Handler implements IMessageHandler<PacketOpenGui, IMessage> {
		@Override
		public IMessage onMessage(PacketOpenGui message, MessageContext ctx) {
			for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
				if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pID) instanceof EntityPlayer) {
					message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pID);
				}
			}
			if (message.player != null && message.player == ctx.getServerHandler().field_147369_b) {
				if (message.guiID == 2016) {
					message.player.func_70634_a(message.x, message.y, message.z);
					message.player.func_82142_c(true);
				} else {
					// Coordinates are truncated to ints for the GUI call.
					message.player.openGui(WWII.instance, message.guiID, message.player.field_70170_p, (int) message.x, (int) message.y, (int) message.z);
				}
			}
			return message;
		}
	}
}
