/*
 * Tests the blocks and screens by sending text commands to a hosted game through act, whose
 * returned text is checked, and by reading world tiles, inventories and WW2Player money directly.
 * Before each test, any open screen is closed, the player is put in survival, the inventory is
 * emptied and money is set to 0. Within a test the order of modes matters: edits are made in
 * creative and purchases in survival, matching the checks the tile packet handler makes.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileShop;

/** Buy block, crate, item stand, shop, scoreboard, craft station and animation creator. */
public class BlocksTest extends HostTestBase {
	/**
	 * Nulls every slot of the field_70462_a array directly, without going through any screen.
	 */
	static void clearInventory() {
		for (int i = 0; i < host.sp.field_71071_by.field_70462_a.length; i++)
			host.sp.field_71071_by.field_70462_a[i] = null;
	}

	/**
	 * Sets the amount through WW2Player on host.sp, then runs one tick command before returning.
	 */
	static void setMoney(int money) throws Exception {
		WW2Player.get(host.sp).setMoney(money);
		act("tick");
	}

	@Before
	public void fresh() throws Exception {
		// Escape is sent only when field_71462_r holds a screen, so a screen left open by an
		// earlier test is closed first.
		if (Minecraft.func_71410_x().field_71462_r != null) act("escape");
		act("survival");
		clearInventory();
		setMoney(0);
	}

	/** Creative right-click sets item and price; survival right-click buys a new gun, or refills a gun already owned at half price. */
	@Test
	public void buyBlock() throws Exception {
		act("/ww2Gamerule giveMoney true");
		act("place buy 2 4 0");
		// Editing needs creative, because the server handler drops any action other than 3 from a
		// non-creative sender.
		act("creative");
		act("give thompsonM1928");
		assertTrue(act("rightclick 2 4 0").contains("screen: ww2.gui.GuiCreateBuy"));
		act(pointAt(WWII.thompson, 0));
		act(pointAt(null, 0));
		act("click 3");
		assertTrue(act("click 4").contains("Sells: Thompson M1928A1 for 10"));
		TileBuy tile = (TileBuy) host.sworld.func_147438_o(2, 4, 0);
		assertEquals(WWII.thompson, tile.item);
		assertEquals(10, tile.price);
		act("escape");

		act("survival");
		clearInventory();
		// 9 is below the price of 10, so the purchase is refused.
		setMoney(9);
		assertTrue(act("rightclick 2 4 0").contains("Not enough money!"));
		setMoney(25);
		String out = act("rightclick 2 4 0");
		assertTrue(out.contains("Weapon bought!"));
		// 25 minus the price of 10 leaves 15, which is also read back through host.cp below.
		assertTrue(out.contains("$15"));
		ItemStack gun = host.sp.field_71071_by.func_70301_a(0);
		assertEquals(WWII.thompson, gun.func_77973_b());
		ItemGun thompson = (ItemGun) WWII.thompson;
		ItemAmmo drum = thompson.ammos[thompson.ammos.length - 1];
		// The gun's ammo tag is expected to be bulletCount when that is positive, or else the
		// maxAmmo of the last entry in ammos.
		assertEquals(thompson.bulletCount > 0 ? thompson.bulletCount : drum.maxAmmo, gun.field_77990_d.func_74762_e("ammo"));
		assertEquals(drum, host.sp.field_71071_by.func_70301_a(1).func_77973_b());
		assertEquals(15, WW2Player.get(host.cp).money);

		// Owned: a stack of ammo for price/2 (integer division), no second gun.
		tile.price = 11;
		// With the gun already owned, the cost is 11 / 2 = 5 by integer division, so 15 becomes
		// 10.
		out = act("rightclick 2 4 0");
		assertFalse(out.contains("Weapon bought!"));
		assertEquals(10, WW2Player.get(host.sp).money);
		assertEquals(drum, host.sp.field_71071_by.func_70301_a(2).func_77973_b());
		// Slot 3 stays empty, which shows that no second gun was given.
		assertNull(host.sp.field_71071_by.func_70301_a(3));
		// 4 is below the refill cost of 5, so the money is left unchanged.
		setMoney(4);
		assertTrue(act("rightclick 2 4 0").contains("Not enough money!"));
		assertEquals(4, WW2Player.get(host.sp).money);
	}

