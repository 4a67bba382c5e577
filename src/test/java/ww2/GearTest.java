/*
 * Exercises the mod's equipment and player controls through act commands, checking state on both
 * the server player host.sp and its client copy host.cp. standingEmptyHanded runs before each test
 * and resets the player: alive, no screen open, in survival, nothing held or worn, standing at
 * 0.5,4,0.5 facing forward, with every non-player entity removed. tag, find and countMGs read the
 * held stack's tag and the live entities of the server world. Each test then gives items, presses
 * keys or clicks, lets ticks pass and asserts on tags, health, inventory and entities.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.gui.GuiSettings;
import ww2.gui.GuiWW2Keybinds;
import ww2.handlers.KeyBindings;

/** Grenades, machine guns, attachments, gear, stance and the player's own keys, from the example host. */
public class GearTest extends HostTestBase {

	/**
	 * Returns null for an empty hand; otherwise returns the held stack's tag, which may itself be
	 * null.
	 */
	static NBTTagCompound tag(EntityPlayer p) {
		ItemStack s = p.field_71071_by.func_70448_g();
		return s == null ? null : s.field_77990_d;
	}

	static <T> T find(Class<T> c) throws Exception {
		T found = null;
		for (Object o : host.sworld.field_72996_f)
			if (c.isInstance(o) && !((Entity) o).field_70128_L) found = c.cast(o);
		return found;
	}

	@Before
	public void standingEmptyHanded() throws Exception {
		if (host.sp.func_110143_aJ() <= 0) act("respawn");
		if (Minecraft.func_71410_x().field_71462_r != null) act("escape");
		// Mouse buttons held by an earlier test are released so they don't keep firing or
		// throwing.
		act("release LMB");
		act("release RMB");
		// The list is copied because removing entities changes it during the loop.
		for (Object o : new ArrayList<Object>(host.sworld.field_72996_f))
			if (!(o instanceof EntityPlayer)) ((Entity) o).func_70106_y();
		ItemStack[] inv = host.sp.field_71071_by.field_70462_a;
		for (int i = 0; i < inv.length; i++) inv[i] = null;
		for (int i = 0; i < 4; i++) host.sp.field_71071_by.field_70460_b[i] = null;
		act("survival");
		act("slot 0");
		act("look 0 0");
		act("move 0.5 4 0.5");
		// 20 ticks let the reset reach the client before the test starts.
		act("tick 20");
	}

	/** Holding the sights button pulls the pin; letting go throws the grenade, which explodes at its fuse (the client's copy
	 * too); held too long it goes off in the hand. */
	@Test
	public void grenadeThrownExplodesOrCooksOff() throws Exception {
		act("give fragGrenade 2");
		EntityLivingBase target = zombie(8.5);
		act("look 0 30");
		act("hold RMB");
		// Ten ticks of holding pull the pin.
		assertTrue(act("tick 10").contains("ww2:pinPull"));
		act("release RMB");
		// The throw uses one of the two grenades.
		assertEquals(1, host.sp.field_71071_by.field_70462_a[0].field_77994_a);
		assertNotNull(find(EntityGrenade.class));
		// The client copy is found by the server entity's id, so its own explosion can be checked
		// later.
		EntityGrenade copy = (EntityGrenade) host.cworld.func_73045_a(find(EntityGrenade.class).func_145782_y());
		assertTrue(act("tick 110").contains("ww2:explode"));
		assertNull(find(EntityGrenade.class));
		assertTrue(copy.exploded);
		assertEquals(0, target.func_110143_aJ(), 0.01);

		act("hold RMB");
		// Held for 120 ticks, the grenade goes off in hand, killing the player and using up the
		// second grenade.
		act("tick 120");
		act("release RMB");
		assertEquals(0, host.sp.func_110143_aJ(), 0.01);
		assertNull(host.sp.field_71071_by.field_70462_a[0]);
	}

	/** A satchel charge is dropped close by and goes off on its long fuse. */
	@Test
	public void satchelChargeOnLongFuse() throws Exception {
		act("give satchelCharge");
		EntityLivingBase target = zombie(6.5);
		act("look 0 30");
		act("hold RMB");
		assertTrue(act("tick 10").contains("ww2:satchelPull"));
		act("release RMB");
		// The player moves away after dropping the charge, so only the target is in its blast.
		act("move 0.5 4 -14.5");
		act("tick 150");
		assertNotNull(find(EntityGrenade.class));
		// After 150 ticks the charge has not gone off and the target is unhurt; 60 more ticks set
		// it off.
		assertEquals(20, target.func_110143_aJ(), 0.01);
		assertTrue(act("tick 60").contains("ww2:explode"));
		assertEquals(0, target.func_110143_aJ(), 0.01);
	}

