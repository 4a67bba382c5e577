/*
 * Tells a client to play a sound, either at a given player at full volume or, for gun sounds, at
 * the local player with the volume reduced by distance from the shot's coordinates. It also
 * carries a light value, which is stored on the local player's WW2Player when that player is the
 * one named as sender. Callers set gunSound and x, y, z after construction, since the coordinates
 * are written only when gunSound is true.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import ww2.WW2Player;
import ww2.loading.Settings;

public class PacketSoundClient implements IMessage {

	private String sName;
	private EntityPlayer player;
	private EntityPlayer sentFrom;
	private int pID;
	private int sID;

	public boolean gunSound = false;
	public double x;
	public double y;
	public double z;
	public float light;
	public float pitch;

	public PacketSoundClient() {
	}

	/**
	 * light is kept only when a sender is given; otherwise it is sent as 0.
	 */
	public PacketSoundClient(String soundName, EntityPlayer playerIn, EntityPlayer sentFromIn, float lightLevel) {
		sName = soundName;
		player = playerIn;
		if (playerIn != null) {
			pID = player.func_145782_y();
		}
		if (sentFromIn != null) {
			sID = sentFromIn.func_145782_y();
			light = lightLevel;
		}
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The coordinates are present only when the gunSound flag is true, so the flag must be
		// read before them.
		sName = ByteBufUtils.readUTF8String(buf);
		pID = buf.readInt();
		gunSound = buf.readBoolean();
		if (gunSound) {
			x = buf.readDouble();
			y = buf.readDouble();
			z = buf.readDouble();
		}
		sID = buf.readInt();
		pitch = buf.readFloat();
		light = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, sName);
		buf.writeInt(pID);
		buf.writeBoolean(gunSound);
		if (gunSound) {
			buf.writeDouble(x);
			buf.writeDouble(y);
			buf.writeDouble(z);
		}
		buf.writeInt(sID);
		buf.writeFloat(pitch);
		buf.writeFloat(light);
	}

	public static class Handler implements IMessageHandler<PacketSoundClient, IMessage> {
		@Override
		public IMessage onMessage(PacketSoundClient message, MessageContext ctx) {
			// Only the client acts; keeping the client calls in the SideOnly method keeps them off
			// the server side.
			if (ctx.side == Side.CLIENT) {
				doMessage(message);
			}
			return message;
		}

		@SideOnly(Side.CLIENT)
		public void doMessage(PacketSoundClient message) {
			if (Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer) {
				message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			}
			if (Minecraft.func_71410_x().field_71441_e.func_73045_a(message.sID) instanceof EntityPlayer) {
				message.sentFrom = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.sID);
			}
			// Non-gun sounds play at the resolved player. If that player is not found, control
			// falls to the local-player branch, which plays nothing unless gunSound is set.
			if (message.player != null && !message.gunSound) {
				message.player.field_70170_p.func_72956_a(message.player, message.sName, 1.0F, 1.0F);
			} else {
				message.player = Minecraft.func_71410_x().field_71439_g;
				if (Minecraft.func_71410_x().field_71439_g == message.sentFrom) {
					WW2Player wwp = WW2Player.get(message.sentFrom);
					wwp.light = message.light;
				}
				if (message.gunSound) {
					// dist is the Manhattan distance truncated to an int, and volume falls from
					// gunVolume/100 by 0.004·dist²/30. For example, gunVolume 100 at dist 30 gives
					// 1 − 0.12 = 0.88, and from dist 87 on the volume drops to 0 or below and the
					// sound is skipped.
					int dist = (int) (Math.abs(message.player.field_70165_t - message.x) + Math.abs(message.player.field_70163_u - message.y) + Math.abs(message.player.field_70161_v - message.z));
					float volume = Settings.gunVolume / 100F;
					float dropOff = 0.004f;
					volume -= (dropOff * dist) * (dist) / 30;
					if (volume > 0F) {
						message.player.func_85030_a(message.sName, volume, 1.0F);
					}
				}
			}
		}
	}
}
