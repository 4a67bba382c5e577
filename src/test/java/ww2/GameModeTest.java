/*
 * Plays each game mode end to end through act commands and direct changes to the shared static
 * game data. setUpGame must run first: it clears bots and data, builds two rifleman classes, two
 * bases and team spawns, and sends the whole WWIIDataHandler state to the server. It then sets the
 * game type and resets the game on the server side through onServer. chooseSide, count and
 * killSoldiers are the common moves and probes. Each test drives one mode and asserts on chat
 * lines, status text and the fields of WW2Player, WWIIDataHandler and WWIIServerTicker.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;

/** The game modes, played from the example host. */
public class GameModeTest extends HostTestBase {
	/**
	 * Builds a base at height 4 whose single spawn also serves as its enemy spawn.
	 */
	static WW2Base base(String name, int side, int x, int z, int spawnX, int spawnZ) {
		WW2Base b = new WW2Base(new Position(x, 4, z), side);
		b.name = name;
		b.spawns.add(new Position(spawnX, 4, spawnZ));
		b.enSpawns.add(new Position(spawnX, 4, spawnZ));
		return b;
	}

	/**
	 * As an operator: bots per side (none by default), a rifleman class per side and two bases (Farm held by the allies, Mill by the axis,
	 * both their own roots), team spawns, no lobby, sent to the server like the base and class editors do; then the game type.
	 */
	static void setUpGame(String type) throws Exception {
		setUpGame(type, 0);
	}

	static void setUpGame(String type, int bots) throws Exception {
		// EntitySoldier.soldiers is a static list, so bots from an earlier test must be removed
		// before the new game starts.
		for (EntitySoldier s : EntitySoldier.soldiers)
			s.func_70106_y(); // the last game's bots shoot no more
		// A player left dead by an earlier test is respawned first.
		if (host.sp.func_110143_aJ() <= 0) act("respawn");
		act("escape");
		// The game type is set to None before the counts and data change, and only set to the real
		// type once all of it is in place.
		act("/ww2Gamerule gameType None");
		act("/ww2Gamerule allyBotCount " + bots);
		act("/ww2Gamerule axisBotCount " + bots);
		act("/ww2Gamerule genericBotCount " + bots);
		WWIIDataHandler.classes.clear();
		// Side 1 gets index 0 (Rifleman, garand, gClip) and side 2 gets index 1 (Schuetze, kar98,
		// kClip); tests rely on these indices. Each gun costs 1 point and its first ammo 0.5.
		for (int side = 1; side <= 2; side++) {
			WW2Class c = new WW2Class();
			c.side = side;
			c.cname = side == 1 ? "Rifleman" : "Schuetze";
			c.primaries[0] = side == 1 ? "garand" : "kar98";
			c.primaryAmmo[0][0] = side == 1 ? "gClip" : "kClip";
			c.primPrice[0] = 1F;
			c.primAmmoPrice[0][0] = 0.5F;
			WWIIDataHandler.classes.add(c);
		}
		WWIIDataHandler.bases.clear();
		// Farm is index 0 at -8,-8 with its spawn at -6,-6; Mill is index 1 at 8,8 with its spawn
		// at 6,6.
		WWIIDataHandler.bases.add(base("Farm", 1, -8, -8, -6, -6));
		WWIIDataHandler.bases.add(base("Mill", 2, 8, 8, 6, 6));
		WWIIDataHandler.allySpawns.clear();
		WWIIDataHandler.allySpawns.add(new Position(-6, 4, 6));
		WWIIDataHandler.axisSpawns.clear();
		WWIIDataHandler.axisSpawns.add(new Position(6, 4, -6));
		WWIIDataHandler.spawnPosTDM.clear();
		WWIIDataHandler.spawnPosTDM.add(new Position(10, 4, -10));
		// A Position made with no arguments means no lobby, so round ends leave players at the TDM
		// spawn, as tdmRound asserts.
		WWIIDataHandler.lobbySpawn = new Position();
		// The data goes over the mod channel the way the editors send it, and the tick after lets
		// the server take it in.
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("tick");
		// 12,4,-12 is off both bases, so no capture starts before a test moves on purpose.
		act("move 12 4 -12");
		act("/ww2Gamerule gameType " + type);
		// resetGame has to run with the effective side set to server.
		onServer(() -> WWIIServerTicker.resetGame(host.sworld));
		act("escape");
	}