	/** Place a machine gun with P, mount it with an empty hand, load and fire it, leave it with B; right-click places one too. */
	@Test
	public void machineGunPlaceMountFireDismount() throws Exception {
		act("give browning");
		act("give browningBelt");
		act("look 0 45");
		act("press P");
		EntityMachineGun mg = find(EntityMachineGun.class);
		assertNotNull(mg);
		// P places the gun from slot 0, leaving that slot empty.
		assertNull(host.sp.field_71071_by.field_70462_a[0]);
		act("look 0 0");
		act("interact " + mg.func_145782_y());
		assertEquals(host.sp, mg.gunner);
		// Mounting marks the held stack with mgItem.
		assertTrue(tag(host.sp).func_74767_n("mgItem"));
		// While manning it the use button stays unbound (-99), tick after tick.
		for (int i = 0; i < 2; i++) {
			act("tick");
			assertEquals(-99, Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151463_i());
		}
		act("press R");
		act("tick 200");
		// R and 200 ticks load the gun to 250.
		assertEquals(250, tag(host.sp).func_74762_e("ammo"));
		EntityLivingBase target = zombie(9.5);
		act("hold LMB");
		act("tick 5");
		act("release LMB");
		act("tick 5");
		assertTrue(target.func_110143_aJ() < 20);
		assertTrue(tag(host.sp).func_74762_e("ammo") < 250);
		act("press B");
		act("tick 5");
		assertNull(mg.gunner);
		// B dismounts the player, and the hand is empty again.
		assertNull(host.sp.field_71071_by.func_70448_g());

		act("look 180 45");
		hold("browning");
		// Using the browning while facing behind places a second gun.
		act("use");
		assertEquals(2, countMGs());
	}

	static int countMGs() throws Exception {
		int n = 0;
		// Counts only living machine guns.
		for (Object o : host.sworld.field_72996_f)
			if (o instanceof EntityMachineGun && !((Entity) o).field_70128_L) n++;
		return n;
	}

	/** The bipod goes down only with support: not standing in the open, but lying prone or standing behind a sandbag; it pins the player (no speed) until raised. */
	@Test
	public void bipodNeedsSupport() throws Exception {
		hold("bren");
		act("press B");
		// Standing in the open, B leaves the bipod up.
		assertEquals(0, WW2Player.get(host.sp).bipodOut);
		act("press Z");
		// Speed is read while prone, so the later checks compare against the prone value.
		double speed = host.sp.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
		act("press B");
		act("tick 5");
		assertEquals(1, WW2Player.get(host.sp).bipodOut);
		assertTrue(host.sp.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() < speed);
		act("press B");
		act("tick 5");
		assertEquals(0, WW2Player.get(host.sp).bipodOut);
		// Raising the bipod brings the speed back to the prone value exactly.
		assertEquals(speed, host.sp.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 0.0001);
		act("press Z");
		// The sandbag at 0,4,1 sits in front of the player standing at 0.5,4,0.5.
		act("place sandbag 0 4 1");
		act("press B");
		assertEquals(1, WW2Player.get(host.sp).bipodOut);
		act("press B");
		// The sandbag is removed because the per-test reset clears entities but not blocks.
		host.sworld.func_147468_f(0, 4, 1);
	}

