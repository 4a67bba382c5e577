/*
 * Builds the mod's item objects and stores them in static fields inherited from WWII. It then
 * gives each item a display name through LanguageRegistry and writes extra settings onto the new
 * objects. loadItems drives the whole pass. Guns are built first because attachments and bayonets
 * take gun fields as their compatible items. registerGunStats runs after attachments and melee
 * because it copies scope and bayonet fields into guns. Each constructor result is passed through
 * func_77655_b with a string key, and the value that call returns is what gets stored in the
 * field.
 */
package ww2.loading;

import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.item.Item;

import ww2.WWII;
import ww2.items.AttachmentType;
import ww2.items.GunType;
import ww2.items.ItemAddWaveModeBase;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemMG;
import ww2.items.ItemMelee;
import ww2.items.ItemSatchelCharge;
import ww2.items.ItemWireCutters;
import ww2.items.Type;
import ww2.models.ModelSatchelCharge;
import ww2.models.flamethrowers.ModelBuoy;
import ww2.models.flamethrowers.ModelFlamenwerfer;
import ww2.models.flamethrowers.ModelFlamethrower;
import ww2.models.melee.ModelBootKnife;
import ww2.models.melee.ModelGShovel;
import ww2.models.melee.ModelGerBayonet;
import ww2.models.melee.ModelKatana;
import ww2.models.melee.ModelLeeBayonet;
import ww2.models.melee.ModelMosinBayonet;
import ww2.models.melee.ModelShovel;
import ww2.models.melee.ModelTrenchBayonet;
import ww2.models.melee.ModelUSBayonet;
import ww2.models.melee.ModelUSShortBayonet;
import ww2.models.melee.ModelUSTrenchKnife3;
import ww2.models.mgs.ModelBar;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelBrowning;
import ww2.models.mgs.ModelDP28;
import ww2.models.mgs.ModelFG42;
import ww2.models.mgs.ModelMG42;
import ww2.models.pistols.Model1911;
import ww2.models.pistols.ModelC96;
import ww2.models.pistols.ModelC96S;
import ww2.models.pistols.ModelFP45;
import ww2.models.pistols.ModelHiPower;
import ww2.models.pistols.ModelHiStandard;
import ww2.models.pistols.ModelLuger;
import ww2.models.pistols.ModelPPK;
import ww2.models.pistols.ModelTokarev;
import ww2.models.pistols.ModelWaltherP38;
import ww2.models.pistols.ModelWelrod;
import ww2.models.revolvers.ModelEnfield;
import ww2.models.revolvers.ModelM1917;
import ww2.models.revolvers.ModelSmithWesson10;
import ww2.models.revolvers.ModelWebley;
import ww2.models.rifles.ModelGarand;
import ww2.models.rifles.ModelGarandC;
import ww2.models.rifles.ModelGewehr;
import ww2.models.rifles.ModelKar98;
import ww2.models.rifles.ModelLeeEnfield4;
import ww2.models.rifles.ModelM1Carbine;
import ww2.models.rifles.ModelM44Carbine;
import ww2.models.rifles.ModelMosin;
import ww2.models.rifles.ModelMosinPU;
import ww2.models.rifles.ModelSVT40;
import ww2.models.rifles.ModelSpringfield;
import ww2.models.rifles.ModelSpringfieldSniper;
import ww2.models.rifles.ModelSpringfieldSniper1;
import ww2.models.rifles.ModelSturmgewehr;
import ww2.models.rifles.ModelTrenchgun;
import ww2.models.rockets.ModelBazookaA1;
import ww2.models.rockets.ModelPanzerfaust;
import ww2.models.rockets.ModelPanzershreck;
import ww2.models.smgs.ModelGreaseGun;
import ww2.models.smgs.ModelMP40;
import ww2.models.smgs.ModelMP41;
import ww2.models.smgs.ModelPPSH;
import ww2.models.smgs.ModelSten;
import ww2.models.smgs.ModelThompson;
import ww2.models.smgs.ModelThompsonM1;
import ww2.renders.ReloadAnimations;

/**
 * Extends WWII so the static methods can read and assign the item and ammo fields by their bare
 * names; this class adds no state of its own.
 */
public class ItemLoader extends WWII {

	/**
	 * Runs every loading step in an order the code depends on. Calling it again would build a
	 * fresh set of objects and replace every field value assigned here.
	 */
	public static void loadItems()
	{
		// Must come first, because attachments, bayonets and the stat pass all read the gun
		// fields, and this class assigns them only here.
		ItemLoader.loadGuns();
		// Creates the scopes that registerGunStats later stores as default scopes, so it has to
		// precede that call.
		ItemLoader.loadAttachments();
		// Creates mosCBayo, which registerGunStats assigns as mosinCb's defaultBarrel; the
		// bayonets built here also take gun fields in their compatibility arrays.
		ItemLoader.loadMelee();
		// Placed after attachments and melee. If it ran earlier, defaultScope and defaultBarrel
		// would copy field values this class has not yet assigned.
		ItemLoader.registerGunStats();
		// The explosive and misc steps read no field set elsewhere in this class, so their place
		// at the end of the sequence is not forced by any dependency.
		ItemLoader.loadExplosives();
		ItemLoader.loadMisc();
	}

