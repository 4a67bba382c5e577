/*
 * Starts the mod in three FML phases. preInit reads the config and opens the message channel. It
 * then builds tabs, potions, damage sources, ammo, the remaining items and the blocks, names them,
 * and registers every item and block by reflecting over this class's own public static fields.
 * init adds the GUI handler, the event handler and the client-only ticker, models and sounds, and
 * serverStarting adds the game-rules command. The static fields are shared state the rest of the
 * mod reads, such as WWII.hitbox, WWII.tabzombie and WWII.instance. The order inside preInit
 * matters: tabs before the blocks that join one, ammo before the guns that take a magazine, and
 * every field assigned before registerAll reads them.
 */
package ww2;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;

import ww2.blocks.BlockBarbedWire;
import ww2.blocks.BlockBuy;
import ww2.blocks.BlockHitbox;
import ww2.blocks.BlockSandbag;
import ww2.blocks.BlockTile;
import ww2.command.CommandWWIIGameRules;
import ww2.entity.EntityBullet;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.AmmoType;
import ww2.items.GunType;
import ww2.items.ItemAmmo;
import ww2.items.ItemBinoculars;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.items.ItemParachute;
import ww2.items.ItemWW2Armor;
import ww2.items.Type;
import ww2.loading.ItemLoader;
import ww2.loading.ModelLoader;
import ww2.loading.SoundLoader;
import ww2.misc.EntityDamageSourceIndirectWW2;
import ww2.misc.PotionBlood;
import ww2.misc.PotionZombie;
import ww2.misc.WW2DamageSource;
import ww2.misc.WWIITab;
import ww2.models.ModelGrenade;
import ww2.models.ModelStielGrenade;
import ww2.models.pistols.ModelType14;
import ww2.models.smgs.ModelThompsonM1;
import ww2.packet.PacketClass;
import ww2.packet.PacketGrenade;
import ww2.packet.PacketGunClient;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGClient;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMelee;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGui;
import ww2.packet.PacketSound;
import ww2.packet.PacketSoundClient;
import ww2.packet.PacketStance;
import ww2.packet.PacketTileClient;
import ww2.packet.PacketTileServer;
import ww2.packet.PacketWW2Player;
import ww2.packet.PacketWW2PlayerClient;
import ww2.tileentity.TileBarbedWire;
import ww2.tileentity.TileBunkerDoor;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileHedgehog;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileSandbag;
import ww2.tileentity.TileShop;
import ww2.tileentity.TileWaveCapture;
import ww2.tileentity.TileWeaponGrave;
import ww2.tileentity.TileZombieSpawner;

/**
 * The mod's start. Creates what ItemLoader does not (ammo, grenades, armour, misc items, blocks,
 * potions, damage sources, tabs), registers every item, block, tile entity, entity and message,
 * and starts the proxies, handlers and tickers. ItemLoader and ModelLoader extend it to reach
 * the item fields unqualified.
 */
@Mod(modid = "ww2", name = "WWII", version = "1.0")
public class WWII
{
	/**
	 * Filled by FML with the running mod object; registerModEntity and the GUI handler
	 * registration take it, and BlockTile passes it to openGui.
	 */
	@Mod.Instance("ww2")
	public static WWII instance;

