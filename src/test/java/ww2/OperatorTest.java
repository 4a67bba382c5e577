/*
 * Exercises the operator jobs. Game rules are set by command, bases and classes are edited through
 * screens, and WWIIDataHandler's static state is saved to and read from the world's settings file.
 * saved() reads that file directly to check what the server wrote. reloadWorld() unloads the
 * world, resets the static defaults and builds a new server world, so the assertions can only pass
 * on values loaded from the file. creativeNoScreen runs after the shared host start and leaves
 * creative mode with no screen open.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import ww2.handlers.Position;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;

/** Operator jobs: game data saved and loaded with the world, bases, base spawns, classes; and the game-rule parsing. */
public class OperatorTest extends HostTestBase {

	static File saveFile() {
		// The settings file in the saves directory's world folder; a copy named with the suffix
		// _old sits beside it.
		return new File(WWII.saves, "world/ctb/settings.dat");
	}

	/** The game data as the server last saved it. */
	static NBTTagCompound saved() throws Exception {
		FileInputStream in = new FileInputStream(saveFile());
		try {
			// Reads the compressed NBT file and returns its WWIIData compound; the finally closes
			// the stream even when reading fails.
			return CompressedStreamTools.func_74796_a(in).func_74775_l("WWIIData");
		} finally {
			in.close();
		}
	}

	/** The world is unloaded (the game saves) and loaded again (the game reads what was saved). */
	static void reloadWorld() throws Exception {
		host.sworld.unload();
		// Resetting between unload and load means any value that survives came from the file, not
		// from memory.
		WWIIDataHandler.setDefaultValues();
		new WorldServer(host.server, "world", 0);
	}

	@Before
	public void creativeNoScreen() throws Exception {
		if (Minecraft.func_71410_x().field_71462_r != null) act("escape");
		act("creative");
	}

	@Test
	public void gameDataSavedOnUnloadAndLoadedOnLoad() throws Exception {
		act("/ww2Gamerule gameType Assault");
		act("/ww2Gamerule baseWorth 5");
		// Clearing first means one selector use leaves exactly one base to be saved.
		WWIIDataHandler.bases.clear();
		act("give selector");
		act("use");
		reloadWorld();
		assertEquals("Assault", WWIIDataHandler.gameType);
		assertEquals(5, WWIIDataHandler.baseWorth);
		assertEquals(1, WWIIDataHandler.bases.size());

		// A world without game data of its own (a new map) keeps none of the last world's team spawns.
		WWIIDataHandler.allySpawns.add(new Position(9, 4, 9));
		host.sworld.unload();
		// Deleting both the file and its _old copy leaves the world no game data to load.
		saveFile().delete();
		new File(saveFile() + "_old").delete();
		new WorldServer(host.server, "world", 0);
		assertTrue(WWIIDataHandler.allySpawns.isEmpty());
	}

	/** Bases with spawns and dependencies and classes with their items come back as saved; a damaged file gives way to the backup. */
	@Test
	public void gameDataRoundTripAndBackup() throws Exception {
		WWIIDataHandler.bases.clear();
		WWIIDataHandler.classes.clear();
		act("give selector");
		act("use");
		act("use");
		// Two selector uses make two bases; the second is changed in memory before the save.
		WWIIDataHandler.bases.get(1).name = "Hill";
		WWIIDataHandler.bases.get(1).requires = 0;
		WWIIDataHandler.bases.get(1).originalSide = WWIIDataHandler.bases.get(1).side = 2;
		WWIIDataHandler.bases.get(1).enSpawns.add(new Position(3, 4, 7));
		WW2Class clas = new WW2Class();
		clas.cname = "Rifleman";
		clas.primaries[0] = "garand";
		clas.primPrice[0] = 2.5F;
		WWIIDataHandler.classes.add(clas);
		reloadWorld();
		assertEquals(2, WWIIDataHandler.bases.size());
		assertEquals("Hill", WWIIDataHandler.bases.get(1).name);
		assertEquals(0, WWIIDataHandler.bases.get(1).requires);
		assertEquals(2, WWIIDataHandler.bases.get(1).side);
		// The enemy spawn's z of 7 shows that spawn positions survive the round trip.
		assertEquals(7, WWIIDataHandler.bases.get(1).enSpawns.get(0).z, 0);
		assertEquals("Rifleman", WWIIDataHandler.classes.get(0).cname);
		assertEquals("garand", WWIIDataHandler.classes.get(0).primaries[0]);
		assertEquals(2.5F, WWIIDataHandler.classes.get(0).primPrice[0], 0);

		act("/ww2Gamerule ffaKills 12");
		host.sworld.unload();
		// Plain text makes the main file unreadable, so the load must fall back to the _old copy;
		// the expected values, ffaKills 12 included, show that copy holds the latest save.
		Files.write(saveFile().toPath(), "damaged".getBytes());
		WWIIDataHandler.setDefaultValues();
		new WorldServer(host.server, "world", 0);
		assertEquals(12, WWIIDataHandler.ffaKillCount);
		assertEquals("Rifleman", WWIIDataHandler.classes.get(0).cname);
	}

