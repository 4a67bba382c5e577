/*
 * Shares one example host among all tests of a class. A static field holds it, and the @Before
 * method starts it only while that field is still null; JUnit runs this superclass @Before ahead
 * of each subclass's own. All host output goes into one in-memory buffer, which act() empties
 * before each action. hold(), zombie() and pointAt() build host actions from the live server and
 * client state.
 */
package ww2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;

import org.junit.Before;

import host.ExampleHost;

/**
 * Starts the mod through the example host, as its start command does, once per test class
 * (each class runs in a JVM of its own), before its first test and after the class's own static
 * set-up. act() runs one host action and returns what it printed.
 */
public abstract class HostTestBase {
	/**
	 * Static so it outlives each test instance; subclasses read its server player, world and
	 * server directly.
	 */
	protected static ExampleHost host;
	private static ByteArrayOutputStream out;

	@Before
	public void startHost() throws Exception {
		if (host != null)
			return;
		out = new ByteArrayOutputStream();
		host = new ExampleHost(new PrintStream(out, true, "UTF-8"));
		// Each start gets a new temporary directory, so no world from an earlier run is reused.
		host.start(Files.createTempDirectory("ww2host").toFile());
	}

	protected static String act(String line) throws Exception {
		// Emptying the buffer first means the returned text covers only this action and the report
		// after it.
		out.reset();
		host.act(line);
		host.report();
		return out.toString("UTF-8");
	}

	/** Gives the item and takes it in hand. */
	protected static void hold(String name) throws Exception {
		int i = 0;
		while (host.sp.field_71071_by.field_70462_a[i] != null) i++;
		act("give " + name);
		act("slot " + i);
	}

	/** A zombie straight ahead (the player looks along +z) at this z. */
	protected static EntityLivingBase zombie(double z) throws Exception {
		act("spawn Zombie 0.5 4 " + z);
		EntityLivingBase last = null;
		// Takes the last non-player living entity in the world's list, which is the zombie just
		// spawned as long as spawning appends to that list.
		for (Object o : host.sworld.field_72996_f)
			if (o instanceof EntityLivingBase && !(o instanceof EntityPlayer)) last = (EntityLivingBase) o;
		return last;
	}

	/** "point X Y" on the open container's slot holding this item, or on slot number n when item is null. */
	protected static String pointAt(Item item, int n) throws Exception {
		GuiContainer s = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
		// The container screen's offsets are read by reflection, with access forced.
		Field l = GuiContainer.class.getDeclaredField("field_147003_i"), t = GuiContainer.class.getDeclaredField("field_147009_r");
		l.setAccessible(true);
		t.setAccessible(true);
		for (Object o : s.field_147002_h.field_75151_b) {
			Slot slot = (Slot) o;
			// A null item picks the slot by its index; otherwise the first slot holding that item
			// wins, and the point is eight pixels in from its corner.
			if (item == null ? slot.field_75222_d == n : slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == item)
				return "point " + ((Integer) l.get(s) + slot.field_75223_e + 8) + " " + ((Integer) t.get(s) + slot.field_75221_f + 8);
		}
		// No matching slot fails the calling test.
		throw new AssertionError("no slot");
	}
}
