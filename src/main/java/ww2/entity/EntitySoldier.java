/*
 * Runs a bot soldier's spawn setup and its server-side combat. The constructor rolls role and
 * defending and gives roles below 3 the base-walking task. Spawning from an egg and loading both
 * call equip, which dresses the soldier by side and hands it a gun for its role or Arms Race
 * level. Each living update on the server runs fight before the normal AI: it drops or picks a
 * target, shoots it when in view, and otherwise chases it or walks to the drawn point. Kills feed
 * the counter and the Arms Race level, and side, name, kills and the held item go to clients
 * through spawn data.
 */
package ww2.entity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;

/**
 * A soldier bot of a side (0 none, 1 allies, 2 axis). On the server it joins the static soldiers
 * list, goes for the objectives of the game (EntityAIMoveTowardsBase, or a point it was drawn to
 * with setX/Y/Z and setInterest) and shoots the enemies it can see with the gun it holds. Roles 3,
 * 4 and 5 (sniper, gunner, guard) hold their ground.
 */
public class EntitySoldier extends EntityCreature implements IEntityAdditionalSpawnData
{
	/**
	 * Filled on the server by the tick; contains keeps each soldier in it once.
	 */
	public static List<EntitySoldier> soldiers = new ArrayList<EntitySoldier>();
	public static final UUID followRange = UUID.fromString("6c3b0f1e-5f7a-4d61-9d1e-3f0b7a3c2e41");
	private static final String[] allyNames = {"Miller", "Johnson", "Walker", "Brooks", "Carter", "Hayes", "Murphy", "Reed", "Sullivan", "Turner"};
	private static final String[] axisNames = {"Schmidt", "Fischer", "Weber", "Becker", "Wagner", "Hoffmann", "Koch", "Richter", "Krause", "Braun"};

	/** Set on GUI previews: drawn with the skin of playerName. */
	public boolean player;
	public String playerName = "";
	/** True between the pick of a base point and the start of the walk to it. */
	public boolean movingToBase;
	/**
	 * Set through setMovingToBase; fight resets 1 to 0 once the path is done and movingToBase is
	 * false.
	 */
	private int moving;
	private int side;
	private int role;
	private int defending;
	private int kills;
	private int armsLevel;
	private String name = "";
	/**
	 * Target point of an interest walk, set through setX, setY and setZ.
	 */
	private float x;
	private float y;
	private float z;
	/**
	 * Ticks left to keep walking to x, y, z, counted down only while there is no target.
	 */
	private int interest;
	/**
	 * Ticks until the next shot or blow is allowed.
	 */
	private int fireDelay;
	private EntityLivingBase lastKill;

