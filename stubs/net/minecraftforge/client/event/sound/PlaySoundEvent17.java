// Stand-in for Forge 1.7.10's PlaySoundEvent17 (the host can't be had here): posted before a client sound plays;
// result is what will play (null: nothing).
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.audio.ISound;

public class PlaySoundEvent17 extends Event
{
	public final String name;
	public final ISound sound;
	public ISound result;

	public PlaySoundEvent17(String name, ISound sound)
	{
		this.name = name;
		this.sound = sound;
		this.result = sound;
	}
}
