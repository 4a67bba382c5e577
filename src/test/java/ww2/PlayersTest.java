/*
 * Runs game scenarios with a second player. join() spawns that player through the host and looks
 * him up by name in the server's player list, and leave() takes him out of both the list and the
 * world, so later steps see only the host. Game setup, side choice, soldier kills and entity
 * counts come from GameModeTest's static helpers.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ww2.GameModeTest.chooseSide;
import static ww2.GameModeTest.count;
import static ww2.GameModeTest.killSoldiers;
import static ww2.GameModeTest.setUpGame;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;

/** Deaths and rounds with a second player, and the kit a death leaves under keepInventory. */
public class PlayersTest extends HostTestBase {
	/** A second player joins at x 4 y 4 z. */
	static EntityPlayerMP join(String name, double x, double z) throws Exception {
		act("spawn Player " + name + " " + x + " 4 " + z);
		return host.server.func_71203_ab().func_152612_a(name);
	}

	static void leave(EntityPlayer p) {
		// Removing from both the player list and the world keeps a leftover Bob out of later
		// setUpGame calls and counts.
		host.server.func_71203_ab().field_72404_b.remove(p);
		host.sworld.func_72900_e(p);
	}

	/** Another player's death changes only his own state: the host keeps his side, and his own death still costs a life. A player a
	 * zombie kills rises as a zombie where he fell, and the turned host stays a zombie, unhurt. */
	@Test
	public void anotherPlayersDeath() throws Exception {
		setUpGame("TDM");
		act("/ww2Gamerule allyLifePool 5");
		chooseSide(1);
		act("escape");
		EntityPlayer bob = join("Bob", 2, 8);
		// Bob is killed by the host, and the host's side must stay as chosen.
		bob.func_70097_a(DamageSource.func_76365_a(host.sp), 100);
		act("tick 25");
		leave(bob);
		assertEquals(1, WW2Player.get(host.sp).side);
		int lives = WWIIDataHandler.allyLives;
		// The host's own death afterwards still takes one ally life.
		host.sp.func_70097_a(DamageSource.field_76377_j, 100);
		act("tick 25");
		assertEquals(lives - 1, WWIIDataHandler.allyLives);

		setUpGame("ZombieSurv", 1);
		EntityWW2Zombie zombie = new EntityWW2Zombie(host.sworld);
		bob = join("Bob", -10, 10);
		// The host dies to a zombie and respawns turned before Bob is killed the same way.
		host.sp.func_70097_a(DamageSource.func_76358_a(zombie), 100);
		act("tick 2");
		act("respawn");
		int zombies = count(EntityWW2Zombie.class);
		bob.func_70097_a(DamageSource.func_76358_a(zombie), 100);
		act("tick 2");
		// Bob's death adds exactly one zombie; the last one in the world list is taken as the
		// risen one and must stand near Bob's x of -10.
		assertEquals(zombies + 1, count(EntityWW2Zombie.class));
		EntityWW2Zombie risen = null;
		for (Object o : host.sworld.field_72996_f)
			if (o instanceof EntityWW2Zombie) risen = (EntityWW2Zombie) o;
		assertEquals(-10, risen.field_70165_t, 0.5);
		// The turned host is on side 3 and still at full health of 20.
		assertEquals(3, WW2Player.get(host.sp).side);
		assertEquals(20, host.sp.func_110143_aJ(), 0);
		leave(bob);
	}

	/** With keepInventory on, the kit given at death is what the player respawns with: the TDM loadout and uniform, the lower
	 * Arms Race gun, a turned player's knife; nothing is dropped. */
	@Test
	public void kitKeptThroughDeath() throws Exception {
		setUpGame("TDM");
		// Dropped items already lying around are removed, so the final count of zero covers only
		// the deaths below.
		for (Object o : host.sworld.field_72996_f)
			if (o instanceof EntityItem) ((EntityItem) o).func_70106_y();
		// The vanilla command's reply confirms that the rule took effect.
		assertTrue(act("/gamerule keepInventory true").contains("keepInventory = true"));
		chooseSide(1);
		act("press COMMA");
		act("click 2001");
		act("click 3");
		act("click 2000");
		act("click 0");
		host.sp.func_70097_a(DamageSource.field_76377_j, 100);
		act("tick 25");
		String back = act("respawn");
		// The respawn report lists slots and armour; the whole report is the message when the
		// check fails.
		assertTrue(back, back.contains("inventory: [0] ww2:thompsonM1A1 x1 [1] ww2:t30Mag x64") && back.contains("[armour 3] ww2:usHelm"));

		setUpGame("armsRace");
		act("spawn Soldier 14 4 -12");
		// After a kill, the death kit must still hold the first gun in armsRaceGuns, whose
		// registry name is found from the number stored there.
		killSoldiers();
		act("tick");
		host.sp.func_70097_a(DamageSource.field_76377_j, 100);
		act("tick 25");
		back = act("respawn");
		assertTrue(back, back.contains("inventory: [0] " + Item.field_150901_e.func_148750_c(Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(0)))));

		setUpGame("ZombieSurv", 1);
		host.sp.func_70097_a(DamageSource.func_76358_a(new EntityWW2Zombie(host.sworld)), 100);
		act("tick 25");
		assertTrue(act("respawn").contains("inventory: [0] ww2:knifeUS3 x1"));
		// No EntityItem remains after three deaths, so nothing was dropped.
		assertEquals(0, count(EntityItem.class));
	}
}
