/*
 * Reuses the shop editor's single item slot, inventory layout and return-on-close unchanged for
 * the item stand editor.
 */
package ww2.gui.container;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * Item stand editor (GUI 2): the same single item slot as the shop editor.
 */
public class ContainerAddItem extends ContainerCreateShop {

	public ContainerAddItem(InventoryPlayer inv) {
		super(inv);
	}
}
