/*
 * Checks the cost of death, respawn places, team damage, status effects, barbed wire, map bounds,
 * block placement, smelting and zombie replacement through the example host. The static
 * initializer adds a crafting recipe when the class loads, before the shared host starts, so the
 * mod finds it at world load like any other mod's recipe. soldier() and setLobby() prepare the
 * state that the scenarios then act on.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ww2.GameModeTest.chooseSide;
import static ww2.GameModeTest.count;
import static ww2.GameModeTest.setUpGame;

import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.tileentity.TileHedgehog;

/** Death, effects, obstacles and world rules, from the example host. */
public class RulesTest extends HostTestBase {
	/** Another mod's recipe of three iron ingots, there before the world loads. */
	static final Item ironPot = new Item().func_77655_b("ironPot");
	static {
		ItemStack ingot = new ItemStack(Items.field_151042_j);
		// A 3 by 1 shaped recipe of three iron ingots; the mod is expected to smelt its result
		// back into three ingots.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(3, 1, new ItemStack[] { ingot, ingot, ingot }, new ItemStack(ironPot)));
	}

	/** A soldier of the given side next to the player; its entity id. */
	static int soldier(int side) throws Exception {
		act("spawn Soldier 13 4 -12");
		// The newly spawned soldier is taken as the last entity in the world list, and its side is
		// set directly.
		EntitySoldier s = (EntitySoldier) host.sworld.field_72996_f.get(host.sworld.field_72996_f.size() - 1);
		s.setSide(side);
		return s.func_145782_y();
	}

	static void setLobby(int x, int z) throws Exception {
		WWIIDataHandler.lobbySpawn = new Position(x, 4, z);
		// The new lobby goes to the server as a data packet, and the tick lets the server handle
		// it.
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		act("tick");
	}

	/** Kills pay 1 and a death costs a fifth of the money and a life; in Assault the player comes back in the
	 * lobby, an Escort defender at his side's front base. Hitting your own side does nothing unless teamDamage. */
	@Test
	public void deathRules() throws Exception {
		setUpGame("Assault");
		setLobby(-2, 2);
		act("/ww2Gamerule giveMoney true");
		chooseSide(1);
		act("escape");
		act("move 12 4 -12");
		// Ten enemy soldiers killed by the host pay 1 each, giving 10.
		for (int i = 0; i < 10; i++)
			((EntitySoldier) host.sworld.func_73045_a(soldier(2))).func_70097_a(DamageSource.func_76365_a(host.sp), 100);
		act("tick 25");
		assertEquals(10, WW2Player.get(host.sp).money);
		int lives = WWIIDataHandler.allyLives;
		host.sp.func_70097_a(WWII.suic, 100);
		act("tick 25");
		// A death takes a fifth, so 10 minus 2 leaves 8, and one ally life is lost.
		assertEquals(8, WW2Player.get(host.sp).money);
		assertEquals(lives - 1, WWIIDataHandler.allyLives);
		String back = act("respawn");
		// The Assault respawn is at the lobby set at -2 2.
		assertTrue(back, back.contains("pos: -2.00 4.00 2.00"));

		act("move 12 4 -12");
		int friend = soldier(1);
		act("attack " + friend);
		// Without teamDamage the attack leaves the friendly soldier at 20; with it on, the same
		// attack takes 1.
		assertEquals(20F, ((EntitySoldier) host.sworld.func_73045_a(friend)).func_110143_aJ(), 0);
		act("/ww2Gamerule teamDamage true");
		act("tick 10");
		act("attack " + friend);
		assertEquals(19F, ((EntitySoldier) host.sworld.func_73045_a(friend)).func_110143_aJ(), 0);
		// Switched off again so the later steps run with it off.
		act("/ww2Gamerule teamDamage false");

		setUpGame("Escort");
		chooseSide(2);
		host.sp.func_70097_a(WWII.suic, 100);
		act("tick 25");
		back = act("respawn");
		// As an Escort defender the player respawns at the front base of side 2.
		assertTrue(back, back.contains("pos: 6.50 4.00 6.50"));
	}

