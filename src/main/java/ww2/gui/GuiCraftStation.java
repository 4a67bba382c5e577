/*
 * Lists the recipes from Recipes by category, lets the player pick one, and asks the server to
 * craft it. Category, page and selected are the only state. Each click changes them and rebuilds
 * all buttons, which also sets the Craft button from canCraft. Each draw shows the selected
 * recipe's requirements next to the player's count and checks canCraft again, so the button
 * follows inventory changes.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.packet.PacketMisc;
import ww2.recipes.Recipe;
import ww2.recipes.Recipes;

/**
 * Craft station: category buttons (10 + category), 12 recipes a page (100 + recipe) with "<" 1
 * and ">" 2, and "Craft" 3, enabled while the player holds what the chosen recipe uses. The
 * server crafts it (PacketMisc 1).
 */
@SideOnly(Side.CLIENT)
public class GuiCraftStation extends GuiScreen {

	/**
	 * selected is an index into the current category's list, -1 when nothing is chosen; changing
	 * category resets it.
	 */
	private int category = 0, page = 0, selected = -1;
	private GuiButton craft;

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2 - 150;
		for(int c = 0; c < Recipes.categories.length; c++)
			this.field_146292_n.add(new GuiButton(10 + c, x + c * 82, 8, 80, 20, Recipes.categories[c]));
		ArrayList<Recipe> list = Recipes.getRecipes(category);
		// Button ids carry the recipe's index in the whole list, not in the page. For example, the
		// third recipe of page 1 is i = 14, id 114, drawn at 32 + 2 * 16.
		for(int i = page * 12; i < list.size() && i < page * 12 + 12; i++)
			this.field_146292_n.add(new GuiButton(100 + i, x, 32 + i % 12 * 16, 140, 14, list.get(i).getCrafted().func_82833_r()));
		this.field_146292_n.add(new GuiButton(1, x, 230, 20, 20, "<"));
		this.field_146292_n.add(new GuiButton(2, x + 120, 230, 20, 20, ">"));
		craft = new GuiButton(3, x + 170, 190, 100, 20, "Craft");
		craft.field_146124_l = canCraft();
		this.field_146292_n.add(craft);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		int id = button.field_146127_k;
		// Pages are rounded up: 13 recipes give (13 + 11) / 12 = 2.
		int pages = (Recipes.getRecipes(category).size() + 11) / 12;
		// Craft sends the selected index and category. With no recipes the page stays 0, and "<"
		// steps back with wrap-around by adding pages - 1.
		if(id == 3)
			WWII.ww2Channel.sendToServer(new PacketMisc(1, this.field_146297_k.field_71439_g, selected, category));
		else if(id == 1 || id == 2)
			page = pages == 0 ? 0 : (page + (id == 1 ? pages - 1 : 1)) % pages;
		else if(id >= 100)
			selected = id - 100;
		else
		{
			category = id - 10;
			page = 0;
			selected = -1;
		}
		// Rebuilding the buttons applies the new page or category and re-evaluates Craft.
		func_73866_w_();
	}

	/**
	 * How many of the item the player carries.
	 */
	private int count(ItemStack required) {
		// Sums stack sizes over the field_70462_a stacks, matching on func_77973_b alone.
		int n = 0;
		for(ItemStack stack : this.field_146297_k.field_71439_g.field_71071_by.field_70462_a)
			if(stack != null && stack.func_77973_b() == required.func_77973_b())
				n += stack.field_77994_a;
		return n;
	}

	private boolean canCraft() {
		if(selected < 0)
			return false;
		for(ItemStack required : Recipes.getRecipes(category).get(selected).getRequirements())
			if(count(required) < required.field_77994_a && !this.field_146297_k.field_71439_g.field_71075_bZ.field_75098_d)
				return false;
		return true;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		if(selected >= 0)
		{
			Recipe recipe = Recipes.getRecipes(category).get(selected);
			int x = this.field_146294_l / 2 + 20;
			this.field_146289_q.func_78276_b(recipe.getCrafted().field_77994_a + " " + recipe.getCrafted().func_82833_r() + " uses:", x, 40, 16777215);
			for(int i = 0; i < recipe.getRequirements().length; i++)
			{
				ItemStack required = recipe.getRequirements()[i];
				int have = count(required);
				// A requirement the player has too few of is drawn in a different colour.
				this.field_146289_q.func_78276_b(required.field_77994_a + " " + required.func_82833_r() + " (have " + have + ")", x, 54 + i * 12, have >= required.field_77994_a ? 16777215 : 16733525);
			}
		}
		craft.field_146124_l = canCraft();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
