// Stand-in for Forge 1.7.10's ShapelessOreRecipe (the host can't be had here): only what the ww2 mod calls.
// An ingredient is an Item, Block or ItemStack, kept as an ItemStack.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		for (Object o : recipe)
			input.add(ingredient(o));
	}

	static ItemStack ingredient(Object o)
	{
		if (o instanceof ItemStack) return ((ItemStack)o).func_77946_l();
		if (o instanceof Item) return new ItemStack((Item)o);
		if (o instanceof Block) return new ItemStack((Block)o);
		// An ore dictionary name String throws here, unlike Forge, which expands it to its
		// matching ores.
		throw new IllegalArgumentException("not an ingredient: " + o);
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}

	public ArrayList<Object> getInput()
	{
		return input;
	}
}
