/*
 * Writes the WW2Player fields into a private buffer when the message is built, so it carries a
 * snapshot even if the player changes before it is sent. On the wire the message holds the all
 * flag, the id and then the snapshot bytes, and fromBytes keeps whatever remains as the snapshot.
 * Handler reads the snapshot back field by field in exactly the order the constructor wrote it. It
 * then sends a PacketWW2PlayerClient built from the updated player.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.WWII;

/**
 * A player's WW2Player state to the server, written at construction: the player's id, then
 * PacketWW2PlayerClient's fields but money, kills and arms level, which stay the server's. The
 * server applies it to the player with that id and passes the result on to the other clients;
 * after a side change (all) to every client, that player too.
 */
public class PacketWW2Player implements IMessage {

	private boolean all;
	private int pID;
	private ByteBuf buffer;

	public PacketWW2Player() {}

	public PacketWW2Player(EntityPlayer player) {
		this(player, false);
	}

	public PacketWW2Player(EntityPlayer player, boolean all) {
		this.all = all;
		pID = player.func_145782_y();
		buffer = Unpooled.buffer();
		WW2Player wwp = WW2Player.get(player);
		// This write order is the snapshot format, and the handler's reads must follow it one for
		// one. Adding, dropping or reordering a field on one side only shifts every later value.
		buffer.writeInt(wwp.side);
		buffer.writeInt(wwp.bipodOut);
		buffer.writeFloat(wwp.blood);
		buffer.writeInt(wwp.stance);
		buffer.writeInt(wwp.selClas);
		ByteBufUtils.writeUTF8String(buffer, wwp.selPrim);
		ByteBufUtils.writeUTF8String(buffer, wwp.selSeco);
		ByteBufUtils.writeUTF8String(buffer, wwp.selMel);
		buffer.writeInt(wwp.prPouchAm);
		buffer.writeInt(wwp.sePouchAm);
		buffer.writeInt(wwp.selAm);
		buffer.writeInt(wwp.selAm2);
		// The array loops use the arrays' own lengths, so prAt, seAt and grAm must be the same
		// length on client and server.
		for (int i = 0; i < wwp.prAt.length; i++) {
			ByteBufUtils.writeUTF8String(buffer, wwp.prAt[i]);
		}
		for (int i = 0; i < wwp.seAt.length; i++) {
			ByteBufUtils.writeUTF8String(buffer, wwp.seAt[i]);
		}
		for (int i = 0; i < wwp.grAm.length; i++) {
			buffer.writeInt(wwp.grAm[i]);
		}
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		all = buf.readBoolean();
		pID = buf.readInt();
		// Copies everything after the id into a buffer of its own, so the snapshot outlives the
		// incoming packet buffer.
		buffer = buf.readBytes(buf.readableBytes());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(all);
		buf.writeInt(pID);
		// The indexed form of writeBytes leaves the snapshot's reader index alone, so the same
		// message can be written more than once.
		buf.writeBytes(buffer, buffer.readerIndex(), buffer.readableBytes());
	}

	public static class Handler implements IMessageHandler<PacketWW2Player, IMessage> {
		@Override
		public IMessage onMessage(PacketWW2Player message, MessageContext ctx) {
			Entity entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.pID);
			// A client may only update itself: an id that belongs to any other entity, or is not
			// loaded in the sender's world, is ignored.
			if (!(entity instanceof EntityPlayerMP) || entity != ctx.getServerHandler().field_147369_b) {
				return null;
			}
			EntityPlayerMP player = (EntityPlayerMP) entity;
			// Each read below moves this buffer's reader index on.
			ByteBuf buf = message.buffer;
			WW2Player wwp = WW2Player.get(player);
			wwp.side = buf.readInt();
			wwp.bipodOut = buf.readInt();
			wwp.blood = buf.readFloat();
			wwp.stance = buf.readInt();
			wwp.selClas = buf.readInt();
			wwp.selPrim = ByteBufUtils.readUTF8String(buf);
			wwp.selSeco = ByteBufUtils.readUTF8String(buf);
			wwp.selMel = ByteBufUtils.readUTF8String(buf);
			wwp.prPouchAm = buf.readInt();
			wwp.sePouchAm = buf.readInt();
			wwp.selAm = buf.readInt();
			wwp.selAm2 = buf.readInt();
			for (int i = 0; i < wwp.prAt.length; i++) {
				wwp.prAt[i] = ByteBufUtils.readUTF8String(buf);
			}
			for (int i = 0; i < wwp.seAt.length; i++) {
				wwp.seAt[i] = ByteBufUtils.readUTF8String(buf);
			}
			for (int i = 0; i < wwp.grAm.length; i++) {
				wwp.grAm[i] = buf.readInt();
			}
			// Without all, everyone but the player gets the update. With all, the player also gets
			// the server's view back.
			for (int i = 0; i < MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.size(); i++) {
				EntityPlayerMP other = (EntityPlayerMP) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
				if (message.all || other != player) {
					WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(player), other);
				}
			}
			return null;
		}
	}
}