	/**
	 * Constructs every firearm, then names them all through registerGunNames. Ammo fields such as
	 * acp45 or gClip are read and cast to ItemAmmo here, so they must already hold ItemAmmo
	 * objects. A field of another type throws ClassCastException, while null passes the cast
	 * unchanged. The calls take one of several shapes: either a single ItemAmmo or an ItemAmmo
	 * array, and either a short form like colt's or a longer one like fp45's with two extra ints
	 * before the final float. So more than one constructor overload is in use.
	 */
	public static void loadGuns()
	{
		fp45 = new ItemGun(GunType.single, 14.5F, 11F, 0, "fp45", new ModelFP45(), (ItemAmmo)acp45, 20, 27, 0F, Type.pistol, false, 7, 14, 0, 1, 36, 16, 20F, "FP-45 Liberator").func_77655_b("fp45");
		// The single-ItemAmmo form. Guns that take several ammo items pass an ItemAmmo array in
		// the same position instead.
		colt = new ItemGun(GunType.single, 14.5F, 10F, 1, "colt", new Model1911(), (ItemAmmo)ctMag, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,12F, "Colt 1911").func_77655_b("colt");
		// Passes both a loose-cartridge field and a clip field in one array; swm10, webley and
		// enfieldRev follow the same pairing.
		m1917 = new ItemGun(GunType.autosingle, 14.5F, 10F, 0, "m1917", new ModelM1917(), new ItemAmmo[]{(ItemAmmo)acp45, (ItemAmmo)revClip}, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,27, 13, 15F, "M1917 Revolver").func_77655_b("m1917");
		swm10 = new ItemGun(GunType.autosingle, 14.5F, 10F, 0, "swm10", new ModelSmithWesson10(), new ItemAmmo[]{(ItemAmmo)sp38, (ItemAmmo)spClip}, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,25, 13, 14F, "S&W Model 10").func_77655_b("swm10");
		hiStandard = new ItemGun(GunType.single, 14.5F, 1F, 1, "hiStandard", new ModelHiStandard(), (ItemAmmo)hsMag, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,7F, "High Standard HDM").func_77655_b("hiStandard");
		// thompson and thompson2 share the "thompson" string and both list t20Mag and t30Mag. Only
		// thompson adds the two drum fields, and the two guns stay distinct through their
		// func_77655_b keys.
		thompson = new ItemGun(GunType.autosingle, 14.5F, 1.3F, 2, "thompson", new ModelThompson(), new ItemAmmo[]{(ItemAmmo)t20Mag, (ItemAmmo)t30Mag, (ItemAmmo)t50Drum, (ItemAmmo)t100Drum}, 19, 20, -0.108F, Type.rifle, false, 7, 18,0,1,7F, "Thompson M1928").func_77655_b("thompsonM1928");
		thompson2 = new ItemGun(GunType.autosingle, 14.5F, 1.3F, 2, "thompson", new ModelThompsonM1(),  new ItemAmmo[]{(ItemAmmo)t20Mag, (ItemAmmo)t30Mag}, 19, 23, -0.106F, Type.rifle, false, 7, 20,0,1,7.5F, "Thompson M1A1").func_77655_b("thompsonM1A1");
		// greasegun is the first gun built with GunType.auto; most rifles and pistols use single
		// or autosingle.
		greasegun = new ItemGun(GunType.auto, 14.5F, 1.3F, 3, "grease", new ModelGreaseGun(), (ItemAmmo)m3a1Mag, 19, 18, -0.0815F, Type.rifle, false, 7, 17,0,1,9F, "Grease Gun").func_77655_b("greasegun");
		// The three Springfield variants share the "springfield" string and most numbers, but
		// differ in model and key. springfieldS takes only sBullet, not the array that also holds
		// sClip.
		springfield = new ItemGun(GunType.single, 18F, 4F, 20, "springfield", new ModelSpringfield(), new ItemAmmo[]{(ItemAmmo)sBullet, (ItemAmmo)sClip}, 19, 10, -0.087F, Type.rifle, false, 20, 0,0,1,41,18,20F, "Springfield A3").func_77655_b("springfield");
		springfieldS1 = new ItemGun(GunType.single, 18F, 4F, 20, "springfield", new ModelSpringfieldSniper1(), new ItemAmmo[]{(ItemAmmo)sBullet, (ItemAmmo)sClip}, 19, 10, -0.089F, Type.rifle, false, 20, 0,0,1,41,18,25F, "Springfield A1").func_77655_b("springfieldscope1");
		springfieldS = new ItemGun(GunType.single, 18F, 4F, 20, "springfield", new ModelSpringfieldSniper(), (ItemAmmo)sBullet, 19, 10, -0.089F, Type.rifle, false, 20, 0,0,1,41,18,25F, "Springfield A4").func_77655_b("springfieldscope");
		// garand and garandC differ only in model, final float and key; registerGunStats later
		// gives garandC canUseSights, m84scope as default scope and a sense value.
		garand = new ItemGun(GunType.single, 16.5F, 3F, 3, "garand", new ModelGarand(), (ItemAmmo)gClip, 19, 5, -0.087F, Type.rifle, false, 7, 0,0,1,14.5F,"M1 Garand").func_77655_b("garand");
		garandC = new ItemGun(GunType.single, 16.5F, 3F, 3, "garand", new ModelGarandC(), (ItemAmmo)gClip, 19, 5, -0.087F, Type.rifle, false, 7, 0,0,1,15F,"M1C Garand").func_77655_b("garandc");
		// m1carbine and m2carbine use the same model class, string and ammo list. They differ only
		// in GunType (single versus autosingle), display string and key.
		m1carbine = new ItemGun(GunType.single, 15F, 3F, 2, "m1carbine", new ModelM1Carbine(), new ItemAmmo[]{(ItemAmmo)m1Mag, (ItemAmmo)m2Mag}, 19, 23, -0.052F, Type.rifle, false, 7, 20,0,1,10F, "M1 Carbine").func_77655_b("m1carbine");
		m2carbine = new ItemGun(GunType.autosingle, 15F, 3F, 2, "m1carbine", new ModelM1Carbine(), new ItemAmmo[]{(ItemAmmo)m1Mag, (ItemAmmo)m2Mag}, 19, 23, -0.052F, Type.rifle, false, 7, 20,0,1,10F, "M2 Carbine").func_77655_b("m2carbine");
		// bar is built as ItemMG with Type.rifle, while browning and mg42 pair ItemMG with
		// Type.mg. registerGunStats later reaches all of them through ItemGun casts.
		bar = new ItemMG(GunType.autosingle, 17F, 2F, 2, "bar", new ModelBar(), (ItemAmmo)barMag, 26, 24, -0.1598F, Type.rifle, false, 7, 23, 0, 5, 14.5F,"BAR M1918A2").func_77655_b("barB");
		// trench is the only gun built with Type.shotgun; trenBayo lists it as its only compatible
		// gun, and it receives the west-prefixed settings in registerGunStats.
		trench = new ItemGun(GunType.single, 8F, 6F, 11, "trenchgun", new ModelTrenchgun(), (ItemAmmo)trShell, 19, 10, -0.08F, Type.shotgun, false, 10, 0,0,12,33,13,6F, "Trenchgun").func_77655_b("trenchgun");
		browning = new ItemMG(GunType.autosingle, 17F, 3F, 2, "browning", new ModelBrowning(), (ItemAmmo)browningBelt, 26, 24, -0.31F, Type.mg, false, 7, 23, 0, 5, 10F,"Browning M1919").func_77655_b("browning");
		// bazookaA1 passes its rocket in a one-element array, while panzershreck below passes its
		// rocket as a single ItemAmmo.
		bazookaA1 = new ItemGun(GunType.single, 40F, 5F, 1, "bazooka", new ModelBazookaA1(), new ItemAmmo[]{(ItemAmmo)bRockA1}, 25, 22, -0.13F, Type.rocket, false, 7, 14, 0, 1, 30, 10, 20F, "Bazooka M1A1").func_77655_b("bazookam1a1");
		// An empty ItemAmmo array lists no ammo item. registerGunStats later sets bulletCount for
		// this gun and for flammenwerfer, lifebuoy and panzerfaust, the other guns built with new
		// ItemAmmo[0].
		flamethrower = new ItemGun(GunType.auto, 10F, 0.5F, 1, "flamethrower", new ModelFlamethrower(), new ItemAmmo[0], 19, 20, -0.43F, Type.flamethrower, false, 7, 18, 0, 1, 1F, "M2 Flamethrower").func_77655_b("flamethrower");
		hiPower = new ItemGun(GunType.single, 14.5F, 8F, 1, "hiPower", new ModelHiPower(), (ItemAmmo)hiMag, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,8F, "Browning Hi-Power").func_77655_b("hiPower");
		luger = new ItemGun(GunType.single, 14.5F, 8F, 2, "luger", new ModelLuger(), (ItemAmmo)lugMag, 20, 17, 0F, Type.pistol, false, 7, 16,0,1,10F, "Luger P08").func_77655_b("luger");
		walp38 = new ItemGun(GunType.single, 14.5F, 3F, 1, "p38", new ModelWaltherP38(), (ItemAmmo)walMag, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,8F, "Walther P38").func_77655_b("p38");
		ppk = new ItemGun(GunType.single, 14.5F, 7F, 1, "ppk", new ModelPPK(), (ItemAmmo)ppkMag, 19, 10, 0F, Type.pistol, true, 7,0,0,1,10F, "Walther PPK").func_77655_b("ppk");
		c96 = new ItemGun(GunType.single, 14.5F, 7F, 1, "c96", new ModelC96(), (ItemAmmo)c96Clip, 26, 23, 0F, Type.pistol, false, 7, 16,0,1,8F, "C96").func_77655_b("c96");
		c96S = new ItemGun(GunType.autosingle, 14.5F, 4F, 1, "c96S", new ModelC96S(), new ItemAmmo[]{(ItemAmmo)c96Mag10, (ItemAmmo)c96Mag, (ItemAmmo)c96Mag40}, 26, 21, 0F, Type.pistol, false, 7, 16,0,1,7F, "M712 Schnellfeuer").func_77655_b("c96S");
		mp40 = new ItemGun(GunType.auto, 14.5F, 1.1F, 3, "mp40", new ModelMP40(), (ItemAmmo)mp40Mag, 19, 18, -0.0875F, Type.rifle, false, 7, 17,0,1,9F, "MP 40").func_77655_b("mp40");
		// mp41 reuses mp40's "mp40" string and magazine, but is autosingle where mp40 is auto.
		mp41 = new ItemGun(GunType.autosingle, 14.5F, 1F, 3, "mp40", new ModelMP41(), (ItemAmmo)mp40Mag, 19, 18, -0.0875F, Type.rifle, false, 7, 17,0,1,9F, "MP 41").func_77655_b("mp41");
		kar98 = new ItemGun(GunType.single, 18F, 4F, 20, "kar98", new ModelKar98(), new ItemAmmo[]{(ItemAmmo)kBullet, (ItemAmmo)kClip}, 19, 10, -0.087F, Type.rifle, false, 20, 0,0,1,41,18,20F, "Kar98k").func_77655_b("kar98");
		// gewehr lists kClip, the clip field kar98 also uses, alongside its own magazine.
		gewehr = new ItemGun(GunType.single, 16.5F, 3F, 3, "gewehr", new ModelGewehr(), new ItemAmmo[]{(ItemAmmo)gewMag, (ItemAmmo)kClip}, 19, 23, -0.097F, Type.rifle, false, 7, 20,0,1,30, 15, 15F, "Gewehr 43").func_77655_b("gewehr");
		sturmgewehr = new ItemGun(GunType.autosingle, 15F, 1.5F, 2, "sturmgewehr", new ModelSturmgewehr(), new ItemAmmo[]{(ItemAmmo)sturmMag}, 22, 23, -0.113F, Type.rifle, false, 7, 20,0,1,10F, "StG 44").func_77655_b("sturmgewehr");
		fg42 = new ItemMG(GunType.autosingle, 17F, 2F, 2, "fg42", new ModelFG42(), (ItemAmmo)fgMag, 26, 24, -0.109F, Type.rifle, false, 7, 23,0,5,15F, "FG-42").func_77655_b("fg42");
		// mg42 and dp28 are the ItemMG guns built as GunType.auto; the rest use autosingle.
		// heavyMGBolt is bound to mg42 alone.
		mg42 = new ItemMG(GunType.auto, 16.5F, 2F, 1, "mg42", new ModelMG42(), new ItemAmmo[]{(ItemAmmo)mgMag, (ItemAmmo)mgBelt}, 26, 24, -0.31F, Type.mg, false, 7, 0,0,5,10F,"MG-42").func_77655_b("mg42");
		panzershreck = new ItemGun(GunType.single, 40F, 5F, 1, "bazooka", new ModelPanzershreck(), (ItemAmmo)pnzrRock, 25, 22, -0.24F, Type.rocket, false, 7, 14, 0, 1, 30, 10, 20F, "Panzershreck").func_77655_b("panzershreck");
		panzerfaust = new ItemGun(GunType.single, 40F, 5F, 1, "pnzrfst", new ModelPanzerfaust(), new ItemAmmo[0], 25, 22, 0F, Type.rocket, false, 7, 14, 0, 1, 30, 10, 20F, "Panzerfaust").func_77655_b("panzerfaust");
		flammenwerfer = new ItemGun(GunType.auto, 10F, 0.5F, 1, "flamethrower", new ModelFlamenwerfer(), new ItemAmmo[0], 19, 20, -0.34F, Type.flamethrower, false, 7, 18, 0, 1, 1F, "Flammenwerfer 41").func_77655_b("flammenwerfer");
		webley = new ItemGun(GunType.autosingle, 14.5F, 10F, 0, "webley", new ModelWebley(), new ItemAmmo[]{(ItemAmmo)web455, (ItemAmmo)webClip}, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,27, 13, 15F, "Webley MkVI").func_77655_b("webley");
		enfieldRev = new ItemGun(GunType.autosingle, 14.5F, 8.5F, 0, "enfieldRev", new ModelEnfield(), new ItemAmmo[]{(ItemAmmo)rev38, (ItemAmmo)enfieldClip}, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,27, 13, 14F, "Enfield No.2").func_77655_b("enfieldRev");
		welrod = new ItemGun(GunType.single, 14.5F, 5F, 12, "welrod", new ModelWelrod(), (ItemAmmo)wellMag, 19, 10, 0F, Type.pistol, true, 13, 0,0,1,15F, "Welrod").func_77655_b("welrod");
		sten = new ItemGun(GunType.auto, 14.5F, 1.2F, 2, "sten", new ModelSten(), (ItemAmmo)stenMag, 19, 18, -0.0815F, Type.rifle, false, 7, 17,0,1,7F, "Sten Mk II").func_77655_b("sten");
		// enfield4 passes 15 in the two positions where the other bolt rifles here pass 20.
		enfield4 = new ItemGun(GunType.single, 18F, 4F, 15, "enfield4", new ModelLeeEnfield4(), new ItemAmmo[]{(ItemAmmo)brit303, (ItemAmmo)clip303}, 19, 10, -0.087F, Type.rifle, false, 15, 0,0,1,41,18,20F, "Lee Enfield No.4").func_77655_b("enfield4");
		bren = new ItemMG(GunType.autosingle, 17F, 2F, 2, "bren", new ModelBren(), (ItemAmmo)brenMag, 26, 24, -0.22F, Type.rifle, false, 7, 23,0,5,10F,"Bren Mk I").func_77655_b("bren");
		lifebuoy = new ItemGun(GunType.auto, 10F, 0.8F, 1, "flamethrower", new ModelBuoy(), new ItemAmmo[0], 19, 20, -0.35F, Type.flamethrower, false, 7, 18, 0, 1, 1F, "Flamethrower No.2").func_77655_b("lifebuoy");
		tokarev = new ItemGun(GunType.single, 14.5F, 8F, 1, "tokarev", new ModelTokarev(), (ItemAmmo)tokMag, 19, 10, 0F, Type.pistol, true, 7, 0,0,1,9.5F,"TT-33").func_77655_b("tokarev");
		ppsh = new ItemGun(GunType.auto, 14.5F, 1.8F, 1, "ppsh", new ModelPPSH(), new ItemAmmo[]{(ItemAmmo)ppshMag, (ItemAmmo)ppshDrum},19, 18, -0.0875F, Type.rifle, false, 7, 17,0,1,6F, "PPSh-41").func_77655_b("ppsh");
		// mosin and mosinPU differ only in model, display string and key; registerGunStats later
		// gives mosinPU puScope as its default scope.
		mosin = new ItemGun(GunType.single, 18F, 4F, 20, "mosin", new ModelMosin(), new ItemAmmo[]{(ItemAmmo)mosB, (ItemAmmo)clipM}, 19, 10, -0.088F, Type.rifle, false, 20, 0,0,1,41,18,20F, "Mosin-Nagant").func_77655_b("mosin");
		mosinPU = new ItemGun(GunType.single, 18F, 4F, 20, "mosin", new ModelMosinPU(), new ItemAmmo[]{(ItemAmmo)mosB, (ItemAmmo)clipM}, 19, 10, -0.088F, Type.rifle, false, 20, 0,0,1,41,18,20F, "Mosin-Nagant(PU)").func_77655_b("mosinPU");
		// mosinCb shares the Mosin ammo list and string but uses ModelM44Carbine and 9F where
		// mosin passes 4F as its second float.
		mosinCb = new ItemGun(GunType.single, 18F, 9F, 20, "mosin", new ModelM44Carbine(), new ItemAmmo[]{(ItemAmmo)mosB, (ItemAmmo)clipM}, 19, 10, -0.078F, Type.rifle, false, 20, 0,0,1,41,18,20F, "Mosin-Nagant M44").func_77655_b("mosincb");
		// svt40 lists three ammo fields, among them mosB, the loose round the Mosin variants also
		// take.
		svt40 = new ItemGun(GunType.single, 16.5F, 3F, 3, "svt40", new ModelSVT40(), new ItemAmmo[]{(ItemAmmo)svtMag, (ItemAmmo)clipM, (ItemAmmo)mosB}, 19, 23, -0.097F, Type.rifle, false, 7, 20,0,1,41,18,15F, "SVT-40").func_77655_b("svt40");
		dp28 = new ItemMG(GunType.auto, 17F, 2F, 2, "dp28", new ModelDP28(), (ItemAmmo)dp28Drum, 26, 24, -0.1598F, Type.rifle, false, 7, 23, 0, 5, 14.5F,"DP-28").func_77655_b("dp28");

		// Called at the end of loadGuns, so every field it reads has just been assigned.
		registerGunNames();
	}

