/*
 * Creative tab that returns its public item field from func_78016_d and fills its display list
 * from the Item.field_150901_e registry, ordered by each item's position in WWII.itemList.
 */
package ww2.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.WWII;

public class WWIITab extends CreativeTabs
{
	public Item item = null;
	
	public WWIITab(int par1, String par2Str)
	{
		super(par1, par2Str);
	}

	@SideOnly(Side.CLIENT)
    public Item func_78016_d()
    {
        return item;
    }

	/**
     * Shows the items of this tab, sorted by their order in WWII.itemList
     */
    public void func_78018_a(List par1List)
    {
		Iterator iterator = Item.field_150901_e.iterator();
		ArrayList<Item> itemList = new ArrayList<Item>();

		while (iterator.hasNext())
		{
			Item item = (Item)iterator.next();
			
			if(item == null) continue;
			
			itemList.add(item);
			
			// An item adds its stacks through func_150895_a only if this tab is among its
			// getCreativeTabs(); every stack it adds is kept.
			for (CreativeTabs tab : item.getCreativeTabs())
			{
				if(tab == this)
				{
					item.func_150895_a(item, this, par1List);
				}
			}
		}

		// Stacks are ranked by their item's index in WWII.itemList; an item missing from it gets
		// -1 and sorts first, and equal ranks keep their added order because Collections.sort is
		// stable.
		Collections.sort(par1List, new Comparator<ItemStack>(){
			@Override
			public int compare(ItemStack is1, ItemStack is2)
			{
				Item item1 = is1.func_77973_b();
				Item item2 = is2.func_77973_b();
				
				if(WWII.itemList.indexOf(item1) > WWII.itemList.indexOf(item2))
				{
					return 1;
				}
				else if(WWII.itemList.indexOf(item1) < WWII.itemList.indexOf(item2))
				{
					return -1;
				}

				return 0;
			}
		});
    }
}
