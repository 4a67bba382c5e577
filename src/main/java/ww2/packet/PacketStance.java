/*
 * Carries an entity id, a stance and a sendBack flag, written and read in that order, and the same
 * Handler runs on both sides. On the server a plain message sets the sender's stance and forwards
 * it to every other player, always under the sender's own id, not the id in the message. A
 * sendBack message instead gets a reply for the requested id. On a client, doMessage applies the
 * stance to the player with that id in the client world.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ww2.WW2Player;
import ww2.WWII;

/**
 * A player's stance (0 standing, 1 prone, 2 crouching), both ways. To the server it is the
 * sender's new stance, passed on to the other clients; any other value counts as standing. With
 * sendBack the server instead answers with its stance for the player entityId.
 */
public class PacketStance implements IMessage {

	private int entityId;
	private int stance;
	/**
	 * No constructor sets this, so a request must set the public field after building the message;
	 * replies keep the default false.
	 */
	public boolean sendBack;

	public PacketStance() {}

	public PacketStance(EntityPlayer player, int stance) {
		this(player.func_145782_y(), stance);
	}

	public PacketStance(int entityId, int stance) {
		this.entityId = entityId;
		this.stance = stance;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		entityId = buf.readInt();
		stance = buf.readInt();
		sendBack = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityId);
		buf.writeInt(stance);
		buf.writeBoolean(sendBack);
	}

	public static class Handler implements IMessageHandler<PacketStance, IMessage> {
		@Override
		public IMessage onMessage(PacketStance message, MessageContext ctx) {
			// A message arriving on the client is always applied as is, whatever its sendBack
			// flag.
			if (ctx.side == Side.CLIENT) {
				doMessage(message);
				return null;
			}
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			if (sender == null) {
				return null;
			}
			// The lookup is in the sender's own world. An id that is not a player there, or is
			// unknown, gets no reply.
			if (message.sendBack) {
				Entity entity = sender.field_70170_p.func_73045_a(message.entityId);
				if (entity instanceof EntityPlayer) {
					WWII.ww2Channel.sendTo(new PacketStance(message.entityId, WW2Player.get((EntityPlayer) entity).getStance()), sender);
				}
			} else {
				// Clamps the stance before it is stored or forwarded: 1 and 2 pass, and anything
				// else, for example 5 or -1, becomes 0.
				int stance = message.stance == 1 || message.stance == 2 ? message.stance : 0;
				WW2Player.get(sender).setStance(stance);
				// Walks the server's whole player list, every world included, and skips only the
				// sender, who already holds the new stance.
				for (int i = 0; i < MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.size(); i++) {
					EntityPlayerMP other = (EntityPlayerMP) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
					if (other != sender) {
						WWII.ww2Channel.sendTo(new PacketStance(sender.func_145782_y(), stance), other);
					}
				}
			}
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void doMessage(PacketStance message) {
			// Ids not loaded in the client world, or not players, are dropped silently. The stance
			// is stored without clamping, so the client trusts what the server sent.
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
			if (entity instanceof EntityPlayer) {
				WW2Player.get((EntityPlayer) entity).setStance(message.stance);
			}
		}
	}
}