	public EntitySoldier(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		// One soldier in five gets a holding role from 3 to 5; the rest get 0 to 2. The role also
		// indexes the six-gun arrays in equip.
		this.role = this.field_70146_Z.nextInt(5) == 0 ? 3 + this.field_70146_Z.nextInt(3) : this.field_70146_Z.nextInt(3);
		// One in three draws 0; the rest draw 1.
		this.defending = this.field_70146_Z.nextInt(3) == 0 ? 0 : 1;
		if (this.role < 3)
		{
			// Holding roles never get the base-walking task.
			this.field_70714_bg.func_75776_a(2, new EntityAIMoveTowardsBase(this, 1.0D));
		}
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// A follow range of 45 is also the shooting range in fight and a sniper's search radius;
		// walking speed is 0.25.
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(45.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	public int getSide()
	{
		return this.side;
	}

	public void setSide(int side)
	{
		this.side = side;
		// Any side other than 2, including side 0, draws from the ally name list.
		String[] names = side == 2 ? axisNames : allyNames;
		this.name = names[this.field_70146_Z.nextInt(names.length)];
	}

	public int getRole()
	{
		return this.role;
	}

	/**
	 * 0: goes for its own side's front (Engagement), otherwise for the enemy's.
	 */
	public int getDefending()
	{
		return this.defending;
	}

	public int getKills()
	{
		return this.kills;
	}

	public String getName()
	{
		return this.name;
	}

	@Override
	public String func_70005_c_()
	{
		return this.name.isEmpty() ? super.func_70005_c_() : this.name;
	}

	public int movingToBase()
	{
		return this.moving;
	}

	public void setMovingToBase(int moving)
	{
		this.moving = moving;
	}

	public void setInterest(int interest)
	{
		this.interest = interest;
	}

	/**
	 * A random offset from -n to n.
	 */
	public int getRand(int n)
	{
		// nextInt(2n + 1) gives 0 to 2n; for n = 3 the result runs from -3 to 3. n must not be
		// negative, or nextInt throws.
		return this.field_70146_Z.nextInt(n * 2 + 1) - n;
	}

	public float getX()
	{
		return this.x;
	}

	public float getY()
	{
		return this.y;
	}

	public float getZ()
	{
		return this.z;
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	public void setZ(float z)
	{
		this.z = z;
	}

	/**
	 * Puts the soldier on a spawn point of its side for the game type: team spawns in TDM, the
	 * attacker spawns or its side's front bases in the base games, the free spawns otherwise.
	 * False when there is none.
	 */
	public boolean tryToSpawn(EntitySoldier soldier)
	{
		ArrayList<Position> points = new ArrayList<Position>();
		// A side 0 soldier in TDM skips the team lists and falls through to the base-game check.
		if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") && soldier.side != 0)
		{
			points = soldier.side == 1 ? WWIIDataHandler.allySpawns : WWIIDataHandler.axisSpawns;
		}
		else if (WWIIDataHandler.isBaseGamemode())
		{
			if (soldier.side == WWIIDataHandler.attackingSide)
			{
				points = WWIIServerTicker.getAttackerSpawn();
			}
			else
			{
				// Defenders pool the spawn positions of every base that getNextCP returns for
				// their side.
				for (WW2Base base : WWIIServerTicker.getNextCP(soldier.side))
				{
					points.addAll(base.getSpawnPos());
				}
			}
		}
		else
		{
			points = WWIIDataHandler.spawnPosTDM;
		}

		if (points.isEmpty())
		{
			return false;
		}
		// The point and the yaw come from this entity's random, but it is the soldier passed in
		// that is moved.
		Position pos = points.get(this.field_70146_Z.nextInt(points.size()));
		soldier.func_70012_b(pos.x, pos.y, pos.z, this.field_70146_Z.nextFloat() * 360.0F, 0.0F);
		return true;
	}

	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		// Gear is handed out before the vanilla spawn setup runs.
		this.equip();
		return super.func_110161_a(data);
	}

	/**
	 * The uniform of its side and a gun for its role; in Arms Race the gun of its level.
	 */
	private void equip()
	{
		this.dress();
		if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace"))
		{
			this.setArmsRaceWeapon();
			return;
		}
		Item gun;
		if (this.side == 1)
		{
			// The role indexes 0 to 5: role 4 holds the bar on side 1 and the mg42 on side 2.
			gun = new Item[] {WWII.garand, WWII.thompson, WWII.m1carbine, WWII.springfieldS, WWII.bar, WWII.greasegun}[this.role];
		}
		else if (this.side == 2)
		{
			gun = new Item[] {WWII.kar98, WWII.mp40, WWII.gewehr, WWII.kar98, WWII.mg42, WWII.sturmgewehr}[this.role];
		}
		else
		{
			// Side 0 takes a random primary, or the garand when that list is empty.
			gun = CommonProxy.primaries.isEmpty() ? WWII.garand : CommonProxy.primaries.get(this.field_70146_Z.nextInt(CommonProxy.primaries.size()));
		}
		this.hold(gun);
	}

	private void dress()
	{
		if (this.side == 1)
		{
			this.func_70062_b(1, new ItemStack(WWII.usBoots));
			this.func_70062_b(2, new ItemStack(WWII.usPants));
			this.func_70062_b(3, new ItemStack(WWII.usShirt));
			this.func_70062_b(4, new ItemStack(WWII.usHelm));
		}
		else if (this.side == 2)
		{
			this.func_70062_b(1, new ItemStack(WWII.germanBoots));
			this.func_70062_b(2, new ItemStack(WWII.germanPants));
			this.func_70062_b(3, new ItemStack(WWII.germanShirt));
			this.func_70062_b(4, new ItemStack(WWII.germanHelm));
		}
	}

	private void hold(Item item)
	{
		if (item == null)
		{
			this.func_70062_b(0, null);
			return;
		}
		ItemStack stack = new ItemStack(item);
		// Guns get their NBT set on the stack before it goes into the hand.
		if (item instanceof ItemGun)
		{
			((ItemGun) item).createNBTData(stack);
		}
		this.func_70062_b(0, stack);
	}

	public void setArmsLevel(int level)
	{
		this.armsLevel = level;
	}

	/**
	 * Holds the Arms Race weapon of its level; past the last level it has won and starts again.
	 */
	public void setArmsRaceWeapon()
	{
		if (WWIIDataHandler.armsRaceGuns.isEmpty())
		{
			return;
		}
		// With 5 guns, reaching level 5 announces the win and returns to level 0's gun.
		if (this.armsLevel >= WWIIDataHandler.armsRaceGuns.size())
		{
			WWIIServerTicker.sendMessage(this.name + " won Arms Race!");
			this.armsLevel = 0;
		}
		// Levels map to item ids that are looked up in the registry.
		this.hold(Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(this.armsLevel)));
	}

	/**
	 * Counts kills of players and soldiers, once each (WWIIEventHandler reports the kill too), and
	 * moves up a level in Arms Race.
	 */
	@Override
	public void func_70074_a(EntityLivingBase killed)
	{
		super.func_70074_a(killed);
		// Kills of anything other than players and soldiers count for nothing.
		if (killed == this.lastKill || !(killed instanceof EntityPlayer || killed instanceof EntitySoldier))
		{
			return;
		}
		this.lastKill = killed;
		++this.kills;
		if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace"))
		{
			++this.armsLevel;
			this.setArmsRaceWeapon();
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Only on the server and only while alive.
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L && !soldiers.contains(this))
		{
			soldiers.add(this);
		}
	}

	@Override
	public void func_70636_d()
	{
		// Runs only on the server and only outside the death animation, before the vanilla update
		// moves the body.
		if (!this.field_70170_p.field_72995_K && this.field_70725_aQ <= 0)
		{
			this.fight();
		}
		super.func_70636_d();
	}

	private void fight()
	{
		if (this.fireDelay > 0)
		{
			--this.fireDelay;
		}
		if (this.moving == 1 && !this.movingToBase && this.func_70661_as().func_75500_f())
		{
			this.moving = 0;
		}

		EntityLivingBase target = this.func_70638_az();
		double range = this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
		// A target that is no longer an enemy, or is beyond follow range (2025 squared at 45), is
		// dropped.
		if (target != null && (!this.isEnemy(target) || this.func_70068_e(target) > range * range))
		{
			target = null;
			this.func_70624_b(null);
		}
		// Searches only every 10 ticks. Snipers look as far as follow range and others 32, and
		// both look only half as far up and down. The nearest visible enemy by squared distance
		// wins; finding none leaves the target null.
		if (target == null && this.field_70173_aa % 10 == 0)
		{
			double look = this.role == 3 ? range : 32.0D;
			List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - look, this.field_70163_u - look / 2, this.field_70161_v - look, this.field_70165_t + look, this.field_70163_u + look / 2, this.field_70161_v + look));
			double nearest = look * look;
			for (int i = 0; i < list.size(); i++)
			{
				EntityLivingBase e = (EntityLivingBase) list.get(i);
				if (this.isEnemy(e) && this.func_70068_e(e) < nearest && this.canSee(e))
				{
					nearest = this.func_70068_e(e);
					target = e;
				}
			}
			this.func_70624_b(target);
		}

