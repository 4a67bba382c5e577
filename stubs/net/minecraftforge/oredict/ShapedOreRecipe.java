// Stand-in for Forge 1.7.10's ShapedOreRecipe (the host can't be had here): rows, then char/ingredient pairs;
// an ingredient is an Item, Block or ItemStack, kept as an ItemStack.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final Object[] input;

	public ShapedOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		List<String> rows = new ArrayList<String>();
		int i = 0;
		// A leading Boolean mirrored flag is skipped and never kept, unlike Forge, which stores it
		// so the flipped layout also matches.
		if (recipe[i] instanceof Boolean)
			i++;
		if (recipe[i] instanceof String[])
			for (String s : (String[])recipe[i++]) rows.add(s);
		else
			while (recipe[i] instanceof String) rows.add((String)recipe[i++]);
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; i < recipe.length; i += 2)
			keys.put((Character)recipe[i], ShapelessOreRecipe.ingredient(recipe[i + 1]));
		int width = rows.get(0).length(), height = rows.size();
		input = new Object[width * height];
		for (int r = 0; r < height; r++)
			for (int c = 0; c < width; c++)
				input[r * width + c] = keys.get(rows.get(r).charAt(c));
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}

	/** width x height cells: ItemStack or null. */
	public Object[] getInput()
	{
		return input;
	}
}
