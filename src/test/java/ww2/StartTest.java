/*
 * Checks that starting the ww2 mod in the test host registers its items, blocks, tile entities,
 * entities, renderers, potions, tabs and sound list, and that /ww2Gamerule stores a rule, reports
 * it and reaches the client. Commands run on host.server, and
 * FMLNetworkHandler.processPackets(Side.CLIENT) delivers what the server sent to the client side.
 * Both sides share WWIIDataHandler's static fields in this one process, so a test overwrites them
 * before delivery to see that the message set them.
 */
package ww2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import ww2.entity.EntityBullet;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.tileentity.*;

/** The mod's start and /ww2Gamerule. */
public class StartTest extends HostTestBase {

	@Test
	public void gameruleIsSetAndShown() throws Exception {
		// Setting a rule answers with a confirmation, and the query below depends on this change,
		// so the two lines must keep this order.
		assertTrue(act("/ww2Gamerule gameType TDM").contains("WW2 Gamerule updated"));
		// Giving only the rule name shows its value as "name: value".
		assertTrue(act("/ww2Gamerule gameType").contains("gameType: TDM"));
	}

	/** An accepted change is sent to the clients and read there (fullWeight and the icons too). */
	@Test
	public void acceptedRuleReachesClient() throws Exception {
		EntityPlayer sp = host.sp;
		host.server.executeCommand(sp, "/ww2Gamerule fullWeight true");
		host.server.executeCommand(sp, "/ww2Gamerule axisIcon ussr");
		// What the client knew before: its copy of the rules is what the message brings.
		WWIIDataHandler.fullWeight = false;
		// Gives both fields other values so the checks after delivery pass only if the client read
		// the message.
		WWIIDataHandler.axisIcon = "german";
		// More than zero messages must be handled; an unsent change fails here rather than at the
		// field checks.
		assertTrue(FMLNetworkHandler.processPackets(Side.CLIENT) > 0);
		assertTrue(WWIIDataHandler.fullWeight);
		assertEquals("ussr", WWIIDataHandler.axisIcon);

		// The server console sets a rule too, and is told so.
		final StringBuilder told = new StringBuilder();
		// Its permission method returns true for any level and command, and its message method
		// gathers each reply's text into told for the exact comparison below.
		ICommandSender console = new ICommandSender() {
			public String func_70005_c_() { return "Server"; }
			public void func_145747_a(IChatComponent message) { told.append(message.func_150260_c()); }
			public boolean func_70003_b(int level, String command) { return true; }
			public World func_130014_f_() { return host.sworld; }
		};
		host.server.executeCommand(console, "/ww2Gamerule mapBounds 80");
		assertEquals("WW2 Gamerule updated", told.toString());
		// Same reset as above: 100 differs from the 80 just set, so reading 80 afterwards proves
		// delivery.
		WWIIDataHandler.mapBounds = 100;
		assertTrue(FMLNetworkHandler.processPackets(Side.CLIENT) > 0);
		assertEquals(80, WWIIDataHandler.mapBounds);
	}

	@Test
	public void modStartRegistersEverything() throws Exception {
		// f.get(null) reads static fields only; a public instance field on WWII would throw
		// NullPointerException here.
		for (Field f : WWII.class.getFields()) {
			Object o = f.get(null);
			// Only fields typed exactly Item or Block must be non-null; subclass-typed fields are
			// checked below only when set.
			if (f.getType() == Item.class || f.getType() == Block.class) assertNotNull(f.getName(), o);
			// substring(5) drops the five-character prefix, so a name like "item.abc" must be
			// registered as "abc" under ww2 and give back this very object.
			if (o instanceof Item) assertSame(f.getName(), o, GameRegistry.findItem("ww2", ((Item) o).func_77658_a().substring(5)));
			if (o instanceof Block) assertSame(f.getName(), o, GameRegistry.findBlock("ww2", ((Block) o).func_149739_a().substring(5)));
		}
		// Writing a tile entity needs its registered id.
		for (Class<?> c : new Class<?>[] { TileBarbedWire.class, TileBunkerDoor.class, TileHedgehog.class, TileBuy.class, TileCrate.class,
				TileItemS.class, TileShop.class, TileWaveCapture.class, TileWeaponGrave.class, TileSandbag.class, TileZombieSpawner.class })
			((TileEntity) c.newInstance()).func_145841_b(new NBTTagCompound());
		Class<?>[] entities = { EntityMachineGun.class, EntityBullet.class, EntityGrenade.class, EntityParachute.class, EntitySoldier.class, EntityWW2Zombie.class };
		String[] names = { "MachineGun", "Bullet", "Grenade", "Parachute", "Soldier", "WW2Zombie" };
		for (int i = 0; i < entities.length; i++) {
			// For example "ww2.Bullet" must give EntityBullet.class.
			assertSame(entities[i], EntityRegistry.lookup("ww2." + names[i]));
			assertNotNull(names[i], RenderingRegistry.entityRenderers.get(entities[i]));
		}
		// The potion must be the object stored in Potion.field_76425_a at its own field_76415_H
		// index.
		for (Potion p : new Potion[] { WWII.blood, WWII.zombie, WWII.dying, WWII.numb })
			assertSame(p, Potion.field_76425_a[p.field_76415_H]);
		for (ww2.misc.WWIITab t : new ww2.misc.WWIITab[] { WWII.guntab, WWII.tabweapons, WWII.tabarmor, WWII.tabzombie })
			assertNotNull(t.item);
		assertNotNull(MinecraftForgeClient.getItemRenderer(new ItemStack(WWII.thompson), IItemRenderer.ItemRenderType.EQUIPPED));
		assertNotNull(ClientRegistry.tileRenderers.get(TileBuy.class));
		// The file must exist under WWII.mcDir after start, or readAllBytes throws.
		String sounds = new String(Files.readAllBytes(new File(WWII.mcDir, "Call to Battle/WWIISoundLoader/assets/ww2/sounds.json").toPath()), "UTF-8");
		assertTrue(sounds.contains("\"click\"") && sounds.contains("\"thompsonFire\""));

		// Key bind Z (prone) reaches the server; both tickers then give the players their prone size.
		act("press Z");
		assertEquals(0.6F, host.sp.field_70131_O, 0.01F);
		assertEquals(0.6F, host.cp.field_70131_O, 0.01F);
		act("press Z");
		assertEquals(1.8F, host.sp.field_70131_O, 0.01F);
	}
}
