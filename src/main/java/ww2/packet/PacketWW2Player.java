package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.WWII;

/**
 * The client's WW2Player state to the server, read at construction: PacketWW2PlayerClient's fields
 * but money, kills and arms level, which stay the server's. The server passes the result on to the
 * other clients; after a side change (all) to every client, the sender too.
 */
public class PacketWW2Player implements IMessage {

	private boolean all;
	private int side, bipodOut, stance, selClas, prPouchAm, sePouchAm, selAm, selAm2;
	private float blood;
	private String selPrim, selSeco, selMel;
	private String[] prAt = new String[4];
	private String[] seAt = new String[4];
	private int[] grAm = new int[8];

	public PacketWW2Player() {}

	public PacketWW2Player(EntityPlayer player) {
		this(player, false);
	}

	public PacketWW2Player(EntityPlayer player, boolean all) {
		this.all = all;
		WW2Player wwp = WW2Player.get(player);
		side = wwp.side;
		bipodOut = wwp.bipodOut;
		blood = wwp.blood;
		stance = wwp.stance;
		selClas = wwp.selClas;
		selPrim = wwp.selPrim;
		selSeco = wwp.selSeco;
		selMel = wwp.selMel;
		prPouchAm = wwp.prPouchAm;
		sePouchAm = wwp.sePouchAm;
		selAm = wwp.selAm;
		selAm2 = wwp.selAm2;
		prAt = wwp.prAt.clone();
		seAt = wwp.seAt.clone();
		grAm = wwp.grAm.clone();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		all = buf.readBoolean();
		side = buf.readInt();
		bipodOut = buf.readInt();
		blood = buf.readFloat();
		stance = buf.readInt();
		selClas = buf.readInt();
		selPrim = ByteBufUtils.readUTF8String(buf);
		selSeco = ByteBufUtils.readUTF8String(buf);
		selMel = ByteBufUtils.readUTF8String(buf);
		prPouchAm = buf.readInt();
		sePouchAm = buf.readInt();
		selAm = buf.readInt();
		selAm2 = buf.readInt();
		for (int i = 0; i < prAt.length; i++) {
			prAt[i] = ByteBufUtils.readUTF8String(buf);
		}
		for (int i = 0; i < seAt.length; i++) {
			seAt[i] = ByteBufUtils.readUTF8String(buf);
		}
		for (int i = 0; i < grAm.length; i++) {
			grAm[i] = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(all);
		buf.writeInt(side);
		buf.writeInt(bipodOut);
		buf.writeFloat(blood);
		buf.writeInt(stance);
		buf.writeInt(selClas);
		ByteBufUtils.writeUTF8String(buf, selPrim);
		ByteBufUtils.writeUTF8String(buf, selSeco);
		ByteBufUtils.writeUTF8String(buf, selMel);
		buf.writeInt(prPouchAm);
		buf.writeInt(sePouchAm);
		buf.writeInt(selAm);
		buf.writeInt(selAm2);
		for (int i = 0; i < prAt.length; i++) {
			ByteBufUtils.writeUTF8String(buf, prAt[i]);
		}
		for (int i = 0; i < seAt.length; i++) {
			ByteBufUtils.writeUTF8String(buf, seAt[i]);
		}
		for (int i = 0; i < grAm.length; i++) {
			buf.writeInt(grAm[i]);
		}
	}

	public static class Handler implements IMessageHandler<PacketWW2Player, IMessage> {
		@Override
		public IMessage onMessage(PacketWW2Player message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			if (player == null) {
				return null;
			}
			WW2Player wwp = WW2Player.get(player);
			wwp.side = message.side;
			wwp.bipodOut = message.bipodOut;
			wwp.blood = message.blood;
			wwp.stance = message.stance;
			wwp.selClas = message.selClas;
			wwp.selPrim = message.selPrim;
			wwp.selSeco = message.selSeco;
			wwp.selMel = message.selMel;
			wwp.prPouchAm = message.prPouchAm;
			wwp.sePouchAm = message.sePouchAm;
			wwp.selAm = message.selAm;
			wwp.selAm2 = message.selAm2;
			wwp.prAt = message.prAt;
			wwp.seAt = message.seAt;
			wwp.grAm = message.grAm;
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
