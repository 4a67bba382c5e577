/*
 * Pairs an output stack with the stacks it consumes.
 */
package ww2.recipes;

import net.minecraft.item.ItemStack;

/**
 * A craft station recipe: what is made and what it uses up.
 */
public class Recipe {

	private ItemStack crafted;
	private ItemStack[] requirements;

	public Recipe(ItemStack crafted, ItemStack... requirements) {
		this.crafted = crafted;
		// The requirements array is kept as given, and getRequirements returns that same array, so
		// changing it changes the recipe.
		this.requirements = requirements;
	}

	public ItemStack getCrafted() {
		return crafted;
	}

	public ItemStack[] getRequirements() {
		return requirements;
	}
}
