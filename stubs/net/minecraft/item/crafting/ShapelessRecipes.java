// Stand-in for Minecraft 1.7.10's ShapelessRecipes (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ShapelessRecipes implements IRecipe
{
	private final ItemStack output;
	/** The input ItemStacks. */
	public final List field_77579_b;

	public ShapelessRecipes(ItemStack output, List inputs)
	{
		this.output = output;
		field_77579_b = inputs;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}
}