	interface Call {
		void run() throws Exception;
	}

	/** Runs mod code on the server side, as the server tick would. */
	static void onServer(Call c) throws Exception {
		// The side is switched only for the call and set back to client in finally, so a throwing
		// call cannot leave later code running as the server.
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try {
			c.run();
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		}
	}

	/** Key M, then a click on the left (allies) or right (axis) half of GuiChooseSide. */
	static String chooseSide(int side) throws Exception {
		act("press M");
		// x 50 lands in the left (allies) half and 380 in the right (axis) half; any side number
		// other than 1 picks axis.
		String out = act("point " + (side == 1 ? 50 : 380) + " 100");
		// Two ticks let the server apply the choice before callers read WW2Player.
		act("tick 2");
		return out;
	}

	static int count(Class<?> kind) throws Exception {
		int n = 0;
		for (Object o : host.sworld.field_72996_f)
			if (kind.isInstance(o) && !((net.minecraft.entity.Entity) o).field_70128_L) n++;
		return n;
	}

	/** Side (M), class (none until one is picked), loadout, spawn: the player stands at the base spawn with the class kit; later the
	 * keys , and . reopen the class (a full class is still the holder's) and loadout screens; a side switch drops the class. */
	@Test
	public void chooseSideClassLoadoutAndSpawn() throws Exception {
		setUpGame("Assault");
		// Schuetze allows a single holder, so the later label reads (1/1) with this player holding
		// it.
		WWIIDataHandler.classes.get(1).maxSlots = 1;
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("tick");
		assertTrue(chooseSide(2).contains("screen: ww2.gui.GuiClassSelection"));
		assertEquals(2, WW2Player.get(host.sp).side);
		// Clicking 1 before any class is picked stays on class selection; 1001 picks Schuetze, and
		// only then does 1 open the loadout.
		assertTrue(act("click 1").contains("screen: ww2.gui.GuiClassSelection"));
		act("click 1001");
		String loadout = act("click 1");
		assertTrue(loadout.contains("screen: ww2.gui.GuiLoadout") && loadout.contains("Mauser Stripper Clip"));
		assertTrue(act("escape").contains("screen: ww2.gui.GuiChooseSpawn"));
		String spawned = act("click 10");
		// Spawn button 10 puts the player at Mill's spawn 6,4,6 with the class kit.
		assertTrue(spawned, spawned.contains("inventory: [0] ww2:kar98 x1 [1] ww2:kClip"));
		assertTrue(spawned.contains("pos: 6.00 4.00 6.00"));
		assertEquals(1, WW2Player.get(host.sp).selClas);
		assertTrue(act("press COMMA").contains("button 1001 \"§8§4Schuetze(1/1)\""));
		assertTrue(act("click 1").contains("screen: ww2.gui.GuiLoadout"));
		act("escape");
		assertTrue(act("press PERIOD").contains("screen: ww2.gui.GuiLoadout"));
		act("escape");
		act("gui 16");
		act("escape");
		assertFalse(host.sp.func_82150_aj());
		chooseSide(1);
		// Switching side resets selClas to -1.
		assertEquals(-1, WW2Player.get(host.sp).selClas);
	}

