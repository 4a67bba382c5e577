/*
 * Moves one projectile each tick. It traces blocks along its motion and then looks for the nearest
 * living thing on that stretch; on any hit the server applies damage, fire or an explosion, and
 * both sides remove the projectile. With no hit it steps to the end of the stretch, turns to face
 * its motion, and either sinks (explosive) or slows by 0.7 a tick. Spawn data carries only the
 * flag and the motion to the client copy, and a bullet loaded from a save removes itself.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;

/**
 * The rocket and flamethrower projectile. A rocket flies, drops by dropAmount a tick and explodes
 * where it hits; a flame slows down quickly, burns the first living thing it meets and may light
 * the block it hits (placeFlames).
 */
public class EntityBullet extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * Not in spawn data, so it is null on a client's copy of a server bullet; when it is null, the
	 * bullet itself becomes the damage source.
	 */
	public EntityPlayer shooter;
	/**
	 * damage and radius are also left out of spawn data; they are read only in onImpact, which
	 * runs on the server.
	 */
	public float damage;
	public boolean explosive;
	public float radius;
	/**
	 * Set by callers after construction. It reaches the client through writeSpawnData, so it has
	 * to be set before the bullet is spawned.
	 */
	public float dropAmount = 0.0F;

	public EntityBullet(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70158_ak = true;
	}

	/**
	 * Flamethrower flame.
	 */
	public EntityBullet(World world, EntityPlayer player, float speed, int spread, float damage, int sType)
	{
		this(world, player, speed, spread, damage, sType, false, 0.0F);
	}

	/**
	 * Fired from the player's eye along his look, turned at random by up to 0.75 degrees for each
	 * spread level (stance or movement, one less when aiming).
	 */
	public EntityBullet(World world, EntityPlayer player, float speed, int spread, float damage, int sType, boolean explosive, float radius)
	{
		this(world);
		this.shooter = player;
		this.damage = damage;
		this.explosive = explosive;
		this.radius = radius;

		// A negative spread counts as 0. Worked example: spread 2 gives off = 1.5, so yaw and
		// pitch each shift by a separate random amount between -1.5 and 1.5 degrees.
		float off = Math.max(spread, 0) * 0.75F;
		float yaw = player.field_70177_z + (this.field_70146_Z.nextFloat() * 2 - 1) * off;
		float pitch = player.field_70125_A + (this.field_70146_Z.nextFloat() * 2 - 1) * off;
		// Starts 0.1 below the player's eye height.
		this.func_70080_a(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.1D, player.field_70161_v, yaw, pitch);
		// The look vector from yaw and pitch in radians, scaled by speed. Yaw 0 and pitch 0 give
		// (0, 0, speed); yaw 90 gives (-speed, 0, 0).
		this.field_70159_w = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F) * speed;
		this.field_70181_x = -MathHelper.func_76126_a(pitch * 0.017453292F) * speed;
		this.field_70179_y = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F) * speed;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (this.field_70170_p.field_72995_K)
		{
			this.field_70170_p.func_72869_a(this.explosive ? "smoke" : "flame", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
		}

		Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3 to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		// Blocks along this tick's step; a hit shortens the stretch so it ends at the block face.
		MovingObjectPosition hit = this.field_70170_p.func_72901_a(from, to, false);
		// Rebuilt rather than reused, because the block trace may move the vector handed to it.
		from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		if (hit != null)
		{
			to = hit.field_72307_f;
		}

		// The nearest living thing on the way, other than the shooter, is hit before the block. A
		// client's copy of a server bullet knows no shooter, so it leaves the hits to the server's.
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
		double nearest = Double.MAX_VALUE;
		for (int i = 0; i < list.size(); i++)
		{
			EntityLivingBase e = (EntityLivingBase) list.get(i);
			if (e == this.shooter || this.shooter == null && this.field_70170_p.field_72995_K || !e.func_70067_L())
			{
				continue;
			}
			// Each body is grown by 0.3 on every side. Since to already stops at a struck block, a
			// body behind that block cannot be chosen.
			MovingObjectPosition m = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D).func_72327_a(from, to);
			if (m != null && from.func_72438_d(m.field_72307_f) < nearest)
			{
				nearest = from.func_72438_d(m.field_72307_f);
				hit = new MovingObjectPosition(e, m.field_72307_f);
			}
		}

		if (hit != null)
		{
			// Only the server applies effects; the client copy simply disappears at the same
			// point.
			if (!this.field_70170_p.field_72995_K)
			{
				this.onImpact(hit);
			}
			this.func_70106_y();
			return;
		}

		// With no hit, to is the full step.
		this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
		// horizontal is taken before this tick's damping, while the removal test below uses the
		// already damped vertical speed.
		double horizontal = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
		this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontal) * 180.0D / Math.PI);

		if (this.explosive)
		{
			// Takes effect on the next tick's step.
			this.field_70181_x -= this.dropAmount;
		}
		else
		{
			this.field_70159_w *= 0.7D;
			this.field_70181_x *= 0.7D;
			this.field_70179_y *= 0.7D;
		}

		// A flame dies out when it has slowed down, a rocket after 10 seconds. Flames are also
		// spawned on the client alone, so this holds on both sides.
		if (this.field_70173_aa > 200 || !this.explosive && horizontal * horizontal + this.field_70181_x * this.field_70181_x < 0.04D)
		{
			// Worked example: a level flame at speed 1 with spread 0 measures 1, 0.7, 0.49, 0.343,
			// 0.24 and 0.168 before damping. 0.168 squared is below 0.04, so it is removed on its
			// sixth tick, after about 2.9 blocks.
			this.func_70106_y();
		}
	}

	private void onImpact(MovingObjectPosition hit)
	{
		// Moves to the hit point so the explosion below is centred there.
		this.func_70107_b(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);

		if (hit.field_72308_g != null)
		{
			// An explosive that hits a body both damages it here and explodes below.
			hit.field_72308_g.func_70097_a(WWII.causeGunDamage(this.shooter == null ? this : this.shooter), this.damage);
			if (!this.explosive)
			{
				hit.field_72308_g.func_70015_d(5);
			}
		}
		else if (!this.explosive && WWIIDataHandler.placeFlames)
		{
			// Steps one cell out from the struck face: sides 0 and 1 move y by -1 and +1, 2 and 3
			// move z, and 4 and 5 move x.
			int x = hit.field_72311_b + (hit.field_72310_e == 4 ? -1 : hit.field_72310_e == 5 ? 1 : 0);
			int y = hit.field_72312_c + (hit.field_72310_e == 0 ? -1 : hit.field_72310_e == 1 ? 1 : 0);
			int z = hit.field_72309_d + (hit.field_72310_e == 2 ? -1 : hit.field_72310_e == 3 ? 1 : 0);
			// The block is set only when that cell holds Blocks.field_150350_a.
			if (this.field_70170_p.func_147439_a(x, y, z) == Blocks.field_150350_a)
			{
				this.field_70170_p.func_147449_b(x, y, z, Blocks.field_150480_ab);
			}
		}

		if (this.explosive)
		{
			this.field_70170_p.func_72956_a(this, "ww2:explode", 4.0F, 1.0F);
			// Uses the given radius at the impact point; WWIIDataHandler.explosionBreak is passed
			// as the last flag.
			this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.radius, WWIIDataHandler.explosionBreak);
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// Nothing is saved, and a bullet read back from a saved chunk removes itself at once, so
		// projectiles never carry over a reload.
		this.func_70106_y();
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		// The order must match readSpawnData: a boolean, three doubles, then a float.
		data.writeBoolean(this.explosive);
		data.writeDouble(this.field_70159_w);
		data.writeDouble(this.field_70181_x);
		data.writeDouble(this.field_70179_y);
		data.writeFloat(this.dropAmount);
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		this.explosive = data.readBoolean();
		this.field_70159_w = data.readDouble();
		this.field_70181_x = data.readDouble();
		this.field_70179_y = data.readDouble();
		this.dropAmount = data.readFloat();
	}
}
