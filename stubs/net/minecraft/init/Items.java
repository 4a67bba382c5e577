// Stand-in for Minecraft 1.7.10's Items (the host can't be had here): the vanilla items the ww2 mod names,
// as plain registered items.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
	public static final Item field_151042_j = add(265, "iron_ingot", new Item().func_77655_b("ingotIron"));

	/** Loads this class (registers the items above). */
	public static void init()
	{
	}

	/**
	 * Registers the item itself, whereas Minecraft's Items only looks up items that
	 * Item.registerItems registered.
	 */
	private static Item add(int id, String name, Item item)
	{
		Item.field_150901_e.func_148756_a(id, name, item);
		return item;
	}
}