	/** The lobby opens the side chooser by itself; barbed wire hurts; bleeding drains blood; the zombie
	 * and dying effects kill when they run out (one zombie rises); leaving the battlefield warns, then kills. */
	@Test
	public void effectsWireBoundsAndLobby() throws Exception {
		setUpGame("Assault");
		setLobby(-2, 2);
		act("move -1 4 2");
		// Standing in the lobby for 41 ticks opens the side chooser without any key.
		assertTrue(act("tick 41").contains("screen: ww2.gui.GuiChooseSide"));
		act("point 50 100");
		act("escape");
		// A class index equal to the class count makes the lobby open class selection; it is reset
		// to -1 afterwards.
		WW2Player.get(host.cp).selClas = WWIIDataHandler.classes.size();
		assertTrue(act("tick 41").contains("screen: ww2.gui.GuiClassSelection"));
		act("escape");
		WW2Player.get(host.cp).selClas = -1;

		act("/ww2Gamerule bleeding true");
		act("place barbedWire 12 4 -11");
		act("move 12 4 -12");
		// Stepping onto the wire block hurts; the player steps off before the bleeding check.
		act("move 12 4 -11");
		assertTrue(host.sp.func_110143_aJ() < 20);
		act("move 12 4 -12");
		// A bleeding effect of 100 ticks lowers blood below 100 within 20 ticks.
		host.sp.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 100, 0));
		act("tick 20");
		assertTrue(WW2Player.get(host.sp).blood < 100);

		int zombies = count(EntityWW2Zombie.class);
		// The five-tick zombie effect kills when it runs out within eight ticks, and one mod
		// zombie rises.
		host.sp.func_70690_d(new PotionEffect(WWII.zombie.field_76415_H, 5, 0));
		act("tick 8");
		assertTrue(host.sp.func_110143_aJ() <= 0);
		assertEquals(zombies + 1, count(EntityWW2Zombie.class));
		act("respawn");
		host.sp.func_70690_d(new PotionEffect(WWII.dying.field_76415_H, 5, 0));
		act("tick 8");
		assertTrue(host.sp.func_110143_aJ() <= 0);
		act("respawn");

		act("/ww2Gamerule mapBounds 0");
		act("move 14 4 -14");
		// With bounds 0 the first check only warns, and the player lives.
		assertTrue(act("tick 41").contains("Return to Battlefield! 12 block(s) away!"));
		assertTrue(host.sp.func_110143_aJ() > 0);
		// With every base moved away and its spawns cleared, the next check kills.
		for (WW2Base b : WWIIDataHandler.bases) {
			b.position = new Position(-14, 4, -14);
			b.spawns.clear();
		}
		act("tick 41");
		assertTrue(host.sp.func_110143_aJ() <= 0);
		// Bounds are set back to 100 for the rest of the run.
		act("/ww2Gamerule mapBounds 100");
	}

	/** A half sandbag put on a half sandbag makes a full one; a hedgehog is placed with its tile; iron
	 * recipes smelt back to their ingots; with replaceNormZom each vanilla zombie becomes two of the mod's. */
	@Test
	public void sandbagsHedgehogsRecyclingZombies() throws Exception {
		setUpGame("None");
		act("give sandbaghf 2");
		// The first click puts a half sandbag on the block at y 3; the second, on that half, turns
		// it into a full sandbag with air above.
		act("rightclick 12 3 -10 1");
		act("rightclick 12 4 -10 1");
		assertTrue(host.sworld.func_147439_a(12, 4, -10) == WWII.sandbag && host.sworld.func_147437_c(12, 5, -10));
		act("give hedgehog 1");
		act("slot 1");
		// The hedgehog is in slot 1, and placing it creates its tile entity.
		act("rightclick 10 3 -10 1");
		assertTrue(host.sworld.func_147438_o(10, 4, -10) instanceof TileHedgehog);

		// The ingot recipe from the static block smelts back to three ingots.
		assertEquals(3, GameRegistry.smelting.get(ironPot).field_77994_a);

		int zombies = count(EntityWW2Zombie.class);
		WWII.replaceNormZom = true;
		act("spawn Zombie 14 4 -14");
		// The flag is reset right after the spawn, so only this spawn is replaced.
		WWII.replaceNormZom = false;
		assertEquals(0, count(EntityZombie.class));
		// The vanilla zombie is gone and two mod zombies stand in its place.
		assertEquals(zombies + 2, count(EntityWW2Zombie.class));
	}
}
