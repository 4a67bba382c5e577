// Stand-in for Minecraft 1.7.10's EntityMob (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A hostile creature: has attack damage and hits what it touches with it. */
public abstract class EntityMob extends EntityCreature implements IMob
{
	public EntityMob(World world)
	{
		super(world);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	}

	/**
	 * Deals only the attack-damage attribute as mob damage, unlike Minecraft, which also adds
	 * enchantment damage, knockback and fire aspect here.
	 */
	public boolean func_70652_k(Entity target)
	{
		float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		return target.func_70097_a(DamageSource.func_76358_a(this), damage);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (!super.func_70097_a(source, amount))
			return false;
		Entity e = source.func_76346_g();
		if (e instanceof EntityLivingBase && e != this)
			func_70624_b((EntityLivingBase) e);
		return true;
	}
}
