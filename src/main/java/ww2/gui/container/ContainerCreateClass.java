/*
 * Edits one WW2Class by letting creative players drop items into slots that stand for its name
 * arrays. The constructor lays the page's sections end to end in a 45-slot grid, loading each
 * entry's item by its ww2 registry name, and puts the player inventory under as many rows as the
 * sections need. Each slot remembers its section and place. On every change it looks the class up
 * again by index and writes the item's name into that array cell, or an empty string when the slot
 * is emptied.
 */
package ww2.gui.container;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;

/**
 * Item slots for the names of a WW2Class, one page at a time: page 0 primaries, secondaries,
 * melee and grenades; page 1 the ammo and attachments of weapon z (0-4 primaries, 5-9
 * secondaries); page 2 the ten armour sets (helm, chest, legs, boots). An item put in a slot
 * writes its ww2 registry name there and is used up; an item taken out clears the name.
 */
public class ContainerCreateClass extends Container {

	/**
	 * index is the class's position in WWIIDataHandler.classes (-1 if absent). page picks the
	 * sections, weapon picks which loadout's ammo and attachments page 1 shows, and rows is the
	 * height of the entry grid.
	 */
	public int index, page, weapon, rows;
	public IInventory entries = new InventoryBasic("Class", false, 45);

	public ContainerCreateClass(InventoryPlayer inv, WW2Class clas, int y, int z) {
		// The class is found again by index on each change, since WWIIDataHandler replaces the objects.
		index = WWIIDataHandler.classes.indexOf(clas);
		page = y;
		weapon = z;
		ArrayList<Slot> slots = new ArrayList<Slot>();
		if(page == 0)
		{
			add(slots, clas, 0, ItemGun.class, null);
			add(slots, clas, 1, ItemGun.class, null);
			add(slots, clas, 2, ItemMelee.class, null);
			add(slots, clas, 3, ItemGrenade.class, null);
		}
		else if(page == 1)
		{
			add(slots, clas, 4, ItemAmmo.class, null);
			// The attachment slots also take bayonets, which are not ItemAttachments.
			add(slots, clas, 5, ItemAttachment.class, ItemBayonet.class);
		}
		else
		{
			// Any page other than 0 or 1 shows the ten armour sections, 6 to 15.
			for(int i = 0; i < 10; i++)
				add(slots, clas, 6 + i, ItemArmor.class, null);
		}
		for(Slot slot : slots)
			func_75146_a(slot);
		// Rows needed for the entry slots, rounded up: 12 slots give (12 + 8) / 9 = 2 rows, and 0
		// slots give 0.
		rows = (slots.size() + 8) / 9;
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 31 + rows * 18 + i * 18));
		for(int j = 0; j < 9; j++)
			func_75146_a(new Slot(inv, j, 8 + j * 18, 89 + rows * 18));
	}

	/**
	 * Section 0 primaries, 1 secondaries, 2 melee, 3 grenades, 4 and 5 the ammo and attachments of
	 * the page's weapon, 6-15 the armour sets.
	 */
	public String[] getArray(WW2Class clas, int section) {
		switch(section) {
		case 0: return clas.primaries;
		case 1: return clas.secondaries;
		case 2: return clas.melee;
		case 3: return clas.grenades;
		// Weapons 0-4 index the primary loadout, and 5-9 index the secondary one at weapon - 5.
		case 4: return weapon < 5 ? clas.primaryAmmo[weapon] : clas.secondaryAmmo[weapon - 5];
		case 5: return weapon < 5 ? clas.primaryAttach[weapon] : clas.secondaryAttach[weapon - 5];
		// Sections 6-15 map to armor[0] to armor[9].
		default: return clas.armor[section - 6];
		}
	}

	private void add(ArrayList<Slot> slots, WW2Class clas, int section, Class<?> kind, Class<?> kind2) {
		String[] array = getArray(clas, section);
		for(int i = 0; i < array.length; i++)
		{
			// k counts slots added so far across all sections, so each section follows the last in
			// the grid.
			int k = slots.size();
			// A null name, or one no ww2 item is registered under, leaves the slot empty.
			Item item = array[i] == null ? null : GameRegistry.findItem("ww2", array[i]);
			if(item != null)
				entries.func_70299_a(k, new ItemStack(item));
			slots.add(new SlotClass(k, section, i, kind, kind2));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		return null;
	}

	private class SlotClass extends Slot {

		private int section, place;
		private Class<?> kind, kind2;

		public SlotClass(int k, int section, int place, Class<?> kind, Class<?> kind2) {
			// Slot k sits in column k % 9 and row k / 9; for example, k = 10 is at x 26, y 36.
			super(entries, k, 8 + k % 9 * 18, 18 + k / 9 * 18);
			this.section = section;
			this.place = place;
			this.kind = kind;
			this.kind2 = kind2;
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			Item item = stack.func_77973_b();
			// Only items of the slot's kind (or kind2) that the ww2 mod registered are accepted,
			// since only their names are written.
			return (kind.isInstance(item) || kind2 != null && kind2.isInstance(item)) && "ww2".equals(GameRegistry.findUniqueIdentifierFor(item).modId);
		}

		@Override
		public int func_75219_a() {
			return 1;
		}

		@Override
		public void func_75218_e() {
			super.func_75218_e();
			// The class is fetched again by index, and nothing is written if the index no longer
			// falls within the list.
			if(index >= 0 && index < WWIIDataHandler.classes.size())
				getArray(WWIIDataHandler.classes.get(index), section)[place] = func_75216_d() ? GameRegistry.findUniqueIdentifierFor(func_75211_c().func_77973_b()).name : "";
		}
	}
}
