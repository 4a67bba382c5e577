/*
 * Defines the bandage and morphine items, registered in the zombie tab. affectPlayer holds the
 * treatment. Right-click applies it to the user on the server. Left-click on a player only asks
 * the server, through packet 3, to treat that player.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.packet.PacketMisc;

/**
 * Bandage (stops bleeding) or morphine (ends dying and numbs). Right-click treats the user and
 * uses one up; left-click on another player treats that player through the server.
 */
public class ItemHeal extends Item
{
	public boolean morphine;

	public ItemHeal(boolean morphine)
	{
		this.morphine = morphine;
		this.func_77637_a(WWII.tabzombie);
		WWII.itemList.add(this);
	}

	public void affectPlayer(EntityPlayer target)
	{
		if (morphine)
		{
			// Morphine removes the dying effect and gives numb for 1200 ticks at level 0.
			target.func_82170_o(WWII.dying.field_76415_H);
			target.func_70690_d(new PotionEffect(WWII.numb.field_76415_H, 1200, 0));
		}
		else
		{
			// A bandage removes the blood effect.
			target.func_82170_o(WWII.blood.field_76415_H);
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (!player.field_71075_bZ.field_75098_d)
		{
			// The count drops on both sides, except for creative players.
			--stack.field_77994_a;
		}
		if (!world.field_72995_K)
		{
			// The effect itself is applied only on the server.
			affectPlayer(player);
		}
		return stack;
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		if (entity instanceof EntityPlayer)
		{
			if (player.field_70170_p.field_72995_K)
			{
				// The client sends the target's entity id. Left-click does not use up an item
				// here.
				WWII.ww2Channel.sendToServer(new PacketMisc(3, player, entity.func_145782_y(), 0));
			}
			// Returning true for a player stops the normal attack on them.
			return true;
		}
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ww2:" + this.func_77658_a().substring(5));
	}
}
