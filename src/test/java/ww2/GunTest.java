/*
 * Drives guns and melee weapons through the example host's key, mouse and tick actions, then
 * checks the held stack's tag on server and client, the inventory and the host's printed output.
 * Every test starts from emptyHanded. It clears screens, non-player entities and the inventory,
 * and puts the player in survival at x 0.5 looking straight ahead, so targets from zombie() stand
 * in the line of fire. loaded() gives a gun and ammo and reloads with a long wait. hold() puts
 * each gun in the first free slot, so a second loaded() in one test switches to the new gun.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Guns and melee weapons as a player uses them from the example host, and the ammo and reload rules. */
public class GunTest extends HostTestBase {

	/** The held stack's tag on the server (client: false) or the client. */
	static NBTTagCompound tag(boolean client) throws Exception {
		// Reads the held stack of either the client player or the server player. The tag comes
		// back as the stack's own object, so writing to it, as gunMeleeAndMeleeWeapons does,
		// changes the stack itself.
		ItemStack s = (client ? Minecraft.func_71410_x().field_71439_g : host.sp).field_71071_by.func_70448_g();
		// An empty hand gives null, and a caller reading from it then fails with a
		// NullPointerException rather than an assertion.
		return s == null ? null : s.field_77990_d;
	}

	static NBTTagCompound tag() throws Exception {
		return tag(false);
	}

	/** The server inventory's stacks of this item as "COUNTxROUNDS" (rounds in the tag, -1 untagged; "e" marks an empty clip). */
	static String stacks(String name) throws Exception {
		StringBuilder b = new StringBuilder();
		// Walks the server's main inventory in slot order, so the listed stacks follow that order;
		// one untouched clip plus one emptied clip gives "1x-1 1x0e".
		for (ItemStack s : host.sp.field_71071_by.field_70462_a)
			if (s != null && s.func_77973_b() == GameRegistry.findItem("ww2", name))
				b.append(s.field_77994_a).append('x').append(s.field_77990_d == null ? -1 : s.field_77990_d.func_74762_e("ammo")).append(s.func_77960_j() == 1 ? "e" : "").append(' ');
		// trim drops the trailing space; with no matching stack the result is the empty string the
		// tests compare against.
		return b.toString().trim();
	}

	/** Gives the gun and the ammo, takes the gun in hand and reloads. */
	static void loaded(String gun, String ammo, int count) throws Exception {
		hold(gun);
		// A null ammo name skips the give, so the reload uses only what the inventory already
		// holds.
		if (ammo != null) act("give " + ammo + " " + count);
		act("press R");
		// Two hundred ticks leave room for the reload to finish before the test reads the tag.
		act("tick 200");
	}

	@Before
	public void emptyHanded() throws Exception {
		// Closes any screen an earlier test left open, so the following actions are not aimed at
		// that screen.
		if (Minecraft.func_71410_x().field_71462_r != null) act("escape");
		// Lets go of a fire button that an earlier test may still hold down.
		act("release LMB");
		// Iterates a copy of the server's entity list, so the loop does not depend on whether the
		// kill call changes that list; players are kept.
		for (Object o : new ArrayList<Object>(host.sworld.field_72996_f))
			if (!(o instanceof EntityPlayer)) ((Entity) o).func_70106_y();
		ItemStack[] inv = host.sp.field_71071_by.field_70462_a;
		// Nulls every slot in place, so hold() and stacks() start from an empty inventory.
		for (int i = 0; i < inv.length; i++) inv[i] = null;
		act("survival");
		act("slot 0");
		act("look 0 0");
		// At x 0.5 with look 0 0, a zombie spawned by zombie(z) at the same x stands straight
		// ahead.
		act("move 0.5 4 0.5");
		act("tick 20");
	}

	/** A bolt rifle loaded from a stripper clip hits the target in its sights; one round less on both sides; the shot is heard, also by another player. */
	@Test
	public void boltRifleShotDamagesTarget() throws Exception {
		// One kClip loads five rounds, so one shot must leave four in both the server tag and the
		// client tag.
		loaded("kar98", "kClip", 1);
		EntityLivingBase target = zombie(6.5);
		// Bob stands ten blocks away so the output shows the sound packet reaching another player.
		act("spawn Player Bob 10.5 4 0.5");
		// The returned text of the press holds the sound and packet lines checked below.
		String out = act("press LMB");
		assertTrue(target.func_110143_aJ() < 20);
		assertEquals(4, tag().func_74762_e("ammo"));
		assertEquals(4, tag(true).func_74762_e("ammo"));
		assertTrue(out.contains("sound: client ww2:kar98Fire"));
		assertTrue(out.contains("sent to Bob: PacketSoundClient"));
	}