	/**
	 * Writes per-gun settings the constructors do not take. Each field is cast to ItemGun, then
	 * its public fields are assigned or setRevov is called; a field holding a non-ItemGun object
	 * throws ClassCastException. Guns left out keep whatever ItemGun sets by default.
	 * reloadLengthC is the length of a static frame array, for example ModelKar98.animPosC.length,
	 * so editing that array changes the value. gewehr and svt40 share
	 * ReloadAnimations.boltRifleAnimPosC. The west-prefixed name, damage and recoil fields are set
	 * for the same ten guns, and wBulletCount for six of those.
	 */
	public static void registerGunStats()
	{
		((ItemGun)thompson).closedBolt = false;
		((ItemGun)thompson2).closedBolt = false;
		((ItemGun)greasegun).closedBolt = false;
		((ItemGun)bar).closedBolt = false;
		((ItemGun)browning).closedBolt = false;
		((ItemGun)mp40).closedBolt = false;
		((ItemGun)mp41).closedBolt = false;
		((ItemGun)fg42).closedBolt = false;
		((ItemGun)mg42).closedBolt = false;
		((ItemGun)sten).closedBolt = false;
		((ItemGun)bren).closedBolt = false;
		((ItemGun)ppsh).closedBolt = false;
		((ItemGun)dp28).closedBolt = false;
		((ItemGun)ppsh).muzzleFlash = 1;

		((ItemGun)browning).hasBipod = true;
		((ItemGun)mg42).hasBipod = true;
		((ItemGun)fg42).hasBipod = true;
		((ItemGun)bren).hasBipod = true;
		((ItemGun)dp28).hasBipod = true;

		((ItemGun)fp45).inaccuracy = 12;
		((ItemGun)colt).inaccuracy = 8;
		((ItemGun)m1917).inaccuracy = 9;
		((ItemGun)swm10).inaccuracy = 8;
		((ItemGun)hiStandard).inaccuracy = 5;
		((ItemGun)tokarev).inaccuracy = 7;
		((ItemGun)luger).inaccuracy = 7;
		((ItemGun)walp38).inaccuracy = 7;
		((ItemGun)ppk).inaccuracy = 6;
		((ItemGun)c96).inaccuracy = 6;
		((ItemGun)c96S).inaccuracy = 6;
		((ItemGun)hiPower).inaccuracy = 6;
		((ItemGun)webley).inaccuracy = 9;
		((ItemGun)enfieldRev).inaccuracy = 8;
		((ItemGun)thompson).inaccuracy = 7;
		((ItemGun)thompson2).inaccuracy = 7;
		((ItemGun)greasegun).inaccuracy = 7;
		((ItemGun)ppsh).inaccuracy = 7;
		((ItemGun)sturmgewehr).inaccuracy = 5;
		((ItemGun)gewehr).inaccuracy = 5;
		((ItemGun)svt40).inaccuracy = 4;
		((ItemGun)garand).inaccuracy = 4;
		((ItemGun)garandC).inaccuracy = 7;
		((ItemGun)mosinCb).inaccuracy = 5;
		((ItemGun)mp40).inaccuracy = 6;
		((ItemGun)mp41).inaccuracy = 6;
		((ItemGun)sten).inaccuracy = 6;
		((ItemGun)m1carbine).inaccuracy = 5;
		((ItemGun)m2carbine).inaccuracy = 5;
		((ItemGun)mg42).inaccuracy = 3;
		((ItemGun)browning).inaccuracy = 1;

		((ItemGun)kar98).canUseSights = true;
		((ItemGun)gewehr).canUseSights = true;
		((ItemGun)sturmgewehr).canUseSights = true;
		((ItemGun)garandC).canUseSights = true;
		((ItemGun)fg42).canUseSights = true;
		((ItemGun)mosinPU).canUseSights = true;
		((ItemGun)mosin).canUseSights = true;
		((ItemGun)mosinCb).canUseSights = true;
		((ItemGun)svt40).canUseSights = true;
		
		((ItemGun)garandC).defaultScope = m84scope;
		((ItemGun)springfieldS1).defaultScope = unertlscope;
		((ItemGun)springfieldS).defaultScope = weaverscope;
		((ItemGun)mosinPU).defaultScope = puScope;

		((ItemGun)springfield).reloadLengthC = ModelSpringfield.animPosC.length;
		((ItemGun)springfieldS1).reloadLengthC = ModelSpringfieldSniper1.animPosC.length;
		((ItemGun)kar98).reloadLengthC = ModelKar98.animPosC.length;
		((ItemGun)gewehr).reloadLengthC = ReloadAnimations.boltRifleAnimPosC.length;
		((ItemGun)svt40).reloadLengthC = ReloadAnimations.boltRifleAnimPosC.length;
		((ItemGun)enfield4).reloadLengthC = ModelLeeEnfield4.animPosC.length;
		((ItemGun)mosin).reloadLengthC = ModelMosin.animPosC.length;
		((ItemGun)mosinPU).reloadLengthC = ModelMosin.animPosC.length;
		((ItemGun)mosinCb).reloadLengthC = ModelMosin.animPos.length;

		((ItemGun)springfieldS1).sense = 0.0001F;
		((ItemGun)springfieldS).sense = 0.13F;
		((ItemGun)garandC).sense = 0.13F;
		((ItemGun)kar98).sense = 0.10F;
		((ItemGun)gewehr).sense = 0.10F;
		((ItemGun)sturmgewehr).sense = 0.10F;
		((ItemGun)enfield4).sense = 0.10F;
		((ItemGun)mosin).sense = 0.115F;
		((ItemGun)mosinCb).sense = 0.115F;
		((ItemGun)mosinPU).sense = 0.115F;
		((ItemGun)svt40).sense = 0.10F;

		((ItemGun)thompson).zoomDown = true;
		((ItemGun)thompson2).zoomDown = true;
		((ItemGun)m1carbine).zoomDown = true;
		((ItemGun)m2carbine).zoomDown = true;
		((ItemGun)sturmgewehr).zoomDown = true;
		((ItemGun)mosin).zoomDown = true;
		((ItemGun)mosinPU).zoomDown = true;

		((ItemGun)m1917).setRevov();
		((ItemGun)swm10).setRevov();
		((ItemGun)webley).setRevov();
		((ItemGun)enfieldRev).setRevov();

		((ItemGun)panzerfaust).bulletCount = 1;
		((ItemGun)flamethrower).bulletCount = 200;
		((ItemGun)flammenwerfer).bulletCount = 155;
		((ItemGun)lifebuoy).bulletCount = 240;
		((ItemGun)enfield4).bulletCount = 10;
		((ItemGun)mosin).bulletCount = 5;
		((ItemGun)mosinPU).bulletCount = 5;
		((ItemGun)mosinCb).bulletCount = 5;
		((ItemGun)gewehr).bulletCount = 10;
		((ItemGun)svt40).bulletCount = 10;

		((ItemGun)browning).heavy = true;
		((ItemGun)mg42).heavy = true;
		
		((ItemGun)c96S).twoHands = true;

		((ItemGun)fp45).wBulletCount = 2;
		((ItemGun)kar98).wBulletCount = 1;
		((ItemGun)springfieldS1).wBulletCount = 1;
		((ItemGun)trench).wBulletCount = 4;
		((ItemGun)enfield4).wBulletCount = 16;
		((ItemGun)mosinCb).wBulletCount = 8;
		((ItemGun)fp45).westName = "Derringer";
		((ItemGun)m1917).westName = "Colt Navy 1851";
		((ItemGun)swm10).westName = "Colt Peacemaker";
		((ItemGun)enfieldRev).westName = "SW Schofield";
		((ItemGun)webley).westName = "Colt Walker";
		((ItemGun)mosinCb).westName = "Mare's Leg";
		((ItemGun)kar98).westName = "Smith Carbine";
		((ItemGun)springfieldS1).westName = "Sharps Rifle";
		((ItemGun)enfield4).westName = "Henry Rifle";
		((ItemGun)trench).westName = "W1893 Pump Shotgun";
		((ItemGun)fp45).westDamage = 9F;
		((ItemGun)m1917).westDamage = 5F;
		((ItemGun)swm10).westDamage = 13F;
		((ItemGun)enfieldRev).westDamage = 7F;
		((ItemGun)webley).westDamage = 14F;
		((ItemGun)kar98).westDamage = 14F;
		((ItemGun)enfield4).westDamage = 7F;
		((ItemGun)springfieldS1).westDamage = 21F;
		((ItemGun)trench).westDamage = 0.5F;
		((ItemGun)mosinCb).westDamage = 7F;
		((ItemGun)fp45).wrecoil = 11F;
		((ItemGun)m1917).wrecoil = 12F;
		((ItemGun)swm10).wrecoil = 18F;
		((ItemGun)enfieldRev).wrecoil = 16F;
		((ItemGun)webley).wrecoil = 24F;
		((ItemGun)mosinCb).wrecoil = 8F;
		((ItemGun)kar98).wrecoil = 12F;
		((ItemGun)enfield4).wrecoil = 8F;
		((ItemGun)springfieldS1).wrecoil = 12F;
		((ItemGun)trench).wrecoil = 12F;

		((ItemGun)mosinCb).defaultBarrel = mosCBayo;
	}

