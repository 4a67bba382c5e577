// Stand-in for Forge 1.7.10's OreDictionary (the host can't be had here): ore name -> the stacks under it.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary
{
	private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

	public static void registerOre(String name, ItemStack stack)
	{
		getOres(name).add(stack.func_77946_l());
	}

	/** The live list of stacks under name (empty, and kept, when none are registered yet). */
	public static ArrayList<ItemStack> getOres(String name)
	{
		ArrayList<ItemStack> l = ores.get(name);
		if (l == null)
			ores.put(name, l = new ArrayList<ItemStack>());
		return l;
	}
}
