// Stand-in for Minecraft 1.7.10's PositionedSound (the host can't be had here): only what the ww2 mod uses
// (field_147663_c, the pitch, is read and written by reflection).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public abstract class PositionedSound implements ISound
{
	protected final ResourceLocation location;
	protected float volume = 1.0F;
	protected float field_147663_c = 1.0F;
	protected float x, y, z;

	protected PositionedSound(ResourceLocation location)
	{
		this.location = location;
	}

	public ResourceLocation getLocation()
	{
		return location;
	}

	public String toString()
	{
		return location + " volume " + volume + " pitch " + field_147663_c + " at " + x + "," + y + "," + z;
	}
}