	/**
	 * Attaches one display name to each of the fifty guns built in loadGuns. These strings are
	 * separate from the last string passed to each constructor and need not match it: colt is
	 * built with "Colt 1911" but named "Colt M1911A1".
	 */
	public static void registerGunNames()
	{
		LanguageRegistry.addName(flamethrower, "M2 Flamethrower");
		LanguageRegistry.addName(flammenwerfer, "Flammenwerfer 41");
		LanguageRegistry.addName(lifebuoy, "Flamethrower, Portable, No. 2");
		LanguageRegistry.addName(bazookaA1, "M9A1 Bazooka");
		LanguageRegistry.addName(panzershreck, "Panzershreck");
		LanguageRegistry.addName(panzerfaust, "Panzerfaust 60");
		LanguageRegistry.addName(fp45, "FP-45 Liberator");
		LanguageRegistry.addName(colt, "Colt M1911A1");
		LanguageRegistry.addName(m1917, "M1917 Revolver");
		LanguageRegistry.addName(swm10, "S&W Model 10");
		LanguageRegistry.addName(hiStandard, "High Standard HDM");
		LanguageRegistry.addName(thompson, "Thompson M1928A1");
		LanguageRegistry.addName(thompson2, "Thompson M1A1");
		LanguageRegistry.addName(greasegun, "M3 'Grease Gun'");
		LanguageRegistry.addName(springfield, "Springfield M1903A3");
		LanguageRegistry.addName(springfieldS1, "Springfield M1903A1");
		LanguageRegistry.addName(springfieldS, "Springfield M1903A4");
		LanguageRegistry.addName(garand, "M1 Garand");
		LanguageRegistry.addName(garandC, "M1C Garand");
		LanguageRegistry.addName(m1carbine, "M1 Carbine");
		LanguageRegistry.addName(m2carbine, "M2 Carbine");
		LanguageRegistry.addName(trench, "Winchester Model 1912");
		LanguageRegistry.addName(bar, "BAR M1918A2");
		LanguageRegistry.addName(browning, "Browning M1919A4");
		LanguageRegistry.addName(hiPower, "Browning Hi-Power");
		LanguageRegistry.addName(luger, "Luger P08");
		LanguageRegistry.addName(walp38, "Walther P38");
		LanguageRegistry.addName(ppk, "Walther PPK");
		LanguageRegistry.addName(c96, "Mauser C96");
		LanguageRegistry.addName(c96S, "M712 Schnellfeuer");
		LanguageRegistry.addName(mp40, "Maschinenpistole 40");
		LanguageRegistry.addName(mp41, "Maschinenpistole 41");
		LanguageRegistry.addName(kar98, "Karabiner 98 Kurz");
		LanguageRegistry.addName(gewehr, "Gewehr 43");
		LanguageRegistry.addName(sturmgewehr, "Sturmgewehr 44");
		LanguageRegistry.addName(fg42, "Fallschirmjagergewehr 42");
		LanguageRegistry.addName(mg42, "Maschinengewehr 42");
		LanguageRegistry.addName(webley, "Webley Mk VI");
		LanguageRegistry.addName(enfieldRev, "Enfield No.2 Mk I");
		LanguageRegistry.addName(welrod, "Welrod Mk II");
		LanguageRegistry.addName(sten, "Sten Mk II");
		LanguageRegistry.addName(enfield4, "Lee Enfield No.4 Mk I");
		LanguageRegistry.addName(bren, "Bren Mk I");
		LanguageRegistry.addName(tokarev, "Tokarev TT-33");
		LanguageRegistry.addName(ppsh, "PPSh-41");
		LanguageRegistry.addName(mosin, "Mosin-Nagant M1891/30");
		LanguageRegistry.addName(mosinPU, "Mosin-Nagant M1891/30(PU)");		
		LanguageRegistry.addName(mosinCb, "Mosin-Nagant M44 Carbine");
		LanguageRegistry.addName(dp28, "Degtyarev DP-28");
		LanguageRegistry.addName(svt40, "Tokarev SVT-40");
	}

