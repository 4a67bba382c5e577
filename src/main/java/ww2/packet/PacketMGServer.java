/*
 * Handled on the server for a player's machine gun: fires the held gun, removes gun stacks tagged
 * "mgItem", grants one such stack, or clears a gun's gunner. Handler ignores the sent pID and
 * always acts on the sending player from the context. Every field is written for every id, so
 * fields an id does not use are sent as zero.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;

public class PacketMGServer implements IMessage
{
	/** 0 - fire the held gun, 1 - remove the mg items, 2 - add a mg item, 3 - release the mg */
	private int id;
	private EntityPlayer player;
	/**
	 * Taken from the player at construction, but Handler never reads it.
	 */
	private int pID;
	private boolean mount;
	/**
	 * For id 2 this holds an item number from Item.func_150891_b; for id 3 it is looked up as an
	 * entity number in every server world.
	 */
	private int mid;
	/**
	 * Ammo count copied into the new stack's "ammo" tag for id 2.
	 */
	private int ammo;

	public PacketMGServer() {}

	public PacketMGServer(EntityPlayer p, int id) 
	{
		this.id = id;
		this.player = p;
		this.pID = this.player.func_145782_y();
	}
	
	public PacketMGServer(EntityPlayer p, int id, EntityMachineGun mg, int ammoCount) 
	{
		this(p, id);
		this.ammo = ammoCount;
		this.mid = Item.func_150891_b(mg.item);
	}

	public PacketMGServer(EntityPlayer p, int id, int gunId) 
	{
		this(p, id);
		this.mid = gunId;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		id = buf.readInt();
		pID = buf.readInt();
		mount = buf.readBoolean();
		mid = buf.readInt();
		this.ammo = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeBoolean(mount);
		buf.writeInt(mid);
		buf.writeInt(ammo);
	}

	public static class Handler implements IMessageHandler<PacketMGServer, IMessage>
	{
		@Override
		public IMessage onMessage(PacketMGServer message, MessageContext ctx) 
		{
			// The player is always the sender from the context, so pID cannot point the action at
			// another player.
			message.player = ctx.getServerHandler().field_147369_b;
			if(message.player != null)
			{
				ItemStack stack = message.player.func_71124_b(0);
				if(message.id == 0)
				{
					if(stack != null && stack.func_77973_b() instanceof ItemGun)
					{
						ItemGun gun = (ItemGun) stack.func_77973_b();
						// Calls func_77659_a on the held ItemGun with the player's world and the
						// player.
						gun.func_77659_a(stack, message.player.field_70170_p, message.player);
					}
				}
				else if(message.id == 1) 
				{
					/** Clear mg items from the inventory */
					for(int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++)
					{
						if(message.player.field_71071_by.func_70301_a(inv) != null && message.player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
						{
							ItemStack s = message.player.field_71071_by.func_70301_a(inv);
							if(s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem") == true) message.player.field_71071_by.func_70299_a(inv, null);
						}
					}
				}
				else if(message.id == 2) 
				{
					// A stack is given only when three things hold: the held slot is empty, mid
					// names an ItemGun, and the sender is the gunner of a loaded EntityMachineGun
					// of that item in its own world.
					if(stack == null && Item.func_150899_d(message.mid) instanceof ItemGun && isGunnerOf(message.player, message.mid))
					{
						ItemStack s = new ItemStack(Item.func_150899_d(message.mid));
						((ItemGun)s.func_77973_b()).createNBTData(s);
						s.field_77990_d.func_74757_a("mgItem", true);
						s.field_77990_d.func_74768_a("ammo", message.ammo);
						// sAmmo is set to the last ammos index, the same as on the client.
						s.field_77990_d.func_74768_a("sAmmo", ((ItemGun)s.func_77973_b()).ammos.length - 1);
						message.player.func_70062_b(0, s);
					}
				}
				else if(message.id == 3)
				{
					// Every server world is searched, and each matching EntityMachineGun has its
					// gunner set to null.
					for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++)
					{
						if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.mid) instanceof EntityMachineGun) 
						{
							EntityMachineGun mg = (EntityMachineGun) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.mid);
							mg.gunner = null;
						}
					}
				}
			}
			return message;
		}

		/**
		 * Scans field_72996_f of the player's world for an EntityMachineGun whose gunner is this
		 * same player instance and whose item number equals itemId; returns false when none
		 * matches.
		 */
		private static boolean isGunnerOf(EntityPlayer player, int itemId)
		{
			for(Object o : player.field_70170_p.field_72996_f)
			{
				if(o instanceof EntityMachineGun)
				{
					EntityMachineGun mg = (EntityMachineGun) o;
					if(mg.gunner == player && Item.func_150891_b(mg.item) == itemId) return true;
				}
			}
			return false;
		}

	}
}
