// Stand-in for Minecraft 1.7.10's S35PacketUpdateTileEntity (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/** A tile entity's description for the client: its position, a kind and its tag. */
public class S35PacketUpdateTileEntity extends Packet
{
	private final NBTTagCompound tag;

	public S35PacketUpdateTileEntity(int x, int y, int z, int kind, NBTTagCompound tag)
	{
		// Keeps only the tag, whereas Minecraft also stores the position and kind.
		this.tag = tag;
	}

	public NBTTagCompound func_148857_g()
	{
		return tag;
	}
}