	/** TDM team spawn and uniform, GuiTDM weapon pick (primary, then a secondary), a death costs one life, the respawn is at the team
	 * spawn; with no lives left the round ends and resets (no lobby set: players wait at the TDM spawn). */
	@Test
	public void tdmRound() throws Exception {
		setUpGame("TDM");
		act("/ww2Gamerule allyLifePool 5");
		chooseSide(1);
		String side = act("status");
		// The player stands at the ally spawn -6,4,6 wearing the team helmet.
		assertTrue(side, side.contains("[armour 3] ww2:usHelm x1") && side.contains("pos: -6.00 4.00 6.00"));
		String menu = act("press COMMA");
		assertTrue(menu.contains("screen: ww2.gui.GuiTDM"));
		act("click 2001");
		act("click 3");
		act("click 2000");
		act("click 0");
		assertEquals("thompsonM1A1", WW2Player.get(host.sp).selPrim);
		assertEquals("thompsonM1A1", WW2Player.get(host.cp).selPrim);

		int lives = WWIIDataHandler.allyLives;
		host.sp.func_70097_a(DamageSource.field_76377_j, 100);
		act("tick 25");
		// The death 25 ticks earlier cost exactly one ally life.
		assertEquals(lives - 1, WWIIDataHandler.allyLives);
		String back = act("respawn");
		// The respawn lands at the block centre of the ally spawn: -6 + 0.5 = -5.5 and 6 + 0.5 =
		// 6.5.
		assertTrue(back, back.contains("pos: -5.50 4.00 6.50"));
		act("press COMMA");
		String kit = act("click 0");
		assertTrue(kit, kit.contains("[0] ww2:thompsonM1A1 x1 [1] ww2:t30Mag x64"));

		WWIIDataHandler.allyLives = 0;
		// With no ally lives left, the round ends within 45 ticks. Lives are refilled to the pool
		// of 5, the side goes back to 0, and the player waits at the TDM spawn 10,4,-10.
		String end = act("tick 45");
		assertTrue(end, end.contains("Allies have no reinforcments, Axis wins!"));
		assertEquals(5, WWIIDataHandler.allyLives);
		assertEquals(0, WW2Player.get(host.sp).side);
		assertTrue(end, end.contains("pos: 10.00 4.00 -10.00"));

		act("/ww2Gamerule oldwest true");
		chooseSide(1);
		act("press COMMA");
		act("click 2002");
		act("click 0");
		// oldwest is turned off again before the assertion, so later tests see the normal gun
		// list.
		act("/ww2Gamerule oldwest false");
		assertEquals("m1917", WW2Player.get(host.sp).selPrim);
	}

	/** In Assault the attackers take the defenders' base by standing on it (about 26 s), which wins when it
	 * was the last. In Engagement either side takes the other's bases. */
	@Test
	public void assaultAndEngagementCapture() throws Exception {
		setUpGame("Assault");
		chooseSide(1);
		act("escape");
		String started = act("move 8 4 8");
		// The allies attack Mill, index 1, the axis base.
		assertTrue(started, started.contains("Mill is being captured by Allies!"));
		act("tick 40");
		act("move 12 4 -12");
		act("tick 30");
		// After 30 ticks off the base, progress has fallen back without reaching zero and stays
		// under 12.
		assertTrue(WWIIDataHandler.bases.get(1).progress > 0 && WWIIDataHandler.bases.get(1).progress < 12);
		act("move 8 4 8");
		// 520 more ticks on the base finish the capture; Mill was the only axis base, so the
		// allies win and the player's side resets to 0.
		String won = act("tick 520");
		assertTrue(won, won.contains("Mill was captured by Allies!"));
		assertTrue(won.contains("Allies won! All bases were captured!"));
		assertEquals(2, WWIIDataHandler.bases.get(1).side);
		assertEquals(0, WW2Player.get(host.sp).side);

		setUpGame("Engagement");
		chooseSide(2);
		act("escape");
		// In Engagement the axis player takes the allied Farm.
		String taken = act("move -8 4 -8") + act("tick 530");
		assertTrue(taken, taken.contains("Farm was captured by Axis!"));
		assertTrue(taken.contains("Axis won! All bases were captured!"));
	}

	/** Escort: the next round makes a defender the VIP (with a pistol); bringing him to a base wins one round, and
	 * the next VIP (the only defender) keeps his side and pistol, starting at the defenders' spawn. A killed VIP ends one
	 * round, and another living defender takes over. */
	@Test
	public void escortTheVip() throws Exception {
		setUpGame("Escort");
		// Mill's spawn moves to 8,4,1, off the base at 8,4,8, so the VIP does not start standing
		// on it.
		WWIIDataHandler.bases.get(1).spawns.set(0, new Position(8, 4, 1));
		chooseSide(2);
		act("escape");
		String vip = act("tick 45");
		// After 45 ticks the round makes the only defender the VIP and gives him a ppk.
		assertTrue(vip, WWIIServerTicker.vip == host.sp && vip.contains("inventory: [0] ww2:ppk x1"));
		assertFalse(act("tick 45").contains("Wins!"));
		String rounds = act("move 8 4 8") + act("tick 40");
		// Splitting on the message and subtracting one counts its occurrences, so exactly one
		// round must be won.
		assertEquals(rounds, 1, rounds.split("The VIP has been escorted, Axis Wins!").length - 1);
		assertEquals(2, WW2Player.get(host.sp).side);
		assertTrue(act("status").contains("inventory: [0] ww2:ppk x1"));
		EntityPlayer bob = PlayersTest.join("Bob", -10, 10);
		WW2Player.get(bob).side = 2;
		WWIIDataHandler.bases.get(1).spawns.clear();
		host.sp.func_70097_a(DamageSource.field_76377_j, 100);
		rounds = act("tick 90");
		// The killed VIP ends exactly one round, and Bob, the other living defender, becomes the
		// VIP and stays on side 2.
		assertEquals(rounds, 1, rounds.split("The VIP was killed").length - 1);
		assertTrue(WWIIServerTicker.vip == bob && WW2Player.get(bob).side == 2);
		PlayersTest.leave(bob);
		// Respawning after the test's death restores full health for the next test.
		assertTrue(act("respawn").contains("health: 20.0/20.0"));
	}