	/**
	 * Builds knives, tools and bayonets, naming each right after it is created. ItemBayonet takes
	 * an Item array of gun fields, so loadGuns must run first, or the arrays capture whatever
	 * those fields held before.
	 */
	public static void loadMelee()
	{
		knifeUS3 = new ItemMelee(new ModelUSTrenchKnife3(), 12F, 6, 2.0F, 0.0F, false).func_77655_b("knifeUS3");
		LanguageRegistry.addName(knifeUS3, "M3 Trench Knife");
		// sprinBayo and garaBayo are built with the same model, numbers and gun list, differing
		// only in key and display name.
		sprinBayo = new ItemBayonet(new ModelUSBayonet(), 12F, 10, 3.5F, 0.0F, false, new Item[]{springfield, springfieldS, springfieldS1, garand, garandC}).func_77655_b("sprinBayo");
		LanguageRegistry.addName(sprinBayo, "M1905 Bayonet");
		garaBayo = new ItemBayonet(new ModelUSBayonet(), 12F, 10, 3.5F, 0.0F, false, new Item[]{springfield, springfieldS, springfieldS1, garand, garandC}).func_77655_b("garaBayo");
		LanguageRegistry.addName(garaBayo, "M1942 Bayonet");
		// garaBayo1 fits the same five guns but uses the short model and smaller numbers.
		garaBayo1 = new ItemBayonet(new ModelUSShortBayonet(), 12F, 8, 2.5F, 0.0F, false, new Item[]{springfield, springfieldS, springfieldS1, garand, garandC}).func_77655_b("garaBayo1");
		LanguageRegistry.addName(garaBayo1, "M1 Bayonet");
		trenBayo = new ItemBayonet(new ModelTrenchBayonet(), 12F, 10, 3.7F, 0.0F, false, new Item[]{trench}).func_77655_b("trenBayo");
		LanguageRegistry.addName(trenBayo, "M1917 Bayonet");
		// etool, getool and katana pass true as the last argument and a nonzero fifth argument;
		// the knives and bayonets pass false and 0.0F.
		etool = new ItemMelee(new ModelShovel(), 15F, 12, 3.25F, 0.15F, true).func_77655_b("etool");
		LanguageRegistry.addName(etool, "U.S. Entrenching Tool");
		knifeBoot = new ItemMelee(new ModelBootKnife(), 12F, 6, 2.0F, 0.0F, false).func_77655_b("knifeBoot");
		LanguageRegistry.addName(knifeBoot, "German Boot Knife");
		karaBayo = new ItemBayonet(new ModelGerBayonet(), 12F, 8, 2.5F, 0.0F, false, new Item[]{kar98}).func_77655_b("karBayo");
		LanguageRegistry.addName(karaBayo, "S84/98 III Bayonet");
		getool = new ItemMelee(new ModelGShovel(), 17F, 12, 3.1F, 0.15F, true).func_77655_b("getool");
		LanguageRegistry.addName(getool, "German Entrenching Tool");
		// This bayonet and the next two are cast to ItemBayonet and have usable set to false right
		// after naming; the other bayonets keep the ItemBayonet default.
		leeBayo = new ItemBayonet(new ModelLeeBayonet(), 12F, 6, 2.5F, 0.0F, false, new Item[]{enfield4}).func_77655_b("leeBayo");
		LanguageRegistry.addName(leeBayo, "No.4 Mk II Bayonet");
		((ItemBayonet)leeBayo).usable = false;
		mosBayo = new ItemBayonet(new ModelMosinBayonet(), 12F, 6, 4.0F, 0.0F, false, new Item[]{mosin, mosinPU}).func_77655_b("mosBayo");
		LanguageRegistry.addName(mosBayo, "Mosin Bayonet");
		((ItemBayonet)mosBayo).usable = false;
		// mosCBayo reuses ModelLeeBayonet. registerGunStats stores it as mosinCb's defaultBarrel,
		// which is why loadMelee has to run before that pass.
		mosCBayo = new ItemBayonet(new ModelLeeBayonet(), 12F, 6, 2.5F, 0.0F, false, new Item[]{mosinCb}).func_77655_b("mosCBayo");
		LanguageRegistry.addName(mosCBayo, "M44 Carbine Folding Bayonet");
		((ItemBayonet)mosCBayo).usable = false;
		katana = new ItemMelee(new ModelKatana(), 25F, 11, 3.5F, 0.05F, true).func_77655_b("katana");
		LanguageRegistry.addName(katana, "Katana");
	}

