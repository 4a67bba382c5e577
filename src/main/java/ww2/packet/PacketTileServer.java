package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import ww2.WW2Player;
import ww2.WWII;
import ww2.gui.container.ContainerCreateShop;
import ww2.items.ItemGun;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileShop;

/**
 * A screen's result for the tile at x, y, z (client to server). The item is the one in the
 * sender's open ContainerCreateShop. Action 0 sets a buy block's item and price (value) or an item
 * stand's item; on a shop, 1 adds the item for price value, 2 removes entry value and 3 buys
 * entry value with the sender's money. Only a creative sender edits (the blocks open the edit
 * screens for one alone), and only within 8 blocks of the tile, as a container's reach.
 */
public class PacketTileServer implements IMessage {

	private int action, x, y, z, value;

	public PacketTileServer() {
	}

	public PacketTileServer(int action, int x, int y, int z, int value) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.z = z;
		this.value = value;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		action = buf.readInt();
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		value = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(action);
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeInt(value);
	}

	public static class Handler implements IMessageHandler<PacketTileServer, IMessage> {
		@Override
		public IMessage onMessage(PacketTileServer message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			TileEntity tile = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
			if (player.func_70092_e(message.x + 0.5D, message.y + 0.5D, message.z + 0.5D) > 64.0D || message.action != 3 && !player.field_71075_bZ.field_75098_d) {
				return null;
			}
			ItemStack stack = player.field_71070_bA instanceof ContainerCreateShop ? ((ContainerCreateShop) player.field_71070_bA).item.func_70301_a(0) : null;
			if (tile instanceof TileBuy) {
				if (stack != null) {
					((TileBuy) tile).item = stack.func_77973_b();
				}
				((TileBuy) tile).price = message.value;
			} else if (tile instanceof TileItemS) {
				if (stack != null) {
					((TileItemS) tile).item = stack.func_77973_b();
				}
			} else if (tile instanceof TileShop) {
				TileShop shop = (TileShop) tile;
				if (message.action == 1 && stack != null) {
					shop.items.add(stack.func_77946_l());
					shop.prices.add(message.value);
				} else if (message.action == 2 && message.value < shop.items.size()) {
					shop.items.remove(message.value);
					shop.prices.remove(message.value);
				} else if (message.action == 3 && message.value < shop.items.size()) {
					buy(player, shop, message.value);
				}
			} else {
				return null;
			}
			tile.func_70296_d();
			player.field_70170_p.func_147471_g(message.x, message.y, message.z);
			return null;
		}

		private static void buy(EntityPlayerMP player, TileShop shop, int entry) {
			WW2Player wwp = WW2Player.get(player);
			int price = shop.prices.get(entry);
			if (wwp.money < price) {
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Not enough money!"));
				return;
			}
			ItemStack stack = shop.items.get(entry).func_77946_l();
			if (stack.func_77973_b() instanceof ItemGun && stack.field_77990_d == null) {
				((ItemGun) stack.func_77973_b()).createNBTData(stack);
			}
			wwp.setMoney(wwp.money - price);
			if (!player.field_71071_by.func_70441_a(stack)) {
				player.func_70099_a(stack, 0F);
			}
			player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Bought!"));
			WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(player), player);
		}
	}
}
