// Stand-in for Minecraft 1.7.10's DamageSource (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.Explosion;

public class DamageSource
{
	public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();
	public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
	public static DamageSource field_76367_g = new DamageSource("cactus");
	public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

	public String field_76373_n;
	private boolean bypassesArmor;

	public DamageSource(String type)
	{
		field_76373_n = type;
	}

	public DamageSource func_76348_h()
	{
		bypassesArmor = true;
		return this;
	}

	/** No source here hurts creative players. */
	public boolean func_76357_e()
	{
		return false;
	}

	public static DamageSource func_76358_a(EntityLivingBase mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	/** Blamed on the exploder when it is a living entity. */
	public static DamageSource func_94539_a(Explosion e)
	{
		// Unlike Minecraft, no source in this stub is marked as an explosion, and the one blamed
		// on an entity is not scaled by difficulty.
		return e != null && e.field_77283_e instanceof EntityLivingBase ? new EntityDamageSource("explosion.player", e.field_77283_e) : new DamageSource("explosion");
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new EntityDamageSource("player", player);
	}

	public boolean func_76363_c()
	{
		return bypassesArmor;
	}

	/** The entity to blame, or null. */
	public Entity func_76346_g()
	{
		return null;
	}
}