	@Test
	public void gameRuleParsing() throws Exception {
		act("/ww2Gamerule gameType TDM");
		act("/ww2Gamerule ffaKills 30");
		// Rule names are matched exactly, so gametype in lower case is rejected.
		assertTrue(act("/ww2Gamerule gametype FFA").contains("Invalid gamerule name"));
		assertTrue(act("/ww2Gamerule gameType Deathmatch").contains("Invalid game name"));
		assertTrue(act("/ww2Gamerule gameType 5").contains("Invalid value"));
		assertTrue(act("/ww2Gamerule ffaKills true").contains("Invalid value"));
		assertTrue(act("/ww2Gamerule nametags 3").contains("Invalid value"));
		// The five rejected commands left the TDM and 30 set above unchanged.
		assertEquals("TDM", WWIIDataHandler.gameType);
		assertEquals(30, WWIIDataHandler.ffaKillCount);
		// TRUE in capitals is accepted as a boolean.
		assertTrue(act("/ww2Gamerule teamDamage TRUE").contains("WW2 Gamerule updated"));
		assertTrue(WWIIDataHandler.teamDamage);
		// Negative counts are stored as given.
		assertTrue(act("/ww2Gamerule ffaKills -3").contains("WW2 Gamerule updated"));
		assertEquals(-3, WWIIDataHandler.ffaKillCount);
		// With no arguments only the usage text is printed.
		assertTrue(act("/ww2Gamerule").contains("Usage"));
	}

	/** Key O in creative: add (selector), rename, side, dependency, delete; each change is saved by the server. */
	@Test
	public void editBases() throws Exception {
		act("survival");
		// In survival the O key prints only the refusal and opens nothing.
		assertTrue(act("press O").contains("Must be in creative to edit bases!"));
		act("creative");
		WWIIDataHandler.bases.clear();
		act("give selector");
		// Each selector use adds a base where the player stands, so the bases are at x 2 and x 6.
		act("move 2 4 3");
		act("use");
		act("move 6 4 3");
		act("use");
		assertTrue(act("press O").contains("screen: ww2.gui.GuiBases"));
		act("click 1000");
		act("type A");
		act("press RETURN");
		act("click 3001");
		act("click 4");
		act("click 6001");
		// Each click reaches the server, which saves, so the file is checked without unloading the
		// world.
		NBTTagCompound bases = saved().func_74775_l("bases");
		assertEquals(2, bases.func_74762_e("baseAmount"));
		// The typed A is appended to the default name Base.
		assertEquals("BaseA", bases.func_74775_l("ww2Base0").func_74779_i("name"));
		assertEquals(2, bases.func_74775_l("ww2Base0").func_74769_h("posx"), 0.01);
		assertEquals(1, bases.func_74775_l("ww2Base1").func_74762_e("originalSide"));
		assertEquals(0, bases.func_74775_l("ww2Base1").func_74762_e("requires"));
		act("click 4");
		act("click 4");
		// Deleting base 0: base 1 moves up with its own name and side, its dependency on the deleted base cleared.
		act("click 2000");
		bases = saved().func_74775_l("bases");
		assertEquals(1, bases.func_74762_e("baseAmount"));
		assertEquals("Base", bases.func_74775_l("ww2Base0").func_74779_i("name"));
		assertEquals(1, bases.func_74775_l("ww2Base0").func_74762_e("originalSide"));
		// -1 is how a cleared dependency is stored.
		assertEquals(-1, bases.func_74775_l("ww2Base0").func_74762_e("requires"));
		act("click 2000");
		assertEquals(0, saved().func_74775_l("bases").func_74762_e("baseAmount"));

		// A name edited on the last row of page 0 is kept when the page turns, and typing on the shorter page 1 edits nothing.
		act("escape");
		// Five bases at x 2, 6, 10, 14 and 18; base 3 is the last row of page 0, so base 4 sits
		// alone on page 1.
		for (int x = 2; x < 22; x += 4) {
			act("move " + x + " 4 3");
			act("use");
		}
		act("press O");
		act("click 1003");
		act("type B");
		act("click 2");
		act("type C");
		act("escape");
		bases = saved().func_74775_l("bases");
		// The edit on base 3 survives the page turn, and base 4 keeps its default name although C
		// was typed on its page.
		assertEquals("BaseB", bases.func_74775_l("ww2Base3").func_74779_i("name"));
		assertEquals("Base", bases.func_74775_l("ww2Base4").func_74779_i("name"));
	}

