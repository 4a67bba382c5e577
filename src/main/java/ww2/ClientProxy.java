/*
 * Sets up the client side of the mod and runs its client-only event handlers. registerRenders
 * stores this instance in cproxy and subscribes it to the Forge and FML event buses. It then binds
 * a renderer to every gun, melee weapon, grenade, entity, block and tile entity the client draws.
 * After that, the @SubscribeEvent methods draw HUD overlays and world-space labels, and they apply
 * client effects such as bleeding, a slowed game timer and slowed sounds while dying. The handlers
 * share state through the static fields of WWIIClientTicker and WWIIDataHandler and through the
 * per-player WW2Player data.
 */
package ww2;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityBullet;
import ww2.entity.EntityGrenade;
import ww2.entity.EntityMachineGun;
import ww2.entity.EntityParachute;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.gui.GuiChooseSpawn;
import ww2.gui.GuiLoadout;
import ww2.gui.GuiSettings;
import ww2.handlers.KeyBindings;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemBinoculars;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;
import ww2.items.Type;
import ww2.loading.SoundLoader;
import ww2.models.ScopeRenderHelper;
import ww2.models.entities.ModelWW2Soldier;
import ww2.models.entities.ModelWW2Zombie;
import ww2.models.rifles.ModelSpringfield;
import ww2.packet.PacketKill;
import ww2.packet.PacketWW2Player;
import ww2.particle.ParticleEffects;
import ww2.renders.RenderBarbedWire;
import ww2.renders.RenderBarbedWireInv;
import ww2.renders.RenderBase;
import ww2.renders.RenderBinocs;
import ww2.renders.RenderBullet;
import ww2.renders.RenderBuy;
import ww2.renders.RenderGraveWeapon;
import ww2.renders.RenderGrenade;
import ww2.renders.RenderGrenadeItem;
import ww2.renders.RenderGun;
import ww2.renders.RenderHedgehog;
import ww2.renders.RenderItemS;
import ww2.renders.RenderMachineGun;
import ww2.renders.RenderModelForAnim;
import ww2.renders.RenderParachute;
import ww2.renders.RenderTileEntities;
import ww2.renders.RenderWW2Soldier;
import ww2.renders.RenderWW2Zombie;
import ww2.renders.RenderWeapon;
import ww2.renders.WWIIRenderPlayer;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileWaveCapture;
import ww2.tileentity.TileWeaponGrave;

/**
 * Client-side CommonProxy; the one instance that runs registerRenders also receives every event
 * handled below, because it registers itself on both buses.
 */
public class ClientProxy extends CommonProxy {
	/**
	 * Stays null until registerRenders has run on the client proxy instance.
	 */
	public static ClientProxy cproxy;
	public KeyBinding fire;
	/**
	 * Built when the class loads, independently of registerRenders, from a Springfield model and
	 * the name "springfield".
	 */
	public static RenderModelForAnim renderAnim = new RenderModelForAnim(new ModelSpringfield(), "springfield");
	/**
	 * Armour model held for callers of getArmorModel; setArmorModel replaces the reference without
	 * copying, and the getter returns null until a model has been set.
	 */
	public ModelBiped model;

	@Override
	public ModelBiped getArmorModel() {
		return model;
	}

	@Override
	public void setArmorModel(ModelBiped p) {
		model = p;
	}

