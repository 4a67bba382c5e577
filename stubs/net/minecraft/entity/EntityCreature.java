// Stand-in for Minecraft 1.7.10's EntityCreature (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * No path or wander code here, unlike Minecraft's EntityCreature.
 */
public abstract class EntityCreature extends EntityLiving
{
	public EntityCreature(World world)
	{
		super(world);
	}
}
