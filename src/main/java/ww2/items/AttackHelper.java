/*
 * Each attack call traces one line from the eye and keeps the nearest living entity whose box,
 * grown by width, the line crosses before any block. Damage and its source depend on the gun and
 * gunm flags. For gun shots, one helper remembers whom it has already sent feedback to, so one
 * helper used for several pellets tells each player only once.
 */
package ww2.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketGunClient;

/**
 * Server-side hits of a shot or a melee stroke: a trace from the attacker's eye (lowered by the
 * stance as ItemGun.getPosition does) that damages the first living entity before any block.
 * Shots lose dropOff of their damage per block, tell the shooter about a player hit (PacketGunClient
 * 3: hit type 1, or 2 when it killed) and the players the shot passes near (PacketGunClient 2).
 */
public class AttackHelper
{
	/**
	 * Set by the constructors; a bayonet stroke may replace it for one call.
	 */
	public float damage;
	/**
	 * Not set by any constructor, so it stays 0 (no drop-off) unless the caller sets it.
	 */
	public float dropOff;
	/** Extra reach on every side of a target's box. */
	public float width;
	/** Pellet offsets are scaled by 1.5 on both axes, as the client's trace does. */
	public boolean shotgun;
	/** A shot: gun damage source, drop-off and feedback. */
	public boolean gun;
	/** A stroke with a gun: gun melee damage source. */
	public boolean gunm;

	/**
	 * Players already sent a hit or near-miss packet by this helper.
	 */
	private List<EntityPlayer> told = new ArrayList<EntityPlayer>();

	public AttackHelper(ItemGun item)
	{
		// The western and arcade settings choose the damage figure; western wins when both are on.
		damage = WWIIDataHandler.western ? item.westDamage : (WWIIDataHandler.arcadeMode ? item.arcDamage : item.damage);
		gun = true;
	}

	public AttackHelper(ItemGun item, boolean melee)
	{
		this(item);
		// A gun stroke turns off the shot behaviour and picks the gun melee source instead.
		gun = !melee;
		gunm = melee;
	}

	public AttackHelper(ItemMelee item)
	{
		damage = item.damage;
	}

	/**
	 * A shot along the look turned up by pitchOffset and left by yawOffset degrees.
	 */
	public void attack(float partial, EntityPlayer p, double range, float pitchOffset, float yawOffset)
	{
		// Pitch is subtracted because Minecraft's pitch is negative upward. For example, pitch 10
		// with offset 2 on a shotgun gives 7. The yaw offset is always scaled by 1.5.
		trace(p, range, p.field_70125_A - pitchOffset * (shotgun ? 1.5F : 1.0F), p.field_70177_z - yawOffset * 1.5F, damage);
	}

	/**
	 * A stroke along the look; with bayonet the bayonet fitted to the held gun gives the damage.
	 */
	public void attack(float partial, EntityPlayer p, double range, boolean bayonet)
	{
		float dmg = damage;
		ItemStack stack = p.func_71124_b(0);
		if (bayonet && stack != null && stack.field_77990_d != null)
		{
			// The held gun's barrel attachment is read by its registry name from the tag.
			Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
			if (attach instanceof ItemBayonet)
			{
				// Only a bayonet replaces the damage; any other barrel part keeps the gun's own
				// damage.
				dmg = ((ItemBayonet) attach).damage;
			}
		}
		trace(p, range, p.field_70125_A, p.field_70177_z, dmg);
	}

	public void attack(float partial, EntityPlayer p, double range)
	{
		trace(p, range, p.field_70125_A, p.field_70177_z, damage);
	}

