/*
 * Bunker door tile entity that stores a health count starting at 2 and a locked flag. Both are
 * saved in NBT and sent to clients in an update packet built from func_145841_b's output, which
 * onDataPacket reads back. Ticking does nothing beyond the base class.
 */
package ww2.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileBunkerDoor extends TileEntity
{
	public int health;
	public boolean locked;
	
	public TileBunkerDoor()
	{
	    health = 2;
	    locked = false;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
	    super.func_145839_a(par1NBTTagCompound);
	    health = par1NBTTagCompound.func_74762_e("health");
	    // Missing keys give 0 and false, not the constructor's defaults of 2 and false.
	    locked = par1NBTTagCompound.func_74767_n("locked");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
	    super.func_145841_b(par1NBTTagCompound);
	    par1NBTTagCompound.func_74768_a("health", health);
		par1NBTTagCompound.func_74757_a("locked", locked);
	}
	
    @Override
    public Packet func_145844_m()
    {
    	NBTTagCompound nbttagcompound = new NBTTagCompound();
    	func_145841_b(nbttagcompound);
        // Action id 4 with the complete saved compound, so health and locked always reach the
        // client together.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 4, nbttagcompound);
    }
	
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt)
	{
	    func_145839_a(pkt.func_148857_g());	
	}
	
	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
	}
}
