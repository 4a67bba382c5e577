// Stand-in for Minecraft 1.7.10's WorldChunkManager (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world.biome;

/** The stand-in world is one plains biome. */
public class WorldChunkManager
{
	/**
	 * Ignores x and z, unlike Minecraft.
	 */
	public BiomeGenBase func_76935_a(int x, int z)
	{
		return BiomeGenBase.field_76772_c;
	}
}
