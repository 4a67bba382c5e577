// Stand-in for Minecraft 1.7.10's PositionedSoundRecord (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord extends PositionedSound
{
	public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z)
	{
		super(location);
		this.volume = volume;
		this.field_147663_c = pitch;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** A GUI sound (not placed in the world) at the given pitch. */
	public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch)
	{
		return new PositionedSoundRecord(location, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
	}
}
