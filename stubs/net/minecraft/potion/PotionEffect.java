// Stand-in for Minecraft 1.7.10's PotionEffect (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect
{
	private final int id;
	private int duration;
	private int amplifier;

	public PotionEffect(int id, int duration)
	{
		this(id, duration, 0);
	}

	public PotionEffect(int id, int duration, int amplifier)
	{
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffect(PotionEffect other)
	{
		this(other.id, other.duration, other.amplifier);
	}

	/** Keeps the stronger amplifier, and the longer duration at equal amplifier. */
	public void func_76452_a(PotionEffect other)
	{
		// Does not check that the ids match, whereas Minecraft prints a warning to standard error
		// when they differ.
		if (other.amplifier > amplifier)
		{
			amplifier = other.amplifier;
			duration = other.duration;
		}
		else if (other.amplifier == amplifier && other.duration > duration)
			duration = other.duration;
	}

	public int func_76456_a()
	{
		return id;
	}

	public int func_76459_b()
	{
		return duration;
	}

	public int func_76458_c()
	{
		return amplifier;
	}

	/** One tick: applies the effect when due, counts down, and tells whether time is left. */
	public boolean func_76455_a(EntityLivingBase entity)
	{
		if (duration > 0)
		{
			Potion p = Potion.field_76425_a[id];
			if (p != null && p.func_76397_a(duration, amplifier))
				p.func_76394_a(entity, amplifier);
			--duration;
		}
		return duration > 0;
	}

	public String func_76453_d()
	{
		return Potion.field_76425_a[id] == null ? "" : Potion.field_76425_a[id].func_76393_a();
	}

	public String toString()
	{
		// Always prints the x count, whereas Minecraft leaves it out at amplifier 0.
		return func_76453_d() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
