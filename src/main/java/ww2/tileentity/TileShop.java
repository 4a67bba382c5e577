/*
 * Shop tile holding two parallel lists, stacks and their prices, saved as one list of compounds
 * with the price stored beside each stack. Description packets and onDataPacket reuse that same
 * save and read, so clients see the full list.
 */
package ww2.tileentity;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Shop: stacks for sale with their prices (same index); saved and sent to clients.
 */
public class TileShop extends TileEntity
{
	/**
	 * Must stay the same length as prices, since saving reads prices.get(i) for every item.
	 */
	public ArrayList<ItemStack> items = new ArrayList<ItemStack>();
	public ArrayList<Integer> prices = new ArrayList<Integer>();

	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145839_a(par1NBTTagCompound);
		// Both lists are cleared first, so a reload or packet replaces the entries rather than
		// adding to them.
		items.clear();
		prices.clear();
		NBTTagList list = par1NBTTagCompound.func_150295_c("Items", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			items.add(ItemStack.func_77949_a(tag));
			// A missing price reads as 0.
			prices.add(tag.func_74762_e("price"));
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
		super.func_145841_b(par1NBTTagCompound);
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < items.size(); i++)
		{
			NBTTagCompound tag = new NBTTagCompound();
			// Every entry must be a stack, since it is written without a null check.
			items.get(i).func_77955_b(tag);
			tag.func_74768_a("price", prices.get(i));
			list.func_74742_a(tag);
		}
		par1NBTTagCompound.func_74782_a("Items", list);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbttagcompound = new NBTTagCompound();
		func_145841_b(nbttagcompound);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 4, nbttagcompound);
	}

	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}
}