	/** N opens the attachment menu; a part put in its slot is fitted (and used up), taken out it is removed; parts for other guns do not fit. */
	@Test
	public void attachmentMenuFitsAndRemoves() throws Exception {
		hold("kar98");
		act("give zf41scope");
		act("give compensator");
		assertTrue(act("press N").contains("screen: ww2.gui.GuiAttach"));
		// 159,169 takes the scope from the inventory row and 141,80 puts it in the sight slot; it
		// is fitted on both sides and the stack in slot 1 is used up.
		act("point 159 169");
		act("point 141 80");
		assertEquals("zf41scope", tag(host.sp).func_74779_i("sightAttach"));
		assertEquals("zf41scope", tag(host.cp).func_74779_i("sightAttach"));
		assertNull(host.sp.field_71071_by.field_70462_a[1]);
		act("point 177 169");
		// The compensator does not fit the kar98's barrel slot, so barrelAttach stays empty.
		act("point 195 80");
		assertEquals("", tag(host.sp).func_74779_i("barrelAttach"));
		act("point 177 169");
		act("point 141 80");
		// The compensator goes back, then the scope is taken out of the sight slot and returned to
		// the inventory row.
		act("point 159 169");
		act("escape");
		act("tick");
		assertEquals("", tag(host.sp).func_74779_i("sightAttach"));
		// Removing the part puts the scope back in slot 1.
		assertEquals(GameRegistry.findItem("ww2", "zf41scope"), host.sp.field_71071_by.field_70462_a[1].func_77973_b());

		// Once the gun is moved out of hand, its part stays on it and can't be taken as well.
		act("press N");
		act("point 159 169");
		act("point 141 80");
		act(pointAt(GameRegistry.findItem("ww2", "kar98"), 0));
		act(pointAt(null, 9));
		// After the kar98 moves from slot 0 to slot 9, trying to take the scope leaves the cursor
		// empty, and the scope is nowhere in the inventory because it is still on the gun.
		act(pointAt(GameRegistry.findItem("ww2", "zf41scope"), 0));
		assertNull(host.sp.field_71071_by.func_70445_o());
		act("escape");
		assertFalse(host.sp.field_71071_by.func_146028_b(GameRegistry.findItem("ww2", "zf41scope")));
	}

	/** Binoculars zoom, a parachute opens in the air and slows the fall, armour is put on. */
	@Test
	public void binocularsParachuteArmour() throws Exception {
		hold("binocsUS");
		float fov = Minecraft.func_71410_x().field_71474_y.field_74334_X;
		act("press RMB");
		// Zooming lowers the field of view by 50; pressing again and waiting two ticks restores
		// it.
		assertEquals(fov - 50, Minecraft.func_71410_x().field_71474_y.field_74334_X, 0.01);
		act("press RMB");
		act("tick 2");
		assertEquals(fov, Minecraft.func_71410_x().field_71474_y.field_74334_X, 0.01);

		hold("parachute");
		act("move 0.5 14 0.5");
		act("use");
		assertTrue(host.sp.field_70153_n instanceof EntityParachute);
		double y = host.sp.field_70163_u;
		act("tick 10");
		// Under the parachute the player drops less than 2 blocks in 10 ticks.
		assertTrue(y - host.sp.field_70163_u < 2);
		act("tick 100");
		assertNull(find(EntityParachute.class));
		// After landing, the parachute is gone and health is still 20.
		assertEquals(20, host.sp.func_110143_aJ(), 0.01);

		hold("usHelm");
		act("use");
		assertEquals(GameRegistry.findItem("ww2", "usHelm"), host.sp.func_71124_b(4).func_77973_b());
		// The helmet is worn on both sides.
		assertNotNull(host.cp.func_71124_b(4));
	}

