// Stand-in for Minecraft 1.7.10's WorldProvider (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

public class WorldProvider
{
	/**
	 * Final here, unlike Minecraft's assignable field.
	 */
	public final int field_76574_g;

	public WorldProvider(int dimension)
	{
		field_76574_g = dimension;
	}
}
