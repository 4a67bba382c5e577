/*
 * Handled on the client: mounts or unmounts a machine gun, explodes a grenade, or checks for or
 * creates a saved-inventory file under WWII.mcDir. When the local player mounts, it gets a gun
 * stack tagged "mgItem", and PacketMGServer id 2 asks the server to do the same. On unmount, those
 * tagged stacks are removed locally and PacketMGServer id 1 removes them on the server. The wire
 * layout is id, player number, mount and mid, then name only for id 2 and above.
 */
package ww2.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;

public class PacketMGClient implements IMessage
{
	/** 0 - mount/unmount mg, 1 - explode grenade, 2 - check saved inventory, 3 - create saved inventory file */
	private int id;
	/**
	 * Set only on receipt; toBytes writes the player's func_145782_y value, or 0 when there is no
	 * player.
	 */
	private int pID;
	private EntityPlayer player;
	private boolean mount;
	/**
	 * Entity number of the machine gun for id 0 or of the grenade for id 1, taken from
	 * func_145782_y.
	 */
	private int mid;
	/**
	 * Saved-inventory file name for ids 2 and 3; no constructor sets it, so when null it is sent
	 * as an empty string.
	 */
	private String name;

	public PacketMGClient() {}

	public PacketMGClient(EntityPlayer p, int id) 
	{
		this.id = id;
		this.player = p;
	}
	
	public PacketMGClient(EntityPlayer p, int id, boolean mounted, Entity gun)
	{
		this(p, id);
		this.mount = mounted;
		this.mid = gun.func_145782_y();
	}
	
	public PacketMGClient(int id, Entity gun)
	{
		this.id = 1;
		this.mid = gun.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		id = buf.readInt();
		pID = buf.readInt();
		mount = buf.readBoolean();
		mid = buf.readInt();
		// The name string is present only for id 2 and above, matching toBytes.
		if(this.id >= 2) name = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
		if(player != null) buf.writeInt(player.func_145782_y());
		else buf.writeInt(0);
		buf.writeBoolean(mount);
		buf.writeInt(mid);
		if(this.id >= 2) ByteBufUtils.writeUTF8String(buf, name != null ? name : "");
	}

	public static class Handler implements IMessageHandler<PacketMGClient, IMessage>
	{
		@Override
		public IMessage onMessage(PacketMGClient message, MessageContext ctx) 
		{
			// pID is looked up in the client world; ids 1 to 3 are still handled when no player is
			// found.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer) message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			if(message.player != null && message.id == 0)
			{
				if(message.id == 0)
				{
					// mid is looked up in the client world and cast to EntityMachineGun; if
					// nothing is found, the result is null and the mount is skipped.
					EntityMachineGun mg = (EntityMachineGun) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);
					if(mg != null)
					{
						// mountGun runs on every client that receives this. The ticker and
						// inventory changes below run only on the client whose own player has the
						// same func_110124_au.
						mg.mountGun(message.player, message.mount);
						/** If the message recipient is the same as the message.player */
						if(message.player.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au()))
						{
							// WWIIClientTicker.mg holds the local player's mounted gun, or null
							// after an unmount.
							WWIIClientTicker.mg = message.mount ? mg : null;
							if(WWIIClientTicker.mg == null)
							{
								/** Clear mg items from the inventory */
								for(int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++)
								{
									// Only ItemGun stacks whose NBT has mgItem set to true are
									// removed, so ordinary guns stay.
									if(message.player.field_71071_by.func_70301_a(inv) != null && message.player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
									{
										ItemStack s = message.player.field_71071_by.func_70301_a(inv);
										if(s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem") == true) message.player.field_71071_by.func_70299_a(inv, null);
									}
								}
								// Asks the server to remove the same tagged stacks from its copy
								// of the inventory.
								WWII.ww2Channel.sendToServer(new PacketMGServer(message.player, 1));
							}
							else
							{
								mg.field_70173_aa = 0;
								// A gun stack is given only when the held slot is empty. The
								// server request goes out first, and the server checks for an
								// empty slot again itself.
								if(message.player.func_71124_b(0) == null)
								{
									WWII.ww2Channel.sendToServer(new PacketMGServer(message.player, 2, mg, mg.ammo));
									ItemStack stack = new ItemStack(mg.item);
									((ItemGun)stack.func_77973_b()).createNBTData(stack);
									stack.field_77990_d.func_74757_a("mgItem", true);
									stack.field_77990_d.func_74768_a("ammo", mg.ammo);
									// sAmmo is the last index of the gun's ammos array, for
									// example 2 when it has three entries.
									stack.field_77990_d.func_74768_a("sAmmo", ((ItemGun)stack.func_77973_b()).ammos.length - 1);
									message.player.func_70062_b(0, stack);
									WWIIClientTicker.bipodSoundTime = 2;
								}
							}
						}
					}
				}
			}
			else if(message.id == 1)
			{
				// Whatever entity mid names in the client world is cast to EntityGrenade and
				// exploded.
				EntityGrenade gren = (EntityGrenade) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);
				gren.explode();
			}
			else if(message.id == 2)
			{
				// The savedinvs folder is created when needed, before the file under it is
				// checked.
				File folder = new File(WWII.mcDir, "Call to Battle/savedinvs");
				if(!folder.exists()) folder.mkdirs();
				File file = new File(WWII.mcDir, "Call to Battle/savedinvs/" + message.name + ".txt");
				// Only a missing file is reported; an existing one produces no chat message.
				if(!file.exists()) message.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "File does not exist!"));
			}
			else if(message.id == 3)
			{
				File folder = new File(WWII.mcDir, "Call to Battle/savedinvs");
				if(!folder.exists()) folder.mkdirs();
				File file = new File(WWII.mcDir, "Call to Battle/savedinvs/" + message.name + ".txt");
				if(!file.exists())
				{
					try 
					{
						file.createNewFile();
						
						BufferedWriter writer = new BufferedWriter(new FileWriter(file));
						for(int i = 0; i < message.player.field_71071_by.func_70302_i_(); i++) {}
						
						writer.close();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
			// Returning the message sends it back to the server as a reply.
			return message;
		}

	}
}
