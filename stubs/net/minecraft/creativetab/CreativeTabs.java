// Stand-in for Minecraft 1.7.10's CreativeTabs (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	public static final List<CreativeTabs> field_78032_a = new ArrayList<CreativeTabs>();

	public CreativeTabs(int index, String label)
	{
		while (field_78032_a.size() <= index)
			field_78032_a.add(null);
		field_78032_a.set(index, this);
	}

	public static int getNextID()
	{
		return field_78032_a.size();
	}

	public abstract Item func_78016_d();

	/** Adds a stack of every registered item that shows in this tab. */
	public void func_78018_a(List list)
	{
		// No enchanted books are added, unlike Minecraft, which adds them for tabs with
		// enchantment types.
		for (Object o : Item.field_150901_e)
		{
			Item item = (Item)o;
			for (CreativeTabs tab : item.getCreativeTabs())
				if (tab == this)
					item.func_150895_a(item, this, list);
		}
	}
}
