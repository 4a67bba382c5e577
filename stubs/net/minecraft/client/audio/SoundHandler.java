// Stand-in for Minecraft 1.7.10's SoundHandler (the host can't be had here): nothing is heard; each sound passes
// Forge's PlaySoundEvent17 (which may replace or drop it) and the result is recorded for the host to print.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler
{
	/** Sounds played since the host last cleared the list. */
	public final List<ISound> played = new ArrayList<ISound>();

	/** playSound */
	public void func_147682_a(ISound sound)
	{
		PlaySoundEvent17 event = new PlaySoundEvent17(sound.getLocation().toString(), sound);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.result != null) played.add(event.result);
	}
}