	@Override
	public void registerRenders() {
		// The saves directory is stored first, and cproxy is assigned before
		// super.registerRenders(), so cproxy is already non-null while the superclass method runs.
		WWII.saves = FMLClientHandler.instance().getSavesDirectory();
		cproxy = this;
		super.registerRenders();
		// Registering this proxy on the Forge bus delivers overlay, world-render, sound, GUI,
		// toss, living-update, death and attack events to the handlers in this class.
		MinecraftForge.EVENT_BUS.register(new WWIIRenderPlayer());
		MinecraftForge.EVENT_BUS.register(this);
		// The pickup handler listens for an FML event.
		FMLCommonHandler.instance().bus().register(this);
		// createMaps runs before the renderer is registered, so its maps already exist when the
		// first event reaches it.
		RenderTileEntities rte = new RenderTileEntities();
		rte.createMaps();
		MinecraftForge.EVENT_BUS.register(rte);

		// Each call hands a gun item and its configured RenderGun to registerGunRender, which
		// builds the model before binding the renderer. The float arguments are per-model
		// placement values for the RenderGun constructor and for setHandOff, setFlamePos and
		// setHandPos, and they vary from gun to gun. thompson and thompson2 differ only in the
		// seventh constructor argument, 0.002 against 0.004.
		registerGunRender(WWII.thompson,
				new RenderGun(0.0F, 0.0F, 0.0F, "thompson", 0.0F, 0.0003125F, 0.002F).setHandOff(0.0F, 0.0F, 0.0F)
						.setFlamePos(26.0F, -3.0F));
		registerGunRender(WWII.thompson2,
				new RenderGun(0.0F, 0.0F, 0.0F, "thompson", 0.0F, 0.0003125F, 0.004F).setHandOff(0.0F, 0.0F, 0.0F)
						.setFlamePos(26.0F, -3.0F));
		registerGunRender(WWII.colt, new RenderGun(-0.01F, 0.0F, 0.0F, "colt", 0.1F, 0.01F, 0.015F, 0.1F)
				.setFlamePos(12.0F, -2.5F).setHandPos(new Position(0.0, -0.15F, 0.025F), new Position(0, 0, 0.15F)));
		registerGunRender(WWII.springfield, new RenderGun(0.0F, 0.1F, -0.2F, "springfield", 0.1F, 0.0016F, 0.0015F, 0.0F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30.0F));
		// The two Springfield sniper variants use the 11-argument constructor with different model
		// names and different last four values.
		registerGunRender(WWII.springfieldS1, new RenderGun(0.0F, 0.1F, -0.2F, "springfieldSniper1", 0.1F, 0.0016F,
				-0.0F, 0.0F, -0.0625F, 0.0F, 0.28F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F)
						.setFlamePos(30.0F));
		registerGunRender(WWII.springfieldS, new RenderGun(0.0F, 0.1F, -0.2F, "springfieldSniper", 0.1F, 0.0016F, -0.0F,
				0.0F, -0.0595F, -0.00275F, 0.23F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F)
						.setFlamePos(30.0F));
		registerGunRender(WWII.bar, new RenderGun(-0.03F, 0.08F, -0.2F, "barA2", 0.0F, 0.031F, -0.008F, 0.0F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30.0F));
		registerGunRender(WWII.garand, new RenderGun(0.0F, 0.1F, -0.3F, "garand", 0.0F, 0.0016F, 0.0085F, 0.045F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30.0F));
		registerGunRender(WWII.garandC,
				new RenderGun(0.0F, 0.13F, -0.3F, "garandC", 0.0F, 0.0016F, 0.0085F, 0.045F, 0.0F, 0.0F, 0.34F)
						.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30.0F));
		registerGunRender(WWII.mp40, new RenderGun(0.0F, 0.1275F, -0.3F, "mp40", 0.3F, 0.0F, 0.0F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(24.0F));
		registerGunRender(WWII.mp41, new RenderGun(0.0F, 0.1275F, -0.35F, "mp41", 0.3F, 0.0F, 0.0F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(24.0F));
		registerGunRender(WWII.kar98, new RenderGun(0.0F, 0.1F, -0.2F, "kar98", 0.1F, 0.0016F, -0.008F, 0.0F, -0.0595F,
				-0.00205F, 0.24F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(30.0F));
		registerGunRender(WWII.luger, new RenderGun(0.0F, -0.04F, 0.0F, "luger", 0.1F, -0.0005F, -0.04F, 0.1F)
				.setFlamePos(10.0F, -2.5F));
		// c96 uses the shortest constructor form, with five arguments; c96S reuses the same "c96"
		// model with its own offsets and hand positions.
		registerGunRender(WWII.c96, new RenderGun(0.0F, -0.04F, 0.15F, "c96", 0.1F).setFlamePos(14.0F, -2.5F));
		registerGunRender(WWII.c96S, new RenderGun(0.0F, -0.04F, -0.0F, "c96", 0.1F, 0.0F, 0.0F, 0.15F)
				.setHandOff(-0.15F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(14.0F, -2.5F).setHandPos(new Position(0.0, -0.15F, 0.025F), new Position(0, 0, 0.15F)));
		registerGunRender(WWII.fp45, new RenderGun(-0.025F, 0.08F, 0.05F, "fp45", 0.1F, 0.025F, -0.07F)
				.setFlamePos(8.0F, -2.5F).setHandPos(new Position(0.0, -0.35F, 0.025F), new Position(0, -0.15F, 0.15F)));
		registerGunRender(WWII.trench,
				new RenderGun(0.0F, 0.2F, -0.35F, "trenchgun", 0.3F, 0.0F, 0.0F, 0.1F));
		registerGunRender(WWII.greasegun, new RenderGun(0.0F, 0.035F, -0.2F, "greasegun", 0.3F, 0.0F, 0.0F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(16.5F, -4.2F));
		registerGunRender(WWII.webley, new RenderGun(-0.0285F, -0.065F, 0.3F, "webley", 0.0F, 0.004F, 0.015F, 0.1F)
				.setFlamePos(12.0F, -2.5F));
		registerGunRender(WWII.enfieldRev, new RenderGun(-0.0285F, -0.065F, 0.3F, "enfield", 0.0F, 0.004F, 0.015F, 0.1F)
				.setFlamePos(12.0F, -2.5F));
		registerGunRender(WWII.welrod,
				new RenderGun(0.00F, 0.03F, 0.035F, "welrod", 0.1F, 0.00F, -0.005F).setFlamePos(12.0F, -2.5F));
		registerGunRender(WWII.sten, new RenderGun(0.0F, 0.035F, -0.3F, "sten", 0.3F, 0.001F, 0.02F, 0.2F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.125F, -0.05F, 0.0F).setFlamePos(24.0F));
		registerGunRender(WWII.enfield4, new RenderGun(0.0F, 0.1F, -0.2F, "enfield4", 0.1F, 0.0014F, -0.0225F, 0.0F,
				-0.06F, 0.0000F, 0.225F).setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(32.0F));
		registerGunRender(WWII.bren, new RenderGun(0.0F, 0.035F, -0.1F, "bren", 0.3F, 0.0624F, 0.03F, 0.0F)
				.setFlamePos(34.0F));
		registerGunRender(WWII.tokarev,
				new RenderGun(0.0F, -0.05F, 0.0F, "tokarev", 0.1F, 0.0F, 0.05F, 0.1F).setFlamePos(12.0F, -2.5F));
		registerGunRender(WWII.ppsh, new RenderGun(0.0F, 0.1275F, -0.3F, "ppsh", 0.3F, 0.001F, -0.0375F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(18.0F));
		// The three Mosin variants all load the "mosin" model. They differ in the seventh and
		// eighth constructor arguments, and mosinCb also differs in its hand offsets and flame
		// position.
		registerGunRender(WWII.mosin,
				new RenderGun(0.0F, 0.1F, -0.2F, "mosin", 0.1F, 0.0016F, -0.016F, -0.05F, -0.0595F, -0.00275F, 0.2F)
						.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31.8F));
		registerGunRender(WWII.mosinPU,
				new RenderGun(0.0F, 0.1F, -0.2F, "mosin", 0.1F, 0.0016F, -0.018F, 0.0F, -0.0595F, -0.00275F, 0.2F)
						.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(31.8F));
		registerGunRender(WWII.mosinCb,
				new RenderGun(0.0F, 0.1F, -0.2F, "mosin", 0.1F, 0.0016F, -0.02F, 0.0F, -0.0595F, -0.00275F, 0.2F)
						.setHandOff(-0.35F, -0.2F, 0.0F, -0.15F, -0.07F, 0.0F).setFlamePos(22.0F));
		registerGunRender(WWII.dp28, new RenderGun(-0.03F, 0.105F, -0.3F, "dp28", 0.0F, 0.031F, -0.0275F, 0.025F)
				.setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(28.0F));
		registerGunRender(WWII.svt40,
				new RenderGun(0.0F, 0.1F, -0.2F, "svt40", 0.1F, 0.00125F, -0.045F, 0.0F, -0.0695F, -0.00275F, 0.215F)
						.setHandOff(-0.35F, -0.2F, 0.0F));
		registerGunRender(WWII.flamethrower,
				new RenderGun(0.0F, 0.035F, 0.1F, "flamethrower", 0.3F, -0.015F, 0.0F, -0.2F));
		registerGunRender(WWII.flammenwerfer,
				new RenderGun(0.0F, 0.035F, 0.1F, "flammenwerfer", 0.3F, -0.015F, 0.0F, -0.2F));
		registerGunRender(WWII.lifebuoy,
				new RenderGun(0.0F, 0.035F, 0.35F, "lifebuoy", 0.3F, 0.025F, 0.05F, -0.2F));
		registerGunRender(WWII.m1carbine, new RenderGun(0.0F, 0.25F, -0.35F, "m1carbine", 0.3F, 0.00325F, -0.0275F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F));
		registerGunRender(WWII.m2carbine, new RenderGun(0.0F, 0.25F, -0.35F, "m2carbine", 0.3F, 0.00325F, -0.0275F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F));
		registerGunRender(WWII.browning,
				new RenderGun(-0.067F, 0.0F, -0.05F, "browning", 0.3F, 0.0055F, 0.068F).setFlamePos(34.0F));
		registerGunRender(WWII.mg42, new RenderGun(0.0F, 0.135F, -0.05F, "mg42", 0.3F, 0.001F, -0.025F, -0.25F)
				.setFlamePos(32.0F));
		registerGunRender(WWII.hiPower, new RenderGun(0.0F, 0.0F, 0.0F, "hiPower", 0.1F, 0.0F, 0.015F)
				.setFlamePos(12.0F, -2.5F));
		registerGunRender(WWII.gewehr, new RenderGun(0.0F, 0.1F, -0.3F, "gewehr", 0.1F, 0.00125F, -0.0275F, 0.1F, -0.04375F, 0.0F, 0.34F)
				.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F));
		registerGunRender(WWII.walp38, new RenderGun(0.0F, 0.0F, 0.000F, "p38", 0.1F, 0.0F, 0.005F, 0.1F)
				.setFlamePos(14.0F, -3.0F));
		registerGunRender(WWII.ppk,
				new RenderGun(0.0F, 0.0F, 0.000F, "ppk", 0.1F, 0.0F, 0.005F, 0.1F).setFlamePos(10.0F, -2.5F));
		registerGunRender(WWII.bazookaA1, new RenderGun(0.15F, 0.0F, -1.1F, "bazooka", 1.0F, -0.01F, -0.08F, 0.1F)
				.setHandOff(-0.35F, -0.2F, 0.0F));
		registerGunRender(WWII.panzershreck,
				new RenderGun(0.15F, 0.0F, -1.1F, "panzershreck", 1.0F, -0.05F, 0.13F, 0.15F));
		registerGunRender(WWII.panzerfaust,
				new RenderGun(0.07F, 0.035F, -0.4F, "panzerfaust", 0.3F, -0.12F, 0.13F, -0.8F));
		registerGunRender(WWII.sturmgewehr,
				new RenderGun(0.0F, 0.225F, -0.425F, "stg44", 0.3F, 0.005F, 0.0F, 0.1F, 0.0F, -0.0025F, 0.3F)
						.setHandOff(-0.35F, -0.2F, 0.0F, -0.175F, -0.1F, 0.0F).setFlamePos(34.0F));
		registerGunRender(WWII.hiStandard, new RenderGun(0.0F, 0.0F, 0.035F, "hiStandard", 0.1F, 0.0F, 0.015F));
		registerGunRender(WWII.fg42, new RenderGun(0.0F, 0.225F, -0.525F, "fg42", 0.3F, 0.005F, 0.03F, -0.1F,
				-0.015F, 0.0F, 0.3F).setHandOff(-0.35F, -0.2F, 0.0F).setFlamePos(30.0F));
		registerGunRender(WWII.m1917, new RenderGun(-0.0285F, -0.035F, 0.2F, "m1917", 0.0F, 0.010F, 0.040F, 0.1F));
		registerGunRender(WWII.swm10, new RenderGun(-0.0285F, -0.035F, 0.2F, "swm10", 0.0F, 0.010F, 0.030F, 0.1F));
		// reising copies the thompson settings exactly and changes only the model name.
		registerGunRender(WWII.reising,
				new RenderGun(0.0F, 0.0F, 0.0F, "reising", 0.0F, 0.0003125F, 0.002F).setHandOff(0.0F, 0.0F, 0.0F)
						.setFlamePos(26.0F, -3.0F));
		registerGunRender(WWII.type14, new RenderGun(0.0F, -0.04F, 0.0F, "type14", 0.1F, -0.0005F, -0.04F, 0.1F)
				.setFlamePos(10.0F, -2.5F));

		// register melee weapons
		registerMeleeRender(WWII.knifeUS3, new RenderWeapon("knifeus3", 0.04F, 0.27F, 0.0F));
		// garaBayo and garaBayo1 both render the "bayo1942" model; trenBayo alone passes the extra
		// boolean argument.
		registerMeleeRender(WWII.sprinBayo, new RenderWeapon("bayo1903", 0.04F, 0.27F, 0.0F));
		registerMeleeRender(WWII.garaBayo, new RenderWeapon("bayo1942", 0.04F, 0.27F, 0.0F));
		registerMeleeRender(WWII.garaBayo1, new RenderWeapon("bayo1942", 0.04F, 0.27F, 0.0F));
		registerMeleeRender(WWII.trenBayo, new RenderWeapon("bayo1917", 0.06F, 0.27F, 0.0F, true));
		registerMeleeRender(WWII.karaBayo, new RenderWeapon("bayoKar", 0.04F, 0.27F, 0.0F));
		registerMeleeRender(WWII.knifeBoot, new RenderWeapon("bootknife", 0.04F, 0.27F, 0.0F));
		registerMeleeRender(WWII.katana, new RenderWeapon("katana", 0.0F, 0.1F, 0.0F));
		registerMeleeRender(WWII.etool, new RenderWeapon("etool", 0.04F, 0.1F, 0.09F));
		registerMeleeRender(WWII.getool, new RenderWeapon("getool", 0.04F, 0.1F, 0.09F));

		// entity renderers
		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new RenderBullet());
		RenderingRegistry.registerEntityRenderingHandler(EntityGrenade.class, new RenderGrenade());
		RenderingRegistry.registerEntityRenderingHandler(EntityParachute.class, new RenderParachute());

		// Both barbed-wire blocks are turned into items with Item.func_150898_a so that they can
		// get inventory renderers, and each one gets its own RenderBarbedWireInv instance.
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(WWII.barbedWire), new RenderBarbedWireInv());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(WWII.barbedWireFence), new RenderBarbedWireInv());

		//Binocular Render
		MinecraftForgeClient.registerItemRenderer(WWII.binocsUS, new RenderBinocs());
		// grenades
		registerGrenadeRender(WWII.fragGrenade, new RenderGrenadeItem("fragGrenade"));
		registerGrenadeRender(WWII.stielGrenade, new RenderGrenadeItem("stielGrenade"));
		registerGrenadeRender(WWII.millBomb, new RenderGrenadeItem("millBomb"));
		// satchelCharge is the only grenade that uses the longer constructor, with a flag and
		// three offsets.
		registerGrenadeRender(WWII.satchelCharge, new RenderGrenadeItem("satchelCharge", true, -0.25F, -0.3F, 0.0F));
		RenderingRegistry.registerEntityRenderingHandler(EntityMachineGun.class, new RenderMachineGun());
		// The zombie and soldier renderers each take two models; the second one is built with a
		// 0.01 size argument.
		RenderingRegistry.registerEntityRenderingHandler(EntityWW2Zombie.class,
				new RenderWW2Zombie(new ModelWW2Zombie(0.0F, true), new ModelWW2Zombie(0.01F, true), 0.0F));
		RenderingRegistry.registerEntityRenderingHandler(EntitySoldier.class,
				new RenderWW2Soldier(new ModelWW2Soldier(), new ModelWW2Soldier(0.01F), 0.0F));
		RenderingRegistry.registerBlockHandler(new RenderHedgehog());
		RenderingRegistry.registerBlockHandler(new RenderBarbedWire());
		ClientRegistry.bindTileEntitySpecialRenderer(TileItemS.class, new RenderItemS());
		ClientRegistry.bindTileEntitySpecialRenderer(TileWeaponGrave.class, new RenderGraveWeapon());
		ClientRegistry.bindTileEntitySpecialRenderer(TileWaveCapture.class, new RenderBase());
		ClientRegistry.bindTileEntitySpecialRenderer(TileBuy.class, new RenderBuy());
		// The key handler and the client ticker go on the FML bus, which carries input and tick
		// events.
		FMLCommonHandler.instance().bus().register(new KeyBindings.KeyInputHandler());
		FMLCommonHandler.instance().bus().register(new WWIIClientTicker());
	}

