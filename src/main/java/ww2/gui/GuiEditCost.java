/*
 * Builds, once and from the class passed in, a flat list of the entries that name a registered ww2
 * item, then pages through it ten at a time. Each row points into one of the class's name arrays
 * and the price array of the same shape. A click changes the price in the class stored at index in
 * WWIIDataHandler.classes. Closing the screen sends the handler to the server.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;

/**
 * Prices of a class's items, 10 rows a page, each with "-" (1000 + row) and "+" (2000 + row) in
 * steps of 0.5; sent to the server with WWIIDataHandler when the screen closes.
 */
@SideOnly(Side.CLIENT)
public class GuiEditCost extends GuiScreen {

	private int index;
	private int page = 0;
	/** Each row: section (0 primaries, 1 secondaries, 2/3 primary/secondary ammo, 4/5 their attachments, 6 melee, 7 grenades), weapon, entry. */
	private ArrayList<int[]> rows = new ArrayList<int[]>();

	public GuiEditCost(WW2Class clas) {
		// index is -1 if the class is not in the list, and then drawing rows and changing prices
		// both do nothing.
		index = WWIIDataHandler.classes.indexOf(clas);
		for(int s = 0; s < 8; s++)
			for(int w = 0; w < (s > 1 && s < 6 ? 5 : 1); w++)
				for(int i = 0; i < getNames(clas, s, w).length; i++)
					if(getNames(clas, s, w)[i] != null && GameRegistry.findItem("ww2", getNames(clas, s, w)[i]) != null)
						rows.add(new int[]{s, w, i});
	}

	private String[] getNames(WW2Class c, int section, int w) {
		switch(section) {
		case 0: return c.primaries;
		case 1: return c.secondaries;
		case 2: return c.primaryAmmo[w];
		case 3: return c.secondaryAmmo[w];
		case 4: return c.primaryAttach[w];
		case 5: return c.secondaryAttach[w];
		case 6: return c.melee;
		default: return c.grenades;
		}
	}

	/**
	 * Must return the price array that matches getNames for the same section and weapon, since a
	 * row's entry index is used in both.
	 */
	private Float[] getPrices(WW2Class c, int section, int w) {
		switch(section) {
		case 0: return c.primPrice;
		case 1: return c.secoPrice;
		case 2: return c.primAmmoPrice[w];
		case 3: return c.secoAmmoPrice[w];
		case 4: return c.primAttaPrice[w];
		case 5: return c.secoAttaPrice[w];
		case 6: return c.meleePrice;
		default: return c.grenadesPrice;
		}
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2;
		for(int r = page * 10; r < rows.size() && r < page * 10 + 10; r++)
		{
			// Ids keep the row's index in the whole list. For example, row 13 on page 1 gets 1013
			// and 2013, drawn at 30 + 3 * 18.
			this.field_146292_n.add(new GuiButton(1000 + r, x + 60, 30 + r % 10 * 18, 16, 16, "-"));
			this.field_146292_n.add(new GuiButton(2000 + r, x + 78, 30 + r % 10 * 18, 16, 16, "+"));
		}
		this.field_146292_n.add(new GuiButton(1, x - 100, 215, 20, 20, "<"));
		this.field_146292_n.add(new GuiButton(2, x + 80, 215, 20, 20, ">"));
		this.field_146292_n.add(new GuiButton(3, x - 40, 215, 80, 20, "Done"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		int id = button.field_146127_k;
		if(id == 1 || id == 2)
		{
			// Pages are rounded up: 21 rows give (21 + 9) / 10 = 3. With no rows the page stays 0.
			int pages = (rows.size() + 9) / 10;
			page = pages == 0 ? 0 : (page + (id == 1 ? pages - 1 : 1)) % pages;
			func_73866_w_();
		}
		else if(id == 3)
			this.field_146297_k.field_71439_g.func_71053_j();
		else if(index >= 0 && index < WWIIDataHandler.classes.size())
		{
			// id % 1000 recovers the row from both kinds of id, so 2013 gives 13; ids from 2000
			// mean "+".
			int[] row = rows.get(id % 1000);
			Float[] prices = getPrices(WWIIDataHandler.classes.get(index), row[0], row[1]);
			// A price never goes below 0.
			prices[row[2]] = Math.max(0F, prices[row[2]] + (id >= 2000 ? 0.5F : -0.5F));
		}
	}

	@Override
	public void func_146281_b() {
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		if(index >= 0 && index < WWIIDataHandler.classes.size())
		{
			WW2Class clas = WWIIDataHandler.classes.get(index);
			this.func_73732_a(this.field_146289_q, "Costs of " + clas.cname + " (points: " + clas.sPoints + ")", this.field_146294_l / 2, 12, 16777215);
			for(int r = page * 10; r < rows.size() && r < page * 10 + 10; r++)
			{
				int[] row = rows.get(r);
				// The item is looked up again on each draw, and a name with no item shows as "?".
				Item item = GameRegistry.findItem("ww2", getNames(clas, row[0], row[1])[row[2]]);
				String name = item == null ? "?" : item.func_77653_i(new ItemStack(item));
				this.field_146289_q.func_78276_b(name + ": " + getPrices(clas, row[0], row[1])[row[2]], this.field_146294_l / 2 - 100, 34 + r % 10 * 18, 16777215);
			}
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
