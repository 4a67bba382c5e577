/*
 * Client-side camera entity that stays alive only while the base spawn screen is open. Each tick
 * it makes itself the view entity, sets view setting 1 and spins. When that screen closes it hands
 * the view back and removes itself.
 */
package ww2.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ww2.gui.GuiBaseSpawns;
import ww2.handlers.Position;

public class EntityCamera extends EntityLivingBase
{
	public EntityCamera(World par1World)
	{
		super(par1World);
	}

	@SideOnly(Side.CLIENT)

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// The player's position is saved first and restored at the end of the tick, so moving the
		// player onto the camera lasts only within this tick.
		Minecraft mc = Minecraft.func_71410_x();
		Position pos = new Position(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);

		mc.field_71439_g.func_82142_c(true);
		if (!field_70122_E && field_70181_x < 0)
		{
			this.field_70181_x = 0.0D;
		}
		mc.field_71439_g.func_70634_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		
		// Adds 2 degrees of yaw per tick, so the camera turns a full circle every 180 ticks.
		field_70177_z += 2F;

		if (Minecraft.func_71410_x().field_71439_g == null)
		{
			this.func_70106_y();
		}
		else if (Minecraft.func_71410_x().field_71462_r instanceof GuiBaseSpawns)
		{
			Minecraft.func_71410_x().field_71451_h = this;
			Minecraft.func_71410_x().field_71474_y.field_74320_O = 1;
		}
		else
		{
			Minecraft.func_71410_x().field_71451_h = Minecraft.func_71410_x().field_71439_g;
			Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
			
			this.func_70106_y();
		}

		mc.field_71439_g.func_70634_a(pos.x, pos.y, pos.z);
		mc.field_71439_g.func_82142_c(false);
	}

	@Override
	public ItemStack[] func_70035_c()
	{
		return null;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
	}

	/**
	 * Nothing is saved or loaded, so a camera carries no state through a reload.
	 */
	@Override
	public void func_70037_a(NBTTagCompound tagCompound)
	{

	}

	@Override
	public void func_70014_b(NBTTagCompound tagCompound)
	{

	}

	@Override
	public ItemStack func_70694_bm()
	{
		return null;
	}

	@Override
	public ItemStack func_71124_b(int p_71124_1_)
	{
		return null;
	}

	@Override
	public void func_70062_b(int p_70062_1_, ItemStack p_70062_2_)
	{

	}
}
