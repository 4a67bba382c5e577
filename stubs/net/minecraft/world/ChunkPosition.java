// Stand-in for Minecraft 1.7.10's ChunkPosition (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

/**
 * This stub has no equals or hashCode, unlike Minecraft, so equal positions are different map
 * keys.
 */
public class ChunkPosition
{
	public final int field_151329_a;
	public final int field_151327_b;
	public final int field_151328_c;

	public ChunkPosition(int x, int y, int z)
	{
		field_151329_a = x;
		field_151327_b = y;
		field_151328_c = z;
	}
}
