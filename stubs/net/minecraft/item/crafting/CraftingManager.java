// Stand-in for Minecraft 1.7.10's CraftingManager (the host can't be had here): the list of crafting recipes
// (no vanilla recipes; the mod's are added to it).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();
	/**
	 * Starts empty, whereas Minecraft's list is filled with the vanilla recipes.
	 */
	private final List recipes = new ArrayList();

	public static CraftingManager func_77594_a()
	{
		return instance;
	}

	public List func_77592_b()
	{
		return recipes;
	}
}