	@SubscribeEvent
	public void tossItemEvent(ItemTossEvent event) {
		// When a stack whose item is an ItemGun is tossed, the WWIIClientTicker.weightCheck flag
		// is raised. Any other item leaves the flag unchanged.
		ItemStack itemStack = event.entityItem.func_92059_d();
		if (itemStack.func_77973_b() instanceof ItemGun) {
			WWIIClientTicker.weightCheck = true;
		}
	}

	@SubscribeEvent
	public void tossItemEvent(PlayerEvent.ItemPickupEvent event) {
		// Overload for the FML pickup event; it applies the same gun test to the picked-up stack
		// and raises the same flag.
		ItemStack itemStack = event.pickedUp.func_92059_d();
		if (itemStack.func_77973_b() instanceof ItemGun) {
			WWIIClientTicker.weightCheck = true;
		}
	}

	/**
	 * Casts the item to ItemGun, so passing any other item type throws ClassCastException. The
	 * model is built from the gun before the renderer is bound to it.
	 */
	public static void registerGunRender(Item i, RenderGun rg) {
		ItemGun gun = (ItemGun) i;
		rg.createModel(gun);
		MinecraftForgeClient.registerItemRenderer(gun, rg);
	}

	/**
	 * Same as registerGunRender, except that the model is built through createObjModel.
	 */
	public static void registerObjGunRender(Item i, RenderGun rg) {
		ItemGun gun = (ItemGun) i;
		rg.createObjModel(gun);
		MinecraftForgeClient.registerItemRenderer(gun, rg);
	}

	/**
	 * The melee counterpart: it needs an ItemMelee, builds the RenderWeapon model, and then binds
	 * the renderer.
	 */
	public void registerMeleeRender(Item i, RenderWeapon rw) {
		ItemMelee me = (ItemMelee) i;
		rw.createModel(me);
		MinecraftForgeClient.registerItemRenderer(me, rw);
	}

	/**
	 * The grenade counterpart: it needs an ItemGrenade, builds the model, and then binds the
	 * renderer.
	 */
	public void registerGrenadeRender(Item i, RenderGrenadeItem rg) {
		ItemGrenade g = (ItemGrenade) i;
		rg.createModel(g);
		MinecraftForgeClient.registerItemRenderer(g, rg);
	}

	@Override
	public void addWeapon(ItemGun gun) {
		// Every gun goes into weapons. A gun goes into secondaries when its tpath is "pnzrfst" or
		// its gtype is Type.pistol, and into primaries otherwise. For example, a rifle-type gun
		// with any other tpath lands in primaries.
		weapons.add(gun);
		if (gun.tpath.equals("pnzrfst") || gun.gtype == Type.pistol) {
			secondaries.add(gun);
		} else
			primaries.add(gun);
	}