		if (target != null)
		{
			this.func_70625_a(target, 30.0F, 30.0F);
			boolean seen = this.canSee(target);
			if (seen)
			{
				// With a clear line, it stops walking in order to shoot.
				this.func_70661_as().func_75499_g();
				if (this.fireDelay <= 0)
				{
					this.fire(target);
				}
			}
			else if (this.role < 3 && this.field_70173_aa % 20 == 0)
			{
				// Out of sight, only moving roles close in, repathing once every 20 ticks.
				this.func_70661_as().func_75497_a(target, 1.0D);
			}
		}
		else if (this.interest > 0)
		{
			--this.interest;
			// Within 3 blocks (9 squared), the point counts as reached. Holding roles walk only to
			// points within 15 blocks (225 squared); moving roles walk from any distance.
			if (this.func_70092_e(this.x, this.y, this.z) < 9.0D)
			{
				this.interest = 0;
			}
			else if (this.func_70661_as().func_75500_f() && (this.role < 3 || this.func_70092_e(this.x, this.y, this.z) < 225.0D))
			{
				this.func_70661_as().func_75492_a(this.x, this.y, this.z, 1.0D);
			}
		}
	}

	/**
	 * One shot of the held gun (or a blow without one): the nearer the target, the surer the hit.
	 */
	private void fire(EntityLivingBase target)
	{
		ItemStack held = this.func_70694_bm();
		double distance = this.func_70032_d(target);
		if (held == null || !(held.func_77973_b() instanceof ItemGun))
		{
			// Without a gun, it hits for 4 only within 2.5 blocks. The 20-tick delay applies even
			// when the target is out of reach.
			if (distance < 2.5D)
			{
				target.func_70097_a(DamageSource.func_76358_a(this), 4.0F);
			}
			this.fireDelay = 20;
			return;
		}
		ItemGun gun = (ItemGun) held.func_77973_b();
		this.field_70170_p.func_72956_a(this, gun.fireSound, 4.0F, 1.0F);
		// The hit chance is 0.9 − 0.015 × distance, never below 0.25. At 10 blocks it is 0.75, at
		// 40 blocks 0.3, and from about 43.3 blocks on it stays at 0.25.
		if (this.field_70146_Z.nextFloat() < Math.max(0.9F - (float) distance * 0.015F, 0.25F))
		{
			target.func_70097_a(WWII.causeGunDamage(this), WWIIDataHandler.western ? gun.westDamage : gun.damage);
		}
		// At least 4 ticks, plus 0 to 19 at random.
		this.fireDelay = Math.max(gun.delay, 4) + this.field_70146_Z.nextInt(20);
	}

	private boolean isEnemy(EntityLivingBase e)
	{
		if (e == this || e.field_70128_L || e.func_110143_aJ() <= 0)
		{
			return false;
		}
		// Any IMob is an enemy, whatever its side.
		if (e instanceof IMob)
		{
			return true;
		}
		int other;
		if (e instanceof EntityPlayer)
		{
			if (((EntityPlayer) e).field_71075_bZ.field_75098_d)
			{
				return false;
			}
			other = WW2Player.get((EntityPlayer) e).side;
		}
		else if (e instanceof EntitySoldier)
		{
			other = ((EntitySoldier) e).side;
		}
		else
		{
			return false;
		}
		// Different sides are always enemies. The same side counts only when both are 0 and the
		// game is not co-op, so outside co-op side 0 soldiers fight everyone.
		return other != this.side || other == 0 && !WWIIDataHandler.isCoOp();
	}

	private boolean canSee(EntityLivingBase e)
	{
		Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
		Vec3 to = Vec3.func_72443_a(e.field_70165_t, e.field_70163_u + e.func_70047_e(), e.field_70161_v);
		// Only blocks stop sight; a null trace means nothing lies between the two eyes.
		return this.field_70170_p.func_72933_a(from, to) == null;
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		// Role and defending are not stored; a loaded soldier keeps the ones its constructor drew.
		tag.func_74768_a("side", this.side);
		tag.func_74778_a("name", this.name);
		tag.func_74768_a("kills", this.kills);
		tag.func_74768_a("armsLevel", this.armsLevel);
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.side = tag.func_74762_e("side");
		this.name = tag.func_74779_i("name");
		this.kills = tag.func_74762_e("kills");
		this.armsLevel = tag.func_74762_e("armsLevel");
		// Gear is handed out again after the fields are read, according to the loaded side and
		// arms level.
		this.equip();
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		data.writeInt(this.side);
		ByteBufUtils.writeUTF8String(data, this.name);
		data.writeInt(this.kills);
		// The held item goes as its registry id, 0 for an empty hand; the order must match
		// readSpawnData.
		data.writeInt(this.func_70694_bm() == null ? 0 : Item.func_150891_b(this.func_70694_bm().func_77973_b()));
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		this.side = data.readInt();
		this.name = ByteBufUtils.readUTF8String(data);
		this.kills = data.readInt();
		// The client rebuilds the uniform from the side and holds the item that was sent.
		this.dress();
		this.hold(Item.func_150899_d(data.readInt()));
	}
}
