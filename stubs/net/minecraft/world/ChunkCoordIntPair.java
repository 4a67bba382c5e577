// Stand-in for Minecraft 1.7.10's ChunkCoordIntPair (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

/**
 * This stub has no equals or hashCode, unlike Minecraft, so two pairs for the same chunk are
 * different map keys.
 */
public class ChunkCoordIntPair
{
	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkCoordIntPair(int chunkX, int chunkZ)
	{
		field_77276_a = chunkX;
		field_77275_b = chunkZ;
	}

	public int func_77273_a()
	{
		return (field_77276_a << 4) + 8;
	}

	public int func_77274_b()
	{
		return (field_77275_b << 4) + 8;
	}
}