	private void trace(EntityPlayer p, double range, float pitch, float yaw, float dmg)
	{
		WW2Player wwp = WW2Player.get(p);
		double x = p.field_70165_t;
		// The eye is 1.62 above the feet, less ySize, and lowered a further 0.8 in stance 1 or 0.5
		// in stance 2.
		double y = p.field_70163_u + 1.62D - p.field_70129_M - (wwp.getStance() == 1 ? 0.8D : (wwp.getStance() == 2 ? 0.5D : 0));
		double z = p.field_70161_v;
		float f1 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float f2 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float f3 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float f4 = MathHelper.func_76126_a(-pitch * 0.017453292F);
		// The unit look vector: f3 scales the horizontal part by the cosine of the pitch, and f4
		// is the vertical part.
		double dx = f2 * f3;
		double dy = f4;
		double dz = f1 * f3;

		// Fresh vectors for each call: the block trace may move the ones it is given.
		double reach = range;
		MovingObjectPosition block = p.field_70170_p.func_72933_a(Vec3.func_72443_a(x, y, z), Vec3.func_72443_a(x + dx * range, y + dy * range, z + dz * range));
		if (block != null && block.field_72307_f != null)
		{
			// A block in the way shortens the reach to the point where the line meets it.
			reach = block.field_72307_f.func_72438_d(Vec3.func_72443_a(x, y, z));
		}

		Vec3 from = Vec3.func_72443_a(x, y, z);
		Vec3 to = Vec3.func_72443_a(x + dx * reach, y + dy * reach, z + dz * reach);
		double w = width + 1;
		// The search box covers the shortened path, padded by width + 1 on every side.
		List list = p.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(Math.min(x, to.field_72450_a) - w, Math.min(y, to.field_72448_b) - w, Math.min(z, to.field_72449_c) - w, Math.max(x, to.field_72450_a) + w, Math.max(y, to.field_72448_b) + w, Math.max(z, to.field_72449_c) + w));
		EntityLivingBase hit = null;
		double dist = reach;
		for (int i = 0; i < list.size(); i++)
		{
			EntityLivingBase e = (EntityLivingBase) list.get(i);
			// Skips the attacker, entities that cannot be hit, and the dead.
			if (e == p || !e.func_70067_L() || e.func_110143_aJ() <= 0)
			{
				continue;
			}
			AxisAlignedBB b = e.field_70121_D;
			MovingObjectPosition m = AxisAlignedBB.func_72330_a(b.field_72340_a - width, b.field_72338_b - width, b.field_72339_c - width, b.field_72336_d + width, b.field_72337_e + width, b.field_72334_f + width).func_72327_a(from, to);
			// Keeps the nearest crossing. Because of <=, a later entity at equal distance wins.
			if (m != null && from.func_72438_d(m.field_72307_f) <= dist)
			{
				dist = from.func_72438_d(m.field_72307_f);
				hit = e;
			}
		}

		if (hit != null)
		{
			if (gun)
			{
				// Drop-off is linear and never negative. With dropOff 0.02, a hit at 20 blocks
				// does 0.6 of the damage, and at 50 blocks or more it does none.
				dmg *= Math.max(0, 1 - dropOff * dist);
				// Every shot counts, however soon after the last one it lands.
				hit.field_70172_ad = 0;
			}
			DamageSource source = gunm ? WWII.causeGMeleeDamage(p) : (gun ? WWII.causeGunDamage(p) : WWII.causeMeleeDamage(p));
			// Feedback is sent only when damage was dealt by a gun shot to a player, the shooter
			// is a server player, and the shooter has not already been told by this helper.
			if (dmg > 0 && hit.func_70097_a(source, dmg) && gun && hit instanceof EntityPlayer && p instanceof EntityPlayerMP && !told.contains(p))
			{
				told.add(p);
				// The last value is 2 if the target's health is 0 or less after the hit, otherwise
				// 1.
				WWII.ww2Channel.sendTo(new PacketGunClient(p, 3, hit.func_145782_y(), hit.func_110143_aJ() <= 0 ? 2 : 1), (EntityPlayerMP) p);
			}
		}

		if (gun)
		{
			// The path ends at the entity hit, the block, or full range, whichever came first.
			double ex = x + dx * dist;
			double ey = y + dy * dist;
			double ez = z + dz * dist;
			// Only server players within a box 3 wider than the path are checked.
			List near = p.field_70170_p.func_72872_a(EntityPlayerMP.class, AxisAlignedBB.func_72330_a(Math.min(x, ex) - 3, Math.min(y, ey) - 3, Math.min(z, ez) - 3, Math.max(x, ex) + 3, Math.max(y, ey) + 3, Math.max(z, ez) + 3));
			for (int i = 0; i < near.size(); i++)
			{
				EntityPlayerMP o = (EntityPlayerMP) near.get(i);
				if (o == p || o == hit || told.contains(o))
				{
					continue;
				}
				// Distance from the middle of o's box to the nearest point of the shot's path.
				double ox = o.field_70165_t - x;
				double oy = (o.field_70121_D.field_72338_b + o.field_70121_D.field_72337_e) / 2 - y;
				double oz = o.field_70161_v - z;
				// t is how far along the path the point nearest o lies, held between 0 and dist.
				// For a player 5 along and 2 to the side, t is 5 and the remaining offset is 2.
				double t = Math.max(0, Math.min(dist, ox * dx + oy * dy + oz * dz));
				ox -= dx * t;
				oy -= dy * t;
				oz -= dz * t;
				// 9 is 3 squared, so players whose middle is within 3 blocks of the path get the
				// near-miss packet (2 squared is 4, which passes).
				if (ox * ox + oy * oy + oz * oz < 9)
				{
					told.add(o);
					WWII.ww2Channel.sendTo(new PacketGunClient(o, 2), o);
				}
			}
		}
	}
}
