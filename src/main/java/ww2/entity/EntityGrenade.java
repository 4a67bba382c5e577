/*
 * Carries a thrown explosive from release to blast. The player constructor places it just below
 * the thrower's eyes and gives it a launch velocity. Each tick then counts the fuse down, adds
 * gravity, moves it, and bounces it or stops it against blocks. When the fuse reaches zero, the
 * server calls explode, which sets exploded, blasts the world, hurts visible living things and
 * sends the packet; the next server tick removes the entity. Fuse, shrapnel, drops and the item id
 * are written in the same order to both the saved tag and the spawn data.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGrenade;
import ww2.misc.EntityDamageSourceIndirectWW2;
import ww2.packet.PacketMGClient;

/**
 * A thrown grenade or satchel charge. It flies, bounces off blocks and explodes when its fuse runs
 * out; the server then tells the clients to explode their copy too.
 */
public class EntityGrenade extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * Neither saved nor sent to clients. explode credits shrapnel damage to it and sends the
	 * packet only when it is set.
	 */
	public EntityPlayer thrower;
	public ItemGrenade gIt;
	public boolean shrapnel;
	public boolean drops;
	public boolean exploded;
	/**
	 * Ticks left before the blast: 100 unless the item's own fuse is above zero.
	 */
	public int fuse = 100;
	/**
	 * Tumble angle, grown each tick by the horizontal speed; prevRoll holds the previous tick's
	 * value.
	 */
	public float roll;
	public float prevRoll;

	public EntityGrenade(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityGrenade(World world, EntityPlayer player, boolean shrapnel, boolean sneaking, ItemGrenade item, int stance)
	{
		this(world);
		this.thrower = player;
		this.shrapnel = shrapnel;
		this.gIt = item;
		this.drops = item.falls;
		if (item.fuse > 0)
		{
			this.fuse = item.fuse;
		}

		this.func_70080_a(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.1D, player.field_70161_v, player.field_70177_z, player.field_70125_A);

		// Items without their own speed are thrown at 1. Sneaking throws softer, prone softer
		// still, and a falling charge is only let go.
		float speed = item.speed > 0 ? item.speed : 1.0F;
		if (sneaking)
		{
			speed *= 0.5F;
		}
		if (stance == 1)
		{
			speed *= 0.6F;
		}
		// Degrees to radians. Facing yaw 90 at pitch 0 with speed 1 gives x -1 and z 0; looking up
		// gives a negative pitch and so an upward y. Sneaking and stance 1 together give a speed
		// of 1 × 0.5 × 0.6 = 0.3.
		float yaw = player.field_70177_z * 0.017453292F;
		float pitch = player.field_70125_A * 0.017453292F;
		this.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * speed;
		// Items that do not fall get an extra 0.1 of upward lift.
		this.field_70181_x = -MathHelper.func_76126_a(pitch) * speed + (drops ? 0 : 0.1D);
		this.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * speed;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.prevRoll = this.roll;

		// An exploded grenade is kept one more tick so the clients still have it when told.
		if (this.exploded)
		{
			if (!this.field_70170_p.field_72995_K)
			{
				this.func_70106_y();
			}
			return;
		}

		if (this.fuse > 0)
		{
			--this.fuse;
		}

		// Only the server sets off the blast. A client copy with an empty fuse keeps flying until
		// the packet or the removal reaches it.
		if (this.fuse <= 0 && !this.field_70170_p.field_72995_K)
		{
			this.explode();
			return;
		}

		// Gravity is 0.04 a tick, applied before the move. The motion from before the move is kept
		// in mx, my and mz so that blocked axes can be spotted afterwards.
		this.field_70181_x -= 0.04D;
		double mx = this.field_70159_w;
		double my = this.field_70181_x;
		double mz = this.field_70179_y;
		this.func_70091_d(mx, my, mz);

		// A blocked axis is zeroed by the move; a grenade bounces back on it, a satchel charge
		// stops where it lands.
		boolean hit = false;
		// Satchel items (sc) get a bounce of 0, so the reversed motion is zero and they stay put.
		float bounce = this.gIt != null && this.gIt.sc ? 0.0F : 0.4F;
		if (this.field_70159_w == 0 && mx != 0)
		{
			this.field_70159_w = -mx * bounce;
			hit = true;
		}
		if (this.field_70181_x == 0 && my != 0)
		{
			this.field_70181_x = -my * bounce;
			// A vertical hit counts for the sound only when falling faster than 0.1, so a grenade
			// resting on the ground stays quiet. Falling at 0.5, it rebounds at 0.2 and plays the
			// sound.
			hit |= my < -0.1D;
		}
		if (this.field_70179_y == 0 && mz != 0)
		{
			this.field_70179_y = -mz * bounce;
			hit = true;
		}
		if (hit && bounce > 0 && !this.field_70170_p.field_72995_K)
		{
			this.field_70170_p.func_72956_a(this, "ww2:bounce", 0.5F, 1.0F);
		}

		// Horizontal drag is 0.7 on the ground and 0.98 in the air; vertical drag is always 0.98.
		double friction = this.field_70122_E ? 0.7D : 0.98D;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;

		double horizontal = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Below 0.01 of horizontal speed, yaw and roll are left alone, so a grenade at rest keeps
		// its last facing. At a speed of 0.5, the roll grows 20 degrees a tick.
		if (horizontal > 0.01D)
		{
			this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
			this.roll += (float) horizontal * 40F;
		}
		if (!this.field_70122_E)
		{
			// Pitch follows the flight path only while airborne.
			this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontal) * 180.0D / Math.PI);
		}
	}

	/**
	 * Explodes here and now. On the server it blows up the world (blocks only when explosionBreak is
	 * on), throws shrapnel at the living things it can see and tells the clients; on a client it
	 * only shows the blast. Works on a grenade that was never spawned.
	 */
	public void explode()
	{
		// A second call, from the tick or from the packet, does nothing.
		if (this.exploded)
		{
			return;
		}
		this.exploded = true;
		this.fuse = 0;
		boolean satchel = this.gIt != null && this.gIt.sc;

		// A client shows particles only; the explosion and all damage come from the server.
		if (this.field_70170_p.field_72995_K)
		{
			this.field_70170_p.func_72869_a("hugeexplosion", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
			return;
		}

		this.field_70170_p.func_72956_a(this, "ww2:explode", 4.0F, 1.0F);
		// Strength is 6 for a satchel and 3 otherwise; explosionBreak decides whether blocks
		// break.
		this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, satchel ? 6.0F : 3.0F, WWIIDataHandler.explosionBreak);

		if (this.shrapnel)
		{
			// The box is a cube of ±8, but the distance check below trims it to a sphere. Damage
			// falls off linearly: at 2 blocks (1 − 2/8) × 15 = 11.25, and at 8 or more nothing.
			double range = 8.0D;
			List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - range, this.field_70163_u - range, this.field_70161_v - range, this.field_70165_t + range, this.field_70163_u + range, this.field_70161_v + range));
			Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u + 0.2D, this.field_70161_v);
			for (int i = 0; i < list.size(); i++)
			{
				EntityLivingBase e = (EntityLivingBase) list.get(i);
				double distance = e.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
				Vec3 to = Vec3.func_72443_a(e.field_70165_t, e.field_70163_u + e.func_70047_e(), e.field_70161_v);
				// A hit needs a clear line through blocks from 0.2 above the grenade to the
				// victim's eyes.
				if (distance < range && this.field_70170_p.func_72933_a(Vec3.func_72443_a(from.field_72450_a, from.field_72448_b, from.field_72449_c), to) == null)
				{
					// The grenade is the direct source, and the thrower, possibly null, is the one
					// credited.
					e.func_70097_a(new EntityDamageSourceIndirectWW2("grenade", this, this.thrower), (float) (1.0D - distance / range) * 15.0F);
				}
			}
		}

		// The id lookup returning this entity shows that it is in the world; a grenade that was
		// never spawned sends nothing.
		if (this.thrower != null && this.field_70170_p.func_73045_a(this.func_145782_y()) == this)
		{
			WWII.ww2Channel.sendToAll(new PacketMGClient(1, this));
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74768_a("fuse", this.fuse);
		tag.func_74757_a("shrapnel", this.shrapnel);
		tag.func_74757_a("drops", this.drops);
		// The item is stored as its registry id, 0 when there is none. Reading back anything that
		// is not an ItemGrenade leaves gIt null.
		tag.func_74768_a("item", this.gIt == null ? 0 : Item.func_150891_b(this.gIt));
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// Thrower and exploded are not part of the tag.
		this.fuse = tag.func_74762_e("fuse");
		this.shrapnel = tag.func_74767_n("shrapnel");
		this.drops = tag.func_74767_n("drops");
		Item item = Item.func_150899_d(tag.func_74762_e("item"));
		this.gIt = item instanceof ItemGrenade ? (ItemGrenade) item : null;
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		// The field order must match readSpawnData exactly.
		data.writeInt(this.fuse);
		data.writeBoolean(this.shrapnel);
		data.writeBoolean(this.drops);
		data.writeInt(this.gIt == null ? 0 : Item.func_150891_b(this.gIt));
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		this.fuse = data.readInt();
		this.shrapnel = data.readBoolean();
		this.drops = data.readBoolean();
		Item item = Item.func_150899_d(data.readInt());
		this.gIt = item instanceof ItemGrenade ? (ItemGrenade) item : null;
	}
}
