// Stand-in for Minecraft 1.7.10's EntityItem (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.item;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A dropped stack: falls, is picked up on the server by a player touching it once the delay is over, vanishes after 6000 ticks. */
public class EntityItem extends Entity
{
	public int field_70292_b;
	public int field_145804_b;
	public float field_70290_d = (float) (Math.random() * Math.PI * 2.0D);

	public EntityItem(World world)
	{
		super(world);
		func_70105_a(0.25F, 0.25F);
		field_70129_M = field_70131_O / 2.0F;
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world);
		func_70107_b(x, y, z);
		field_70177_z = (float) (Math.random() * 360.0D);
		field_70159_w = Math.random() * 0.2D - 0.1D;
		field_70181_x = 0.2D;
		field_70179_y = Math.random() * 0.2D - 0.1D;
		func_92058_a(stack);
	}

	/** The stack is watched (id 10), so the client copy shows it too. */
	@Override
	protected void func_70088_a()
	{
		field_70180_af.func_75682_a(10, null);
	}

	public ItemStack func_92059_d()
	{
		return field_70180_af.func_82710_f(10);
	}

	public void func_92058_a(ItemStack stack)
	{
		field_70180_af.func_75692_b(10, stack);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (field_145804_b > 0)
			--field_145804_b;
		field_70181_x -= 0.04D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		float f = field_70122_E ? 0.588F : 0.98F;
		field_70159_w *= f;
		field_70181_x *= 0.98D;
		field_70179_y *= f;
		if (field_70122_E)
			field_70181_x *= -0.5D;
		// A fixed 6000 ticks here; Forge uses the item's lifespan and posts ItemExpireEvent.
		if (++field_70292_b >= 6000 || func_92059_d() == null || func_92059_d().field_77994_a <= 0)
		{
			func_70106_y();
			return;
		}
		// The item seeks players here; in Minecraft the player's update touches nearby items.
		if (!field_70170_p.field_72995_K && field_145804_b == 0)
			for (Object o : field_70170_p.func_72872_a(EntityPlayer.class, field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D)))
				func_70100_b_((EntityPlayer) o);
	}

	public void func_70100_b_(EntityPlayer player)
	{
		if (field_70128_L || field_145804_b > 0 || !player.func_70089_S())
			return;
		// Forge's EntityItemPickupEvent is not posted here; cancelling it stops a Forge pickup.
		ItemStack stack = func_92059_d();
		if (player.field_71071_by.func_70441_a(stack))
		{
			FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemPickupEvent(player, this));
			if (stack.field_77994_a <= 0)
				func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74777_a("Age", (short) field_70292_b);
		tag.func_74782_a("Item", func_92059_d().func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		field_70292_b = tag.func_74765_d("Age");
		func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("Item")));
	}
}
