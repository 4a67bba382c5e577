// Stand-in for Minecraft 1.7.10's EntityLivingBase (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity;

import java.util.Collection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
	private BaseAttributeMap attributes;
	private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();
	private float health;
	public int field_70725_aQ;
	public int field_70771_an = 20;
	protected float field_110153_bc;
	public float field_70761_aq, field_70760_ar;
	public float field_70759_as, field_70758_at;
	public float field_70747_aH = 0.02F;
	public float field_70701_bs;
	protected boolean field_70729_aU;
	public float field_70727_aS, field_70726_aT;

	public EntityLivingBase(World world)
	{
		super(world);
		func_110147_ax();
		health = func_110138_aP();
	}

	/**
	 * Registers nothing here, so health stays a plain field; Minecraft keeps health and potion
	 * colour in the data watcher.
	 */
	@Override
	protected void func_70088_a()
	{
	}

	protected void func_110147_ax()
	{
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
	}

	public BaseAttributeMap func_110140_aT()
	{
		if (attributes == null)
			attributes = new BaseAttributeMap();
		return attributes;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return func_110140_aT().func_111151_a(attribute);
	}

	public float func_110143_aJ()
	{
		return health;
	}

	public void func_70606_j(float h)
	{
		health = MathHelper.func_76131_a(h, 0.0F, func_110138_aP());
	}

	public float func_110138_aP()
	{
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public boolean func_70631_g_()
	{
		return false;
	}

	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	public abstract ItemStack func_70694_bm();

	public abstract ItemStack func_71124_b(int slot);

	public abstract void func_70062_b(int slot, ItemStack stack);

	public abstract ItemStack[] func_70035_c();

	public void func_70634_a(double x, double y, double z)
	{
		func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	@Override
	public boolean func_70089_S()
	{
		return !field_70128_L && health > 0.0F;
	}

	/** Forge's LivingUpdateEvent first (cancel skips the update), then the entity tick and the living tick. */
	@Override
	public void func_70071_h_()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
			return;
		super.func_70071_h_();
		func_70636_d();
		field_70760_ar = field_70761_aq;
		field_70758_at = field_70759_as;
		field_70761_aq = field_70759_as = field_70177_z;
	}

	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		if (health <= 0.0F)
			func_70609_aI();
		if (field_70172_ad > 0)
			--field_70172_ad;
		func_70679_bo();
	}

	/** Death time counts to 20, then the entity is removed; a client copy first hears of its death as the game's status message would tell it. */
	protected void func_70609_aI()
	{
		if (field_70170_p.field_72995_K && field_70725_aQ == 0 && !field_70729_aU)
			func_70645_a(DamageSource.field_76377_j);
		// Only removal happens at 20 here; Minecraft also drops experience and spawns particles
		// then.
		++field_70725_aQ;
		if (field_70725_aQ >= 20)
			func_70106_y();
	}

	/** Moves by the motion with gravity and drag; the navigator steers through field_70701_bs (forward). */
	public void func_70636_d()
	{
		func_70612_e(0.0F, field_70701_bs);
	}

	public void func_70612_e(float strafe, float forward)
	{
		// Ground friction is fixed at 0.546 here; Minecraft uses the block below's slipperiness
		// times 0.91 and moves differently in water, lava and on ladders.
		float friction = field_70122_E ? 0.546F : 0.91F;
		float speed = field_70122_E ? func_70689_ay() * 0.16277136F / (friction * friction * friction) : field_70747_aH;
		float d = strafe * strafe + forward * forward;
		if (d >= 1.0E-4F)
		{
			d = Math.max(1.0F, MathHelper.func_76129_c(d));
			strafe *= speed / d;
			forward *= speed / d;
			float s = MathHelper.func_76126_a(field_70177_z * (float) Math.PI / 180.0F);
			float c = MathHelper.func_76134_b(field_70177_z * (float) Math.PI / 180.0F);
			field_70159_w += strafe * c - forward * s;
			field_70179_y += forward * c + strafe * s;
		}
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70181_x = (field_70181_x - 0.08D) * 0.98D;
		field_70159_w *= friction;
		field_70179_y *= friction;
	}

	public float func_70689_ay()
	{
		return (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
	}

	/** Forge's LivingAttackEvent (cancel refuses), then on the server: hurt-time window, damage, knockback, death. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (field_70170_p.field_72995_K || health <= 0.0F)
			return false;
		if ((float) field_70172_ad > (float) field_70771_an / 2.0F)
		{
			if (amount <= field_110153_bc)
				return false;
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
		}
		else
		{
			field_110153_bc = amount;
			field_70172_ad = field_70771_an;
			func_70665_d(source, amount);
		}
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityLivingBase)
		{
			double dx = attacker.field_70165_t - field_70165_t, dz = attacker.field_70161_v - field_70161_v;
			if (dx * dx + dz * dz > 1.0E-4D)
				func_70653_a(attacker, amount, dx, dz);
		}
		if (health <= 0.0F)
			func_70645_a(source);
		return true;
	}

	/** Landing after a fall of more than 3 blocks hurts a point per block beyond. */
	@Override
	protected void func_70069_a(float distance)
	{
		int d = MathHelper.func_76123_f(distance - 3.0F);
		if (d > 0)
			func_70097_a(DamageSource.field_76379_h, (float) d);
	}

	public void func_70653_a(Entity attacker, float amount, double dx, double dz)
	{
		// Knockback resistance is ignored here; Minecraft skips the push when a random draw falls
		// below it.
		float d = MathHelper.func_76133_a(dx * dx + dz * dz);
		field_70159_w = field_70159_w / 2.0D - dx / d * 0.4D;
		field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + 0.4D);
		field_70179_y = field_70179_y / 2.0D - dz / d * 0.4D;
	}

	/** Forge's LivingHurtEvent (may change the amount or cancel), armour reduction, then health. */
	protected void func_70665_d(DamageSource source, float amount)
	{
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		amount = event.ammount;
		// Only a flat armour cut here; Minecraft also wears the armour, lets Forge special armour
		// act, and applies the resistance potion and absorption.
		if (!source.func_76363_c())
			amount = amount * (25 - func_70658_aO()) / 25.0F;
		if (amount > 0.0F)
			func_70606_j(health - amount);
	}

	public int func_70658_aO()
	{
		int armour = 0;
		for (int i = 1; i <= 4; i++)
		{
			ItemStack s = func_71124_b(i);
			if (s != null && s.func_77973_b() instanceof ItemArmor)
				armour += ((ItemArmor) s.func_77973_b()).field_77879_b;
		}
		return armour;
	}

	/** Forge's LivingDeathEvent (cancel keeps it alive), then the killer is told. */
	public void func_70645_a(DamageSource source)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		Entity killer = source.func_76346_g();
		if (killer != null)
			killer.func_70074_a(this);
		// No drops here, unlike Minecraft, which drops loot and equipment on the server and sends
		// the death status to clients.
		field_70729_aU = true;
	}

	public boolean func_70644_a(Potion potion)
	{
		return activePotions.containsKey(potion.field_76415_H);
	}

	public boolean func_82165_m(int id)
	{
		return activePotions.containsKey(id);
	}

	public PotionEffect func_70660_b(Potion potion)
	{
		return activePotions.get(potion.field_76415_H);
	}

	public Collection<PotionEffect> func_70651_bq()
	{
		return activePotions.values();
	}

	public void func_70690_d(PotionEffect effect)
	{
		// Any effect is accepted here; Minecraft refuses regeneration and poison on undead mobs
		// and applies each potion's attribute modifiers.
		PotionEffect old = activePotions.get(effect.func_76456_a());
		if (old != null)
			old.func_76452_a(effect);
		else
			activePotions.put(effect.func_76456_a(), effect);
	}

	public void func_82170_o(int id)
	{
		activePotions.remove(id);
	}

	public void func_70674_bp()
	{
		activePotions.clear();
	}

	/** Each effect ticks (Potion.performEffect when due) and is dropped when its time is up. */
	protected void func_70679_bo()
	{
		for (PotionEffect e : new ArrayList<PotionEffect>(activePotions.values()))
			if (!e.func_76455_a(this))
				activePotions.remove(e.func_76456_a());
	}

	@Override
	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}
}
