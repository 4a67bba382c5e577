/*
 * Carries an action code and the sender's entity id from client to server. On arrival, the handler
 * acts for the player whose connection sent the packet, not for the id it carries. Code 0 runs
 * attack on a held ItemMelee, and code 1 runs bayonet on a held ItemGun whose stack has tag data.
 * Any other code, or a held item that does not match, does nothing.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.items.ItemGun;
import ww2.items.ItemMelee;

/**
 * A melee hit, client to server. 0: the held melee weapon attacks; 1: the held gun strikes with
 * its bayonet or butt.
 */
public class PacketMelee implements IMessage {

	private int id;
	private EntityPlayer player;
	private int pID;

	/**
	 * An empty form that the network code fills through fromBytes.
	 */
	public PacketMelee() {}

	public PacketMelee(EntityPlayer entityPlayer, int id) {
		this.id = id;
		player = entityPlayer;
		pID = player.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		// Read in the same order toBytes writes them: the code, then the entity id.
		pID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
	}

	public static class Handler implements IMessageHandler<PacketMelee, IMessage> {
		@Override
		public IMessage onMessage(PacketMelee message, MessageContext ctx) {
			// The acting player is the connection's own, and pID is not used here.
			message.player = ctx.getServerHandler().field_147369_b;
			if (message.player != null) {
				ItemStack heldStack = message.player.func_71124_b(0);
				if (message.id == 0 && heldStack != null && heldStack.func_77973_b() instanceof ItemMelee) {
					((ItemMelee) heldStack.func_77973_b()).attack(message.player);
				} else if (message.id == 1 && heldStack != null && heldStack.func_77973_b() instanceof ItemGun && heldStack.field_77990_d != null) {
					((ItemGun) heldStack.func_77973_b()).bayonet(message.player, heldStack);
				}
			}
			// No reply is sent.
			return null;
		}
	}
}
