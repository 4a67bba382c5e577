// Stand-in for Minecraft 1.7.10's ShapedRecipes (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe
{
	public final int field_77576_b;
	public final int field_77577_c;
	/** width x height inputs, row by row; null for an empty cell. */
	public final ItemStack[] field_77574_d;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] inputs, ItemStack output)
	{
		field_77576_b = width;
		field_77577_c = height;
		field_77574_d = inputs;
		this.output = output;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}
}