	@Override
	public void addSeco(Item it) {
		// Adds an item straight to secondaries, without a type check.
		secondaries.add(it);
	}

	@Override
	public void addSounds() {
		// The list is cleared before it is refilled, so calling this again reloads the sounds
		// instead of adding duplicates.
		SoundLoader.sounds.clear();
		SoundLoader.addSounds();

	}

	/**
	 * Fetched once when the proxy is constructed and shared by all the rendering methods; some
	 * methods call Minecraft.func_71410_x() again instead of using this field.
	 */
	protected final Minecraft mc = Minecraft.func_71410_x();

	/**
	 * Cancels any overlay event it is given; the crosshair branch of onRender uses it.
	 */
	public void cancleREvent(RenderGameOverlayEvent event) {
		event.setCanceled(true);
	}

	/**
	 * Labels for capture points 0 to 3, indexed by the same position as
	 * WWIIClientTicker.capturePointHealth.
	 */
	public String[] capturePointNames = new String[] { "A", "B", "C", "D" };

	@SideOnly(Side.CLIENT)
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public void onRender(RenderGameOverlayEvent event) {
		// While the GuiChooseSpawn screen is open, every pre-render element other than ALL is
		// cancelled, so only the full-overlay pass and post events get through.
		if (event.type != RenderGameOverlayEvent.ElementType.ALL && !(event instanceof RenderGameOverlayEvent.Post)
				&& mc.field_71462_r instanceof GuiChooseSpawn) {
			event.setCanceled(true);
			return;
		}

		// k and l are the scaled screen width and height; the full-screen overlays are stretched
		// to exactly this size.
		ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int k = scaledresolution.func_78326_a();
		int l = scaledresolution.func_78328_b();
		FontRenderer fontrender = Minecraft.func_71410_x().field_71466_p;

		// The vanilla crosshair is hidden when the held stack has a tag and is a gun or melee
		// item, when WWIIClientTicker.mg is set, or when GuiLoadout is open, but never while the
		// game setting field_74330_P is set. The Gui.field_110324_m texture is bound before the
		// event is cancelled.
		if (event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {

			ItemStack stack = mc.field_71439_g.func_71124_b(0);
			if (((stack != null && stack.field_77990_d != null
					&& (stack.func_77973_b() instanceof ItemGun || stack.func_77973_b() instanceof ItemMelee))
					|| WWIIClientTicker.mg != null
					|| FMLClientHandler.instance().getClient().field_71462_r instanceof GuiLoadout)
					&& !mc.field_71474_y.field_74330_P) {
				mc.func_110434_K().func_110577_a(Gui.field_110324_m);
				this.cancleREvent(event);
			}
		}

		// Un cancle-able events
		else if (!event.isCancelable()) {

			// Forge post events cannot be cancelled, so this branch runs after vanilla drawing,
			// and it draws all the custom HUD layers once, in the EXPERIENCE post pass.
			if (event.type == RenderGameOverlayEvent.ElementType.EXPERIENCE) {
				// Overlay 0 (dead.png) is drawn when the player's field_70725_aQ counter is above
				// zero or its field_70128_L flag is set.
				if (mc.field_71439_g.field_70725_aQ > 0 || mc.field_71439_g.field_70128_L) {
					this.renderOverlay(k, l, 0);
				}
				if (mc.field_71439_g.func_70644_a(WWII.zombie)) {
					// The zombie overlay appears only once the zombie effect's remaining duration
					// drops below 970; renderOverlay then picks the stage from that duration.
					if (mc.field_71439_g.func_70660_b(WWII.zombie).func_76459_b() < 970) {
						this.renderOverlay(k, l, 1);
					}
				}
				// One status line is drawn for each capture point that WWIIClientTicker marks as
				// active, with the health truncated to an int.
				for (int i = 0; i < WWIIClientTicker.capturePointHealth.length; ++i){
					if (WWIIClientTicker.active[i]){
						this.renderCapturePointStatus(i, this.capturePointNames[i], (int)WWIIClientTicker.capturePointHealth[i]);
					}
				}
				// The lives panel reads player.side without a null check, while the money line
				// further down does check player for null.
				WW2Player player = WW2Player.get(mc.field_71439_g);
				if (WWIIClientTicker.tactView) {
					this.renderLives(player.side);
				}
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				// Money is shown only when it is positive and WWIIDataHandler.giveMoney is
				// enabled.
				if (player != null)
					if (player.money > 0 && WWIIDataHandler.giveMoney)
						this.renderMoney(player.money);
				// The blood overlay appears when the blood effect is active or stored blood is
				// below 100, but the numb effect suppresses it.
				if (mc.field_71439_g.func_70644_a(WWII.blood) || player != null && player.blood < 100) {
					if (!mc.field_71439_g.func_70644_a(WWII.numb))
						this.renderOverlay(k, l, 2);
				}
				// The binocular vignette needs both held binoculars and WWIIClientTicker.sType
				// equal to 1.
				if (mc.field_71439_g.func_71124_b(0) != null
						&& mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars
						&& WWIIClientTicker.sType == 1) {
					this.renderOverlay(k, l, 3);
				}
				// Overlay 5 (dying.png) is drawn while dying, unless the player is numb or leaving
				// the battlefield. The blood overlay is drawn beneath it only when blood is at 100
				// or more.
				if (mc.field_71439_g.func_70644_a(WWII.dying) && !mc.field_71439_g.func_70644_a(WWII.numb)
						&& !WWIIClientTicker.leavingBattlefield) {
					if (player.blood >= 100 || mc.field_71439_g.func_70644_a(WWII.numb))
						this.renderOverlay(k, l, 2);
					this.renderOverlay(k, l, 5);
				}
				// Blood is set to 50 just for this draw, so that the index-2 overlay gets alpha
				// (100 - 50) * 0.01 = 0.5 when the dying effect is absent. The real value is
				// restored right after.
				if (WWIIClientTicker.leavingBattlefield) {
					float prevBlood = player.blood;
					player.blood = 50.0F;
					this.renderOverlay(k, l, 2);
					this.renderLeaving();
					player.blood = prevBlood;
				}
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
	}

	/**
	 * Side 0 draws nothing. Side 1 lists Allies first in green and Axis second in red; any other
	 * side reverses the order, so the player's own team is always on top in green.
	 */
	protected void renderLives(int side) {
		if (side == 0)
			return;
		ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int k = scaledresolution.func_78326_a();
		int l = scaledresolution.func_78328_b();
		// width and height are the scaled size divided by the raw display size, and they position
		// the text as in renderMoney and renderCapturePointStatus.
		int width = k / mc.field_71443_c;
		int height = l / mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

		if (side == 1) {
			fontRenderer.func_78261_a(
					EnumChatFormatting.DARK_GREEN + "      " + "Allies: " + WWIIDataHandler.allyLives, width
							- width / 4 * 2 + 15, height + 20, 16777215);
			fontRenderer.func_78261_a(
					EnumChatFormatting.DARK_RED + "      " + "Axis: " + WWIIDataHandler.axisLives + EnumChatFormatting.RESET,
					width - width / 4 * 2 + 15, height + 30, 16777215);
		} else {
			fontRenderer.func_78261_a(
					EnumChatFormatting.DARK_GREEN + "      " + "Axis: " + WWIIDataHandler.axisLives, width
							- width / 4 * 2 + 15, height + 20, 16777215);
			fontRenderer.func_78261_a(
					EnumChatFormatting.DARK_RED + "      " + "Allies: " + WWIIDataHandler.allyLives + EnumChatFormatting.RESET,
					width - width / 4 * 2 + 15, height + 30, 16777215);
		}
	}

	protected void renderLeaving() {
		ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int k = scaledresolution.func_78326_a();
		int l = scaledresolution.func_78328_b();
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

		// Centred on the screen: x is half the scaled width minus half the text width, and y is
		// half the scaled height minus half the font height.
		String s = EnumChatFormatting.BOLD + "Return to Battlefield! " + WWIIClientTicker.bfdist + " block(s) away!";
		fontRenderer.func_78261_a(s, k / 2 - fontRenderer.func_78256_a(s) / 2, l / 2 - fontRenderer.field_78288_b / 2,
				16777215);
	}

	/**
	 * Draws the amount with a "$" prefix in dark green, centred at the same x as the lives panel
	 * and 10 units down.
	 */
	protected void renderMoney(int i) {
		ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int k = scaledresolution.func_78326_a();
		int l = scaledresolution.func_78328_b();
		int width = k / mc.field_71443_c;
		int height = l / mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

		this.drawCenteredString(fontRenderer, EnumChatFormatting.DARK_GREEN + "$" + i, width - width / 4 * 2 + 15,
				height + 10, 16777215);

	}

	/**
	 * Lists EntitySoldier.soldiers names in dark red, 10 units apart per entry, starting at height
	 * + 10.
	 */
	protected void renderScores(int i) {
		ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int k = scaledresolution.func_78326_a();
		int l = scaledresolution.func_78328_b();
		int width = k / mc.field_71443_c;
		int height = l / mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;

		for (int x = 0; x < EntitySoldier.soldiers.size(); x++) {
			this.drawCenteredString(fontRenderer,
					EnumChatFormatting.DARK_RED + "" + EntitySoldier.soldiers.get(x).getName(),
					width - width / 4 * 2 + 15, height + 10 + x * 10, 16777215);

		}

	}
	
	protected void renderCapturePointStatus(int id, String name, int health){
		ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int k = scaledresolution.func_78326_a();
		int l = scaledresolution.func_78328_b();
		int width = k / mc.field_71443_c;
		int height = l / mc.field_71440_d;
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		
		// The colour comes from the health value: below 30 is red, 30 to 59 is yellow, and 60 or
		// more is reset. Each point gets its own row at height + 10*(id+2), so point 0 sits at +20
		// and point 2 at +40.
		this.drawCenteredString(fontRenderer, "      "+name +": "+(health<30?EnumChatFormatting.RED:(health<60?EnumChatFormatting.YELLOW:EnumChatFormatting.RESET)) + "%" +health, width - width / 4 * 2 + 15,
				height + 10*(id+2), 16777215);
	}

	/**
	 * Draws a string with the x coordinate centered instead of left-sided.
	 */
	public void drawCenteredString(FontRenderer par1FontRenderer, String par2Str, int par3, int par4, int par5) {
		// Centres by shifting x left by half the string's pixel width; a 40-pixel string at x 100
		// starts at 80.
		par1FontRenderer.func_78261_a(par2Str, par3 - par1FontRenderer.func_78256_a(par2Str) / 2, par4, par5);
	}

	/**
	 * par1 and par2 are the quad's width and height, and par3 chooses the texture: 0 dead, 1
	 * zombie stage, 2 blood, 3 binoculars, 5 dying. Blending uses factors 770/771 and is set up
	 * before the texture is chosen.
	 */
	protected void renderOverlay(int par1, int par2, int par3) {
		WW2Player p = WW2Player.get(mc.field_71439_g);
		GL11.glDisable(2929);
		GL11.glDepthMask(false);
		GL11.glEnable(2977);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 771);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(3008);

		// No texture is chosen for any par3 value without a branch below, and in that case nothing
		// is drawn.
		ResourceLocation texture = null;

		// death
		if (par3 == 0) {
			texture = new ResourceLocation("ww2:textures/gui/dead.png");
		}
		// zombie
		else if (par3 == 1) {
			int dur = mc.field_71439_g.func_70660_b(WWII.zombie).func_76459_b();
			// Lower remaining zombie duration gives an earlier stage file: below 330 is z1, below
			// 550 is z2, below 770 is z3, and otherwise z4. For example, 400 gives z2.png.
			int i = dur < 330 ? 1 : (dur < 550 ? 2 : (dur < 770 ? 3 : 4));

			if (i <= 4) {
				texture = new ResourceLocation("ww2:textures/gui/z" + i + ".png");
			}
		}
		// blood
		else if (par3 == 2) {
			if (mc.field_71439_g.func_70644_a(WWII.dying)) {
				int dur = mc.field_71439_g.func_70660_b(WWII.dying).func_76459_b();
				// While dying, the remaining dying duration sets the black tint's alpha; a
				// duration of 30 gives (100 - 30) * 0.01 = 0.7.
				GL11.glColor4f(0, 0, 0, (100 - dur) * 0.01F);
			} else {
				// Otherwise alpha is taken from missing blood; blood 40 gives 0.6, and full blood
				// gives 0, which is invisible.
				GL11.glColor4f(0, 0, 0, (100 - p.blood) * 0.01F);
			}
			texture = new ResourceLocation("ww2:textures/gui/bOverlay.png");
		}
		// binocs
		else if (par3 == 3) {
			texture = new ResourceLocation("ww2:textures/gui/binocs.png");
		}
		// dying
		else if (par3 == 5) {
			// The dying texture fades with the remaining blood: blood 100 is fully opaque and
			// blood 20 gives alpha 0.2.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, p.blood * 0.01F);
			texture = new ResourceLocation("ww2:textures/gui/dying.png");
		}

		// Depth writes, depth test, the 3008 capability and white colour are restored only inside
		// this block, after a quad has actually been drawn.
		if (texture != null) {
			mc.func_110434_K().func_110577_a(texture);
			Tessellator tessellator = Tessellator.field_78398_a;
			tessellator.func_78382_b();
			// The four corners span from (0,0) to (par1,par2) at depth -90 with UVs 0 to 1, so the
			// whole texture is stretched over the scaled screen.
			tessellator.func_78374_a(0.0D, (double) par2, -90.0D, 0.0D, 1.0D);
			tessellator.func_78374_a((double) par1, (double) par2, -90.0D, 1.0D, 1.0D);
			tessellator.func_78374_a((double) par1, 0.0D, -90.0D, 1.0D, 0.0D);
			tessellator.func_78374_a(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
			tessellator.func_78381_a();
			GL11.glDepthMask(true);
			GL11.glEnable(2929);
			GL11.glEnable(3008);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Releases the mouse state when a gui is closed
	 */
	@SubscribeEvent
	public void onGuiClose(GuiOpenEvent event) {
		// A GuiOpenEvent with a null gui means that the screen is closing, so ItemGun.mouseDown is
		// cleared to stop firing from continuing once control returns to the game.
		if (event.gui == null) {
			ItemGun.mouseDown = false;
		}
	}

	@SideOnly(Side.CLIENT)
	public Timer getClientTimer() {
		// Reads Minecraft's private timer field through reflection, trying the name "timer" and
		// then "field_71428_T". It runs on every call, and onPotionUpdate calls it up to twice per
		// update.
		return ObfuscationReflectionHelper.getPrivateValue(Minecraft.class,
				Minecraft.func_71410_x(), new String[] { "timer", "field_71428_T" });
	}

	/**
	 * A countdown to the next blood particle. It is a single instance field, so every bleeding
	 * player that this proxy handles draws down the same counter.
	 */
	int bleedTime = 20;

	public int mirrorFBO;
	public int mirrorTex;
	public int mirrorDepth;
	public int framecount;
	public Field renderEndNanoTime;
	public ScopeRenderHelper mirrorRenderGlobal;
	public boolean isObfuscated;
	public Field timer;

	@SubscribeEvent
	public void slowSounds(PlaySoundEvent17 event) {
		// Applies only when the local player exists and has the dying effect, and only to
		// PositionedSound instances.
		if (mc.field_71439_g != null && mc.field_71439_g.func_70644_a(WWII.dying)
				&& event.sound instanceof PositionedSound) {
			// Both lookup names are the same string, so the field is found under that one name.
			Field f = ReflectionHelper.findField(PositionedSound.class,
					new String[] { "field_147663_c", "field_147663_c" });
			try {
				// Halves the sound's float field field_147663_c in place; a value of 1.0 becomes
				// 0.5.
				f.set(event.sound, (Float) f.get(event.sound) / 2);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// The result is set to the sound even when the reflective write has failed and only
			// printed a stack trace.
			event.result = event.sound;
		}
	}

	@SubscribeEvent
	public void onGuiOpen(GuiScreenEvent.InitGuiEvent.Post event) {
		if (event.gui instanceof GuiOptions) {
			// Button id 501 on the options screen is placed 155 left of centre and at height/6 +
			// 168, with a size of 40 by 20.
			event.buttonList.add(new GuiButton(501, event.gui.field_146294_l / 2 - 155, event.gui.field_146295_m / 6 + 168, 40,
					20, "CTB"));
		}
	}

	@SubscribeEvent
	public void actionPerformed(GuiScreenEvent.ActionPerformedEvent event) {
		// This runs for button presses on every screen, so any button with id 501 on any screen
		// opens GuiSettings.
		if (((GuiButton) event.button).field_146127_k == 501) {
			mc.func_147108_a(new GuiSettings());
		}
	}

	@SubscribeEvent
	public void onPotionUpdate(LivingEvent.LivingUpdateEvent event) {
		//
		// Kill Zombified
		//
		if (event.entityLiving.func_70644_a(WWII.zombie) && event.entityLiving.func_70660_b(WWII.zombie).func_76459_b() == 1) {
			// At duration 1, the zombie effect is on its last tick. A client-side player then
			// tells the server with PacketKill reason 2, and the effect is removed on both sides.
			if (event.entityLiving instanceof EntityPlayer && event.entityLiving.field_70170_p.field_72995_K) {
				WWII.ww2Channel
						.sendToServer(new PacketKill((EntityPlayer) event.entityLiving, 2));
			}
			event.entityLiving.func_82170_o(WWII.zombie.field_76415_H);
		}
		// Removes the blood effect on its last tick, without sending a packet.
		if (event.entityLiving.func_70644_a(WWII.blood) && event.entityLiving.func_70660_b(WWII.blood).func_76459_b() == 1) {
			event.entityLiving.func_82170_o(WWII.blood.field_76415_H);
		}
		//
		// Slow the client timer while dying, restore it otherwise
		//
		if (event.entityLiving.func_70644_a(WWII.dying)) {
			// The timer speed drops to 0.5 only for the local player on the client, and only when
			// it is at 1.0 or above, so a value already below 1 is not overwritten.
			if (event.entityLiving.field_70170_p.field_72995_K && event.entityLiving == mc.field_71439_g) {
				if (this.getClientTimer().field_74278_d >= 1.0F)
					this.getClientTimer().field_74278_d = 0.5F;
			}

			// Same last-tick rule for dying, with reason 4. The packet is sent only for a player
			// on the client side.
			if (event.entityLiving.func_70660_b(WWII.dying).func_76459_b() <= 1) {
				if (event.entityLiving instanceof EntityPlayer && event.entityLiving.field_70170_p.field_72995_K) {
					WWII.ww2Channel
							.sendToServer(new PacketKill((EntityPlayer) event.entityLiving, 4));
				}
				event.entityLiving.func_82170_o(WWII.dying.field_76415_H);
			}
		} else {
			// Without the dying effect, a local timer that is below 1.0 is put back to normal
			// speed.
			if (event.entityLiving.field_70170_p.field_72995_K && event.entityLiving == mc.field_71439_g) {
				if (this.getClientTimer().field_74278_d < 1.0F) {
					this.getClientTimer().field_74278_d = 1.0F;
				}
			}
		}
		if (event.entityLiving.func_70644_a(WWII.blood) && event.entityLiving instanceof EntityPlayer) {
			// Bleeding needs the player's field_75098_d capability flag to be clear and
			// WWIIDataHandler.bleed to be on; otherwise the else branch removes the effect.
			if (!((EntityPlayer) event.entityLiving).field_71075_bZ.field_75098_d && WWIIDataHandler.bleed) {
				WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
				if (p.blood > 0) {
					// Each update drains 0.05 blood times (amplifier + 1) and counts bleedTime
					// down by (amplifier + 1). At amplifier 1, blood falls by 0.1 per update and a
					// particle appears after 10 updates from 20.
					p.blood -= 0.05F * (event.entityLiving.func_70660_b(WWII.blood).func_76458_c() + 1);
					bleedTime -= event.entityLiving.func_70660_b(WWII.blood).func_76458_c() + 1;
				}

				// A fresh Random is created on every update that reaches this point.
				Random rand = new Random();
				// After a particle, the countdown is raised by 20 to 49 more, because nextInt(30)
				// yields 0 to 29.
				if (bleedTime <= 0) {
					bleedTime += 20 + rand.nextInt(30);
					EntityPlayer player = (EntityPlayer) event.entityLiving;
					ParticleEffects.spawnParticle("WWBlood", player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0, 0);
				}
				// At 2 or less blood, 100 damage from WWII.bled is applied.
				if (p.blood <= 2.0F)
					event.entityLiving.func_70097_a(WWII.bled, 100.0F);
				// An amplifier above 2 is replaced with amplifier 2 lasting 240 * 20 = 4800 ticks,
				// which caps the drain at 0.15 per update.
				if (event.entityLiving.func_70660_b(WWII.blood).func_76458_c() > 2) {
					event.entityLiving.func_82170_o(WWII.blood.field_76415_H);
					event.entityLiving.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 240 * 20, 2));
				}
			} else {
				event.entityLiving.func_82170_o(WWII.blood.field_76415_H);

				// When the field_75098_d flag is set, blood is also refilled to 100.
				if (((EntityPlayer) event.entityLiving).field_71075_bZ.field_75098_d) {
					WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
					if (p.blood < 100)
						p.blood = 100;
				}
			}
		} else {
			// Without the blood effect, blood regenerates by 0.01 per update up to 100, but only
			// while func_71024_bL().func_75116_a() is above 18; at that rate, 50 points take 5000
			// updates.
			if (event.entityLiving instanceof EntityPlayer
					&& ((EntityPlayer) event.entityLiving).func_71024_bL().func_75116_a() > 18) {
				WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
				if (p != null && p.blood < 100) {
					p.blood += 0.01F;
				}
			}
		}
	}

	@SubscribeEvent
	public void onDeathEvent(LivingDeathEvent event) {
		// A player killed by an EntityWW2Zombie sends PacketKill reason 2, the same reason the
		// zombie-effect expiry uses.
		if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityWW2Zombie
				&& event.entityLiving instanceof EntityPlayer) {
			if (event.entityLiving instanceof EntityPlayer) {
				WWII.ww2Channel.sendToServer(new PacketKill((EntityPlayer) event.entityLiving, 2));
			}
		}
		// Every player death resets blood to 100 and sends the updated WW2Player data to the
		// server.
		if (event.entityLiving instanceof EntityPlayer) {
			WW2Player p = WW2Player.get((EntityPlayer) event.entityLiving);
			p.blood = 100;
			WWII.ww2Channel.sendToServer(new PacketWW2Player((EntityPlayer) event.entityLiving));
		}
	}

	@SubscribeEvent
	public void cancleWallDamage(LivingAttackEvent event) {
		if (event.entityLiving != null && event.entityLiving instanceof EntityPlayer) {
			WW2Player ww2player = WW2Player.get((EntityPlayer) event.entityLiving);
			// Damage from DamageSource.field_76368_d is cancelled while the player's stance is 1;
			// every other source and stance passes through.
			if (ww2player.getStance() == 1 && event.source == DamageSource.field_76368_d) {
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public void onWorldRender(RenderWorldLastEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		// Interpolates between the player's previous and current coordinates by partialTicks; for
		// example, previous 10, current 11 and partialTicks 0.25 give 10.25. Later positions are
		// offset by -x, -y and -z, so they are drawn relative to the camera.
		double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.partialTicks;
		double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.partialTicks;
		double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.partialTicks;

		WWIIDataHandler dataHandler = new WWIIDataHandler();
		WW2Player prop = WW2Player.get(player);

		// Capabilities 2896 and 2929 are turned off while base labels and icons are drawn, and
		// they are turned back on after the loop.
		GL11.glDisable(2896);
		GL11.glDisable(2929);

		// Bases are shown in tactical view or while field_74330_P is set; null entries in the list
		// are skipped.
		if (WWIIClientTicker.tactView || mc.field_71474_y.field_74330_P) {
			for (int i = 0; i < WWIIDataHandler.bases.size(); i++) {
				WW2Base base = WWIIDataHandler.bases.get(i);
				if (base != null) {
					// There is no colour prefix when either the base or the player has side 0;
					// otherwise, matching sides give AQUA and different sides give DARK_RED.
					String s = (base.side == 0 || prop.side == 0) ? ""
							: (prop.side == base.side ? EnumChatFormatting.AQUA : EnumChatFormatting.DARK_RED) + "";
					// The name floats 4.5 blocks above the base, centred on the block, at scale
					// 10.
					drawString(s + base.name + EnumChatFormatting.RESET, -x + base.position.x + 0.5d,
							-y + (base.position.y + 4.5D), -z + base.position.z + 0.5d, 10);
					// Pointers to the required bases are drawn only in that setting, and only when
					// the index is within the bases list, because drawBasePointer indexes the list
					// without checking.
					if (mc.field_71474_y.field_74330_P) {
						if (base.requires >= 0 && base.requires < WWIIDataHandler.bases.size())
							drawBasePointer(base, -x + 0.5d, -y + 1D, -z + 0.5d, false);
						if (base.enRequires >= 0 && base.enRequires < WWIIDataHandler.bases.size())
							drawBasePointer(base, -x + 0.5d, -y + 1D, -z + 0.5d, true);
					}
					GL11.glColor4f(1, 1, 1, 1);
					// The icon texture is "wut" for side 0, allyIcon for side 1 and axisIcon
					// otherwise; drawBaseIcon uses this binding for its first quad.
					mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/countries/"
							+ (base.side == 0 ? "wut"
									: (base.side == 1 ? WWIIDataHandler.allyIcon
											: WWIIDataHandler.axisIcon))
							+ "base.png"));
					drawBaseIcon(base, -x, -y, -z);
				}
			}

		}

		GL11.glColor4f(1, 1, 1, 1);
		GL11.glEnable(2929);
		GL11.glEnable(2896);

		// The lobby marker needs a game type other than "None", the field_75098_d capability flag
		// and the field_74330_P setting, and it is skipped while lobbySpawn is at 0,0,0.
		if (!WWIIDataHandler.gameType.equalsIgnoreCase("None") && player.field_71075_bZ.field_75098_d
				&& mc.field_71474_y.field_74330_P) {
			Position pos = WWIIDataHandler.lobbySpawn;
			if (pos.x != 0 || pos.y != 0 || pos.z != 0)
				drawString(EnumChatFormatting.YELLOW + "Lobby", -x + pos.x + 0.5d, -y + pos.y + 1d,
						-z + pos.z + 0.5d);
		}
		// In TDM, both teams' spawn lists are labelled; each label sits half a block above its
		// spawn.
		if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") && player.field_71075_bZ.field_75098_d
				&& mc.field_71474_y.field_74330_P) {
			for (int i = 0; i < WWIIDataHandler.axisSpawns.size(); i++) {
				Position pos = WWIIDataHandler.axisSpawns.get(i);
				String s = EnumChatFormatting.DARK_RED + "Axis Spawn";
				drawString(s, -x + pos.x + 0.5d, -y + pos.y + 0.5d, -z + pos.z + 0.5d);

			}
			for (int i = 0; i < WWIIDataHandler.allySpawns.size(); i++) {
				Position pos = WWIIDataHandler.allySpawns.get(i);
				String s = EnumChatFormatting.BLUE + "Ally Spawn";
				drawString(s, -x + pos.x + 0.5d, -y + pos.y + 0.5d, -z + pos.z + 0.5d);

			}
		}
		// FFA, ZombieSurv and ArmsRace all share the spawnPosTDM list and a single green label.
		if ((WWIIDataHandler.gameType.equalsIgnoreCase("FFA") || WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")
				|| WWIIDataHandler.gameType.equalsIgnoreCase("ArmsRace")) && player.field_71075_bZ.field_75098_d
				&& mc.field_71474_y.field_74330_P) {
			for (int i = 0; i < WWIIDataHandler.spawnPosTDM.size(); i++) {
				Position pos = WWIIDataHandler.spawnPosTDM.get(i);
				String s = EnumChatFormatting.DARK_GREEN + "Spawn";
				drawString(s, -x + pos.x + 0.5d, -y + pos.y + 0.5d, -z + pos.z + 0.5d);

			}
		}
		// Assault labels only attacker spawns, 1.5 blocks up.
		if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && player.field_71075_bZ.field_75098_d
				&& mc.field_71474_y.field_74330_P) {
			for (int i = 0; i < WWIIDataHandler.attackSpawns.size(); i++) {
				Position pos = WWIIDataHandler.attackSpawns.get(i);
				String s = EnumChatFormatting.DARK_BLUE + "Attacker Spawn";
				drawString(s, -x + pos.x + 0.5d, -y + pos.y + 1.5d, -z + pos.z + 0.5d);

			}
		}
		// When the player is in an EntityParachute, eight cords are drawn to the canopy corners
		// and edge midpoints at offsets of plus or minus 1.2 and 0.
		if (player.field_70153_n instanceof EntityParachute) {
			EntityParachute parachute = (EntityParachute) player.field_70153_n;
			double par2 = 0;
			double par4 = 1.3f;
			double par6 = 0;
			float par9 = event.partialTicks;
			drawParaString(parachute, par2, par4, par6, par9, 1.2f, 0f);
			drawParaString(parachute, par2, par4, par6, par9, -1.2f, 0f);
			drawParaString(parachute, par2, par4, par6, par9, 1.2f, 1.2f);
			drawParaString(parachute, par2, par4, par6, par9, 1.2f, -1.2f);
			drawParaString(parachute, par2, par4, par6, par9, 0f, 1.2f);
			drawParaString(parachute, par2, par4, par6, par9, 0f, -1.2f);
			drawParaString(parachute, par2, par4, par6, par9, -1.2f, -1.2f);
			drawParaString(parachute, par2, par4, par6, par9, -1.2f, 1.2f);

		}

	}

	/**
	 * Draws a 6 by 6 billboard 8 blocks above the base, turned to face the camera by the render
	 * manager's yaw plus 180. A second quad then covers part of it to show capture progress.
	 */
	public void drawBaseIcon(WW2Base base, double px, double py, double pz) {
		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(2896);
		GL11.glTranslated(px, py, pz);
		GL11.glTranslated(base.position.x + 0.5D, base.position.y + 8, base.position.z + 0.5D);
		RenderManager renderManager = RenderManager.field_78727_a;
		GL11.glRotatef(-renderManager.field_78735_i + 180, 0.0F, 1.0F, 0.0F);
		float f1 = 3.0f;
		// Face culling is turned off so that the quad is visible from both sides, and it is turned
		// back on before the matrix is popped.
		GL11.glDisable(2884);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-f1, 3, 0, 0, 0);
		tessellator.func_78374_a(-f1, -3, 0, 0, 1);
		tessellator.func_78374_a(f1, -3, 0, 1, 1);
		tessellator.func_78374_a(f1, 3, 0, 1, 0);
		tessellator.func_78381_a();

		// capture progress overlay
		mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/countries/"
				+ (base.side == 0 ? "wut" : (base.side == 2 ? WWIIDataHandler.allyIcon : WWIIDataHandler.axisIcon))
				+ "base.png"));

