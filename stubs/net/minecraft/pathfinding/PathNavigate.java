// Stand-in for Minecraft 1.7.10's PathNavigate (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** A straight path to the target; each tick the entity turns to the next point and walks, stepping up one block when blocked. */
public class PathNavigate
{
	private final EntityLiving entity;
	private PathEntity path;
	private double speed;

	public PathNavigate(EntityLiving entity, World world)
	{
		this.entity = entity;
	}

	public PathEntity func_75488_a(double x, double y, double z)
	{
		// No search is run: the path is always the one target block, whereas Minecraft runs a path
		// search, which can return null.
		return new PathEntity(new PathPoint[] { new PathPoint(MathHelper.func_76128_c(x), (int) y, MathHelper.func_76128_c(z)) });
	}

	public boolean func_75492_a(double x, double y, double z, double speed)
	{
		return func_75484_a(func_75488_a(x, y, z), speed);
	}

	public boolean func_75497_a(Entity target, double speed)
	{
		return func_75492_a(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v, speed);
	}

	public boolean func_75484_a(PathEntity p, double speed)
	{
		path = p;
		this.speed = speed;
		return p != null;
	}

	public PathEntity func_75505_d()
	{
		return path;
	}

	public void func_75499_g()
	{
		path = null;
		entity.field_70701_bs = 0;
	}

	public boolean func_75500_f()
	{
		return path == null || path.func_75879_b();
	}

	public void func_75501_e()
	{
		if (func_75500_f())
		{
			if (path != null)
				func_75499_g();
			return;
		}
		PathPoint p = path.func_75877_a(path.func_75873_e());
		double dx = p.field_75839_a + 0.5D - entity.field_70165_t;
		double dz = p.field_75838_c + 0.5D - entity.field_70161_v;
		if (dx * dx + dz * dz < 0.5D)
		{
			path.func_75875_a();
			if (path.func_75879_b())
				func_75499_g();
			return;
		}
		entity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		entity.field_70701_bs = (float) speed;
		if (entity.field_70123_F && entity.field_70122_E)
			entity.field_70181_x = 0.42D;
	}
}
