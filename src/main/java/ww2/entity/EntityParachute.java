/*
 * Slows a player's fall while riding him. The server removes it as soon as its player is gone, has
 * landed, is in water or is dead. setDead detaches it from the player first, and the spawn data
 * carries only the player's entity id so the client can mount its copy.
 */
package ww2.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * An open parachute. It rides on the player (player.field_70153_n is the parachute, its
 * field_70154_o the player), holds his fall to 0.15 a tick with no fall damage, and goes away once
 * he is on the ground, in water or dead.
 */
public class EntityParachute extends Entity implements IEntityAdditionalSpawnData
{
	public EntityParachute(World world)
	{
		super(world);
		this.func_70105_a(2.0F, 0.5F);
		// Rendered even when its box is off screen.
		this.field_70158_ak = true;
	}

	public EntityParachute(World world, EntityPlayer player)
	{
		this(world);
		this.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
		this.func_70078_a(player);
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		Entity player = this.field_70154_o;

		if (player == null)
		{
			if (!this.field_70170_p.field_72995_K)
			{
				this.func_70106_y();
			}
			return;
		}

		if (player.field_70122_E || player.field_70128_L || player.func_70090_H())
		{
			if (!this.field_70170_p.field_72995_K)
			{
				// Dismounts before removal so the player is not left holding it.
				this.func_70078_a(null);
				this.func_70106_y();
			}
			return;
		}

		// Only downward speed is capped: -0.4 becomes -0.15, and rising is untouched.
		if (player.field_70181_x < -0.15D)
		{
			player.field_70181_x = -0.15D;
		}
		// Cleared every tick, so the landing deals no fall damage.
		player.field_70143_R = 0.0F;
		this.field_70177_z = player.field_70177_z;
	}

	@Override
	public void func_70106_y()
	{
		// Clears the player's rider slot only while it still points at this parachute, leaving any
		// other rider alone.
		if (this.field_70154_o != null && this.field_70154_o.field_70153_n == this)
		{
			this.field_70154_o.field_70153_n = null;
		}
		super.func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// A parachute is never restored from a save; it removes itself as soon as it is read.
		this.func_70106_y();
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		// -1 when there is no player; readSpawnData then finds no entity and leaves the copy
		// unmounted.
		data.writeInt(this.field_70154_o == null ? -1 : this.field_70154_o.func_145782_y());
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		Entity player = this.field_70170_p.func_73045_a(data.readInt());
		if (player != null)
		{
			this.func_70078_a(player);
		}
	}
}