	/** In mode 0 the gun fires while the button is held and stops when it is let go. */
	@Test
	public void automaticFireWhileHeld() throws Exception {
		loaded("thompsonM1928", "t20Mag", 1);
		// A fresh gun starts in mode 0, the automatic mode this test needs.
		assertEquals(0, tag().func_74762_e("mode"));
		act("hold LMB");
		act("tick 6");
		assertTrue(tag().func_74767_n("firing"));
		int left = tag().func_74762_e("ammo");
		// The magazine holds 20, as the later reload shows, so at most 17 left means at least
		// three shots in six ticks of holding.
		assertTrue(left <= 17);
		act("release LMB");
		act("tick 10");
		assertFalse(tag().func_74767_n("firing"));
		// Ten ticks after the release the count is unchanged on both sides, so firing stopped with
		// the button.
		assertEquals(left, tag().func_74762_e("ammo"));
		assertEquals(left, tag(true).func_74762_e("ammo"));
	}

	/** A clip goes in whole and comes back empty; loose rounds go in one by one and are used up. */
	@Test
	public void reloadFromClipAndLooseRounds() throws Exception {
		loaded("kar98", "kClip", 2);
		assertEquals(5, tag().func_74762_e("ammo"));
		// One clip stays untagged and unused; the one loaded comes back as an emptied clip with 0
		// rounds.
		assertEquals("1x-1 1x0e", stacks("kClip"));
		// All three loose rounds go in and none remain, unlike the clip, which is returned.
		loaded("mosin", "mosB", 3);
		assertEquals(3, tag().func_74762_e("ammo"));
		assertEquals("", stacks("mosB"));
	}

	/** The Garand's en-bloc clip flies out empty with the last round (and is picked up); it never comes back on reload. */
	@Test
	public void garandEjectsEmptyClipWithLastRound() throws Exception {
		loaded("garand", "gClip", 1);
		// Seven shots leave the clip in the gun; the eighth empties it, so the clip held eight
		// rounds and appears only then.
		for (int i = 0; i < 7; i++) {
			act("press LMB");
			act("tick 8");
		}
		assertEquals("", stacks("gClip"));
		act("press LMB");
		act("tick 20");
		assertEquals(0, tag().func_74762_e("ammo"));
		assertEquals("1x0e", stacks("gClip"));
	}

	/** Topping up a magazine rifle from a stripper clip works the bolt: the chambered round comes out as a loose round. */
	@Test
	public void clipIntoMagazineRifleEjectsChamberedRound() throws Exception {
		loaded("gewehr", "gewMag", 1);
		for (int i = 0; i < 5; i++) {
			act("press LMB");
			act("tick 10");
		}
		act("give kClip");
		act("press R");
		act("tick 200");
		// Nine is what five shots left, plus the clip's five, less the chambered round that comes
		// out as one loose kBullet.
		assertEquals(9, tag().func_74762_e("ammo"));
		assertEquals("1x0e", stacks("kClip"));
		assertEquals("1x-1", stacks("kBullet"));
		// The magazine from the first load is not returned when topping up from a clip.
		assertEquals("", stacks("gewMag"));
	}

	/** A magazine taken out comes back with its rounds (one stays chambered in a closed-bolt gun); the next full one goes in. */
	@Test
	public void magazineReturnedWithItsRounds() throws Exception {
		loaded("thompsonM1928", "t20Mag", 2);
		act("hold LMB");
		act("tick 4");
		act("release LMB");
		act("tick 10");
		// The exact count after the burst is kept so the returned magazine can be compared with
		// it.
		int left = tag().func_74762_e("ammo");
		act("press R");
		act("tick 100");
		assertEquals(20, tag().func_74762_e("ammo"));
		// The Thompson's magazine comes back with every round left; none stays in the chamber.
		assertEquals("1x" + left, stacks("t20Mag"));

		loaded("colt", "ctMag", 2);
		act("press LMB");
		act("tick 20");
		act("press R");
		act("tick 100");
		assertEquals(8, tag().func_74762_e("ammo"));
		// The colt keeps one round chambered, so the returned magazine holds one fewer than the
		// gun had and the gun holds one more than a fresh magazine.
		assertEquals("1x5", stacks("ctMag"));
	}

