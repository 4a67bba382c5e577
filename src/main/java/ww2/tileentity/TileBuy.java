/*
 * Tile state holding one item and a price, written to NBT and read back for both saving and client
 * sync. The description packet carries the same NBT that a save writes, and onDataPacket feeds it
 * back through the normal read.
 */
package ww2.tileentity;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * What a buy block sells and for how much; saved and sent to clients (RenderBuy draws the item).
 */
public class TileBuy extends TileEntity
{
	public Item item;
	public int price;

	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		// The item is stored by numeric id; a missing key reads as null.
		item = par1NBTTagCompound.func_74764_b("item") ? Item.func_150899_d(par1NBTTagCompound.func_74762_e("item")) : null;
		// A missing price reads as 0.
		price = par1NBTTagCompound.func_74762_e("price");
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		// No item key is written for a null item, so reading back gives null again.
		if(item != null)
			par1NBTTagCompound.func_74768_a("item", Item.func_150891_b(item));
		par1NBTTagCompound.func_74768_a("price", price);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbttagcompound = new NBTTagCompound();
		func_145841_b(nbttagcompound);
		// The packet carries the full saved NBT for this position, with action number 4.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 4, nbttagcompound);
	}

	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt)
	{
		// Client-side data goes through the same read as a world load.
		func_145839_a(pkt.func_148857_g());
	}
}
