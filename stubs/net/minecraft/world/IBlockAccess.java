// Stand-in for Minecraft 1.7.10's IBlockAccess (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess
{
	Block func_147439_a(int x, int y, int z);

	int func_72805_g(int x, int y, int z);

	TileEntity func_147438_o(int x, int y, int z);

	boolean func_147437_c(int x, int y, int z);

	int func_72802_i(int x, int y, int z, int minBlockLight);
}