	/** Capacity is the gun's bulletCount when it has one (a revolver takes 6 single rounds), else the ammo's rounds; the rest stay. */
	@Test
	public void capacityFromBulletCount() throws Exception {
		// Of eight single rounds, the revolver's bulletCount of 6 go in and two stay, shown as
		// "2x-1".
		loaded("m1917", "acp45", 8);
		assertEquals(6, tag().func_74762_e("ammo"));
		assertEquals("2x-1", stacks("acp45"));
		// Seven loose kBullet rounds fill the kar98 to five, and again two stay.
		loaded("kar98", "kBullet", 7);
		assertEquals(5, tag().func_74762_e("ammo"));
		assertEquals("2x-1", stacks("kBullet"));
	}

	/** No reload without ammo that fits: nothing, another gun's magazine, an empty magazine, a clip that would overfill. */
	@Test
	public void noReloadWithoutFittingAmmo() throws Exception {
		loaded("kar98", null, 0);
		// With no ammo at all the reload never starts, so the reload value stays 0.
		assertEquals(0, tag().func_74762_e("reload"));
		assertEquals(25, tag().func_74762_e("sAmmo"));

		act("give mp40Mag");
		// An empty t20Mag is built by hand with a blank tag, so it carries no rounds and must be
		// passed over.
		ItemStack empty = new ItemStack(GameRegistry.findItem("ww2", "t20Mag"));
		empty.func_77982_d(new NBTTagCompound());
		host.sp.field_71071_by.func_70441_a(empty);
		loaded("thompsonM1928", null, 0);
		assertEquals(0, tag().func_74762_e("ammo"));
		assertEquals(25, tag().func_74762_e("sAmmo"));
		// The mp40Mag belongs to another gun and stays untouched.
		assertEquals("1x-1", stacks("mp40Mag"));

		loaded("kar98", "kBullet", 1);
		act("give kClip");
		act("press R");
		act("tick 100");
		// One round is already in and a clip of five would make six, more than the five that fit,
		// so the clip stays whole.
		assertEquals(1, tag().func_74762_e("ammo"));
		assertEquals("1x-1", stacks("kClip"));
	}

	/** After a shot the bolt (or pump) must be worked: fire or reload key cycles it. */
	@Test
	public void cycleBoltAndPump() throws Exception {
		loaded("kar98", "kBullet", 2);
		act("press LMB");
		act("tick 20");
		// After one shot the bolt is left unworked; the next LMB press works it instead of firing,
		// so one of the two rounds remains.
		assertFalse(tag().func_74767_n("bolted"));
		act("press LMB");
		String out = act("tick 20");
		assertTrue(tag().func_74767_n("bolted"));
		assertEquals(1, tag().func_74762_e("ammo"));
		assertTrue(out.contains("ww2:kar98Bolt"));

		loaded("trenchgun", "trShell", 2);
		act("press LMB");
		act("tick 20");
		assertFalse(tag().func_74767_n("bolted"));
		// For the pump gun it is the reload key that cycles it, and the pump sound is printed.
		act("press R");
		out = act("tick 20");
		assertTrue(tag().func_74767_n("bolted"));
		assertTrue(out.contains("ww2:trenchgunPump"));
	}

	/** A double-action revolver fires on a two-tick pull; the hammer key cocks it for a one-tick shot; empty, it dry-fires. */
	@Test
	public void revolverHammerAndDryFire() throws Exception {
		loaded("m1917", "acp45", 2);
		act("press LMB");
		act("tick 10");
		// A single-tick press is too short for the double-action pull, so no round is spent.
		assertEquals(2, tag().func_74762_e("ammo"));
		act("hold LMB");
		act("tick");
		act("release LMB");
		act("tick 10");
		// Holding the button over a tick completes the pull and fires one round.
		assertEquals(1, tag().func_74762_e("ammo"));
		// GRAVE cocks the hammer, after which a short press fires.
		act("press GRAVE");
		assertTrue(act("tick 20").contains("ww2:revHammer"));
		assertTrue(tag().func_74767_n("bolted"));
		act("press LMB");
		act("tick 10");
		assertEquals(0, tag().func_74762_e("ammo"));
		act("press GRAVE");
		act("tick 20");
		// With no rounds left the cocked hammer falls on nothing: the dry-fire sound plays and the
		// hammer is no longer cocked.
		String out = act("press LMB");
		assertTrue(out.contains("ww2:dryFire"));
		assertFalse(tag().func_74767_n("bolted"));
	}