	/**
	 * Builds the attachments, each bound to one gun field or to an array of them, then sets their
	 * stats and names. The constructor calls pair an AttachmentType with a single Item or an Item
	 * array. Sight attachments also pass a float, which differs per scope and is not touched again
	 * in this class.
	 */
	public static void loadAttachments()
	{
		// tgrip and compensator are tied to thompson only, not to thompson2.
		tgrip = new ItemAttachment(AttachmentType.grip, thompson).func_77655_b("thomgrip");
		compensator = new ItemAttachment(AttachmentType.barrel, thompson).func_77655_b("compensator");
		// unertlscope, weaverscope, m84scope and puScope are also stored as default scopes by
		// registerGunStats.
		unertlscope = new ItemAttachment(AttachmentType.sight, springfieldS1, 48.5F).func_77655_b("unertlscope");
		weaverscope = new ItemAttachment(AttachmentType.sight, springfieldS, 42.5F).func_77655_b("weaverscope");
		// m84scope lists springfieldS as well as garandC, so springfieldS appears in the lists of
		// both this scope and weaverscope.
		m84scope = new ItemAttachment(AttachmentType.sight, new Item[]{springfieldS, garandC}, 42.5F).func_77655_b("m48scope");
		m1convert = new ItemAttachment(AttachmentType.grip, m1carbine).func_77655_b("m1conversion");
		m1para = new ItemAttachment(AttachmentType.stock, m1carbine).func_77655_b("m1para");
		barbipod = new ItemAttachment(AttachmentType.barrel, bar).func_77655_b("barbipod");
		barhandle = new ItemAttachment(AttachmentType.grip, bar).func_77655_b("barhandle");
		c96stock = new ItemAttachment(AttachmentType.stock, new Item[]{c96, c96S}).func_77655_b("c96stock");
		// sturmgewehr appears in the lists of both zf41scope and zf4scope, and kar98 in those of
		// zf41scope, zf42scope and hub23.
		zf41scope = new ItemAttachment(AttachmentType.sight, new Item[]{kar98, sturmgewehr}, 41.5F).func_77655_b("zf41scope");
		zf42scope = new ItemAttachment(AttachmentType.sight, new Item[]{kar98}, 47F).func_77655_b("zf42scope");
		zf4scope = new ItemAttachment(AttachmentType.sight, new Item[]{gewehr, sturmgewehr, fg42}, 45.5F).func_77655_b("zf4scope");
		hub23 = new ItemAttachment(AttachmentType.barrel, new Item[]{kar98}).func_77655_b("hub23");
		heavyMGBolt = new ItemAttachment(AttachmentType.barrel, new Item[]{mg42}).func_77655_b("heavyMGBolt");
		stenSupp = new ItemAttachment(AttachmentType.barrel, new Item[]{sten}).func_77655_b("stenSupp");
		leescope = new ItemAttachment(AttachmentType.sight, new Item[]{enfield4}, 44F).func_77655_b("leescope");
		// puScope lists svt40 as well as mosinPU, but only mosinPU gets it as defaultScope.
		puScope = new ItemAttachment(AttachmentType.sight, new Item[]{mosinPU, svt40}, 44F).func_77655_b("puScope");
		svtconvert = new ItemAttachment(AttachmentType.grip, svt40).func_77655_b("svtconversion");

		// Both calls read the fields assigned just above, so they must stay after the
		// constructors.
		registerAttachmentStats();
		registerAttachmentNames();
	}

