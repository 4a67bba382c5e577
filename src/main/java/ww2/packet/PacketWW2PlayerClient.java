/*
 * Carries a snapshot of one player's WW2Player state to the client and writes it into that
 * player's copy there. The sending constructor encodes the fields into a buffer. toBytes puts the
 * player number in front of that buffer, and fromBytes reads the number back and keeps the rest of
 * the incoming buffer. Handler then decodes the fields in the same order once it has found the
 * player. The two field sequences must stay identical, because only the string length prefixes
 * mark where a value ends.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;

public class PacketWW2PlayerClient implements IMessage {

	/**
	 * Holds the encoded fields: built by the sending constructor, or, after fromBytes, the
	 * received buffer positioned just past pID.
	 */
	private ByteBuf buffer;
	private EntityPlayer player;

	public PacketWW2PlayerClient() {}

	public PacketWW2PlayerClient(EntityPlayer entity) {
		player = entity;
		// The number from func_145782_y is what the handler later passes to func_73045_a to find
		// the same player again.
		pID = entity.func_145782_y();
		buffer = Unpooled.buffer();
		WW2Player wwp = WW2Player.get(player);
		// Seven fixed-size values come first, six ints and one float, 28 bytes in all, followed by
		// three length-prefixed strings.
		buffer.writeInt(wwp.side);
		buffer.writeInt(wwp.bipodOut);
		buffer.writeInt(wwp.money);
		buffer.writeFloat(wwp.blood);
		buffer.writeInt(wwp.armsLevel);
		buffer.writeInt(wwp.stance);
		buffer.writeInt(wwp.selClas);
		ByteBufUtils.writeUTF8String(buffer, wwp.selPrim);
		ByteBufUtils.writeUTF8String(buffer, wwp.selSeco);
		ByteBufUtils.writeUTF8String(buffer, wwp.selMel);
		buffer.writeInt(wwp.kills);
		buffer.writeInt(wwp.prPouchAm);
		buffer.writeInt(wwp.sePouchAm);
		buffer.writeInt(wwp.selAm);
		buffer.writeInt(wwp.selAm2);
		// The three arrays are written with no count in front, so prAt, seAt and grAm must have
		// the same lengths on the receiving side or every later value is misread.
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

	/**
	 * Lives outside the shared buffer: toBytes writes it ahead of the payload and fromBytes reads
	 * it first.
	 */
	private int pID = 0;

	@Override
	public void fromBytes(ByteBuf buf) {
		pID = buf.readInt();
		buffer = buf;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(pID);
		buf.writeBytes(buffer);
	}

	public static class Handler implements IMessageHandler<PacketWW2PlayerClient, IMessage> {

		@Override
		public IMessage onMessage(PacketWW2PlayerClient message, MessageContext ctx) {
			// If the number does not resolve to an EntityPlayer, player stays null on a received
			// message and the state below is left unchanged.
			if (Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer) {
				message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			}
			if (message.player != null) {
				WW2Player wwp = WW2Player.get(message.player);
				ByteBuf buf = message.buffer;
				wwp.side = buf.readInt();
				wwp.bipodOut = buf.readInt();
				wwp.money = buf.readInt();
				wwp.blood = buf.readFloat();
				wwp.armsLevel = buf.readInt();
				wwp.stance = buf.readInt();
				wwp.selClas = buf.readInt();
				wwp.selPrim = ByteBufUtils.readUTF8String(buf);
				wwp.selSeco = ByteBufUtils.readUTF8String(buf);
				wwp.selMel = ByteBufUtils.readUTF8String(buf);
				wwp.kills = buf.readInt();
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
				message.player.field_71075_bZ.func_82877_b(0.1F);
			}
			return message;
		}
	}
}