	static void killSoldiers() throws Exception {
		// The list is copied because killing soldiers can change the world's entity list during
		// the loop; the damage is credited to the player so the kills count.
		for (Object o : new java.util.ArrayList<Object>(host.sworld.field_72996_f))
			if (o instanceof EntitySoldier) ((EntitySoldier) o).func_70097_a(DamageSource.func_76365_a(host.sp), 100);
	}

	/** FFA is won by the kill after ffaKills (the next round counts from 0, with or without FFA spawn points); in Arms Race each kill gives the next level's gun; Zombie
	 * Survival sends waves of 5 zombies, and a player they kill while others live turns zombie: a zombie rises in his place and he comes back on side 3. */
	@Test
	public void ffaArmsRaceAndZombieSurvival() throws Exception {
		setUpGame("FFA");
		WWIIDataHandler.spawnPosTDM.clear();
		act("/ww2Gamerule ffaKills 1");
		act("spawn Soldier 14 4 -12");
		act("spawn Soldier 14 4 -10");
		killSoldiers();
		// With ffaKills 1 the second kill wins, and the next round starts the player's kills from
		// 0.
		assertTrue(act("tick").contains("chat: Player wins!"));
		assertEquals(0, WW2Player.get(host.sp).kills);
		// 30 ticks let the round change settle before the next mode starts.
		act("tick 30");

		setUpGame("armsRace");
		act("spawn Soldier 14 4 -12");
		killSoldiers();
		String level = act("tick");
		assertEquals(1, WW2Player.get(host.sp).armsLevel);
		Item gun = Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(1));
		// One kill raises armsLevel to 1, and slot 0 holds the item for armsRaceGuns entry 1,
		// shown by its registry name.
		assertTrue(level, level.contains("inventory: [0] " + Item.field_150901_e.func_148750_c(gun) + " x1"));
		act("tick 30");

