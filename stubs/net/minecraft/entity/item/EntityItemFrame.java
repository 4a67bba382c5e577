// Stand-in for Minecraft 1.7.10's EntityItemFrame (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A frame on a wall (the mod only tells it apart from other entities). */
public class EntityItemFrame extends Entity
{
	/**
	 * Holds no item or facing here; Minecraft's frame is a hanging entity saving both.
	 */
	public EntityItemFrame(World world)
	{
		super(world);
		func_70105_a(0.5F, 0.5F);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}
}
