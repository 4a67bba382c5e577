/*
 * Barbed wire tile entity whose health starts at 200 and is saved in NBT under "health". Clients
 * get the full NBT in an update packet, which onDataPacket loads back. Each tick it regains 1
 * health until it reaches 200.
 */
package ww2.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileBarbedWire extends TileEntity
{
	public int health;
	
	public TileBarbedWire()
	{
	    health = 200;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound par1NBTTagCompound)
	{
	    super.func_145839_a(par1NBTTagCompound);
	    // A compound without the key reads as 0, not the constructor's 200.
	    health = par1NBTTagCompound.func_74762_e("health");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound par1NBTTagCompound)
	{
	    super.func_145841_b(par1NBTTagCompound);
	    par1NBTTagCompound.func_74768_a("health", health);
	}
	
    @Override
    public Packet func_145844_m()
    {
    	NBTTagCompound nbttagcompound = new NBTTagCompound();
    	func_145841_b(nbttagcompound);
        // Action id 4 carries the full saved NBT, so a client reload restores every saved field.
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
		// Regeneration stops at 200: from 150 it takes 50 ticks to fill up, and values already
		// above 200 are left as they are.
		if(health < 200)
		{
			health++;
		}
	}
}
