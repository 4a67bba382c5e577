// Stand-in for Minecraft 1.7.10's ISound (the host can't be had here): a sound the SoundHandler is asked to play.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound
{
	ResourceLocation getLocation();
}
