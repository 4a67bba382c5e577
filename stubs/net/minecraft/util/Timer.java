// Stand-in for Minecraft 1.7.10's Timer (the host can't be had here): only what the ww2 mod calls.
// Keeps the partial tick from the wall clock: ticksPerSecond scaled by timerSpeed.
package net.minecraft.util;

public class Timer
{
	private final float ticksPerSecond;
	private long last = System.nanoTime();
	public float field_74281_c;
	public float field_74278_d = 1.0F;

	public Timer(float ticksPerSecond)
	{
		this.ticksPerSecond = ticksPerSecond;
	}

	public void func_74275_a()
	{
		long now = System.nanoTime();
		double passed = (now - last) / 1.0E9D;
		last = now;
		float ticks = field_74281_c + (float)(passed * field_74278_d * ticksPerSecond);
		// Whole ticks are dropped in this stub; Minecraft keeps them, at most 10, for the game
		// loop.
		field_74281_c = ticks - (int)ticks;
	}
}