		// covered is progress/500 and hand is progress/83.33 - 3. At progress 250, covered is 0.5
		// and the overlay top is at y 0; at 500, it reaches y 3 with the full texture; at 0, its
		// height is zero.
		float covered = base.progress / 20.0F / 25.0F;
		float hand = base.progress / 20.0F / 4.1666665F - 3;
		tessellator.func_78382_b();
		// The overlay's bottom edge is the icon's bottom at -3, so the fill grows upward; its
		// texture is allyIcon only when the base side is 2.
		tessellator.func_78374_a(-f1, 0 + hand, 0, 0, 1.0f - covered);
		tessellator.func_78374_a(-f1, -f1, 0, 0, 1);
		tessellator.func_78374_a(f1, -f1, 0, 1, 1);
		tessellator.func_78374_a(f1, 0 + hand, 0, 1, 1.0f - covered);
		tessellator.func_78381_a();

		GL11.glEnable(2884);
		GL11.glEnable(2896);
		GL11.glPopMatrix();
		GL11.glColor4f(1, 1, 1, 1);
	}

	public void drawBasePointer(WW2Base base1, double px, double py, double pz, boolean enemy) {
		// The caller has already range-checked the index; a null entry in the list just ends the
		// call.
		WW2Base req = enemy ? WWIIDataHandler.bases.get(base1.enRequires) : WWIIDataHandler.bases.get(base1.requires);
		if (req == null)
			return;

		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(3553);
		GL11.glDisable(2896);

		// Both pointer colours are set, through the tessellator and through glColor4f, with
		// texturing (3553) and 2896 turned off while the band is drawn.
		tessellator.func_78371_b(3);
		if (enemy) {
			tessellator.func_78370_a(200, 50, 50, 255);
			GL11.glColor4f(1, 0.5f, 0.5f, 1);
		} else {
			tessellator.func_78378_d(33476);
			GL11.glColor4f(0.5f, 1, 0.5f, 1);
		}

		// The enemy band runs 0.2 to 0.6 above the bases and the friendly band runs 0.6 to 1.0, so
		// when both are shown they stack instead of overlapping.
		if (enemy) {
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.2F, pz + base1.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.4F, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.4F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.2F, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.4F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.4F, pz + base1.position.z);
		} else {
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.8F, pz + base1.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 1.0D, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.8F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 0.8F, pz + base1.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.6F, pz + req.position.z);
			tessellator.func_78377_a(px + req.position.x, py + req.position.y + 0.8F, pz + req.position.z);
			tessellator.func_78377_a(px + base1.position.x, py + base1.position.y + 1.0D, pz + base1.position.z);
		}
		tessellator.func_78381_a();

		GL11.glEnable(2896);
		GL11.glEnable(3553);
		GL11.glPopMatrix();

	}

	public void drawParaString(EntityParachute parachute, double par2, double par4, double par6, float par9, float offX,
			float offZ) {
		// The cord runs from the parachute's rider, held in field_70154_o, so nothing is drawn
		// when that is null.
		Entity e = parachute.field_70154_o;
		if (e == null)
			return;
		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(3553);
		GL11.glDisable(2896);

		tessellator.func_78371_b(3);
		tessellator.func_78378_d(0);
		float f10 = 0f;
		Vec3 vec3 = Vec3.func_72443_a(-0.5D, 0.03D, 0.8D);
		vec3.func_72440_a(-(e.field_70127_C + (e.field_70125_A - e.field_70127_C) * par9) * (float) Math.PI / 180.0F);
		vec3.func_72442_b(-(e.field_70126_B + (e.field_70177_z - e.field_70126_B) * par9) * (float) Math.PI / 180.0F);
		vec3.func_72442_b(f10 * 0.5F);
		vec3.func_72440_a(-f10 * 0.7F);
		GL11.glTranslatef(0, -2, 0);

		// The rider's position is interpolated by par9, the partial tick, in the same way as the
		// camera position in onWorldRender.
		double d3 = e.field_70169_q + (e.field_70165_t - e.field_70169_q) * par9;
		double d4 = e.field_70167_r + (e.field_70163_u - e.field_70167_r) * par9;
		double d5 = e.field_70166_s + (e.field_70161_v - e.field_70166_s) * par9;

		// The offset is added to both the previous and the current parachute coordinate, so it
		// cancels inside the interpolation and shifts the end point by exactly offX or offZ. The
		// end point is also raised by 0.8.
		double d9 = parachute.field_70169_q + offX
				+ (parachute.field_70165_t + offX - (parachute.field_70169_q + offX)) * par9;
		double d10 = parachute.field_70167_r + (parachute.field_70163_u - parachute.field_70167_r) * par9 + 0.8F;
		double d11 = parachute.field_70166_s + offZ
				+ (parachute.field_70161_v + offZ - (parachute.field_70166_s + offZ)) * par9;

		// The cord vector is rounded to float precision and measured from the rider to the canopy
		// point.
		double d12 = (float) (d9 - d3);
		double d13 = (float) (d10 - d4);
		double d14 = (float) (d11 - d5);
		byte b2 = 16;
		// The loop places 17 points for 16 segments. The height follows d13 * (t*t + t) / 2, which
		// runs from 0 at t 0 to the full d13 at t 1 and bends toward the parachute end. At t 0.5
		// it gives 0.375 * d13, and all points are raised by 0.25.
		for (int i = 0; i <= b2; ++i) {
			float f12 = (float) i / (float) b2;
			tessellator.func_78377_a(par2 + d12 * f12, par4 + d13 * (f12 * f12 + f12) * 0.5D + 0.25D,
					par6 + d14 * f12);

		}
		tessellator.func_78381_a();
		GL11.glEnable(2896);
		GL11.glEnable(3553);
		GL11.glPopMatrix();

	}

	/**
	 * Uses scale 1.6, which is what the lobby and spawn labels rely on.
	 */
	public void drawString(String s, double x, double y, double z) {
		drawString(s, x, y, z, 1.6F);
	}

	public void drawString(String s, double x, double y, double z, float scale) {
		FontRenderer fontrenderer = Minecraft.func_71410_x().field_71466_p;
		float f = scale;
		// The world scale is scale/60; 1.6 gives about 0.0267 per font pixel and 10 gives about
		// 0.167.
		float f1 = 0.016666668f * f;

		GL11.glPushMatrix();
		// The label is moved to the target, turned by the negative view yaw so that it faces the
		// camera, and then flipped by the negative X and Y scale so the text reads upright.
		GL11.glTranslatef((float) x + 0.0F, (float) y, (float) z + 0.0F);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		RenderManager renderManager = RenderManager.field_78727_a;

		GL11.glRotatef(-renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);

		// scale the text down to world size
		GL11.glScalef(-f1, -f1, f1);
		GL11.glDisable(2896);
		GL11.glDepthMask(false);
		GL11.glEnable(3042);
		GL11.glBlendFunc(770, 771);
		GL11.glAlphaFunc(516, 0.1F);
		Tessellator tessellator = Tessellator.field_78398_a;
		byte b0 = 0;

		GL11.glDisable(3553);

		tessellator.func_78382_b();
		// j is half the text width. The translucent black backdrop spans from -j-1 to j+1 across
		// and from -1 to 8 down, with a one-pixel margin around the glyphs.
		int j = fontrenderer.func_78256_a(s) / 2;
		tessellator.func_78369_a(0.0F, 0.0F, 0.0F, 0.25F);
		tessellator.func_78377_a((double) (-j - 1), -1 + b0, 0.0D);
		tessellator.func_78377_a((double) (-j - 1), 8 + b0, 0.0D);
		tessellator.func_78377_a((double) (j + 1), 8 + b0, 0.0D);
		tessellator.func_78377_a((double) (j + 1), -1 + b0, 0.0D);
		tessellator.func_78381_a();

		GL11.glEnable(3553);

		// A first pass with colour 553648127 is drawn while depth writes are off, then the same
		// text with colour -1 is drawn once depth writes are back on.
		fontrenderer.func_78276_b(s, -fontrenderer.func_78256_a(s) / 2, b0, 553648127);
		GL11.glDepthMask(true);
		fontrenderer.func_78276_b(s, -fontrenderer.func_78256_a(s) / 2, b0, -1);

		GL11.glEnable(2896);
		GL11.glDisable(3042);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Hands pre-initialisation to WWIIClientTicker.preInit and does not call the superclass
		// preInit.
		WWIIClientTicker.preInit(event);
	}

}
