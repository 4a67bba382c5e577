/*
 * Drives a hostile zombie's server-side hunt. Each living update on the server runs hunt before
 * the vanilla update. A target that is no longer prey is dropped, the nearest prey is searched for
 * every 10 ticks, and the zombie then bites in reach or paths to the target, or else walks to the
 * drawn point. From its first server tick until setDead, it keeps itself in
 * WWIIServerTicker.zombies. Name, overlay, skin and type are saved and sent to clients, and type
 * also changes speed or health.
 */
package ww2.entity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;

/**
 * The zombie of Zombie Survival and of players turned. It hunts the nearest player (not creative,
 * not on side 3) or soldier, walks to a point it was drawn to (setX/Y/Z) when it has no prey, and
 * its bite gives the zombie effect. Not an EntityZombie, so WWIIEventHandler does not replace it.
 */
public class EntityWW2Zombie extends EntityMob implements IEntityAdditionalSpawnData
{
	private String name = "";
	private int overlay;
	private int skin;
	private int type;
	/**
	 * The point to walk to. Any setter marks hasPoint, and a target or arrival clears it.
	 */
	private int x;
	private int y;
	private int z;
	private boolean hasPoint;
	/**
	 * Ticks until the next bite is allowed.
	 */
	private int attackTime;

	public EntityWW2Zombie(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Follow range 40, speed 0.23, attack damage 4.
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOverlay(int overlay)
	{
		this.overlay = overlay;
	}

	public int getOverlay()
	{
		return this.overlay;
	}

	public void setSkin(int skin)
	{
		this.skin = skin;
	}

	public int getSkin()
	{
		return this.skin;
	}

	/**
	 * 0 plain, 1 runner (faster), 2 brute (twice the health).
	 */
	public void setType(int type)
	{
		this.type = type;
		// Type 0 keeps the base attributes. Type 1 raises speed to 0.35, and type 2 sets max
		// health to 40 and fills it.
		if (type == 1)
		{
			this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
		}
		else if (type == 2)
		{
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
			this.func_70606_j(40.0F);
		}
	}

	public void setX(int x)
	{
		this.x = x;
		this.hasPoint = true;
	}

	public void setY(int y)
	{
		this.y = y;
		this.hasPoint = true;
	}

	public void setZ(int z)
	{
		this.z = z;
		this.hasPoint = true;
	}

	@Override
	public String func_70005_c_()
	{
		return this.name.isEmpty() ? super.func_70005_c_() : this.name;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L && !WWIIServerTicker.zombies.contains(this))
		{
			WWIIServerTicker.zombies.add(this);
		}
	}

	@Override
	public void func_70636_d()
	{
		if (!this.field_70170_p.field_72995_K && this.field_70725_aQ <= 0)
		{
			// Hunts only on the server and outside the death animation, before the vanilla update
			// moves it.
			this.hunt();
		}
		super.func_70636_d();
	}