	/** Wire cutters cut barbed wire; a bandage stops bleeding, morphine ends dying, on oneself or (left-click) on another player. */
	@Test
	public void wireCuttersAndMedicine() throws Exception {
		hold("wirecutters");
		act("place barbedWire 0 4 3");
		// Right-clicks up to 30 times, stopping once the block is air.
		for (int i = 0; i < 30 && host.sworld.func_147439_a(0, 4, 3) != Blocks.field_150350_a; i++)
			act("rightclick 0 4 3");
		assertEquals(Blocks.field_150350_a, host.sworld.func_147439_a(0, 4, 3));

		act("/ww2Gamerule bleeding true");
		hold("bandage");
		host.sp.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 600, 0));
		act("tick");
		// Bleeding reaches the client copy after one tick.
		assertTrue(host.cp.func_82165_m(WWII.blood.field_76415_H));
		// Bob spawns 30 blocks away; attacking his id with the bandage treats his bleeding, not
		// the user's.
		act("spawn Player Bob 30.5 4 0.5");
		EntityPlayer bob = host.server.func_71203_ab().func_152612_a("Bob");
		bob.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 600, 0));
		act("attack " + bob.func_145782_y());
		act("tick");
		assertFalse(bob.func_82165_m(WWII.blood.field_76415_H));
		assertTrue(host.sp.func_82165_m(WWII.blood.field_76415_H));
		act("use");
		// Using the bandage on oneself stops the bleeding and uses up the bandage.
		assertFalse(host.sp.func_82165_m(WWII.blood.field_76415_H));
		assertNull(host.sp.field_71071_by.func_70448_g());

		hold("morphine");
		host.sp.func_70690_d(new PotionEffect(WWII.dying.field_76415_H, 600, 0));
		act("tick");
		ItemStack morphine = host.cp.field_71071_by.func_70448_g();
		// The morphine's left click is called directly on the client copy, with the player as his
		// own target.
		assertTrue(morphine.func_77973_b().onLeftClickEntity(morphine, host.cp, host.cp));
		act("tick");
		assertFalse(host.sp.func_82165_m(WWII.dying.field_76415_H));
		// Dying ends and numb takes its place.
		assertTrue(host.sp.func_82165_m(WWII.numb.field_76415_H));
	}

	/** Z lies down and C crouches, each pressed again stands up: hitbox and eye height change on both sides. */
	@Test
	public void proneAndCrouch() throws Exception {
		float eye = host.sp.func_70047_e();
		act("press Z");
		assertEquals(1, WW2Player.get(host.sp).stance);
		for (EntityPlayer p : new EntityPlayer[] { host.sp, host.cp }) {
			// Prone gives 0.6 on both sides, with the eye lower than standing.
			assertEquals(0.6, p.field_70131_O, 0.01);
			assertTrue(p.func_70047_e() < eye);
		}
		act("press C");
		assertEquals(2, WW2Player.get(host.sp).stance);
		// Crouching gives 1.3; standing again restores 1.8 and the first eye height.
		assertEquals(1.3, host.sp.field_70131_O, 0.01);
		assertEquals(1.3, host.cp.field_70131_O, 0.01);
		act("press C");
		assertEquals(0, WW2Player.get(host.sp).stance);
		assertEquals(1.8, host.sp.field_70131_O, 0.01);
		assertEquals(eye, host.cp.func_70047_e(), 0.01);
	}

	/** K points the gun at oneself and the shot kills; T toggles the tactical view. */
	@Test
	public void suicideKeyAndTacticalView() throws Exception {
		boolean tact = WWIIClientTicker.tactView;
		act("press T");
		assertEquals(!tact, WWIIClientTicker.tactView);
		// The second press restores the tactical view for later tests.
		act("press T");

		hold("kar98");
		act("give kBullet");
		act("press R");
		act("tick 100");
		act("press K");
		// K sets killing on the gun, and the next shot kills the player.
		assertTrue(tag(host.sp).func_74767_n("killing"));
		act("press LMB");
		assertEquals(0, host.sp.func_110143_aJ(), 0.01);
	}

	/** The CTB button on Options opens the mod settings; its key-bind screen rebinds a key (or a mouse button), which is used
	 * and saved in settings.dat. */
	@Test
	public void settingsScreenRebindsAndSaves() throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		act("menu");
		act("click 0");
		assertTrue(act("click 501").contains("screen: ww2.gui.GuiSettings"));
		assertTrue(mc.field_71462_r instanceof GuiSettings);
		act("click 110");
		assertTrue(mc.field_71462_r instanceof GuiWW2Keybinds);
		act("click 100");
		try {
			// Typing y binds Reload to Y; after Done, settings.dat holds Reload_KeyCode 21.
			assertTrue(act("type y").contains("\"Reload: Y\""));
			act("click 200");
			act("escape");
			NBTTagCompound saved = CompressedStreamTools.func_74797_a(new File(WWII.mcDir, "Call to Battle/settings.dat"));
			assertEquals(21, saved.func_74762_e("Reload_KeyCode"));

			hold("kar98");
			act("give kBullet");
			act("press R");
			act("tick 60");
			// R no longer reloads, so ammo stays 0 after 60 ticks, while Y loads one round.
			assertEquals(0, tag(host.sp).func_74762_e("ammo"));
			act("press Y");
			act("tick 100");
			assertEquals(1, tag(host.sp).func_74762_e("ammo"));

			act("menu");
			act("click 0");
			act("click 501");
			act("click 110");
			act("click 100");
			act("hold MMB");
			// A middle-mouse press and release binds reload to that button, which then loads a
			// second round.
			assertTrue(act("release MMB").contains("\"Reload: Middle Mouse\""));
			act("click 200");
			act("give kBullet");
			act("press MMB");
			act("tick 100");
			assertEquals(2, tag(host.sp).func_74762_e("ammo"));
		} finally {
			// The reload key goes back to 19 even when an assertion fails, so later tests that
			// press R still reload.
			KeyBindings.reload.setKeyCode(19);
		}
	}
}