	/** Items put in a crate are there when it is opened again, and in what the world saves of it. */
	@Test
	public void crateKeepsItems() throws Exception {
		act("place crate 2 4 3");
		act("give sandbag 10");
		act("give thompsonM1928");
		assertTrue(act("rightclick 2 4 3").contains("screen: ww2.gui.GuiCrate"));
		act(pointAt(Item.func_150898_a(WWII.sandbag), 0));
		act(pointAt(null, 4));
		act("escape");
		// An empty slot 0 shows that the sandbags left the inventory and went into the crate.
		assertNull(host.sp.field_71071_by.func_70301_a(0));
		String out = act("rightclick 2 4 3");
		assertTrue(out.contains("slot 4 at") && out.contains("ww2:sandbag x10"));
		act("escape");

		TileCrate crate = (TileCrate) host.sworld.func_147438_o(2, 4, 3);
		NBTTagCompound tag = new NBTTagCompound();
		// Writes the crate to a tag and reads it into a new TileCrate, so the checks cover the
		// saved form: slot 4 holds 10 and slot 0 stays empty.
		crate.func_145841_b(tag);
		assertEquals("ww2Crate", tag.func_74779_i("id"));
		TileCrate loaded = new TileCrate();
		loaded.func_145839_a(tag);
		assertEquals(10, loaded.func_70301_a(4).field_77994_a);
		assertNull(loaded.func_70301_a(0));
	}

	/** Item stand (2 set, 9 take), shop (3 add, 4 buy; a survival player edits none and buys none from out of reach), scoreboard (10), craft station (15), animation creator (-1). */
	@Test
	public void standShopAndScreens() throws Exception {
		act("/ww2Gamerule giveMoney true");
		act("place itemStand 4 4 0");
		act("place shop -4 4 0");
		act("creative");
		act("give katana");
		assertTrue(act("rightclick 4 4 0").contains("screen: ww2.gui.GuiAddItemS"));
		act(pointAt(WWII.katana, 0));
		act(pointAt(null, 0));
		assertTrue(act("click 0").contains("Item stand: Katana"));
		act("escape");
		act("survival");
		clearInventory();
		// In survival the same stand opens the take screen, and click 0 puts the katana into slot
		// 0.
		assertTrue(act("rightclick 4 4 0").contains("screen: ww2.gui.GuiChooseItem"));
		act("click 0");
		assertEquals(WWII.katana, host.sp.field_71071_by.func_70301_a(0).func_77973_b());

		act("creative");
		assertTrue(act("rightclick -4 4 0").contains("screen: ww2.gui.GuiCreateShop"));
		act(pointAt(WWII.katana, 0));
		act(pointAt(null, 0));
		act("click 2");
		act("click 2");
		assertTrue(act("click 4").contains("1 Katana: 2"));
		act("escape");
		TileShop shop = (TileShop) host.sworld.func_147438_o(-4, 4, 0);
		assertEquals(1, shop.items.size());
		act("survival");
		clearInventory();
		// 1 is below the entry's price of 2; with 3, the purchase leaves 1, as the tick output
		// shows.
		setMoney(1);
		assertTrue(act("rightclick -4 4 0").contains("screen: ww2.gui.GuiShop"));
		assertTrue(act("click 0").contains("Not enough money!"));
		setMoney(3);
		assertTrue(act("click 0").contains("Bought!"));
		assertTrue(act("tick").contains("Shop - money: 1"));
		assertEquals(WWII.katana, host.sp.field_71071_by.func_70301_a(0).func_77973_b());
		act("escape");
		act("gui 3 -4 4 0");
		act(pointAt(WWII.katana, 0));
		act(pointAt(null, 0));
		act("click 4");
		act("escape");
		// Still one entry, because the add came from a survival sender and the handler ignored it.
		assertEquals(1, shop.items.size());
		setMoney(3);
		act("rightclick -4 4 0");
		// At x = 20 the player is more than 23 blocks from the shop's centre along x alone, so the
		// squared distance is far above 64 and the buy is dropped, leaving the money at 3.
		act("move 20 4 20");
		act("click 0");
		assertEquals(3, WW2Player.get(host.sp).money);
		act("escape");
		act("move 0.5 4 0.5");

		String out = act("gui 10");
		assertTrue(out.contains("Kills") && out.contains(") Player"));
		act("escape");

		clearInventory();
		act("give iron_ingot 10");
		act("gui 15");
		act("click 100");
		act("click 3");
		// 10 ingots leave 2, so the craft used 8 and produced the fp45.
		assertEquals(2, host.sp.field_71071_by.func_70301_a(0).field_77994_a);
		assertTrue(host.sp.field_71071_by.func_146028_b(WWII.fp45));
		assertTrue(act("status").contains("\"Craft\" at 233,190 (disabled)"));
		act("escape");

		assertTrue(act("gui -1").contains("screen: ww2.gui.GuiAnimationCreator"));
		assertTrue(act("click 1").contains("Frame 1/"));
		act("escape");
	}
}
