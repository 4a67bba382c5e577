/*
 * Lets the player fit parts to the gun in hand through four slots, one per attachment place, set
 * above the usual player inventory. The slots are filled from the gun when the container is built.
 * After that, every slot change writes the part's registry name into the gun, or an empty string
 * when the slot is emptied. Whether a part fits, and whether it may come out, is checked against
 * the item in hand at that moment, so a player holding something else can do neither.
 */
package ww2.gui.container;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.items.AttachmentType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;

/**
 * The attachments of the held gun, one slot each for sight, stock, grip and barrel (ItemGun's slot
 * numbers). A part put in a slot is fitted (its registry name goes into the gun's tag and the item
 * is used up); a part taken out is removed from the gun.
 */
public class ContainerAttachments extends Container {

	/**
	 * A slot's index picks its place here, and the same index is passed to ItemGun.getItemInSlot.
	 * The order is sight, stock, grip, barrel.
	 */
	public static final AttachmentType[] types = {AttachmentType.sight, AttachmentType.stock, AttachmentType.grip, AttachmentType.barrel};

	private InventoryPlayer inv;
	/**
	 * A scratch inventory mirroring the gun. Its contents are never handed back to the player,
	 * which is why a fitted part is used up.
	 */
	public IInventory parts = new InventoryBasic("Attachments", false, 4);

	public ContainerAttachments(InventoryPlayer inv) {
		this.inv = inv;
		ItemStack gun = inv.func_70448_g();
		for(int i = 0; i < 4; i++)
		{
			if(gun != null && gun.func_77973_b() instanceof ItemGun && ((ItemGun) gun.func_77973_b()).getItemInSlot(gun, i) != null)
				parts.func_70299_a(i, new ItemStack(((ItemGun) gun.func_77973_b()).getItemInSlot(gun, i)));
			// All four slots are added even when empty, so slot i always means place i.
			func_75146_a(new SlotAttachment(i));
		}
		// The player's main inventory rows go below the part row at y 49, with the hotbar at 107.
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 49 + i * 18));
		for(int j = 0; j < 9; j++)
			func_75146_a(new Slot(inv, j, 8 + j * 18, 107));
	}

	/**
	 * The gun in hand with a tag, or null.
	 */
	public ItemStack getGun() {
		ItemStack gun = inv.func_70448_g();
		// A gun without a tag counts as absent, so nothing fits and nothing comes off.
		return gun != null && gun.func_77973_b() instanceof ItemGun && gun.field_77990_d != null ? gun : null;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		// Returning null turns off shift-click transfer.
		return null;
	}

	private class SlotAttachment extends Slot {

		private int type;

		public SlotAttachment(int type) {
			super(parts, type, 8 + type * 18, 18);
			this.type = type;
		}

		/**
		 * Fits when the part names the held gun; a bayonet goes on the barrel.
		 */
		@Override
		public boolean func_75214_a(ItemStack stack) {
			Item gun = getGun() == null ? null : getGun().func_77973_b();
			Item part = stack.func_77973_b();
			if(part instanceof ItemBayonet)
				return type == 3 && Arrays.asList(((ItemBayonet) part).guns).contains(gun);
			// Any other part must be an ItemAttachment whose type matches this slot's place and
			// whose guns list holds the held gun.
			return part instanceof ItemAttachment && types[type] == ((ItemAttachment) part).type && Arrays.asList(((ItemAttachment) part).guns).contains(gun);
		}

		@Override
		public int func_75219_a() {
			// One part per place.
			return 1;
		}

		/**
		 * A part can only come off while the gun is still in hand.
		 */
		@Override
		public boolean func_82869_a(EntityPlayer player) {
			return getGun() != null && super.func_82869_a(player);
		}

		@Override
		public void func_75218_e() {
			// The parent runs first. Then the gun's tag is rewritten from the slot, so taking a
			// part out clears its place.
			super.func_75218_e();
			ItemStack gun = getGun();
			if(gun != null)
				((ItemGun) gun.func_77973_b()).setAttachment(types[type], gun, func_75216_d() ? GameRegistry.findUniqueIdentifierFor(func_75211_c().func_77973_b()).name : "");
		}
	}
}
