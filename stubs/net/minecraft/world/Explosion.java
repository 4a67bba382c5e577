// Stand-in for Minecraft 1.7.10's Explosion (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * An explosion of a given size: entities within twice the size that the blast reaches (no block
 * between) are hurt and pushed, more when nearer; when breaking blocks, breakable blocks within
 * the size are removed.
 */
public class Explosion
{
	public boolean field_77286_a;
	public boolean field_82755_b = true;
	public final double field_77284_b, field_77285_c, field_77282_d;
	public final Entity field_77283_e;
	public final float field_77280_f;
	public final List<ChunkPosition> field_77281_g = new ArrayList<ChunkPosition>();
	private final World world;

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.world = world;
		field_77283_e = exploder;
		field_77284_b = x;
		field_77285_c = y;
		field_77282_d = z;
		field_77280_f = size;
	}

	/** Finds the blocks to break and hurts the entities. */
	public void func_77278_a()
	{
		// Blocks are picked from a sphere of the size when their resistance is under six times the
		// size; Minecraft casts rays that weaken through resistant blocks.
		int r = MathHelper.func_76123_f(field_77280_f);
		int cx = MathHelper.func_76128_c(field_77284_b), cy = MathHelper.func_76128_c(field_77285_c), cz = MathHelper.func_76128_c(field_77282_d);
		for (int x = cx - r; x <= cx + r; x++)
			for (int y = cy - r; y <= cy + r; y++)
				for (int z = cz - r; z <= cz + r; z++)
				{
					double dx = x + 0.5D - field_77284_b, dy = y + 0.5D - field_77285_c, dz = z + 0.5D - field_77282_d;
					Block b = world.func_147439_a(x, y, z);
					if (b != Blocks.field_150350_a && dx * dx + dy * dy + dz * dz <= field_77280_f * field_77280_f
							&& b.func_149712_f(world, x, y, z) >= 0.0F && b.func_149638_a(field_77283_e) < field_77280_f * 6.0F)
						field_77281_g.add(new ChunkPosition(x, y, z));
				}
		double reach = field_77280_f * 2.0D;
		List list = world.func_72839_b(field_77283_e, AxisAlignedBB.func_72330_a(field_77284_b - reach - 1, field_77285_c - reach - 1, field_77282_d - reach - 1, field_77284_b + reach + 1, field_77285_c + reach + 1, field_77282_d + reach + 1));
		Vec3 centre = Vec3.func_72443_a(field_77284_b, field_77285_c, field_77282_d);
		for (Object o : list)
		{
			Entity e = (Entity) o;
			double dx = e.field_70165_t - field_77284_b, dy = e.field_70163_u - field_77285_c, dz = e.field_70161_v - field_77282_d;
			double d = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
			if (d / reach > 1.0D || d == 0.0D)
				continue;
			double midY = (e.field_70121_D.field_72338_b + e.field_70121_D.field_72337_e) / 2.0D;
			// One clear line to the entity's middle decides all or nothing in this stub; Minecraft
			// scales the damage by how much of the entity the blast can see.
			if (world.func_147447_a(centre, Vec3.func_72443_a(e.field_70165_t, midY, e.field_70161_v), false, true, false) != null)
				continue;
			double impact = 1.0D - d / reach;
			e.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0D * 8.0D * reach + 1.0D));
			e.field_70159_w += dx / d * impact;
			e.field_70181_x += dy / d * impact;
			e.field_70179_y += dz / d * impact;
		}
	}

	/** The sound and smoke; removes the found blocks when breaking; with fire, lights some air above the ground. */
	public void func_77279_a(boolean particles)
	{
		world.func_72908_a(field_77284_b, field_77285_c, field_77282_d, "random.explode", 4.0F, 1.0F);
		if (particles)
			world.func_72869_a(field_77280_f >= 2.0F ? "hugeexplosion" : "largeexplode", field_77284_b, field_77285_c, field_77282_d, 1.0D, 0.0D, 0.0D);
		// Broken blocks drop nothing in this stub, unlike Minecraft.
		if (field_82755_b)
			for (ChunkPosition p : field_77281_g)
				world.func_147465_d(p.field_151329_a, p.field_151327_b, p.field_151328_c, Blocks.field_150350_a, 0, 3);
		if (field_77286_a)
			for (ChunkPosition p : field_77281_g)
				if (world.func_147437_c(p.field_151329_a, p.field_151327_b, p.field_151328_c) && !world.func_147437_c(p.field_151329_a, p.field_151327_b - 1, p.field_151328_c) && world.field_73012_v.nextInt(3) == 0)
					world.func_147449_b(p.field_151329_a, p.field_151327_b, p.field_151328_c, Blocks.field_150480_ab);
	}

}