	private void hunt()
	{
		if (this.attackTime > 0)
		{
			--this.attackTime;
		}
		EntityLivingBase target = this.func_70638_az();
		if (target != null && !isPrey(target))
		{
			target = null;
			this.func_70624_b(null);
		}
		// Searches every 10 ticks in a box of follow range sideways and a quarter of it up and
		// down (±10 at 40). The nearest prey by squared distance wins; finding none leaves the
		// target null.
		if (target == null && this.field_70173_aa % 10 == 0)
		{
			double range = this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
			List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - range, this.field_70163_u - range / 4, this.field_70161_v - range, this.field_70165_t + range, this.field_70163_u + range / 4, this.field_70161_v + range));
			double nearest = range * range;
			for (int i = 0; i < list.size(); i++)
			{
				EntityLivingBase e = (EntityLivingBase) list.get(i);
				if (isPrey(e) && this.func_70068_e(e) < nearest)
				{
					nearest = this.func_70068_e(e);
					target = e;
				}
			}
			this.func_70624_b(target);
		}

		if (target != null)
		{
			// Chasing drops the drawn point for good.
			this.hasPoint = false;
			this.func_70625_a(target, 30.0F, 30.0F);
			// Reach is twice its own width plus the target's. At 0.6 wide each this gives 1.8,
			// compared squared (3.24) against the distance to the target's feet.
			double reach = this.field_70130_N * 2.0F + target.field_70130_N;
			if (this.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= reach * reach)
			{
				if (this.attackTime <= 0)
				{
					// At most one bite every 20 ticks.
					this.attackTime = 20;
					this.func_70652_k(target);
				}
			}
			else if (this.field_70173_aa % 10 == 0 || this.func_70661_as().func_75500_f())
			{
				// Repaths every 10 ticks, or as soon as the path is done, so it follows a moving
				// target.
				this.func_70661_as().func_75497_a(target, 1.0D);
			}
		}
		else if (this.hasPoint)
		{
			// Within 2 blocks (4 squared), the point is reached.
			if (this.func_70092_e(this.x, this.y, this.z) < 4.0D)
			{
				this.hasPoint = false;
			}
			else if (this.func_70661_as().func_75500_f())
			{
				this.func_70661_as().func_75492_a(this.x, this.y, this.z, 1.0D);
			}
		}

		// One chance in 200 per tick of a sound.
		if (this.field_70146_Z.nextInt(200) == 0)
		{
			this.field_70170_p.func_72956_a(this, "ww2:zsay", 1.0F, 1.0F);
		}
	}

	private static boolean isPrey(EntityLivingBase e)
	{
		if (e.field_70128_L || e.func_110143_aJ() <= 0)
		{
			return false;
		}
		if (e instanceof EntityPlayer)
		{
			EntityPlayer p = (EntityPlayer) e;
			return !p.field_71075_bZ.field_75098_d && WW2Player.get(p).side != 3;
		}
		// Anything else, other mobs included, is ignored; side 3 players and soldiers are spared.
		return e instanceof EntitySoldier && ((EntitySoldier) e).getSide() != 3;
	}

	/**
	 * The bite: a player it hurts gets the zombie effect unless he has it already.
	 */
	@Override
	public boolean func_70652_k(Entity e)
	{
		boolean hit = super.func_70652_k(e);
		// Only a bite that landed infects, and an effect already active is not renewed. The effect
		// lasts 1000 ticks at level 0.
		if (hit && e instanceof EntityPlayer && !((EntityPlayer) e).func_70644_a(WWII.zombie))
		{
			((EntityPlayer) e).func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 1000, 0));
		}
		return hit;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		boolean hurt = super.func_70097_a(source, amount);
		if (hurt)
		{
			// The death sound plays when the hit left no health.
			this.field_70170_p.func_72956_a(this, this.func_110143_aJ() > 0 ? "ww2:zhurt" : "ww2:zdeath", 1.0F, 1.0F);
		}
		return hurt;
	}

	@Override
	public void func_70106_y()
	{
		// Leaves the ticker list whenever it is removed.
		WWIIServerTicker.zombies.remove(this);
		super.func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74778_a("name", this.name);
		tag.func_74768_a("overlay", this.overlay);
		tag.func_74768_a("skin", this.skin);
		tag.func_74768_a("type", this.type);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.name = tag.func_74779_i("name");
		this.overlay = tag.func_74762_e("overlay");
		this.skin = tag.func_74762_e("skin");
		// setType reapplies the speed or health of the loaded type.
		this.setType(tag.func_74762_e("type"));
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		// The order must match readSpawnData; the client stores type directly without changing
		// attributes.
		ByteBufUtils.writeUTF8String(data, this.name);
		data.writeInt(this.overlay);
		data.writeInt(this.skin);
		data.writeInt(this.type);
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		this.name = ByteBufUtils.readUTF8String(data);
		this.overlay = data.readInt();
		this.skin = data.readInt();
		this.type = data.readInt();
	}
}
