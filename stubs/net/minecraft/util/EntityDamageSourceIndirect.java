// Stand-in for Minecraft 1.7.10's EntityDamageSourceIndirect (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
	private final Entity indirect;

	public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
	{
		super(type, direct);
		this.indirect = indirect;
	}

	@Override
	public Entity func_76346_g()
	{
		return indirect;
	}
}