		// One bot per count keeps others alive when the player dies.
		setUpGame("ZombieSurv", 1);
		assertEquals(0, count(EntityWW2Zombie.class));
		act("tick 300");
		// After 300 ticks a wave of 5 zombies is up.
		assertEquals(5, count(EntityWW2Zombie.class));
		EntityWW2Zombie zombie = null;
		for (Object o : host.sworld.field_72996_f)
			if (o instanceof EntityWW2Zombie) zombie = (EntityWW2Zombie) o;
		host.sp.func_70097_a(DamageSource.func_76358_a(zombie), 100);
		act("tick 2");
		// The player's death raises a sixth zombie, and after respawning he is on side 3.
		assertEquals(6, count(EntityWW2Zombie.class));
		act("respawn");
		assertEquals(3, WW2Player.get(host.sp).side);
	}

	/** TDM bots spawn at their team's spawn, head for the enemy spawn (all but the
	 * one in five that hold their ground) and shoot each other. */
	@Test
	public void soldierBots() throws Exception {
		setUpGame("TDM");
		act("/ww2Gamerule allyBotCount 8"); // enough that not all of them hold their ground
		// The game is reset again so the new bot count takes effect.
		onServer(() -> WWIIServerTicker.resetGame(host.sworld));
		act("tick");
		assertEquals(8, count(EntitySoldier.class));
		act("tick 400");
		double moved = 0;
		for (EntitySoldier s : EntitySoldier.soldiers)
			moved = Math.max(moved, s.func_70011_f(-6, 4, 6));
		// At least one bot must end more than 3 blocks from the ally spawn -6,4,6.
		assertTrue("moved " + moved, moved > 3);

		setUpGame("TDM", 2);
		act("tick");
		// With every count at 2, TDM is expected to have 4 soldiers.
		assertEquals(4, count(EntitySoldier.class));
		act("tick 300");
		float health = 0;
		for (EntitySoldier s : EntitySoldier.soldiers)
			health += Math.max(0, s.func_110143_aJ());
		// Total health below 80 shows the bots hit each other.
		assertTrue("health " + health, health < 80);
	}

	/** Capture rules: only the defenders' front base (the end of their chain from the root) can be taken; equal
	 * numbers on a base hold it; progress falls back while no attacker is on it. */
	@Test
	public void captureRules() throws Exception {
		setUpGame("Assault");
		WW2Base barn = base("Barn", 2, 8, -2, 8, -4);
		// requires is set to 1, Mill's index, so Barn follows Mill in the axis chain and is the
		// front base.
		barn.requires = 1;
		WWIIDataHandler.bases.add(barn);
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("tick");
		chooseSide(1);
		act("escape");
		act("move 8 4 8");
		act("tick 20");
		// Standing on Mill, which is not the front, gives no progress.
		assertEquals(0, WWIIDataHandler.bases.get(1).progress);
		act("move 8 4 -2");
		act("tick 20");
		// 20 ticks on Barn give progress 21.
		assertEquals(21, WWIIDataHandler.bases.get(2).progress);
		act("spawn Soldier 9 4 -2");
		for (EntitySoldier s : EntitySoldier.soldiers) {
			// An axis soldier held still on Barn makes the numbers equal, so progress holds.
			s.setSide(2);
			s.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D); // stays on the base
		}
		int held = WWIIDataHandler.bases.get(2).progress;
		act("tick 20");
		assertEquals(held, WWIIDataHandler.bases.get(2).progress);
		act("move 12 4 -12");
		act("tick 10");
		// 10 ticks with no attacker on the base bring progress down by 11.
		assertEquals(held - 11, WWIIDataHandler.bases.get(2).progress);
	}

	/** Loadout cost: a change that takes the cost over the class's points is undone (garand 1 + pouches of 0.5, 2 points). Once the
	 * saved primary has left the class, the screen marks the first gun left (after a gap) and keeps the saved secondary. */
	@Test
	public void loadoutStaysInBudget() throws Exception {
		setUpGame("Assault");
		WWIIDataHandler.classes.get(0).sPoints = 2;
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("tick");
		chooseSide(1);
		act("click 1000");
		act("click 1");
		act("click 7000");
		act("click 7000");
		act("click 3");
		// The garand at 1 plus two pouches at 0.5 each costs exactly 2, within sPoints 2, so both
		// pouches stay.
		assertEquals(2, WW2Player.get(host.sp).prPouchAm);

		WWIIDataHandler.classes.get(0).secondaries[0] = "colt";
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("click 14");
		act("click 2");
		act("click 2000");
		act("click 3");
		WW2Class c = WWIIDataHandler.classes.get(0);
		c.primaries[0] = "";
		c.primaries[1] = "m1carbine";
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		// With the garand emptied from slot 0 and the carbine in slot 1, the screen marks the M1
		// Carbine (§6) on button 1001.
		assertTrue(act("click 14").contains("button 1001 \"§6M1 Carbine\""));
		act("escape");
		// The colt picked earlier stays the saved secondary.
		assertEquals("colt", WW2Player.get(host.sp).selSeco);
	}

	/** The loadout reopened with the key . keeps the saved knife. */
	@Test
	public void reopenedLoadoutKeepsTheKnife() throws Exception {
		setUpGame("Assault");
		WWIIDataHandler.classes.get(0).melee[0] = "knifeUS3";
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("tick");
		chooseSide(1);
		act("click 1000");
		act("click 1");
		act("click 6000");
		act("click 3");
		act("escape");
		act("press PERIOD");
		act("click 3");
		// Confirming the reopened screen with 3 keeps the knife chosen with 6000.
		assertEquals("knifeUS3", WW2Player.get(host.sp).selMel);
	}
}