	/** From the base editor: add a spawn and an enemy spawn, remove one; saved, and the operator is back and visible. */
	@Test
	public void editBaseSpawns() throws Exception {
		WWIIDataHandler.bases.clear();
		act("give selector");
		act("move 4 4 -2");
		act("use");
		act("press O");
		assertTrue(act("click 4000").contains("screen: ww2.gui.GuiBaseSpawns"));
		act("click 10");
		act("click 11");
		act("click 10");
		act("click 10");
		act("click 12");
		act("click 3");
		act("tick 5");
		// One spawn and one enemy spawn are what remain after the adds and the removal.
		NBTTagCompound base = saved().func_74775_l("bases").func_74775_l("ww2Base0");
		assertEquals(1, base.func_74762_e("spawns"));
		assertEquals(1, base.func_74762_e("enSpawns"));
		// The spawn sits at x 4, where the player stood when the base was made; the player is back
		// there once the editor closes.
		assertEquals(4, base.func_74769_h("spawn0x"), 0.01);
		Entity sp = host.sp;
		assertEquals(4, sp.field_70165_t, 0.01);
		assertFalse(sp.func_82150_aj());
	}

	/** GUI 11: new class, GUI 8 (side and a primary put in its slot), GUI 14 (a cost), delete; each saved by the server. */
	@Test
	public void manageClasses() throws Exception {
		WWIIDataHandler.classes.clear();
		act("give thompsonM1928");
		// The printed screen name proves which screen the gui action opened.
		assertTrue(act("gui 11").contains("screen: ww2.gui.GuiOPClassList"));
		act("click 4");
		act("click 1000");
		assertTrue(act("tick").contains("screen: ww2.gui.GuiClassCreation"));
		act("click 2");
		// Points at the Thompson and then at slot 0, putting it in the class's first primary slot.
		act(pointAt(WWII.thompson, 0));
		act(pointAt(null, 0));
		act("escape");
		assertEquals(1, saved().func_74775_l("classes").func_74762_e("classAmount"));
		// The saved class is read back through WW2Class.read so its fields can be compared.
		WW2Class clas = new WW2Class().read(saved().func_74775_l("classes"), "WW2Class0");
		assertEquals(2, clas.side);
		assertEquals("thompsonM1928", clas.primaries[0]);
		act("gui 11");
		// The cost screen lists the Thompson at 0.0 before a cost is chosen; afterwards the saved
		// price reads 0.5.
		assertTrue(act("click 3000").contains("Thompson M1928A1: 0.0"));
		act("click 2000");
		act("click 3");
		assertEquals(0.5F, new WW2Class().read(saved().func_74775_l("classes"), "WW2Class0").primPrice[0], 0);
		act("gui 11");
		act("click 2000");
		assertEquals(0, saved().func_74775_l("classes").func_74762_e("classAmount"));
	}
}