	/**
	 * Casts to ItemAttachment to set weight, bipod, suppressor and delay on the attachments that
	 * use them. It then stores short descriptions through setDesc. setWeight accepts signed
	 * values: m1para gets -0.01F, while barbipod, barhandle and stenSupp get positive amounts.
	 */
	public static void registerAttachmentStats()
	{
		((ItemAttachment)m1para).setWeight(-0.01F);
		((ItemAttachment)barbipod).setBipod(true);
		((ItemAttachment)barbipod).setWeight(0.0302F);
		((ItemAttachment)barhandle).setWeight(0.02F);
		((ItemAttachment)hub23).suppressor = true;
		((ItemAttachment)heavyMGBolt).delay = 1;
		((ItemAttachment)stenSupp).suppressor = true;
		((ItemAttachment)stenSupp).setWeight(0.025F);
		
		// Only non-sight attachments get a desc; none of the scopes is passed to setDesc.
		setDesc(tgrip, "Vertical Handgrip");
		setDesc(compensator, "Cutts Compensator");
		setDesc(m1convert, "Select Fire Mod");
		setDesc(m1para, "Paratrooper Stock");
		setDesc(barbipod, "Bipod");
		setDesc(barhandle, "Carrying Handle");
		setDesc(c96stock, "Stock");
		setDesc(hub23, "Suppressor");
		setDesc(heavyMGBolt, "Heavy Bolt");
		setDesc(stenSupp, "Suppressor");
		setDesc(svtconvert, "Select Fire Mod");
	}
	