	/** X switches an auto/single gun to single shots (not a semi-automatic without its conversion kit); the right button aims (both sides); ` switches a fitted scope. */
	@Test
	public void fireModeAndSights() throws Exception {
		loaded("thompsonM1928", "t20Mag", 1);
		assertTrue(act("press X").contains("ww2:fireSelect"));
		assertEquals(1, tag().func_74762_e("mode"));
		assertEquals(1, tag(true).func_74762_e("mode"));
		act("hold LMB");
		act("tick 8");
		act("release LMB");
		act("tick 5");
		// In single mode eight ticks of holding fire exactly one round from the full 20.
		assertEquals(19, tag().func_74762_e("ammo"));
		hold("m1carbine");
		// Without its conversion kit the m1carbine refuses the switch and no select sound plays.
		assertFalse(act("press X").contains("ww2:fireSelect"));
		assertEquals(1, tag().func_74762_e("mode"));
		// Back to the Thompson for the sight checks.
		act("slot 0");

		// The field-of-view setting is saved so that aiming can be shown as a drop below it.
		float fov = Minecraft.func_71410_x().field_71474_y.field_74334_X;
		act("press RMB");
		act("tick 2");
		// Aiming is recorded in both the client ticker and the server tag.
		assertEquals(1, WWIIClientTicker.sType);
		assertEquals(1, tag().func_74762_e("sType"));
		assertTrue(Minecraft.func_71410_x().field_71474_y.field_74334_X < fov);
		act("press RMB");
		act("tick 2");
		assertEquals(0, tag().func_74762_e("sType"));

		// The garandc's fitted scope is in use after the gun has been held a few ticks; GRAVE
		// switches it off.
		hold("garandc");
		act("tick 5");
		assertEquals(1, tag().func_74762_e("usingGScope"));
		act("press GRAVE");
		act("tick 2");
		assertEquals(0, tag().func_74762_e("usingGScope"));
	}

	/** Butt stroke and bayonet with the middle button; knife, shovel and katana with the left one. */
	@Test
	public void gunMeleeAndMeleeWeapons() throws Exception {
		hold("kar98");
		EntityLivingBase target = zombie(3);
		act("press MMB");
		act("tick 20");
		// The butt stroke takes the zombie from full health of 20 down to 10.
		assertEquals(10, target.func_110143_aJ(), 0.01);
		// The bayonet is written into both tags directly; with it fitted, the next zombie is left
		// at 8.
		tag().func_74778_a("barrelAttach", "karBayo");
		tag(true).func_74778_a("barrelAttach", "karBayo");
		target = zombie(3);
		act("press MMB");
		assertTrue(act("tick 20").contains("ww2:bayonet"));
		assertEquals(8, target.func_110143_aJ(), 0.01);

		String[] weapons = { "knifeUS3", "etool", "katana" };
		// Each melee weapon gets a fresh zombie two blocks ahead, and its name labels a failed
		// assertion.
		for (int i = 0; i < weapons.length; i++) {
			hold(weapons[i]);
			target = zombie(2);
			act("press LMB");
			act("tick 20");
			assertTrue(weapons[i], target.func_110143_aJ() < 20);
		}
	}

	/** A rocket flies and explodes at the target (not at the muzzle); a flamethrower (full from the start) burns what it reaches. */
	@Test
	public void rocketExplodesAndFlameBurns() throws Exception {
		loaded("bazookam1a1", "bRockA1", 1);
		EntityLivingBase target = zombie(8.5);
		act("look 0 10");
		// The press and the following ticks are joined, so the explosion line is found wherever it
		// is printed; group 1 is its last coordinate.
		Matcher blast = Pattern.compile("server ww2:explode at \\S+ \\S+ (\\S+)").matcher(act("press LMB") + act("tick 10"));
		assertTrue(blast.find());
		// Beyond 6 means the rocket burst near the target at 8.5 and not at the muzzle.
		assertTrue(Double.parseDouble(blast.group(1)) > 6);
		assertEquals(0, target.func_110143_aJ(), 0.01);

		hold("flamethrower");
		act("look 0 0");
		// The flamethrower holds 200 from the start, with no reload.
		assertEquals(200, tag().func_74762_e("ammo"));
		target = zombie(4.5);
		act("hold LMB");
		act("tick 3");
		act("release LMB");
		act("tick 5");
		float hurt = target.func_110143_aJ();
		assertTrue(hurt < 20);
		// Forty more ticks with no fire lower health further, so the target keeps burning.
		act("tick 40");
		assertTrue(target.func_110143_aJ() < hurt);
	}
}
