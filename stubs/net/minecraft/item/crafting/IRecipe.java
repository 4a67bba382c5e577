// Stand-in for Minecraft 1.7.10's IRecipe (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe
{
	ItemStack func_77571_b();
}
