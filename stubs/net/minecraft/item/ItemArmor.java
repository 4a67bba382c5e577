// Stand-in for Minecraft 1.7.10's ItemArmor (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item
{
	/** 0 helmet, 1 chest, 2 legs, 3 boots. */
	public final int field_77881_a;
	public final int field_77879_b;

	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType)
	{
		field_77881_a = armorType;
		field_77879_b = material.reduction[armorType];
		func_77656_e(material.durability * (armorType == 1 ? 16 : armorType == 2 ? 15 : armorType == 0 ? 11 : 13));
		field_77777_bU = 1;
	}

	/** Right-click puts it on when its armour slot is empty. */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.func_71124_b(4 - field_77881_a) == null)
		{
			player.func_70062_b(4 - field_77881_a, stack.func_77946_l());
			stack.field_77994_a = 0;
		}
		return stack;
	}

	public static enum ArmorMaterial
	{
		/**
		 * Only CLOTH here; Minecraft's enum also has CHAIN, IRON, GOLD and DIAMOND.
		 */
		CLOTH(5, new int[] {1, 3, 2, 1});

		final int durability;
		final int[] reduction;

		ArmorMaterial(int durability, int[] reduction)
		{
			this.durability = durability;
			this.reduction = reduction;
		}
	}
}