	/**
	 * FML picks the class by side at load, so the proxy calls in preInit and init reach
	 * ClientProxy on a client and CommonProxy on a dedicated server.
	 */
	@SidedProxy(clientSide = "ww2.ClientProxy", serverSide = "ww2.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Created in registerMessages, where every message class is bound to it with a fixed
	 * discriminator.
	 */
	public static SimpleNetworkWrapper ww2Channel;
	public static FMLCommonHandler sideHelper;
	public static ArrayList<Item> itemList = new ArrayList<Item>();
	/**
	 * The parent of the suggested config directory, set at the start of preInit.
	 */
	public static File mcDir;
	public static File saves;

	// Config flags, read from the mod's config file in pre-init.
	public static boolean cauldron, disableKeys, disableMoves, oldgl, replaceNormZom;

	/**
	 * Created in preInit before any block, because BlockSandbag and BlockTile put themselves in
	 * tabzombie from their constructors; the tab icons are assigned only at the end of preInit,
	 * once the icon items exist.
	 */
	public static WWIITab guntab, tabzombie, tabarmor, tabweapons;
	public static Potion blood, zombie, dying, numb;
	public static DamageSource bled, suic, zombies, melee, gmelee, gun;
	/**
	 * Built in preInit after the tabs and registered by registerAll; BlockTile reads hitbox to
	 * fill the cell above a hedgehog.
	 */
	public static Block barbedWire, barbedWireFence, crate, crate2, sandbag, sandbaghf, hedgehog, buy, hitbox, itemStand, shop;

	// Guns, attachments, melee and tools; assigned by ItemLoader.
	public static Item fp45, colt, m1917, swm10, hiStandard, thompson, thompson2, greasegun, springfield, springfieldS1,
			springfieldS, garand, garandC, m1carbine, m2carbine, bar, trench, browning, bazookaA1, flamethrower, hiPower,
			luger, walp38, ppk, c96, c96S, mp40, mp41, kar98, gewehr, sturmgewehr, fg42, mg42, panzershreck, panzerfaust,
			flammenwerfer, webley, enfieldRev, welrod, sten, enfield4, bren, lifebuoy, tokarev, ppsh, mosin, mosinPU,
			mosinCb, svt40, dp28;
	public static Item tgrip, compensator, unertlscope, weaverscope, m84scope, m1convert, m1para, barbipod, barhandle,
			c96stock, zf41scope, zf42scope, zf4scope, hub23, heavyMGBolt, stenSupp, leescope, puScope, svtconvert;
	public static Item knifeUS3, etool, knifeBoot, getool, katana, sprinBayo, garaBayo, garaBayo1, trenBayo, karaBayo,
			leeBayo, mosBayo, mosCBayo;
	public static Item satchelCharge, wirecutters, waveBaseS;

	// Ammo: rounds, magazines, stripper clips, belts, rockets and shells.
	public static Item acp45, bRockA1, barMag, brenMag, brit303, browningBelt, c96Clip, c96Mag, c96Mag10, c96Mag40,
			clip303, clipM, ctMag, dp28Drum, enfieldClip, fgMag, gClip, gewMag, hiMag, hsMag, kBullet, kClip, lugMag,
			m1Mag, m2Mag, m3a1Mag, mgBelt, mgMag, mosB, mp40Mag, pnzrRock, ppkMag, ppshDrum, ppshMag, rev38, revClip,
			sBullet, sClip, sp38, spClip, stenMag, sturmMag, svtMag, t100Drum, t20Mag, t30Mag, t50Drum, tokMag, trShell,
			walMag, web455, webClip, wellMag;

	/**
	 * All of these are assigned in preInit before registerAll runs; a field still null at that
	 * point would be skipped by registerAll without any error.
	 */
	public static Item reising, type14, fragGrenade, stielGrenade, millBomb, binocsUS, parachute, bandage, morphine;
	public static Item usHelm, usShirt, usPants, usBoots, germanHelm, germanShirt, germanPants, germanBoots, ssShirt;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Runs first, so the flags already hold their config values for everything after it in
		// pre-init.
		readConfig(event.getSuggestedConfigurationFile());
		// The suggested config directory sits inside the game folder, so its parent is that folder
		// on both client and server.
		mcDir = event.getModConfigurationDirectory().getParentFile();
		// The client proxy points saves at the client's saves folder; a server keeps its worlds
		// in the game folder.
		saves = mcDir;
		sideHelper = FMLCommonHandler.instance();

		registerMessages();

		guntab = new WWIITab(CreativeTabs.getNextID(), "ww2guns");
		tabweapons = new WWIITab(CreativeTabs.getNextID(), "ww2weapons");
		tabarmor = new WWIITab(CreativeTabs.getNextID(), "ww2armor");
		tabzombie = new WWIITab(CreativeTabs.getNextID(), "ww2zombie");

		// Each potion takes its own fixed id from 24 to 27 and its own index from 0 to 3, given
		// both to the constructor and to func_76399_b; only numb passes false as the second
		// constructor argument.
		blood = new PotionBlood(24, true, 0).func_76399_b(0, 0).func_76390_b("potion.blood");
		zombie = new PotionZombie(25, true, 1).func_76399_b(1, 0).func_76390_b("potion.zombie");
		dying = new PotionBlood(26, true, 2).func_76399_b(2, 0).func_76390_b("potion.dying");
		numb = new PotionBlood(27, false, 3).func_76399_b(3, 0).func_76390_b("potion.numb");

		// Only bled, suicide and zombies pass through func_76348_h; melee, gmelee and gun stay
		// plain WW2DamageSource objects, and the cause methods below build per-attacker sources
		// under the same names.
		bled = new WW2DamageSource("bled").func_76348_h();
		suic = new WW2DamageSource("suicide").func_76348_h();
		zombies = new WW2DamageSource("zombies").func_76348_h();
		melee = new WW2DamageSource("melee");
		gmelee = new WW2DamageSource("gmelee");
		gun = new WW2DamageSource("gun");

		// Comes after saves was given its default above, so a value the proxy sets replaces it.
		proxy.preInit(event);
		// Before the guns are built: the client proxy clears the sound list that their
		// constructors fill.
		proxy.addSounds();

		// Ammo is built first because reising and type14 below cast t20Mag and lugMag to ItemAmmo,
		// and those fields would still be null otherwise.
		loadAmmo();
		// Frag and Mills bombs use the short ItemGrenade constructor; the Stielhandgranate passes
		// three more values to the longer one.
		fragGrenade = new ItemGrenade(new ModelGrenade(), true, "Frag Grenade").func_77655_b("fragGrenade");
		stielGrenade = new ItemGrenade(new ModelStielGrenade(), true, "Stielhandgranate", 100, 0.9F, false).func_77655_b("stielGrenade");
		millBomb = new ItemGrenade(new ModelGrenade(), true, "Mills Bomb").func_77655_b("millBomb");
		binocsUS = new ItemBinoculars().func_77655_b("binocsUS");
		parachute = new ItemParachute().func_77655_b("parachute");
		bandage = new ItemHeal(false).func_77655_b("bandage");
		morphine = new ItemHeal(true).func_77655_b("morphine");
		// The third argument runs 0 to 3 through helmet, shirt, trousers and boots, and the last
		// names the set ("us", "german" or "ss"); the ss set has only a shirt.
		usHelm = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 0, "usHelm", "us").func_77655_b("usHelm");
		usShirt = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 1, "usShirt", "us").func_77655_b("usShirt");
		usPants = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 2, "usPants", "us").func_77655_b("usPants");
		usBoots = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 3, "usBoots", "us").func_77655_b("usBoots");
		germanHelm = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 0, "germanHelm", "german").func_77655_b("germanHelm");
		germanShirt = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 1, "germanShirt", "german").func_77655_b("germanShirt");
		germanPants = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 2, "germanPants", "german").func_77655_b("germanPants");
		germanBoots = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 3, "germanBoots", "german").func_77655_b("germanBoots");
		ssShirt = new ItemWW2Armor(ArmorMaterial.CLOTH, 0, 1, "ssShirt", "ss").func_77655_b("ssShirt");

		// Fills the gun, attachment, melee and tool fields; it has to run after loadAmmo and
		// before the tab icons are set, because guntab and tabweapons take thompson and knifeUS3
		// from it.
		ItemLoader.loadItems();
		// These two guns are built here, after loadItems. They cast t20Mag and lugMag to ItemAmmo
		// and reuse the "thompson" and "luger" strings and the Thompson M1 and Type 14 models.
		reising = new ItemGun(GunType.autosingle, 14.5F, 1.3F, 2, "thompson", new ModelThompsonM1(), (ItemAmmo) t20Mag, 19, 23, -0.106F, Type.rifle, false, 7, 20, 0, 1, 7.5F, "Reising M50").func_77655_b("reising");
		type14 = new ItemGun(GunType.single, 14.5F, 8F, 1, "luger", new ModelType14(), (ItemAmmo) lugMag, 20, 17, 0F, Type.pistol, false, 7, 16, 0, 1, 9F, "Type 14 Nambu").func_77655_b("type14");

		// The crates, hedgehog, item stand and shop share BlockTile and differ only in tile class
		// and the two screen ids: a crate opens 1 for everyone, itemStand 9 (2 in creative), shop
		// 4 (3 in creative), and hedgehog opens none.
		barbedWire = new BlockBarbedWire(Material.field_151577_b).func_149663_c("barbedWire");
		barbedWireFence = new BlockBarbedWire(Material.field_151577_b).func_149663_c("barbedWireFence");
		buy = new BlockBuy(Material.field_151577_b).func_149663_c("buy");
		sandbag = new BlockSandbag(true).func_149663_c("sandbag");
		sandbaghf = new BlockSandbag(false).func_149663_c("sandbaghf");
		hitbox = new BlockHitbox().func_149663_c("hitbox");
		crate = new BlockTile(Material.field_151577_b, TileCrate.class, 1, 1).func_149663_c("crate");
		crate2 = new BlockTile(Material.field_151577_b, TileCrate.class, 1, 1).func_149663_c("crate2");
		hedgehog = new BlockTile(Material.field_151573_f, TileHedgehog.class, 0, 0).func_149663_c("hedgehog");
		itemStand = new BlockTile(Material.field_151576_e, TileItemS.class, 9, 2).func_149663_c("itemStand");
		shop = new BlockTile(Material.field_151576_e, TileShop.class, 4, 3).func_149663_c("shop");

		// Pairs of object and display name. Ammo is named inside ammo() instead, and crate and
		// crate2 both show as "Crate".
		Object[][] names = { { fragGrenade, "Mk 2 Grenade" }, { stielGrenade, "Stielhandgranate" }, { millBomb, "Mills Bomb" },
				{ binocsUS, "Binoculars" }, { parachute, "Parachute" }, { bandage, "Bandage" }, { morphine, "Morphine" },
				{ usHelm, "M1 Helmet" }, { usShirt, "US Uniform" }, { usPants, "US Trousers" }, { usBoots, "US Boots" },
				{ germanHelm, "Stahlhelm" }, { germanShirt, "German Uniform" }, { germanPants, "German Trousers" },
				{ germanBoots, "German Boots" }, { ssShirt, "SS Uniform" }, { reising, "Reising M50" }, { type14, "Type 14 Nambu" },
				{ barbedWire, "Barbed Wire" }, { barbedWireFence, "Barbed Wire Fence" }, { buy, "Buy Block" },
				{ sandbag, "Sandbags" }, { sandbaghf, "Half Sandbags" }, { hitbox, "Hitbox" }, { crate, "Crate" },
				{ crate2, "Crate" }, { hedgehog, "Czech Hedgehog" }, { itemStand, "Item Stand" }, { shop, "Shop" } };
		// name[1] is cast to String, so every second entry must be a String or pre-init throws
		// ClassCastException.
		for (Object[] name : names)
			LanguageRegistry.addName(name[0], (String) name[1]);

		// Assigned only now, because thompson, knifeUS3 and wirecutters come from ItemLoader and
		// usHelm from the armour built above.
		guntab.item = thompson;
		tabweapons.item = knifeUS3;
		tabarmor.item = usHelm;
		tabzombie.item = wirecutters;

		// Must stay last in preInit: registerAll reads every field once and silently skips any
		// still null.
		registerAll();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Routes player.openGui(WWII.instance, id, ...) calls, such as those from BlockTile, to
		// the proxy.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, proxy);
		MinecraftForge.EVENT_BUS.register(new WWIIEventHandler());
		// The ticker, models and sounds are loaded only on a client; a dedicated server never
		// touches them.
		if (event.getSide() == Side.CLIENT)
		{
			WWIIClientTicker.init(event);
			ModelLoader.loadModels();
			SoundLoader.registerAllSounds();
		}
		// Called on both sides; which proxy class runs it is decided by side.
		proxy.registerRenders();
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// Runs on every server start, including each world opened in single player, so every new
		// server instance gets the command.
		event.registerServerCommand(new CommandWWIIGameRules());
	}

	/**
	 * The shooter fills both the direct and the indirect entity slot. EntityBullet passes itself
	 * when it has no shooter, so the source then names the bullet.
	 */
	public static DamageSource causeGunDamage(Entity shooter)
	{
		return new EntityDamageSourceIndirectWW2("gun", shooter, shooter);
	}

	/**
	 * Same shape as causeGunDamage under the "melee" name, with the attacker in both entity slots.
	 */
	public static DamageSource causeMeleeDamage(EntityPlayer attacker)
	{
		return new EntityDamageSourceIndirectWW2("melee", attacker, attacker);
	}

	/**
	 * The "gmelee" counterpart of causeMeleeDamage.
	 */
	public static DamageSource causeGMeleeDamage(EntityPlayer attacker)
	{
		return new EntityDamageSourceIndirectWW2("gmelee", attacker, attacker);
	}

	/**
	 * Plain key=value config; a missing file is written with every flag off.
	 */
	private static void readConfig(File file)
	{
		// A missing file leaves these Properties empty, so each getProperty below falls back to
		// "false".
		Properties config = new Properties();
		try
		{
			if (file.exists())
			{
				FileInputStream in = new FileInputStream(file);
				config.load(in);
				in.close();
			}
			// parseBoolean returns true only for "true" in any letter case: "TRUE" turns a flag
			// on, while "yes" or "1" leave it off.
			cauldron = Boolean.parseBoolean(config.getProperty("cauldron", "false"));
			disableKeys = Boolean.parseBoolean(config.getProperty("disableKeys", "false"));
			disableMoves = Boolean.parseBoolean(config.getProperty("disableMoves", "false"));
			oldgl = Boolean.parseBoolean(config.getProperty("oldgl", "false"));
			replaceNormZom = Boolean.parseBoolean(config.getProperty("replaceNormZom", "false"));
			// Only a missing file is written. An existing file that lacks a key is left as it is,
			// and that flag stays false.
			if (!file.exists())
			{
				for (String key : new String[] { "cauldron", "disableKeys", "disableMoves", "oldgl", "replaceNormZom" })
					config.setProperty(key, "false");
				// Creates the config directory first in case it does not exist yet.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				config.store(out, "WWII");
				out.close();
			}
		}
		catch (IOException e)
		{
			// On an I/O failure the trace is printed and loading goes on; any flag not assigned
			// yet keeps its default of false.
			e.printStackTrace();
		}
	}

	private static void registerMessages()
	{
		ww2Channel = NetworkRegistry.INSTANCE.newSimpleChannel("ww2");
		// Discriminators are handed out in call order, 0 to 16 for the one-way messages. Both
		// sides run this same sequence in pre-init, so inserting or moving a registration shifts
		// every later id on both sides together.
		int id = 0;
		ww2Channel.registerMessage(PacketClass.Handler.class, PacketClass.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketGrenade.Handler.class, PacketGrenade.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketGunServer.Handler.class, PacketGunServer.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketKill.Handler.class, PacketKill.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketMGServer.Handler.class, PacketMGServer.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketMisc.Handler.class, PacketMisc.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketOpenGui.Handler.class, PacketOpenGui.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketMelee.Handler.class, PacketMelee.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketSound.Handler.class, PacketSound.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketWW2Player.Handler.class, PacketWW2Player.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketTileServer.Handler.class, PacketTileServer.class, id++, Side.SERVER);
		ww2Channel.registerMessage(PacketGunClient.Handler.class, PacketGunClient.class, id++, Side.CLIENT);
		ww2Channel.registerMessage(PacketMGClient.Handler.class, PacketMGClient.class, id++, Side.CLIENT);
		ww2Channel.registerMessage(PacketSoundClient.Handler.class, PacketSoundClient.class, id++, Side.CLIENT);
		ww2Channel.registerMessage(PacketWW2PlayerClient.Handler.class, PacketWW2PlayerClient.class, id++, Side.CLIENT);
		ww2Channel.registerMessage(PacketTileClient.Handler.class, PacketTileClient.class, id++, Side.CLIENT);
		ww2Channel.registerMessage(DataRecieveClient.Handler.class, DataRecieveClient.class, id++, Side.CLIENT);
		// Both ways: one discriminator for each side.
		ww2Channel.registerMessage(PacketStance.Handler.class, PacketStance.class, id, Side.SERVER);
		// id grows only on the client registration, so PacketStance uses 17 on both sides and
		// WWIIDataHandler then uses 18 on both.
		ww2Channel.registerMessage(PacketStance.Handler.class, PacketStance.class, id++, Side.CLIENT);
		ww2Channel.registerMessage(WWIIDataHandler.Handler.class, WWIIDataHandler.class, id, Side.SERVER);
		ww2Channel.registerMessage(WWIIDataHandler.Handler.class, WWIIDataHandler.class, id++, Side.CLIENT);
	}

	/**
	 * Every item and block field is registered under its func_77655_b / func_149663_c key, the
	 * name GameRegistry.findItem("ww2", name) is asked for.
	 */
	private static void registerAll()
	{
		try
		{
			// getFields returns public fields in no set order, so registration order is not
			// declaration order. Fields such as instance, proxy and itemList fail both instanceof
			// tests and are skipped, and so is any null field.
			for (Field f : WWII.class.getFields())
			{
				// get(null) works only because every public field here is static; a public
				// instance field would make this throw.
				Object o = f.get(null);
				if (o instanceof Block)
					GameRegistry.registerBlock((Block) o, ((Block) o).func_149739_a().substring(5));
				else if (o instanceof Item)
					GameRegistry.registerItem((Item) o, ((Item) o).func_77658_a().substring(5));
			}
		}
		catch (IllegalAccessException e)
		{
			// Not expected for these public fields, but if it happens it is rethrown unchecked so
			// that loading stops.
			throw new RuntimeException(e);
		}
		// Each string is the id saved with the tile in worlds, so renaming one strands tiles
		// already saved under the old name.
		GameRegistry.registerTileEntity(TileBarbedWire.class, "ww2BarbedWire");
		GameRegistry.registerTileEntity(TileBunkerDoor.class, "ww2BunkerDoor");
		GameRegistry.registerTileEntity(TileHedgehog.class, "ww2Hedgehog");
		GameRegistry.registerTileEntity(TileBuy.class, "ww2Buy");
		GameRegistry.registerTileEntity(TileCrate.class, "ww2Crate");
		GameRegistry.registerTileEntity(TileItemS.class, "ww2ItemS");
		GameRegistry.registerTileEntity(TileShop.class, "ww2Shop");
		GameRegistry.registerTileEntity(TileWaveCapture.class, "ww2WaveCapture");
		GameRegistry.registerTileEntity(TileWeaponGrave.class, "ww2WeaponGrave");
		GameRegistry.registerTileEntity(TileSandbag.class, "ww2Sandbag");
		GameRegistry.registerTileEntity(TileZombieSpawner.class, "ww2ZombieSpawner");
		// Ids run 0 to 5 in call order. 80 is the tracking range and 3 or 1 the update interval in
		// ticks, so bullets, grenades and parachutes sync every tick and the machine gun, soldier
		// and zombie every third tick; true sends velocity updates.
		int id = 0;
		EntityRegistry.registerModEntity(EntityMachineGun.class, "MachineGun", id++, instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityBullet.class, "Bullet", id++, instance, 80, 1, true);
		EntityRegistry.registerModEntity(EntityGrenade.class, "Grenade", id++, instance, 80, 1, true);
		EntityRegistry.registerModEntity(EntityParachute.class, "Parachute", id++, instance, 80, 1, true);
		EntityRegistry.registerModEntity(EntitySoldier.class, "Soldier", id++, instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityWW2Zombie.class, "WW2Zombie", id++, instance, 80, 3, true);
	}

	/**
	 * Loose rounds (rockets too) hold the capacity of a gun that has no round count of its own;
	 * clips, magazines and belts hold their rounds and take the drop-off of the round they carry.
	 */
	private static void loadAmmo()
	{
		// Loose rounds come first, because the clips, magazines and belts below take a round field
		// as their last argument and would get null if it were not set yet.
		acp45 = ammo(new ItemAmmo(AmmoType.bullet, 1, 24, 0.012F), "acp45", ".45 ACP Round");
		sp38 = ammo(new ItemAmmo(AmmoType.bullet, 6, 24, 0.012F), "sp38", ".38 Special Round");
		rev38 = ammo(new ItemAmmo(AmmoType.bullet, 6, 24, 0.012F), "rev38", ".38/200 Round");
		web455 = ammo(new ItemAmmo(AmmoType.bullet, 6, 24, 0.012F), "web455", ".455 Webley Round");
		sBullet = ammo(new ItemAmmo(AmmoType.bullet, 5, 30, 0.004F), "sBullet", ".30-06 Round");
		kBullet = ammo(new ItemAmmo(AmmoType.bullet, 5, 30, 0.004F), "kBullet", "7.92x57mm Round");
		mosB = ammo(new ItemAmmo(AmmoType.bullet, 5, 30, 0.004F), "mosB", "7.62x54mmR Round");
		brit303 = ammo(new ItemAmmo(AmmoType.bullet, 10, 30, 0.004F), "brit303", ".303 British Round");
		trShell = ammo(new ItemAmmo(AmmoType.bullet, 6, 24, 0.05F), "trShell", "12 Gauge Shell");
		// Worked example: sClip holds 5 .30-06 rounds and takes sBullet's 0.004F drop-off, while a
		// magazine given a float, such as lugMag with 0.01F, carries its own value.
		sClip = ammo(new ItemAmmo(AmmoType.sclip, 5, 6, (ItemAmmo) sBullet), "sClip", "Springfield Stripper Clip");
		gClip = ammo(new ItemAmmo(AmmoType.mag, 8, 6, (ItemAmmo) sBullet), "gClip", "M1 Garand En-Bloc Clip");
		kClip = ammo(new ItemAmmo(AmmoType.sclip, 5, 6, (ItemAmmo) kBullet), "kClip", "Mauser Stripper Clip");
		clipM = ammo(new ItemAmmo(AmmoType.sclip, 5, 6, (ItemAmmo) mosB), "clipM", "Mosin Stripper Clip");
		clip303 = ammo(new ItemAmmo(AmmoType.sclip, 5, 6, (ItemAmmo) brit303), "clip303", "Lee-Enfield Charger Clip");
		revClip = ammo(new ItemAmmo(AmmoType.sclip, 3, 8, (ItemAmmo) acp45), "revClip", "M1917 Half-Moon Clip");
		spClip = ammo(new ItemAmmo(AmmoType.sclip, 6, 4, (ItemAmmo) sp38), "spClip", ".38 Speedloader");
		webClip = ammo(new ItemAmmo(AmmoType.sclip, 6, 4, (ItemAmmo) web455), "webClip", "Webley Speedloader");
		enfieldClip = ammo(new ItemAmmo(AmmoType.sclip, 6, 4, (ItemAmmo) rev38), "enfieldClip", "Enfield Speedloader");
		c96Clip = ammo(new ItemAmmo(AmmoType.mag, 10, 4, 0.01F), "c96Clip", "C96 Stripper Clip");
		ctMag = ammo(new ItemAmmo(AmmoType.mag, 7, 4, (ItemAmmo) acp45), "ctMag", "Colt 1911 Magazine");
		t20Mag = ammo(new ItemAmmo(AmmoType.mag, 20, 4, (ItemAmmo) acp45), "t20Mag", "Thompson 20 Round Magazine");
		t30Mag = ammo(new ItemAmmo(AmmoType.mag, 30, 3, (ItemAmmo) acp45), "t30Mag", "Thompson 30 Round Magazine");
		t50Drum = ammo(new ItemAmmo(AmmoType.mag, 50, 2, (ItemAmmo) acp45), "t50Drum", "Thompson 50 Round Drum");
		t100Drum = ammo(new ItemAmmo(AmmoType.mag, 100, 1, (ItemAmmo) acp45), "t100Drum", "Thompson 100 Round Drum");
		m3a1Mag = ammo(new ItemAmmo(AmmoType.mag, 30, 3, (ItemAmmo) acp45), "m3a1Mag", "M3 Magazine");
		hsMag = ammo(new ItemAmmo(AmmoType.mag, 10, 4, 0.015F), "hsMag", "High Standard Magazine");
		hiMag = ammo(new ItemAmmo(AmmoType.mag, 13, 4, 0.01F), "hiMag", "Hi-Power Magazine");
		lugMag = ammo(new ItemAmmo(AmmoType.mag, 8, 4, 0.01F), "lugMag", "Luger Magazine");
		walMag = ammo(new ItemAmmo(AmmoType.mag, 8, 4, 0.01F), "walMag", "P38 Magazine");
		ppkMag = ammo(new ItemAmmo(AmmoType.mag, 7, 4, 0.012F), "ppkMag", "PPK Magazine");
		tokMag = ammo(new ItemAmmo(AmmoType.mag, 8, 4, 0.01F), "tokMag", "Tokarev Magazine");
		wellMag = ammo(new ItemAmmo(AmmoType.mag, 8, 4, 0.015F), "wellMag", "Welrod Magazine");
		c96Mag10 = ammo(new ItemAmmo(AmmoType.mag, 10, 4, 0.01F), "c96Mag10", "C96 10 Round Magazine");
		c96Mag = ammo(new ItemAmmo(AmmoType.mag, 20, 3, 0.01F), "c96Mag", "C96 20 Round Magazine");
		c96Mag40 = ammo(new ItemAmmo(AmmoType.mag, 40, 2, 0.01F), "c96Mag40", "C96 40 Round Magazine");
		m1Mag = ammo(new ItemAmmo(AmmoType.mag, 15, 4, 0.007F), "m1Mag", "M1 Carbine 15 Round Magazine");
		m2Mag = ammo(new ItemAmmo(AmmoType.mag, 30, 3, 0.007F), "m2Mag", "M1 Carbine 30 Round Magazine");
		mp40Mag = ammo(new ItemAmmo(AmmoType.mag, 32, 3, 0.01F), "mp40Mag", "MP 40 Magazine");
		stenMag = ammo(new ItemAmmo(AmmoType.mag, 32, 3, 0.01F), "stenMag", "Sten Magazine");
		ppshMag = ammo(new ItemAmmo(AmmoType.mag, 35, 3, 0.01F), "ppshMag", "PPSh Box Magazine");
		ppshDrum = ammo(new ItemAmmo(AmmoType.mag, 71, 2, 0.01F), "ppshDrum", "PPSh Drum");
		sturmMag = ammo(new ItemAmmo(AmmoType.mag, 30, 3, 0.006F), "sturmMag", "StG 44 Magazine");
		svtMag = ammo(new ItemAmmo(AmmoType.mag, 10, 4, (ItemAmmo) mosB), "svtMag", "SVT-40 Magazine");
		gewMag = ammo(new ItemAmmo(AmmoType.mag, 10, 4, (ItemAmmo) kBullet), "gewMag", "Gewehr 43 Magazine");
		fgMag = ammo(new ItemAmmo(AmmoType.mag, 20, 4, (ItemAmmo) kBullet), "fgMag", "FG 42 Magazine");
		barMag = ammo(new ItemAmmo(AmmoType.mag, 20, 4, (ItemAmmo) sBullet), "barMag", "BAR Magazine");
		brenMag = ammo(new ItemAmmo(AmmoType.mag, 30, 3, (ItemAmmo) brit303), "brenMag", "Bren Magazine");
		dp28Drum = ammo(new ItemAmmo(AmmoType.mag, 47, 2, (ItemAmmo) mosB), "dp28Drum", "DP-28 Pan Magazine");
		mgMag = ammo(new ItemAmmo(AmmoType.mag, 50, 2, (ItemAmmo) kBullet), "mgMag", "MG 42 Drum");
		mgBelt = ammo(new ItemAmmo(AmmoType.belt, 250, 1, (ItemAmmo) kBullet), "mgBelt", "MG 42 Belt");
		browningBelt = ammo(new ItemAmmo(AmmoType.belt, 250, 1, (ItemAmmo) sBullet), "browningBelt", "Browning Belt");
		bRockA1 = ammo(new ItemAmmo(AmmoType.bullet, 1, 3, 0F), "bRockA1", "M6A1 Rocket");
		pnzrRock = ammo(new ItemAmmo(AmmoType.bullet, 1, 3, 0F), "pnzrRock", "Panzershreck Rocket");
	}

	/**
	 * Sets the key and the display name on the given item and returns the same object, so each
	 * call in loadAmmo both builds and stores; callers cast it back to ItemAmmo where a round is
	 * needed.
	 */
	private static Item ammo(Item ammo, String key, String name)
	{
		ammo.func_77655_b(key);
		LanguageRegistry.addName(ammo, name);
		return ammo;
	}
}