	/**
	 * Stores a description on an attachment by casting the Item parameter to ItemAttachment. Any
	 * other item type throws ClassCastException, and null throws NullPointerException on the field
	 * write.
	 */
	public static void setDesc(Item i, String desc)
	{
		((ItemAttachment)i).desc = desc;
	}

	/**
	 * Names every attachment built in loadAttachments. It also creates waveBaseS, an
	 * ItemAddWaveModeBase rather than an attachment, and names it in the same pass.
	 */
	public static void registerAttachmentNames()
	{
		LanguageRegistry.addName(tgrip, "Thompson Vertical Grip");
		LanguageRegistry.addName(compensator, "Cutts Compensator");
		LanguageRegistry.addName(unertlscope, "7.8x Unertl Scope");
		LanguageRegistry.addName(weaverscope, "2.5x M73B1 Scope");
		LanguageRegistry.addName(m84scope, "2.5x M84 Scope");
		LanguageRegistry.addName(m1convert, "M1/M2 Conversion Kit");
		LanguageRegistry.addName(m1para, "M1 Paratrooper Stock");
		LanguageRegistry.addName(barbipod, "BAR Bipod");
		LanguageRegistry.addName(barhandle, "BAR Carrying Handle");
		LanguageRegistry.addName(c96stock, "C96 Stock");
		LanguageRegistry.addName(zf41scope, "1.5x ZF-41 Scope");
		LanguageRegistry.addName(zf42scope, "5x ZF-42 Scope");
		LanguageRegistry.addName(zf4scope, "4x ZF-4 Scope");
		LanguageRegistry.addName(hub23, "HUB-23 Suppressor");
		LanguageRegistry.addName(heavyMGBolt, "Heavy MG-42 Bolt");
		LanguageRegistry.addName(stenSupp, "Sten Suppressor");
		LanguageRegistry.addName(leescope, "No.42 3.5x Scope");
		// waveBaseS is constructed here rather than in loadAttachments, so it exists only after
		// registerAttachmentNames has run.
		waveBaseS = (new ItemAddWaveModeBase()).func_77655_b("selector");
		LanguageRegistry.addName(waveBaseS, "Selector");
		LanguageRegistry.addName(puScope, "3.5x PU Scope");
		LanguageRegistry.addName(svtconvert, "AVT Trigger Housing");
	}

	/**
	 * Builds the satchel charge and names it; its constructor also takes a name string, here the
	 * same text given to LanguageRegistry.
	 */
	public static void loadExplosives()
	{
		satchelCharge = new ItemSatchelCharge(new ModelSatchelCharge(), false, "Satchel Charge", 200, 0.2F, true).func_77655_b("satchelCharge");
		LanguageRegistry.addName(satchelCharge, "Satchel Charge");
	}

	/**
	 * Builds the wire cutters with a no-argument constructor and gives them their display name.
	 */
	public static void loadMisc()
	{
		wirecutters = new ItemWireCutters().func_77655_b("wirecutters");
		LanguageRegistry.addName(wirecutters, "Wire Cutters");
	}
}
