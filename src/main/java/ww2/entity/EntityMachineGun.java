/*
 * Places a mounted machine gun on a block; a player mans it by using it while facing its direction
 * with an empty hand. The tick method counts down timers, clamps pitch and copies ammo from the
 * gunner's held gun stack. It turns the gun back into an item when its supporting block is gone,
 * when an unplaced gun stays unmanned, or when the gunner stops holding the tagged stack. Fire
 * state and the placed flag live in synced watcher slots. Block position, facing, item and ammo go
 * through NBT and spawn data, and mount changes are broadcast with PacketMGClient.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.items.ItemGun;
import ww2.models.ModelGunBase;
import ww2.models.WW2ModelRenderer;
import ww2.packet.PacketMGClient;

public class EntityMachineGun extends Entity implements IEntityAdditionalSpawnData
{
	public int blockX;
	public int blockY;
	public int blockZ;
	public int direction;
	public int directionD;
	public ModelGunBase model;
	public int reloadTimer;
	public int soundDelay;
	public EntityLivingBase gunner;
	public int delay;
	/**
	 * This is how far the gunner stands behind the gun along its facing when mountGun places them.
	 */
	public float behind = 1F;
	public float dBehind = 1F;
	public float zbehind = 0.6F;
	/**
	 * Grace ticks set to 20 on mounting. While they remain, the tick method skips its
	 * auto-dismount check.
	 */
	public int fixPosTime = 0;
	public int reloadTime;
	public int damage = 18;
	public Item item;
	public String fireSound;
	public int yawViewLimit = 40;
	public int yawViewLimitN = 40;
	public int pitchViewLimit = 25;
	/**
	 * Only the world-only constructor adds to this list, and the func_70106_y override removes
	 * from it.
	 */
	public static List<EntityMachineGun> guns = new ArrayList<EntityMachineGun>();
	public boolean updateFire;
	public int ammo;
	
	public EntityMachineGun(World par1World)
	{
		super(par1World);
		this.func_70105_a(1.0F, 1.0F);
		field_70158_ak = true;
		guns.add(this);
	}

	public EntityMachineGun(World world, int x, int y, int z, int dir, ModelGunBase m)
	{
		super(world);
		this.func_70105_a(1.0F, 1.0F);
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;
		// The gun is centred on its block: block (10,64,-3) puts it at (10.5,64,-2.5).
		this.field_70169_q = x + 0.5D;
		this.field_70167_r = (double) y;
		this.field_70166_s = z + 0.5D;
		this.func_70107_b(x + 0.5D, (double) y, z + 0.5D);
		this.direction = dir;
		this.directionD = dir;
		this.field_70177_z = 0F;
		// Integer division: -25/2 starts the pitch at -12.
		this.field_70125_A = -pitchViewLimit / 2;
		this.model = m;
		this.field_70158_ak = true;
	}

	@Override
	public void func_70088_a()
	{
		// Slot 20 holds the fire counter and slot 21 the placed flag, which defaults to 1. getFire
		// and getPlaced read them.
		this.field_70180_af.func_75682_a(20, Integer.valueOf(0));
		this.field_70180_af.func_75682_a(21, Integer.valueOf(1));
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	public int getFire()
	{
		return this.field_70180_af.func_75679_c(20);
	}

	@Override
	public void func_70015_d(int i)
	{
		this.field_70180_af.func_75692_b(20, Integer.valueOf(i));
	}

	public int getPlaced()
	{
		return this.field_70180_af.func_75679_c(21);
	}

	public void setPlaced(int i)
	{
		this.field_70180_af.func_75692_b(21, Integer.valueOf(i));
	}

	public ArrayList<WW2ModelRenderer> bulletArray = new ArrayList<WW2ModelRenderer>();
	public ArrayList<Integer> bulletAlive = new ArrayList<Integer>();

	@SideOnly(Side.CLIENT)
	public void updateRot()
	{
		// Runs only when someone mans the gun and that gunner is not the local player with view
		// setting 0.
		if ((gunner != null) && (gunner != Minecraft.func_71410_x().field_71439_g || Minecraft.func_71410_x().field_71474_y.field_74320_O != 0))
		{
			// Gun yaw is relative to its facing, a quarter-turn index. Gunner yaw 200 with
			// direction 1 gives 110, which is clamped to 40 below. The loops wrap values, so -300
			// becomes 60.
			this.field_70177_z = this.gunner.field_70177_z - this.direction * 90;

			while (this.field_70177_z < -180.0F)
			{
				this.field_70177_z += 360.0F;
			}

			while (this.field_70177_z > 180.0F)
			{
				this.field_70177_z -= 360.0F;
			}

			this.field_70125_A = this.gunner.field_70125_A;

			if (this.field_70177_z > yawViewLimit)
			{
				this.field_70126_B = this.field_70177_z = yawViewLimit;
			}

			if (this.field_70177_z < -yawViewLimitN)
			{
				this.field_70126_B = this.field_70177_z = -yawViewLimitN;
			}

			float angle = this.direction * 90F + this.field_70177_z;

			double dX = this.behind * Math.sin(angle * 3.141592653589793D / 180.0D);
			double dZ = -(this.behind * Math.cos(angle * 3.141592653589793D / 180.0D));
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		float yawHead;

		if (gunner != null)
		{
			yawHead = this.direction * 90F;
		}

		if (fixPosTime > 0)
		{
			--fixPosTime;
		}

		if (field_70170_p.field_72995_K)
		{
			this.updateRot();
		}

		if (this.field_70125_A < -this.pitchViewLimit)
		{
			this.field_70127_C = this.field_70125_A = -this.pitchViewLimit;
		}

		if (this.field_70125_A > this.pitchViewLimit)
		{
			this.field_70127_C = this.field_70125_A = this.pitchViewLimit;
		}

		// An unplaced, unmanned gun turns back into an item once it has existed for more than 5
		// ticks. Mounting resets that counter to restart the window.
		if (this.gunner == null && this.getPlaced() == 0 && this.field_70173_aa > 5)
		{
			this.dropMGItem();
		}

		// A gunner that is dead or dying is released.
		if (gunner != null && (gunner.field_70128_L || gunner.field_70725_aQ > 0))
		{
			gunner = null;
		}

		// the supporting block is gone: remove the gun and drop it as an item
		if (field_70170_p.func_147439_a(blockX, blockY - 1, blockZ) == Blocks.field_150350_a && !field_70170_p.field_72995_K)
		{
			if (gunner != null)
			{
				mountGun((EntityPlayer) gunner, false);
			}

			// The dead flag is read before the kill call. So a gun already removed this tick, such
			// as by dropMGItem through mountGun above, does not drop a second stack.
			boolean dropped = this.field_70128_L;
			this.func_70106_y();

			if (item != null && !dropped)
			{
				ItemStack stack = new ItemStack(item);
				((ItemGun) stack.func_77973_b()).createNBTData(stack);
				stack.field_77990_d.func_74768_a("ammo", ammo);
				stack.field_77990_d.func_74768_a("sAmmo", 1);
				this.func_70099_a(stack, 1F);
			}
		}

		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		// While the gunner holds a gun stack tagged mgItem, the gun's ammo mirrors that stack's
		// ammo tag every tick.
		if (gunner != null && gunner.func_71124_b(0) != null && gunner.func_71124_b(0).func_77973_b() instanceof ItemGun && gunner.func_71124_b(0).field_77990_d != null && gunner.func_71124_b(0).field_77990_d.func_74767_n("mgItem"))
		{
			ammo = gunner.func_71124_b(0).field_77990_d.func_74762_e("ammo");
		}

		if (this.reloadTimer > 0)
		{
			--this.reloadTimer;
		}

		if (this.delay > 0)
		{
			--this.delay;
		}

		// The fire counter drops by one per tick until it reaches zero.
		if (this.getFire() > 0)
		{
			this.func_70015_d(this.getFire() - 1);
		}

		// Server-side auto-dismount. A player whose held stack is empty, or has tags without
		// mgItem, is taken off and all clients are told, but only once fixPosTime has run out.
		if (gunner != null && !field_70170_p.field_72995_K && gunner instanceof EntityPlayer && (gunner.func_71124_b(0) == null || gunner.func_71124_b(0).field_77990_d != null && !gunner.func_71124_b(0).field_77990_d.func_74767_n("mgItem")) && this.fixPosTime <= 0)
		{
			WWII.ww2Channel.sendToAll(new PacketMGClient((EntityPlayer) gunner, 0, false, this));
			this.mountGun((EntityPlayer) gunner, false);
		}

		if (this.soundDelay > 0)
		{
			--this.soundDelay;
		}
	}

	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, float par2)
	{
		// Only damage whose type string is "player" is handled, and the cast assumes such a source
		// is an EntityDamageSource. Hitting an unmanned gun drops it, and every hit returns true.
		if (par1DamageSource.field_76373_n.equals("player"))
		{
			Entity player = ((EntityDamageSource) par1DamageSource).func_76346_g();

			if (player != this.gunner && gunner == null)
			{
				this.dropMGItem();
			}
		}

		return true;
	}

	public void dropMGItem()
	{
		if (!field_70170_p.field_72995_K)
		{
			// The new stack carries the gun's ammo count in its ammo tag, while setCurrentAmmo is
			// given 0.
			ItemStack stack = new ItemStack(this.item);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			stack.field_77990_d.func_74768_a("ammo", this.ammo);
			gun.setCurrentAmmo(stack, 0);

			if (this.gunner == null)
			{
				this.func_70099_a(stack, 1F);
			}
			else
			{
				EntityPlayer p = (EntityPlayer) this.gunner;

				// Every mgItem-tagged gun stack is cleared from the gunner's inventory before the
				// new stack is offered. If the inventory refuses the stack, it falls to the
				// ground.
				for (int inv = 0; inv < p.field_71071_by.func_70302_i_(); ++inv)
				{
					if (p.field_71071_by.func_70301_a(inv) != null && p.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
					{
						ItemStack stack2 = p.field_71071_by.func_70301_a(inv);

						if (stack2.field_77990_d != null && stack2.field_77990_d.func_74767_n("mgItem"))
						{
							p.field_71071_by.func_70299_a(inv, (ItemStack) null);
						}
					}
				}

				if (!p.field_71071_by.func_70441_a(stack))
					this.func_70099_a(stack, 1F);
			}

			this.func_70106_y();
		}
	}

	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		// If another player mans the gun, use does nothing. If the same player uses it again, they
		// dismount.
		if (gunner != null && gunner instanceof EntityPlayer && gunner != player)
		{
			return true;
		}
		else if (gunner == player)
		{
			if (!field_70170_p.field_72995_K)
			{
				WWII.ww2Channel.sendToAll(new PacketMGClient((EntityPlayer) gunner, 0, false, this));
				this.mountGun(player, false);
			}

			return true;
		}

		// Yaw is rounded to a quarter-turn index: yaw 90 gives floor(1.5) = 1, and yaw 350 gives
		// floor(4.39) = 4, which &3 turns into 0.
		int dir = MathHelper.func_76128_c((double) (player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

		// Mounting needs a matching facing, an empty main hand and the server side. Resetting the
		// tick counter restarts the 5-tick drop window.
		if (dir == this.direction && !field_70170_p.field_72995_K && player.func_71124_b(0) == null)
		{
			this.mountGun(player, true);
			WWII.ww2Channel.sendToAll(new PacketMGClient((EntityPlayer) gunner, 0, true, this));
			this.field_70173_aa = 0;
			return true;
		}

		return true;
	}

	public void mountGun(EntityPlayer player, boolean on)
	{
		if (player == null)
			return;
		
		if (on)
		{
			this.gunner = player;
			// The gunner is placed behind the gun. With direction 1 the angle is 90, so dX = 1 and
			// dZ = 0, and gun block (10,64,5) puts the player at (11.5,63,5.5).
			float angle = this.direction * 90F;
			double dX = this.behind * Math.sin(angle * 3.141592653589793D / 180.0D);
			double dZ = -(this.behind * Math.cos(angle * 3.141592653589793D / 180.0D));

			if (!field_70170_p.field_72995_K)
			{
				if (field_70170_p.func_147439_a(blockX, blockY - 2, blockZ).isAir(field_70170_p, blockX, blockY - 2, blockZ))
				{
					gunner.func_70634_a(blockX + 0.5D + dX, blockY - 1, blockZ + 0.5D + dZ);
				}
				else
				{
					gunner.func_70634_a(blockX + 0.5D + dX, blockY - 1, blockZ + 0.5D + dZ);
				}
			}

			this.fixPosTime = 20;
		}
		else
		{
			// Dismounting an unplaced gun packs it back into an item, which also removes the
			// entity.
			if (this.getPlaced() == 0)
			{
				this.dropMGItem();
			}

			this.gunner = null;
		}
	}

	public int findAmmo(EntityPlayer player)
	{
		return -1;
	}
	
	@Override
	public void func_70106_y()
	{
		// Takes this gun off the shared list before the normal removal.
		if (EntityMachineGun.guns.contains(this))
		EntityMachineGun.guns.remove(this);
		super.func_70106_y();
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound nbttagcompound)
	{
		nbttagcompound.func_74768_a("BlockX", this.blockX);
		nbttagcompound.func_74768_a("BlockY", this.blockY);
		nbttagcompound.func_74768_a("BlockZ", this.blockZ);
		nbttagcompound.func_74774_a("Dir", (byte) this.direction);
		nbttagcompound.func_74774_a("DirD", (byte) this.directionD);
		// The item is stored by numeric id and looked up again on load.
		nbttagcompound.func_74768_a("itemID", Item.func_150891_b(this.item));
		nbttagcompound.func_74768_a("ammo", this.ammo);
		nbttagcompound.func_74768_a("placed", getPlaced());
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbttagcompound)
	{
		this.blockX = nbttagcompound.func_74762_e("BlockX");
		this.blockY = nbttagcompound.func_74762_e("BlockY");
		this.blockZ = nbttagcompound.func_74762_e("BlockZ");
		this.direction = nbttagcompound.func_74771_c("Dir");
		this.directionD = nbttagcompound.func_74771_c("DirD");
		this.item = Item.func_150899_d(nbttagcompound.func_74762_e("itemID"));
		this.ammo = nbttagcompound.func_74762_e("ammo");
		setPlaced(nbttagcompound.func_74762_e("placed"));
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		// The field order must match readSpawnData exactly, since the buffer is read by position.
		data.writeInt(this.direction);
		data.writeInt(this.blockX);
		data.writeInt(this.blockY);
		data.writeInt(this.blockZ);
		data.writeInt(Item.func_150891_b(this.item));
		data.writeInt(this.directionD);
		data.writeInt(this.ammo);
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		// If the buffer is short, the read throws inside the try. Fields already read keep their
		// new values and the rest keep their defaults.
		try
		{
			this.direction = data.readInt();
			this.blockX = data.readInt();
			this.blockY = data.readInt();
			this.blockZ = data.readInt();
			this.item = Item.func_150899_d(data.readInt());
			this.directionD = data.readInt();
			this.ammo = data.readInt();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
