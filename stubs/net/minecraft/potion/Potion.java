// Stand-in for Minecraft 1.7.10's Potion (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class Potion
{
	public static Potion[] field_76425_a = new Potion[32];
	public final int field_76415_H;
	private String name = "";
	private int iconIndex = -1;

	protected Potion(int id, boolean bad, int liquidColor)
	{
		field_76415_H = id;
		field_76425_a[id] = this;
	}

	protected Potion func_76399_b(int x, int y)
	{
		iconIndex = x + y * 8;
		return this;
	}

	public int func_76392_e()
	{
		return iconIndex;
	}

	public Potion func_76390_b(String name)
	{
		this.name = name;
		return this;
	}

	public String func_76393_a()
	{
		return name;
	}

	public boolean func_76397_a(int duration, int amplifier)
	{
		return false;
	}

	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
	}
}
