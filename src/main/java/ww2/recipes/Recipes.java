/*
 * Builds the craft station's recipe lists once, on the first call to getRecipes, from
 * CommonProxy.weapons and each gun's ammos. Later calls return the same lists.
 */
package ww2.recipes;

import java.util.ArrayList;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.CommonProxy;
import ww2.items.ItemGun;

/**
 * The craft station's recipes by category: 0 every gun for 8 iron ingots, 1 each gun's ammo for 2.
 * Built on first use, once the items exist.
 */
public class Recipes {

	public static final String[] categories = {"Weapons", "Ammo"};

	/**
	 * Null until the first getRecipes call. Index 0 holds the gun recipes and index 1 the ammo
	 * recipes, matching the order of categories.
	 */
	private static ArrayList<ArrayList<Recipe>> recipes;

	public static ArrayList<Recipe> getRecipes(int category) {
		if(recipes == null)
		{
			recipes = new ArrayList<ArrayList<Recipe>>();
			ArrayList<Recipe> guns = new ArrayList<Recipe>();
			ArrayList<Recipe> ammo = new ArrayList<Recipe>();
			// Tracks ammo items already given a recipe, so ammo shared by several guns gets only
			// one recipe.
			ArrayList<Item> seen = new ArrayList<Item>();
			for(Item item : CommonProxy.weapons)
			{
				guns.add(new Recipe(new ItemStack(item), new ItemStack(Items.field_151042_j, 8)));
				// Every entry of CommonProxy.weapons is cast to ItemGun, so a non-gun there would
				// throw here.
				for(Item a : ((ItemGun) item).ammos)
				{
					if(!seen.contains(a))
					{
						seen.add(a);
						ammo.add(new Recipe(new ItemStack(a), new ItemStack(Items.field_151042_j, 2)));
					}
				}
			}
			recipes.add(guns);
			recipes.add(ammo);
		}
		// Only 0 and 1 are valid; any other category throws an IndexOutOfBoundsException.
		return recipes.get(category);
	}
}
