// Stand-in for Minecraft 1.7.10's BiomeGenBase (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world.biome;

/** A biome: only whether rain falls in it. */
public class BiomeGenBase
{
	public static final BiomeGenBase field_76772_c = new BiomeGenBase(true);
	private final boolean rain;

	public BiomeGenBase(boolean rain)
	{
		this.rain = rain;
	}

	public boolean func_76738_d()
	{
		return rain;
	}
}
