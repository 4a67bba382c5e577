/*
 * Message asking the server to throw or detonate the grenade in the sender's hand, carrying action
 * id, sender entity id and fuse as three ints. The handler acts only while the stack from
 * func_71124_b(0) is an ItemGrenade with a positive count. Id 0 spawns a grenade entity with the
 * sent fuse; id 1 explodes one on the spot.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.WW2Player;
import ww2.entity.EntityGrenade;
import ww2.items.ItemGrenade;

public class PacketGrenade implements IMessage {
	
	private int id;
	private EntityPlayer player;
	/**
	 * Copied onto the thrown grenade; it stays 0 when the two-argument constructor is used.
	 */
	private int fuse;
	private int pID;

	/**
	 * Empty constructor the network layer needs to create the message before calling fromBytes.
	 */
	public PacketGrenade(){}
	
	public PacketGrenade(EntityPlayer entityPlayer, int id) {
		this.id = id;
		player = entityPlayer;
		pID = player.func_145782_y();
	}

	public PacketGrenade(EntityPlayer entityPlayer, int id, int fuse) {
		this(entityPlayer, id);
		this.fuse = fuse;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Read order must match toBytes: id, pID, fuse.
		id = buf.readInt();
		pID = buf.readInt();
		fuse = buf.readInt();
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(fuse);
		
	}
	
	public static class Handler implements IMessageHandler<PacketGrenade, IMessage> {
		@Override
		public IMessage onMessage(PacketGrenade message, MessageContext ctx) {
			message.player = ctx.getServerHandler().field_147369_b;
			if(message.player != null){
				ItemStack heldStack = message.player.func_71124_b(0);
				// A repeated packet after the last grenade is used does nothing, since the count
				// must be above 0.
				if (heldStack != null && heldStack.field_77994_a > 0 && heldStack.func_77973_b() instanceof ItemGrenade) {
					ItemGrenade itemGrenade = (ItemGrenade) heldStack.func_77973_b();
					WW2Player ww2Player = WW2Player.get(message.player);
					if(message.id == 0){
						EntityGrenade grenade = new EntityGrenade(message.player.field_70170_p, message.player, itemGrenade.shrapnel, message.player.func_70093_af(), itemGrenade, ww2Player.stance);
						// One grenade is used up unless field_75098_d is set.
						if(!message.player.field_71075_bZ.field_75098_d){
							heldStack.field_77994_a--;
						}
						grenade.fuse = message.fuse;
						// Spawned only when field_72995_K is false.
						if(!message.player.field_70170_p.field_72995_K){
							message.player.field_70170_p.func_72838_d(grenade);
						}
					}
					else if(message.id == 1){
						// Uses one grenade up and explodes a new entity at once without spawning
						// it in the world.
						if(!message.player.field_71075_bZ.field_75098_d){
							heldStack.field_77994_a--;
						}
						if(!message.player.field_70170_p.field_72995_K){
							EntityGrenade grenade = new EntityGrenade(message.player.field_70170_p, message.player, itemGrenade.shrapnel, message.player.func_70093_af(), itemGrenade, ww2Player.stance);
							grenade.explode();
						}
					}
				}
			}
			return message;
		}
	}
}
