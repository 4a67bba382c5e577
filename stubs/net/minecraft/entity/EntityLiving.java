// Stand-in for Minecraft 1.7.10's EntityLiving (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** A mob: five equipment slots, AI tasks run on the server, a navigator, an attack target. */
public abstract class EntityLiving extends EntityLivingBase
{
	public final EntityAITasks field_70714_bg;
	private final PathNavigate navigator;
	private EntityLivingBase attackTarget;
	private final ItemStack[] equipment = new ItemStack[5];

	public EntityLiving(World world)
	{
		super(world);
		field_70714_bg = new EntityAITasks();
		navigator = new PathNavigate(this, world);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
	}

	public PathNavigate func_70661_as()
	{
		return navigator;
	}

	public EntityLivingBase func_70638_az()
	{
		return attackTarget;
	}

	public void func_70624_b(EntityLivingBase target)
	{
		attackTarget = target;
	}

	/**
	 * Returns the data untouched; Minecraft also gives the follow range a small random bonus
	 * modifier.
	 */
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		return data;
	}

	/** Turns yaw and pitch toward the entity, by at most the given steps. */
	public void func_70625_a(Entity e, float maxYaw, float maxPitch)
	{
		double dx = e.field_70165_t - field_70165_t;
		double dz = e.field_70161_v - field_70161_v;
		double dy = (e.field_70163_u + e.func_70047_e()) - (field_70163_u + func_70047_e());
		double h = MathHelper.func_76133_a(dx * dx + dz * dz);
		float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float) (-(Math.atan2(dy, h) * 180.0D / Math.PI));
		field_70125_A = turn(field_70125_A, pitch, maxPitch);
		field_70177_z = turn(field_70177_z, yaw, maxYaw);
	}

	private static float turn(float from, float to, float max)
	{
		float d = MathHelper.func_76142_g(to - from);
		return from + Math.max(-max, Math.min(max, d));
	}

	@Override
	public void func_70636_d()
	{
		if (!field_70170_p.field_72995_K)
		{
			field_70714_bg.func_75774_a();
			navigator.func_75501_e();
		}
		super.func_70636_d();
	}

	@Override
	public ItemStack func_70694_bm()
	{
		return equipment[0];
	}

	@Override
	public ItemStack func_71124_b(int slot)
	{
		return equipment[slot];
	}

	@Override
	public void func_70062_b(int slot, ItemStack stack)
	{
		equipment[slot] = stack;
	}

	@Override
	public ItemStack[] func_70035_c()
	{
		return equipment;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		// Only health is saved here; Minecraft's mob also saves its equipment, drop chances and
		// more.
		tag.func_74776_a("Health", func_110143_aJ());
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		if (tag.func_74764_b("Health"))
			func_70606_j(tag.func_74760_g("Health"));
	}
}
