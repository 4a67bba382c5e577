/*
 * Implements a gun item whose per-stack state (ammo, reload counters, recoil, mud, blood, wetness,
 * attachments and fire flags) lives in the stack's tag compound. Each inventory tick, func_77663_a
 * sends the held stack to onUpdateClient on the client world or to onUpdateServer on the server.
 * The client reads the fire, sight and melee keys, moves the recoil and sway kept in
 * WWIIClientTicker statics, and sends PacketGunServer, PacketKill and PacketSound messages. The
 * server counts down delays, spends ammo, fires through fire and AttackHelper, and broadcasts
 * sounds. Reloads are countdowns on the "reload" tag: reloadNormalS handles magazines, and
 * reloadBulletC/reloadBulletS handle clips and single rounds.
 */
package ww2.items;

import com.google.common.collect.Multimap;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityBullet;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.loading.Settings;
import ww2.loading.Sound;
import ww2.loading.SoundLoader;
import ww2.misc.AddItemInv;
import ww2.models.ModelGunBase;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMelee;
import ww2.packet.PacketSound;
import ww2.packet.PacketSoundClient;
import ww2.renders.AnimationType;
import ww2.renders.ReloadAnimations;

/**
 * Item with a stack size of 1 whose behaviour comes from constructor arguments plus identity
 * checks against specific WWII gun instances, so one class serves every weapon.
 */
public class ItemGun extends Item
{

	/**
	 * Sound ids are built in the constructor as "ww2:" + path + suffix. When a suppressor is
	 * fitted, onUpdateServer plays fireSound with "Suppress" appended.
	 */
	public String fireSound;
	public String unloadSound;
	public String reloadSound;
	/**
	 * Set only by setRevov. reloadBulletS plays it when a revolver takes a whole clip.
	 */
	public String reloadSoundC;
	public String slideSound;
	
	/**
	 * Both stay empty unless the constructor sees bullet-fed first ammo (bolt for rifles or
	 * wellMag, pump for shotguns). onUpdateClient sends them at fixed fireAnim frames.
	 */
	public String bSound = "";
	public String pSound = "";
	
    public String defaultDName;
    /**
     * Under WWIIDataHandler.western, onUpdateClient renames the stack to this whenever the current
     * display name differs.
     */
    public String westName;
    public String texName;
    
    /**
     * Used in place of damage for rockets and flamethrowers when WWIIDataHandler.western is set.
     */
    public float westDamage;
    public float arcDamage;
	
	/**
	 * When true, a magazine swap in reloadNormalS keeps one round in the gun and hands back a
	 * magazine one round short.
	 */
	public boolean closedBolt = true;
	
	public int muzzleFlash = 0;
	
	/**
	 * Mouse sensitivity applied while looking through any scope except zf41scope, which gets a
	 * fixed 0.25 instead.
	 */
	public float sense;
	/**
	 * Default attachments, written by name into the four attachment tags by createNBTData. A null
	 * default writes an empty name.
	 */
	public Item defaultScope = null;
	public Item defaultGrip = null;
	public Item defaultStock = null;
	public Item defaultBarrel = null;
	/**
	 * type holds the fire-mode family (single, autosingle, ...). gtype holds the weapon class
	 * (rifle, shotgun, mg, rocket, flamethrower, pistol) that picks the firing, recoil and reload
	 * paths.
	 */
	public GunType type;
	public Type gtype;
	/**
	 * wrecoil starts equal to recoil and is used instead whenever WWIIDataHandler.western is set.
	 */
	public float recoil;
	public float wrecoil;
	public float damage;
	/**
	 * Length of the magazine reload countdown, copied from the model's animation length.
	 * reloadLengthC is the clip-reload length and is set only by setRevov.
	 */
	public int reloadLength;
	public int reloadLengthC;
	/**
	 * Upper bound for random aim spread. Each axis gets nextInt(inaccuracy) divided by 10 as
	 * degrees, so a value of 20 gives up to 1.9 degrees either way.
	 */
	public int inaccuracy = 0;
	/**
	 * delay is the shot spacing in ticks. func_77663_a may overwrite it for some guns, and ogdelay
	 * keeps the constructor value for restoring. Because it is a field on the item, every stack of
	 * this gun shares it.
	 */
	public int delay = 0;
	public int ogdelay = 0;
	/**
	 * Ammo items this gun accepts. The "sAmmo" tag stores an index into this array, and 25 is the
	 * value the code treats as nothing selected.
	 */
	public ItemAmmo[] ammos;
	/**
	 * The magazine lookup runs when the reload countdown reaches reloadLength - switchTime.
	 */
	private int switchTime;
	/**
	 * Reload tick at which reloadNormalS plays reloadSound.
	 */
	public int pst;
	/**
	 * Base movement value. getSpeed subtracts attachment weights from it, and the tooltip shows it
	 * negated and multiplied by 100 as weight.
	 */
	private float speed;
	/**
	 * Length in ticks of the firing animation, written to the fire, firean and firef tags and to
	 * WWIIClientTicker.fire/fireAnim.
	 */
	public int fireLength;
	/**
	 * When positive, a reload that reaches this tick with a round still chambered (prevammo
	 * nonzero) jumps to tick 3, skipping the rest of the countdown.
	 */
	private int endTime;
	/**
	 * Capacity stored in the "bulletCount" tag at creation. A tag value of 0 makes capacity checks
	 * fall back to the ammo item's maxAmmo. wBulletCount replaces it under western.
	 */
	public int bulletCount;
	
	public int wBulletCount = 6;

	
	/**
	 * When true, the slide sound plays together with the reload sound. When false and boltSlide is
	 * set, it plays 8 ticks later.
	 */
	private boolean esSound;
	
	/**
	 * Set by the constructor only when it registered Out/Slide sounds, that is for magazine-fed
	 * guns.
	 */
	private boolean boltSlide;
	
	/**
	 * On the server, the fire sound is broadcast while the delay tag is at or below this value.
	 */
	public int pDelay;
	/**
	 * Offset from the start of a reload at which the unload sound (magazines) or startSound
	 * (clips/rounds) plays.
	 */
	private int firstSound;
	
	/**
	 * Marks in the clip/bullet reload countdown: at resTimeB+8 the chamber is emptied, at
	 * endTimeB+1 a clip or round is loaded, and at endTimeB the countdown loops back to resTimeB
	 * while more can be loaded.
	 */
	public int resTimeB = 0;
	public int endTimeB = 0;
	
	/**
	 * Sound and texture path prefix passed to the constructor as soundPath.
	 */
	public String tpath;
	
	/**
	 * Built-in bipod, checked by hasBipod alongside bipod attachments.
	 */
	public boolean hasBipod;
	
	/**
	 * With a scope fitted, lets the usingGScope tag choose iron sights (0) or the scope (1) when
	 * aiming.
	 */
	public boolean canUseSights = false;

	public boolean zoomDown = false;
	
	/**
	 * Set by setRevov. Switches on revolver handling: trigger-pull counting, fanning in auto mode
	 * and whole-cylinder ejection.
	 */
	public boolean revov;
	
	Random rand = new Random();
	/**
	 * Heavy guns only count as in fire position with a bipod out or in certain stances; see
	 * inFirePos.
	 */
	public boolean heavy;
	/**
	 * Static mouse state shared by all guns on the client. mouseDown and prevMouseDown give the
	 * press edge, and dwprevMouseDown carries the edge for the dual-wield call.
	 */
	public static boolean mouseDown;
	public static boolean prevMouseDown;
	public static boolean dwprevMouseDown;

	/**
	 * Client-only model. The constructor still reads its animation length on both sides.
	 */
	@SideOnly(Side.CLIENT)
	public ModelGunBase model;
	
	/**
	 * Reload start/end sounds, set by the constructors that take resTimeB/endTimeB; startSound is
	 * also set for flamethrowers.
	 */
	public String startSound;
	public String endSound;

	/**
	 * Sets the creative tab (fp45 goes to the zombie tab), caps stacks at 1, registers sounds
	 * under soundPath and registers the gun with the proxy and WWII.itemList. Sound names follow
	 * "soundPath/soundPath" + suffix.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String soundPath, ModelGunBase model, ItemAmmo[] ammos, int st, int pst, float speed, Type gtype, boolean esSound, int frames, int endTime, int pDelay, int firstSound, float arcDamage, String name)
	{
		this.func_77637_a(soundPath.equals("fp45") ? WWII.tabzombie : WWII.guntab);
		this.func_77625_d(1);
		tpath = soundPath;
		fireSound = "ww2:" + soundPath + "Fire";
		unloadSound = "ww2:" + soundPath + "Out";
		reloadSound = "ww2:" + soundPath + "In";
		slideSound = "ww2:" + soundPath + "Slide";
		SoundLoader.addSound(new Sound(soundPath + "Fire", soundPath + "/" + soundPath + "Fire", "master"));

		// The "In" reload sound is skipped for the pnzrfst path and for flamethrowers.
		if(!soundPath.equalsIgnoreCase("pnzrfst") && gtype != Type.flamethrower)
		{

			SoundLoader.addSound(new Sound(soundPath + "In", soundPath + "/" + soundPath + "In", "player"));
		}
		if(!soundPath.equalsIgnoreCase("garand"))
		{
			// Out and Slide sounds exist only for magazine-style guns: not garand or pnzrfst, not
			// a flamethrower, and first ammo not single bullets (or no ammo at all). c96 gets no
			// Out sound and mg guns get no Slide.
			if (!soundPath.equalsIgnoreCase("pnzrfst") && (ammos.length <= 0 || ammos[0].type != AmmoType.bullet) && gtype != Type.flamethrower)
			{
				if(!soundPath.equalsIgnoreCase("c96"))
				{
					SoundLoader.addSound(new Sound(soundPath + "Out", soundPath + "/" + soundPath + "Out", "player"));
				}
				if(gtype != Type.mg)
				{
					SoundLoader.addSound(new Sound(soundPath + "Slide", soundPath + "/" + soundPath + "Slide", "player"));
					
				}
				boltSlide = true;
			}
		}
		this.type = type;
		this.recoil = recoil;
		wrecoil = recoil;
		this.damage = damage;
		// The model field exists only on the client, so it is stored only there.
		if(WWII.sideHelper.getSide() == Side.CLIENT)
		{
			registerModel(model);
		}
		// The magazine reload length equals the model's animation frame count, so animation and
		// countdown end together.
		reloadLength = model.getAnimLength();
		this.delay = delay;
		ogdelay = delay;
		this.speed = speed;
		this.ammos = ammos;
		switchTime = st;
		this.pst = pst;
		this.gtype = gtype;
		this.esSound = esSound;
		this.fireLength = frames;
		this.endTime = endTime;
		this.pDelay = pDelay;
		this.firstSound = firstSound;
		this.arcDamage = arcDamage;
		
		WWII.proxy.addWeapon(this);
		
		if(gtype == Type.flamethrower)
		{
			startSound = "ww2:" + soundPath + "Start";
		}

		if (ammos.length > 0)
		{
			// Bolt sound for bullet-fed rifles and for guns using wellMag. Pump sound for
			// bullet-fed shotguns. These feed bSound and pSound in onUpdateClient.
			if (ammos[0].type == AmmoType.bullet && gtype == Type.rifle || ammos[0] == WWII.wellMag)
			{
				bSound = "ww2:" + soundPath + "Bolt";
				SoundLoader.addSound(new Sound(soundPath + "Bolt", soundPath + "/" + soundPath + "Bolt", "player"));
			}
			if (ammos[0].type == AmmoType.bullet && gtype == Type.shotgun)
			{
				pSound = "ww2:" + soundPath + "Pump";
				SoundLoader.addSound(new Sound(soundPath + "Pump", soundPath + "/" + soundPath + "Pump", "player"));
			}
		}
		defaultDName = name;
		WWII.itemList.add(this);
	}
	
	@SideOnly(Side.CLIENT)
	public void registerModel(ModelGunBase model)
	{
		this.model = model;
	}

	/**
	 * Convenience form for a single ammo type, wrapped in a one-element array.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase model, ItemAmmo ammo, int st, int pst, float speed, Type gtype, boolean esSound, int frames, int endTime, int pDelay, int firstSound, float arcDamage, String name) 
	{
		this(type, damage, recoil, delay, gunSounds, model, new ItemAmmo[] {ammo}, st, pst, speed, gtype, esSound, frames, endTime, pDelay, firstSound, arcDamage, name);
	}
	/**
	 * Adds the clip/bullet reload marks and Start/End sounds. Registration is skipped for shotguns
	 * and the gewehr and pnzrfst paths, but the names are still set.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase model, ItemAmmo ammo, int st, int pst, float speed, Type gtype, boolean esSound, int frames, int endTime, int pDelay, int firstSound, int resTimeB, int endTimeB, float arcDamage, String name) 
	{
		this(type, damage, recoil, delay, gunSounds, model, new ItemAmmo[] {ammo}, st, pst, speed, gtype, esSound, frames, endTime, pDelay, firstSound, arcDamage, name);
		this.resTimeB = resTimeB;
		this.endTimeB = endTimeB;
		startSound = "ww2:" + gunSounds + "Start";
		endSound = "ww2:" + gunSounds + "End";
		if(gtype != Type.shotgun && !gunSounds.equalsIgnoreCase("gewehr") && !gunSounds.equalsIgnoreCase("pnzrfst"))
		{
			SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
			SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
		}
	}
	/**
	 * Array form of the previous constructor. It excludes only shotguns and pnzrfst from Start/End
	 * registration.
	 */
	public ItemGun(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase model, ItemAmmo[] ammos, int st, int pst, float speed, Type gtype, boolean esSound, int frames, int endTime, int pDelay, int firstSound, int resTimeB, int endTimeB, float arcDamage, String name) 
	{
		this(type, damage, recoil, delay, gunSounds, model, ammos, st, pst, speed, gtype, esSound, frames, endTime, pDelay, firstSound, arcDamage, name);
		this.resTimeB = resTimeB;
		this.endTimeB = endTimeB;
		startSound = "ww2:" + gunSounds + "Start";
		endSound = "ww2:" + gunSounds + "End";
		if(gtype != Type.shotgun && !gunSounds.equalsIgnoreCase("pnzrfst"))
		{
			SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
			SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
		}
	}

	/**
	 * On right click in the client world, calls the held-item renderer's func_78441_a three times.
	 * The stack comes back unchanged on both sides.
	 */
	public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        if (par2World.field_72995_K)
        {
            for (int i = 0; i < 3; ++i)
            {
                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
            }
        }

        return par1ItemStack;
    }
	
	/**
	 * The accessors below read the stack's tag directly and need a non-null tag, which
	 * func_77663_a creates for the held stack.
	 */
	public int getAmmo(ItemStack par1ItemStack)
	{
		return par1ItemStack.field_77990_d.func_74762_e("ammo");
	}
	
	/**
	 * Mode is stored as an int but returned as a float. 1 means single fire (reduced auto on the
	 * bar).
	 */
	public float getMode(ItemStack par1ItemStack)
	{
		return par1ItemStack.field_77990_d.func_74762_e("mode");
	}
	
	public void setMode(ItemStack par1ItemStack, int i)
	{
		par1ItemStack.field_77990_d.func_74768_a("mode", i);
	}
	
	/**
	 * Returns the selected index into ammos, or 25 when nothing is loaded.
	 */
	public int getCurrentAmmo(ItemStack par1ItemStack)
	{
		return par1ItemStack.field_77990_d.func_74762_e("sAmmo");
	}
	
	public void setCurrentAmmo(ItemStack par1ItemStack, int i)
	{
		par1ItemStack.field_77990_d.func_74768_a("sAmmo", i);
	}
	
	public String getShortName()
	{
		return defaultDName;
	}
	
	/**
	 * Checks water at head height rather than only the feet. The sampled block is floor(posY + eye
	 * height - offset), with an offset of 0.8 for stance 1 and 0.5 for stance 2.
	 */
	private boolean isInWater(EntityPlayer thePlayer)
    {
    	float height = 0;
    	WW2Player player = WW2Player.get(thePlayer);
		if(player.getStance() == 1)
    	{
    		height = 0.8F;
    	}
		else if(player.getStance() == 2)
    	{
    		height = 0.5F;
    	}
        if (thePlayer.func_70090_H())
        {
            int x = MathHelper.func_76128_c(thePlayer.field_70165_t);
            int y = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - height);
            int z = MathHelper.func_76128_c(thePlayer.field_70161_v);
            return thePlayer.field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h;
        }
        return false;
    }
	
	/**
	 * Server tick for the held gun: recoil decay, dirt and wetness, animation counters, reload
	 * dispatch, then the shot itself once delay has run down.
	 */
	public void onUpdateServer(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer,
			int par4, boolean par5)
	{
		if (par1ItemStack.field_77990_d.func_74767_n("firing"))
		{
			// Semi-auto families (or an m1convert grip) in mode 1 clear "firing" every tick, so a
			// held trigger gives one shot per press. The bar is exempt.
			if ((type == GunType.single || type == GunType.autosingle || (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert)) && getMode(par1ItemStack) == 1 && this != WWII.bar)	
			{
				par1ItemStack.field_77990_d.func_74757_a("firing", false);
			}
		}
		// Recoil decays by 0.8 per tick, and by a further 0.9 (0.72 in all) once the trigger has
		// been held more than 7 ticks: 1.0 becomes 0.8, or 0.72 on long bursts.
		if(par1ItemStack.field_77990_d.func_74760_g("recoil") > 0)
		{
			par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") * 0.8F);
			if(par1ItemStack.field_77990_d.func_74762_e("heldTime") > 7)
			{
				par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") * 0.9F);
			}
		}
		// Side recoil snaps to zero inside ±0.2 and otherwise steps 0.2 toward zero. From 0.5 it
		// goes 0.3, then 0.1, then is snapped to 0 on the next tick.
		if(par1ItemStack.field_77990_d.func_74760_g("sRecoil") < 0.2F && par1ItemStack.field_77990_d.func_74760_g("sRecoil") > -0.2F && par1ItemStack.field_77990_d.func_74760_g("sRecoil") != 0)
		{
			par1ItemStack.field_77990_d.func_74776_a("sRecoil", 0);
		}
		if(par1ItemStack.field_77990_d.func_74760_g("sRecoil") > 0)
		{
			par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") - 0.2F);
		}
		if(par1ItemStack.field_77990_d.func_74760_g("sRecoil") < 0)
		{
			par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + 0.2F);
		}
		if(par1ItemStack.field_77990_d.func_74760_g("recoil") < 0)
		{
			par1ItemStack.field_77990_d.func_74776_a("recoil", 0);
		}
		BiomeGenBase biome = par2World.func_72959_q().func_76935_a((int)par3EntityPlayer.field_70165_t, (int)par3EntityPlayer.field_70161_v);
		// Blood and mud wash off one point at a time: a 1-in-20 chance per tick in water, or
		// 1-in-1000 when out in rain where the biome has rain and the sky is visible.
		if(par1ItemStack.field_77990_d.func_74762_e("bloodamount") > 0)
		{
			if(isInWater(par3EntityPlayer) && rand.nextInt(20) == 0 || (par2World.func_72896_J() && biome.func_76738_d() && par2World.func_72937_j((int)par3EntityPlayer.field_70165_t, (int)par3EntityPlayer.field_70163_u, (int)par3EntityPlayer.field_70161_v) && rand.nextInt(1000) == 0))
			{
				par1ItemStack.field_77990_d.func_74768_a("bloodamount", par1ItemStack.field_77990_d.func_74762_e("bloodamount") - 1); 
			}
		}
		
		if(par1ItemStack.field_77990_d.func_74762_e("mudamount") > 0)
		{
			if(isInWater(par3EntityPlayer) && rand.nextInt(20) == 0 || (par2World.func_72896_J() && biome.func_76738_d() && par2World.func_72937_j((int)par3EntityPlayer.field_70165_t, (int)par3EntityPlayer.field_70163_u, (int)par3EntityPlayer.field_70161_v) && rand.nextInt(1000) == 0))
			{
				par1ItemStack.field_77990_d.func_74768_a("mudamount", par1ItemStack.field_77990_d.func_74762_e("mudamount") - 1); 
			}
		}
		// Wetness rises by 10 per tick in water up to 70, by 1 with 1-in-30 chance per tick in
		// open rain, and dries by 1 with 1-in-100 chance otherwise.
		if(isInWater(par3EntityPlayer))//Water
		{
			if(par1ItemStack.field_77990_d.func_74762_e("wetness") < 70)
			{
				par1ItemStack.field_77990_d.func_74768_a("wetness", par1ItemStack.field_77990_d.func_74762_e("wetness") + 10);
			}
			if(par1ItemStack.field_77990_d.func_74762_e("wetness") > 70)
			{
				par1ItemStack.field_77990_d.func_74768_a("wetness", 70);
			}
		}
		else if(par2World.func_72896_J() && biome.func_76738_d() && par2World.func_72937_j((int)par3EntityPlayer.field_70165_t, (int)par3EntityPlayer.field_70163_u, (int)par3EntityPlayer.field_70161_v))//Yes rain
		{
			if(rand.nextInt(30) == 0 && par1ItemStack.field_77990_d.func_74762_e("wetness") < 70)
			{
				par1ItemStack.field_77990_d.func_74768_a("wetness", par1ItemStack.field_77990_d.func_74762_e("wetness") + 1); 

			}
		}
		else if(par1ItemStack.field_77990_d.func_74762_e("wetness") > 0)
		{
			if(rand.nextInt(100) == 0)
			{
				par1ItemStack.field_77990_d.func_74768_a("wetness", par1ItemStack.field_77990_d.func_74762_e("wetness") - 1); 
			}
		}
		
		// The garand plays its ping when the firing animation reaches fireLength - 2 with the gun
		// empty, which is after the last round is spent.
		if ((par1ItemStack.field_77990_d.func_74762_e("firean") == fireLength - 2) && (par1ItemStack.field_77990_d.func_74762_e("ammo") <= 0) && (par1ItemStack.func_77973_b() == WWII.garand || par1ItemStack.func_77973_b() == WWII.garandC))
		{
			par2World.func_72956_a(par3EntityPlayer, "ww2:garandPing",
					5F, 1F);
		}
		if (par1ItemStack.field_77990_d.func_74762_e("fire") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("fire", par1ItemStack.field_77990_d.func_74762_e("fire") - 1);
		}
		if (par1ItemStack.field_77990_d.func_74762_e("firean") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("firean", par1ItemStack.field_77990_d.func_74762_e("firean") - 1);
		}
		// Reload ticks run while a reload is counting, the gun is still rising (gunUp below 49) or
		// it is lowering. Magazine guns take reloadNormalS unless the loaded ammo is a clip or
		// single rounds, which take reloadBulletS. ammos must not be empty here.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") > 0
				|| par1ItemStack.field_77990_d.func_74762_e("gunUp") < 49
				|| par1ItemStack.field_77990_d.func_74762_e("gunDown") > 0)
		{
			if (((ammos[0].type != AmmoType.bullet) && (getCurrentAmmo(par1ItemStack) == 25
					|| ammos.length <= 1
					|| (ammos[getCurrentAmmo(par1ItemStack)].type != AmmoType.sclip && ammos[getCurrentAmmo(par1ItemStack)].type != AmmoType.bullet))))
			{
				reloadNormalS(par1ItemStack, par2World, par3EntityPlayer);
			}
			else
			{
				reloadBulletS(par1ItemStack, par2World, par3EntityPlayer);
			}
		}
		
		if (par1ItemStack.field_77990_d.func_74762_e("delay") > 0)
        {
            par1ItemStack.field_77990_d.func_74768_a("delay", par1ItemStack.field_77990_d.func_74762_e("delay") - 1);
        }

        // Shots happen only while the trigger flag is set and ammo remains. Otherwise heldTime and
        // offGun reset so the next burst starts with full kick and no drift.
        if (par1ItemStack.field_77990_d.func_74767_n("firing") && par1ItemStack.field_77990_d.func_74762_e("ammo") > 0)
        {
        	par1ItemStack.field_77990_d.func_74768_a("heldTime", par1ItemStack.field_77990_d.func_74762_e("heldTime") + 1);
            WW2Player p = WW2Player.get(par3EntityPlayer);
            
            // Non-shotguns broadcast the fire sound on every tick the delay is at or below pDelay,
            // and c96S does so on every firing tick. Shotguns play theirs once per shot further
            // down.
            if((par1ItemStack.field_77990_d.func_74762_e("delay") <= pDelay && gtype != Type.shotgun)
              || this == WWII.c96S)
			{
            	// Suppressed guns are heard at 32 blocks (16 in water), others at 100 (80 in
            	// water). Water also cuts volume and pitch to 0.75.
            	boolean suppressed = this == WWII.hiStandard || this == WWII.welrod || hasSuppressor(par1ItemStack);
				float dist = isInWater(par3EntityPlayer) ? (suppressed ? 16 : 80) : (suppressed ? 32 : 100);
				float watMod = isInWater(par3EntityPlayer) ? 0.25F : 0F;
				// Finds the server world for the player's dimension to sample light there. The x
				// and z sample offsets differ between dedicated and integrated servers.
				for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++)
				{
					if(MinecraftServer.func_71276_C().field_71305_c[i].field_73011_w.field_76574_g == par3EntityPlayer.field_71093_bK)
					{
						WorldServer server = MinecraftServer.func_71276_C().field_71305_c[i];
						int sub1 = MinecraftServer.func_71276_C().func_71262_S() ? -1 : 0;
						int sub = MinecraftServer.func_71276_C().func_71262_S() ? 0 : 1;
						// Light level scaled to 0..1 by dividing by 15. Standing (stance 0)
						// samples one block higher. The value is stored on the player and sent
						// with the sound.
						float light = server.func_72849_a((int)(par3EntityPlayer.field_70165_t - sub1), (int)par3EntityPlayer.field_70163_u + (p.getStance() == 0 ? 1 : 0), (int)(par3EntityPlayer.field_70161_v - sub), true) / 15.0F;
						WW2Player wwp = WW2Player.get(par3EntityPlayer);
						wwp.light = light; 
						playSound(server, par3EntityPlayer, fireSound + (hasSuppressor(par1ItemStack) ? "Suppress" : ""), (1F - watMod), 1F - watMod, dist, light);
					}
				}
			}

        	// Shooting happens only when the delay tag reaches 0. The delay is then reset, so a
        	// held trigger fires once every delay ticks.
        	if (par1ItemStack.field_77990_d.func_74762_e("delay") <= 0)
        	{	
        		// Enemies within 15 blocks (hiStandard) or 30 blocks are drawn by
        		// PacketGunServer.attractEnemies.
        		int range = this == WWII.hiStandard ? 15 : 30;
        		par3EntityPlayer.field_70170_p.func_72872_a(EntityWW2Zombie.class, AxisAlignedBB.func_72330_a(par3EntityPlayer.field_70165_t - range, par3EntityPlayer.field_70163_u - range, par3EntityPlayer.field_70161_v - range, par3EntityPlayer.field_70165_t + range, par3EntityPlayer.field_70163_u + range, par3EntityPlayer.field_70161_v + range));
        		
        		// Shooting in stance 1 adds mud with a 1-in-16 chance per shot, capped at 7.
        		if(par1ItemStack.field_77990_d.func_74762_e("mudamount") < 7)
        		{
        			if(rand.nextInt(16) == 0 && p.getStance() == 1)
        			{
        				par1ItemStack.field_77990_d.func_74768_a("mudamount", par1ItemStack.field_77990_d.func_74762_e("mudamount") + 1); 
        			}
        		}
        		else
        		{
        			par1ItemStack.field_77990_d.func_74768_a("mudamount", 7);
        		}
        		
        		
        		PacketGunServer.attractEnemies(par3EntityPlayer, range);
        		
                this.fire(par3EntityPlayer, par1ItemStack, par1ItemStack.field_77990_d.func_74762_e("sType"));
                // Next delay is the barrel attachment's delay plus a base, plus 2 in mode 1. The
                // base is 2 with an m1convert or svtconvert grip, 5 for revolvers, delay - 3 for
                // shotguns, else delay. A delay 6 rifle in mode 1 with no barrel attachment gets
                // 8.
                int atDelay = (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment) ? ((ItemAttachment)GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach"))).delay : 0; 
                par1ItemStack.field_77990_d.func_74768_a("delay", atDelay + ((GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert 
                		|| (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.svtconvert)) ? 2 : 
                			(revov ? 5 : ((gtype == Type.shotgun) ? (delay - 3) : delay))) + (getMode(par1ItemStack) == 1 ? 2 : 0));
				
				// Restarts the firing animation counters, which count down each tick above.
				par1ItemStack.field_77990_d.func_74768_a("fire", fireLength);
				par1ItemStack.field_77990_d.func_74768_a("firef", fireLength);

				
				par1ItemStack.field_77990_d.func_74768_a("firean", fireLength);
				// Ammo is taken after fire(), so fire still sees the pre-shot count; its garand
				// clip-ejection check for 1 round depends on this order.
				par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") - 1);
                this.handleAutoRecoilS(par1ItemStack, par3EntityPlayer);
                // Shot drift grows per shot until it reaches 20. The step is delay reduced by a
                // third when above 1: delay 9 adds 6, delay 1 adds 1.
                if(par1ItemStack.field_77990_d.func_74760_g("offGun") < 20)
				{
                	float del = delay;
            		
            		while(del < 0)
            		{
            			del++;
            		}
            		if(del > 1)
                	{
                		del -= del / 3;
                	}
                	float off = (1/del == 0) ? 1 : del;
                	par1ItemStack.field_77990_d.func_74776_a("offGun", par1ItemStack.field_77990_d.func_74760_g("offGun") + off);
				}

		        if(gtype == Type.shotgun)
		        {
		        	par3EntityPlayer.field_70170_p.func_72956_a(par3EntityPlayer, fireSound, 10F, 1F);
		        }
        	}
        }
        else
        {
        	par1ItemStack.field_77990_d.func_74768_a("heldTime", 0);
        	par1ItemStack.field_77990_d.func_74776_a("offGun", 0);
        }

		// Clamps ammo at zero after all decrements this tick.
		if (par1ItemStack.field_77990_d.func_74762_e("ammo") < 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("ammo", 0);
		}
	}

	/**
	 * Sends a PacketSoundClient to every player within distance in the source's dimension,
	 * carrying position, pitch and light. Non-player sources send a null player.
	 */
	public void playSound(WorldServer world, Entity p, String name, float volume, float pitch, float distance, float light)
	{
		PacketSoundClient sound = new PacketSoundClient(name, null, p instanceof EntityPlayer ? (EntityPlayer) p : null, light);
		sound.gunSound = true;
		sound.x = p.field_70165_t;
		sound.y = p.field_70163_u;
		sound.z = p.field_70161_v;
		sound.pitch = pitch;
		WWII.ww2Channel.sendToAllAround(sound, new NetworkRegistry.TargetPoint(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v, distance));
	}
	
	/**
	 * Server-side recoil kept in the "recoil" and "sRecoil" tags, which fire() adds to the shot's
	 * aim.
	 */
	public void handleAutoRecoilS(ItemStack par1ItemStack, EntityPlayer par3EntityPlayer)
	{
		float rAmount = WWIIDataHandler.western ? wrecoil : recoil;
		WW2Player p = WW2Player.get(par3EntityPlayer);
		// The listed guns use a 4-tick window of full kick instead of 8, so long bursts settle
		// sooner.
		int less = this == WWII.svt40 || this == WWII.m1carbine || this == WWII.m2carbine || this == WWII.sturmgewehr || this == WWII.c96S ? 4 : 0;
		if (gtype == Type.shotgun)
		{
			// Shotguns add their full recoil every shot, divided by 1.2 in stance 2.
			par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rAmount / (p.getStance() == 2 ? 1.2F : 1));
		}
		else if (gtype != Type.shotgun)
		{
			if (p.bipodOut == 0)
			{
				// During the first ticks of a burst, the base kick is divided by 1.2 in stance 2
				// and 1.5 in stance 1: recoil 2.0 in stance 1 adds about 1.33 plus a random 0 to
				// 0.56.
				if (par1ItemStack.field_77990_d.func_74762_e("heldTime") < 8 - less)
				{
					par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rAmount / (p.getStance() == 2 ? 1.2F : (p.getStance() == 1 ? 1.5F : 1)));
					if(p.getStance() == 1)
					{
						par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.8F);
						// Side kick has a random sign and a size of (0.5 to 1.5) divided by the
						// stance factor.
						par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.6F);
					}
					else if(p.getStance() == 2)
					{
						par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.6F);
						par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.4F);
					}
					else
					{
						par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.4F);
						par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.2F);
					}
				}
				else
				{
					if(p.getStance() == 1)
					{
						par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.8F);
						par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.6F);
					}
					else if(p.getStance() == 2)
					{
						par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.6F);
						par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.4F);
					}
					else
					{
						par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.4F);
						par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.2F);
					}
				}
			}
			else
			{
				// With the bipod out, the base kick is a quarter of rAmount and applies only early
				// in the burst. The random part always applies.
				if (par1ItemStack.field_77990_d.func_74762_e("heldTime") < 8 - less)
				{
					par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rAmount / 4);
				}
				par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") + rand.nextFloat() / 1.8F);
				par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.6F);
			}
			
			// Attachments divide the whole accumulated recoil, not just this shot's increment. A
			// compensator and a tgrip together take 1.0 down to about 0.79.
			if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) == WWII.compensator)
			{
				par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") / 1.15F);
				par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") / 1.15F);
			}
			if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.tgrip)
			{
				par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") / 1.1F);
				par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") / 1.1F);
			}
			if (getMode(par1ItemStack) == 1 && this == WWII.bar)
			{
				par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") / 1.15F);
				par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") / 1.15F);
			}
			if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("stockAttach")) == WWII.c96stock)
			{
				if (type == GunType.single)
				{
					par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") / 1.3F);
					par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") / 1.3F);
				}
				else
				{
					par1ItemStack.field_77990_d.func_74776_a("recoil", par1ItemStack.field_77990_d.func_74760_g("recoil") / 1.25F);
					par1ItemStack.field_77990_d.func_74776_a("sRecoil", par1ItemStack.field_77990_d.func_74760_g("sRecoil") / 1.25F);
				}
			}

		}
	}
	
	/**
	 * Client check that the gun may be aimed or fired now. Melee (hitTime) or an active reload
	 * always pass. Otherwise the stance or bipod must suit a heavy gun, stance 1 needs near-zero
	 * horizontal motion, and sprinting blocks all but pistols.
	 */
	@SideOnly(Side.CLIENT)
	public boolean inFirePos(EntityPlayer player)
	{
		WW2Player p = WW2Player.get(player);
		// True when the held gun has no belt selected: either nothing loaded (25) or a valid index
		// whose ammo type is not belt.
		boolean notBelt = player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun && player.func_71045_bC().field_77990_d != null && (getCurrentAmmo(player.func_71045_bC()) == 25 ||
				getCurrentAmmo(player.func_71045_bC()) < ammos.length && ammos[(getCurrentAmmo(player.func_71045_bC()))].type != AmmoType.belt);
		return p != null && (WWIIClientTicker.hitTime > 0 ||
				(!heavy || (p.bipodOut == 1) || 
						(p.getStance() == 1)
						|| (p.getStance() == 2 && (WWIIClientTicker.sType == 0 || notBelt)) || (WWIIClientTicker.sType == 0 && notBelt))
						&& (p.getStance() != 1 ||
								((player.field_70159_w + player.field_70179_y) < 0.0001f && (player.field_70159_w + player.field_70179_y) > -0.0001f)
								|| gtype == Type.pistol) && (!player.func_70051_ag() || gtype == Type.pistol) || WWIIClientTicker.reloading);
	}

	/**
	 * A bipod comes from either the barrel or the grip attachment flagged isBipod, or from the
	 * built-in flag. A stack without a tag never has one.
	 */
	public boolean hasBipod(ItemStack stack)
	{
		if(stack.field_77990_d == null)
		{
			return false;
		}
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
		Item attach2 = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach"));
		return ((attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).isBipod) || (attach2 != null && attach2 instanceof ItemAttachment && ((ItemAttachment)attach2).isBipod) || hasBipod);
	}
	
	public boolean hasScope(ItemStack stack)
	{
		if(stack.field_77990_d == null)
		{
			return false;
		}
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope);
	}
	
	public boolean hasSuppressor(ItemStack stack)
	{
		if(stack.field_77990_d == null)
		{
			return false;
		}
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).suppressor);
	}
	
	public Item getScope(ItemStack stack)
	{
		if(stack.field_77990_d == null)
		{
			return null;
		}
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ? attach : null;
	}
	
	/**
	 * Any type other than barrel, grip or sight writes the stock slot.
	 */
	public void setAttachment(AttachmentType type, ItemStack stack, String name)
	{
		stack.field_77990_d.func_74778_a(type == AttachmentType.barrel ? "barrelAttach" : (type == AttachmentType.grip ? "gripAttach" : (type == AttachmentType.sight ? "sightAttach" : ("stockAttach"))), name);
	}
	
	/**
	 * Slot numbers map to 1 stock, 2 grip, 3 barrel; every other number reads the sight.
	 */
	public boolean hasItemInSlot(ItemStack stack, int slot)
	{
		if(stack.field_77990_d == null)
		{
			return false;
		}
		Item attach = GameRegistry.findItem("ww2", slot == 1 ? stack.field_77990_d.func_74779_i("stockAttach") : (slot == 2 ? stack.field_77990_d.func_74779_i("gripAttach") : (slot == 3 ? stack.field_77990_d.func_74779_i("barrelAttach") : stack.field_77990_d.func_74779_i("sightAttach"))));
		return attach != null;
	}
	
	public Item getItemInSlot(ItemStack stack, int slot)
	{
		if(stack.field_77990_d == null)
		{
			return null;
		}
		Item attach = GameRegistry.findItem("ww2", slot == 1 ? stack.field_77990_d.func_74779_i("stockAttach") : (slot == 2 ? stack.field_77990_d.func_74779_i("gripAttach") : (slot == 3 ? stack.field_77990_d.func_74779_i("barrelAttach") : stack.field_77990_d.func_74779_i("sightAttach"))));
		return attach;
	}
	
	/**
	 * Returns the scope's zoom, held one below the current FOV so that subtracting it leaves at
	 * least 1. At FOV 70 a zoom of 80 becomes 69.
	 */
	@SideOnly(Side.CLIENT)
	public float getZoom(ItemStack stack)
	{
		if(stack.field_77990_d == null)
		{
			return 0;
		}
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		float zoom = (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ? ((ItemAttachment)attach).zoom : 0;
		float fov = Minecraft.func_71410_x().field_71474_y.field_74334_X;
		return zoom >= fov ? fov - 1 : zoom;
	}
	
	@SideOnly(Side.CLIENT)
	public float getSensitivity(ItemStack stack)
	{
		if(stack.field_77990_d == null)
		{
			return 0;
		}
		Item attach = GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
		float sen = (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ? ((ItemAttachment)attach).sensitivity : 0;
		return sen;
	}
	
	/**
	 * Client tick: input edge detection, server syncing, firing, sights, melee and client reload
	 * prediction. With par5 true it fakes a held trigger and restores the shared mouse statics at
	 * the end.
	 */
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer,
			  int par4, boolean par5)
	{
		FMLClientHandler.instance();
		if(!Settings.sightsPressed())
		{
			dwprevMouseDown = false;
		}
		// While screenDelay runs, the trigger reads as released with the previous tick pressed, so
		// no fresh press edge can occur.
		if(WWIIClientTicker.screenDelay > 0)
		{
			mouseDown = false;
			prevMouseDown = true;
		}
		boolean pMD = prevMouseDown;
		boolean mD = mouseDown;
		// The dual-wield call uses its own previous-press flag, so both guns can see a press edge
		// from the same mouse state.
		if(par5)
		{
			prevMouseDown = dwprevMouseDown;
			mouseDown = true;
		}
		else
		{
			prevMouseDown = mouseDown;
			mouseDown = Settings.firePressed();
		}
		// Killing and sType changes are sent to the server only when they differ from the stack's
		// copy, then the copy is updated so each change is sent once.
		if (par1ItemStack.field_77990_d.func_74767_n("killing") != WWIIClientTicker.killing)
        {
            WWII.ww2Channel.sendToServer(new PacketKill(par3EntityPlayer, 1, WWIIClientTicker.killing));
            par1ItemStack.field_77990_d.func_74757_a("killing", WWIIClientTicker.killing);
        }
        if (par1ItemStack.field_77990_d.func_74762_e("sType") != WWIIClientTicker.sType)
        {
            WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 2, WWIIClientTicker.sType, par1ItemStack.field_77990_d.func_74762_e("usingGScope")));
            par1ItemStack.field_77990_d.func_74768_a("sType", WWIIClientTicker.sType);
        }
        if(par1ItemStack.field_77990_d.func_74762_e("fire") > 0)
        {
        	par1ItemStack.field_77990_d.func_74768_a("fire", par1ItemStack.field_77990_d.func_74762_e("fire") - 1);
        }
        // Releasing the trigger, starting a reload or leaving fire position stops auto fire and
        // sends the client's recoil values along with it.
        if ((mouseDown == false || WWIIClientTicker.reloading || !inFirePos(par3EntityPlayer)) && par1ItemStack.field_77990_d.func_74767_n("firing"))
		{
			par1ItemStack.field_77990_d.func_74757_a("firing", false);
			WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 3, false, WWIIClientTicker.recoil, WWIIClientTicker.sRecoil));
		}
        if(WWIIDataHandler.western)
        {
        	if(!par1ItemStack.func_82833_r().equalsIgnoreCase(westName))
        	{
        		par1ItemStack.func_151001_c(EnumChatFormatting.RESET + westName);
        	}
        }
        // Leaves aim mode when fire position is lost or a second gun is dual-wielded.
        if (!inFirePos(par3EntityPlayer) || WWIIClientTicker.dualWieldGun != null)
		{
			if(WWIIClientTicker.sType != 0)
			{
				WWIIClientTicker.sType = 0;
			}
		}
        // A fresh click during a clip or single-round reload, with no screen open and the
        // countdown still before endTimeB, cuts it short to endTimeB - 4 and tells the server with
        // packet 6. Shotguns also replay the pump animation.
        if (mouseDown && !prevMouseDown && 
        		(ammos.length <= 0 || (ammos[0].type == AmmoType.bullet || (getCurrentAmmo(par1ItemStack) != 25 && (ammos[getCurrentAmmo(par1ItemStack)].type == AmmoType.sclip || ammos[getCurrentAmmo(par1ItemStack)].type == AmmoType.bullet)))) 
        		&& WWIIClientTicker.reloading && FMLClientHandler.instance().getClient().field_71462_r == null && par1ItemStack.field_77990_d.func_74762_e("reload") > endTimeB && getCurrentAmmo(par1ItemStack) != 1)
        {
        	par1ItemStack.field_77990_d.func_74768_a("reload", endTimeB - 4);
        	if(this.gtype == Type.shotgun)
        	{
        		WWIIClientTicker.fireAnim = fireLength;
        	}
        	WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 6));
        }
        Minecraft mc = Minecraft.func_71410_x();
		
		// Main fire path: no melee swing, trigger held, in fire position, not reloading, ammo
		// left, no screen open and no screenDelay.
		if (WWIIClientTicker.hitTime <= 0 && mouseDown && inFirePos(par3EntityPlayer) && !WWIIClientTicker.reloading && getAmmo(par1ItemStack) > 0 && FMLClientHandler.instance().getClient().field_71462_r == null && WWIIClientTicker.screenDelay <= 0)
		{
			// A pending kill shot fires once the delay is 0. Creative players just clear the flag.
			// Others spend a round and notify the server.
			if (WWIIClientTicker.killing && WWIIClientTicker.delay == 0)
			{
				if (par3EntityPlayer.field_71075_bZ.field_75098_d)
				{
					WWIIClientTicker.killing = false;
				}
				else
				{
					par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") - 1);
					
					
					// Smoke grows by 26 minus 8% of itself, so it climbs toward 325: from 0 it
					// becomes 26, then about 49.9.
					WWIIClientTicker.smokeTime += (26 - (WWIIClientTicker.smokeTime * 0.08F));

					if (ammos[0].type != AmmoType.bullet)
					{
						WWIIClientTicker.fireAnim = fireLength;
					}
					
					WWIIClientTicker.fire = fireLength;

					WWIIClientTicker.killing = false;
					WWIIClientTicker.delay = this.delay;
					WWII.ww2Channel.sendToServer(new PacketKill(par3EntityPlayer, 0));
					
					if (par3EntityPlayer.field_70173_aa >= 20)
	            	{
	            		par3EntityPlayer.field_70725_aQ = 1;
	            	}
				}
			}
			else if ((WWIIClientTicker.mode != 0 && this != WWII.bar) || (this == WWII.webley && WWIIDataHandler.western)) 
			{
				if ((prevMouseDown == false && par1ItemStack.field_77990_d.func_74767_n("bolted")) || (revov && (!prevMouseDown || WWIIClientTicker.revovTime > 0) && WWIIClientTicker.cckTime <= 0))
				{
					// Revolvers count trigger ticks unless already cocked. The shot goes off on
					// the second counted tick or at once when bolted, which uncocks the gun and
					// tells the server.
					if (revov && (WWIIClientTicker.delay == 0 || !WWIIDataHandler.western))
					{
						if (!par1ItemStack.field_77990_d.func_74767_n("bolted"))
						{
							WWIIClientTicker.revovTime++;
						}
						if (WWIIClientTicker.revovTime > 1 || par1ItemStack.field_77990_d.func_74767_n("bolted"))
						{
							handleSingleFire(par1ItemStack, par2World, par3EntityPlayer);
							WWIIClientTicker.revovTime = 0;
							if (par1ItemStack.field_77990_d.func_74767_n("bolted"))
							{
								WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 7, false));
								
								par1ItemStack.field_77990_d.func_74757_a("bolted", false);
							}
						}
					}
					else
					{
						handleSingleFire(par1ItemStack, par2World, par3EntityPlayer);
					}
				}
				else if (!par1ItemStack.field_77990_d.func_74767_n("bolted") && !prevMouseDown && (WWIIClientTicker.delay < (delay - 3) || (gtype == Type.shotgun && WWIIClientTicker.delay < delay - 1)))
				{
					WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 4));
					WWIIClientTicker.fireAnim = fireLength;
					WWIIClientTicker.delay = delay;
					par1ItemStack.field_77990_d.func_74757_a("bolted", true);
				}
			}
			else
			{
				// Auto fire sets the firing flag once and informs the server. Revolvers fan only
				// on the tick cckTime equals endTimeB - 1.
				if (!par1ItemStack.field_77990_d.func_74767_n("firing"))
				{
					par1ItemStack.field_77990_d.func_74757_a("firing", true);
					WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 3, true, WWIIClientTicker.recoil, WWIIClientTicker.sRecoil));
				}
				if(!revov || WWIIClientTicker.cckTime == endTimeB - 1)
				{
					handleAutoFire(par1ItemStack, par2World, par3EntityPlayer);
				}
			}
		}
		else if(WWIIClientTicker.hitTime <= 0 && mouseDown && (!prevMouseDown || (revov && WWIIClientTicker.revovTime > 0)) && inFirePos(par3EntityPlayer))
		{
			if (!par1ItemStack.field_77990_d.func_74767_n("bolted") && gtype == Type.shotgun)
			{
				if (WWIIClientTicker.delay < (delay - 1))
				{
					WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 4));
					WWIIClientTicker.fireAnim = fireLength;
					WWIIClientTicker.delay = delay;
					par1ItemStack.field_77990_d.func_74757_a("bolted", true);
				}
			}
			else
			{
				// Dry fire needs an empty gun, no screen, no reload, no fire animation, and delay
				// either 0 or above 3. Setting delay to 1 keeps that test false until the delay
				// changes, so one click plays once.
				if (par1ItemStack.field_77990_d.func_74762_e("ammo") <= 0  && FMLClientHandler.instance().getClient().field_71462_r == null && !WWIIClientTicker.reloading && (WWIIClientTicker.delay == 0 || WWIIClientTicker.delay > 3) && WWIIClientTicker.fire == 0)
				{
					if(revov)
					{
						WWIIClientTicker.revovTime++;
						if(WWIIClientTicker.revovTime == 1)
			            {
							WWII.ww2Channel.sendToServer(new PacketSound("ww2:triggerPull", par3EntityPlayer));
			            }
			            if (WWIIClientTicker.revovTime > 1 || par1ItemStack.field_77990_d.func_74767_n("bolted"))
			            {
			            	WWII.ww2Channel.sendToServer(new PacketSound("ww2:dryFire", par3EntityPlayer));
			            	WWIIClientTicker.revovTime = 0;
			            	if (par1ItemStack.field_77990_d.func_74767_n("bolted"))
							{
								WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 7, false));

							    par1ItemStack.field_77990_d.func_74757_a("bolted", false);
							}
			            }
					}
					else
					{
						WWII.ww2Channel.sendToServer(new PacketSound("ww2:triggerPull", par3EntityPlayer));
						WWIIClientTicker.delay = 1;
					}
				}
			}
		}
		
		// With the trigger fully released, the held-burst counter resets and a partial revolver
		// pull winds back one step per tick.
		if(mouseDown == false && prevMouseDown == false)
		{
			WWIIClientTicker.heldTime = 0;
			if(revov && WWIIClientTicker.revovTime > 0)
			{
				WWIIClientTicker.revovTime--;
			}
		}

		if(!Settings.sightsPressed() && !Settings.meleePressed() && WWIIClientTicker.sightTime > 0)
		{
			WWIIClientTicker.sightTime = 0;
		}
		// Bolt sound goes out 7 frames into the firing animation (5 for welrod and enfield4): with
		// fireLength 20, when fireAnim reaches 13.
		if(((this == WWII.welrod || (ammos.length > 0 && ammos[0].type == AmmoType.bullet && gtype == Type.rifle))) && WWIIClientTicker.fireAnim == fireLength - (this == WWII.welrod || this == WWII.enfield4 ? 5 : 7))
		{
			WWII.ww2Channel.sendToServer(new PacketSound(bSound, par3EntityPlayer));
			
		}
		// Shotguns send the pump sound 3 frames into the animation.
		if (ammos.length > 0 && ammos[0].type == AmmoType.bullet  && gtype == Type.shotgun && WWIIClientTicker.fireAnim == fireLength - 3)
		{			
			WWII.ww2Channel.sendToServer(new PacketSound(pSound, par3EntityPlayer));
		}
		WWIIClientTicker.mode = (int) getMode(par1ItemStack);
		
		// Client reload prediction. Clip and single-round guns run reloadBulletC; magazine guns
		// call the empty reloadNormalC, since only the server advances those.
		if (WWIIClientTicker.reloading)
		{
			if ((ammos.length > 0  && ammos[0].type == AmmoType.bullet)|| (getCurrentAmmo(par1ItemStack) != 25
					&& ammos.length > 1 && (ammos[getCurrentAmmo(par1ItemStack)].type == AmmoType.sclip ||
					ammos[getCurrentAmmo(par1ItemStack)].type == AmmoType.bullet)))
			{
				
				reloadBulletC(par1ItemStack, par2World, par3EntityPlayer);
			}
			else
			{
				reloadNormalC(par1ItemStack, par2World, par3EntityPlayer);
			}
		}

		// Sight key toggles aim mode, debounced by sightTime 10. Entering saves the current
		// sensitivity and FOV, then sets a reduced FOV and sensitivity for iron sights or the
		// scope. Leaving restores the saved sensitivity.
		if (WWIIClientTicker.dualWieldGun == null && Settings.sightsPressed() && (WWIIClientTicker.hitTime <= 0) && inFirePos(par3EntityPlayer)
				&& (WWIIClientTicker.sightTime <= 0) && (FMLClientHandler.instance().getClient().field_71462_r == null))
		{				
			WWIIClientTicker.offGun = 0;
			WWIIClientTicker.offGunY = 0;
			if (WWIIClientTicker.sType == 1)
			{
				WWIIClientTicker.sType = 0;
				WWIIClientTicker.hideTime = 0;
				mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity;
			}
			else if (!WWIIClientTicker.reloading)
			{

				WWIIClientTicker.sType = 1;
				WWIIClientTicker.originalMouseSensitivity = mc.field_71474_y.field_74341_c;
				WWIIClientTicker.originalFOV = mc.field_71474_y.field_74334_X;
					if (hasScope(par1ItemStack))
					{
						if (canUseSights)
						{
							// With canUseSights, usingGScope 0 picks the iron sights over the
							// fitted scope: FOV minus 10, sensitivity 0.4 and hideTime 1.
							if (par1ItemStack.field_77990_d.func_74762_e("usingGScope") == 0)
							{
								mc.field_71474_y.field_74334_X -= 10;
								mc.field_71474_y.field_74341_c = 0.4F;
								WWIIClientTicker.hideTime = 1;
							}
							else
							{

								mc.field_71474_y.field_74334_X -= getZoom(par1ItemStack);
								mc.field_71474_y.field_74341_c = getScope(par1ItemStack) == WWII.zf41scope ? 0.25F : sense;
								WWIIClientTicker.hideTime = 4;
							}
						}
						else
						{
							mc.field_71474_y.field_74334_X -= getZoom(par1ItemStack);
							mc.field_71474_y.field_74341_c = getScope(par1ItemStack) == WWII.zf41scope ? 0.25F : sense;
							WWIIClientTicker.hideTime = 1;
						}
					}
					else
					{
						mc.field_71474_y.field_74334_X -= 10;
						mc.field_71474_y.field_74341_c = 0.4F;
					}
			}
			WWIIClientTicker.sightTime = 10;
			WWIIClientTicker.moveSPos = 3;

		}
		// The melee key starts a 12-tick swing when not aiming, not reloading, no screen is open
		// and the gun is not the panzerfaust.
		if (WWIIClientTicker.sType == 0 && Settings.meleePressed() && (WWIIClientTicker.hitTime <= 0) && !WWIIClientTicker.reloading
				&& (FMLClientHandler.instance().getClient().field_71462_r == null)
				&& !(hasScope(par1ItemStack) && par1ItemStack.field_77990_d.func_74762_e("usingGScope") == 1
				&& WWIIClientTicker.sType == 1) && this != WWII.panzerfaust)
		{
			
			if (!(GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && this != WWII.fg42)
			{
				WWIIClientTicker.hitTime = 12;
			}
			else
			{
				WWIIClientTicker.hitTime = 12;
			}
		}
		// While aiming the panzerfaust, the melee key instead cycles adjustRange 0, 1, 2, 0 and
		// sends it as packet 8. fire() raises the aim by 3 or 5 degrees for settings 1 and 2.
		if (Settings.meleePressed() && WWIIClientTicker.sType == 1 && this == WWII.panzerfaust && WWIIClientTicker.sightTime <= 0)
		{
			if(par1ItemStack.field_77990_d.func_74762_e("adjustRange") < 2)
			{
				par1ItemStack.field_77990_d.func_74768_a("adjustRange", par1ItemStack.field_77990_d.func_74762_e("adjustRange") + 1);
			}
			else
			{
				par1ItemStack.field_77990_d.func_74768_a("adjustRange", 0);
			}
			WWII.ww2Channel.sendToServer(new PacketGunServer(par3EntityPlayer, 8, par1ItemStack.field_77990_d.func_74762_e("adjustRange"), 0));
			WWIIClientTicker.sightTime = 10;
		}
		// The hit lands at swing tick 7: sound, PacketMelee, then a block ray trace for particles.
		// Bayonets reach 0.7 plus their range and plain strikes reach 2.8. fg42 counts as a
		// bayonet for the sound.
		if (WWIIClientTicker.hitTime == 7)
		{
			if (!(GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && this != WWII.fg42)
			{
				if(WWIIClientTicker.sType == 0)
				{					
					WWII.ww2Channel.sendToServer(new PacketSound("ww2:melee", par3EntityPlayer));
				}
			}
			else
			{				
				WWII.ww2Channel.sendToServer(new PacketSound("ww2:bayonet", par3EntityPlayer));
			}
			
			WWII.ww2Channel.sendToServer(new PacketMelee(par3EntityPlayer, 1));
			
			MovingObjectPosition movingobjectposition = rayTrace(3.2F, 1.0F, par3EntityPlayer);
			if ((GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet))
			{
				ItemBayonet bayonet = (ItemBayonet) GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach"));
				movingobjectposition = rayTrace(0.7D + bayonet.range, 1.0F, par3EntityPlayer);
			}
			else
			{
				movingobjectposition = rayTrace(2.8F, 1.0F, par3EntityPlayer);
			}

			if (movingobjectposition != null)
			{
				Block block = par3EntityPlayer.field_70170_p.func_147439_a(
						movingobjectposition.field_72311_b,
						movingobjectposition.field_72312_c,
						movingobjectposition.field_72309_d);

				if (block != Blocks.field_150350_a)
				{
					int i1 = par3EntityPlayer.field_70170_p.func_72805_g(
							movingobjectposition.field_72311_b,
							movingobjectposition.field_72312_c,
							movingobjectposition.field_72309_d);
					// Effect 2001 shows block-break particles. Its data packs the block id with
					// metadata shifted 12 bits: id 1 with meta 2 gives 8193.
					par3EntityPlayer.field_70170_p.func_72926_e(2001,
							movingobjectposition.field_72311_b,
							movingobjectposition.field_72312_c,
							movingobjectposition.field_72309_d,
							Block.func_149682_b(block) + (i1 << 12));
				}
			}
		}
		
		// If this stack is a mounted-gun item but no gun is mounted, every mgItem gun is removed
		// from the inventory and the server is told.
		if(par1ItemStack.field_77990_d.func_74767_n("mgItem") && WWIIClientTicker.mg == null)
		{
			for(int inv = 0; inv < par3EntityPlayer.field_71071_by.func_70302_i_(); inv++)
			{
				if(par3EntityPlayer.field_71071_by.func_70301_a(inv) != null && par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
				{
					ItemStack s = par3EntityPlayer.field_71071_by.func_70301_a(inv);
					if(s.field_77990_d != null)
					{
						if(s.field_77990_d.func_74767_n("mgItem"))
						{
							par3EntityPlayer.field_71071_by.func_70299_a(inv, null);
						}
					}
				}
			}
			WWII.ww2Channel.sendToServer(new PacketMGServer(par3EntityPlayer, 1));
		}
		// An open screen or a pending kill shot drops aim mode and restores the saved sensitivity.
		if ((FMLClientHandler.instance().getClient().field_71462_r != null) || WWIIClientTicker.killing)
		{
			if(WWIIClientTicker.sType != 0)
			{
				WWIIClientTicker.sType = 0;
				WWIIClientTicker.hideTime = 0;
				mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity;
			}
		}
		if (!par1ItemStack.field_77990_d.func_74767_n("firing") || par1ItemStack.field_77990_d.func_74762_e("ammo") <= 0)
        {
        	par1ItemStack.field_77990_d.func_74768_a("heldTime", 0);
        	par1ItemStack.field_77990_d.func_74776_a("offGun", 0);
        }
		// Restores the mouse statics saved at the top so the dual-wield call leaves the main gun's
		// edge detection untouched.
		if(par5)
		{
			prevMouseDown = pMD;
			mouseDown = mD;
			dwprevMouseDown = true;
		}
	}

	/**
	 * Turns this gun into a revolver: six-round capacity, a clip reload sound ("InC") and a clip
	 * reload as long as the normal one. It must run before createNBTData, which reads revov and
	 * bulletCount.
	 */
	public void setRevov()
	{
		revov = true;
		bulletCount = 6;
		reloadSoundC = "ww2:" + tpath + "InC";
		reloadLengthC = reloadLength;
		SoundLoader.addSound(new Sound(tpath + "InC", tpath + "/" + tpath + "InC", "player"));
	}

	/**
	 * Builds a fresh tag and replaces any existing one. Order matters: ammo reads the bulletCount
	 * just written, and pRevSound copies the ammo just written.
	 */
	public void createNBTData(ItemStack par1ItemStack)
	{
		par1ItemStack.func_77982_d(new NBTTagCompound());
		par1ItemStack.field_77990_d.func_74768_a("bulletCount", WWIIDataHandler.western ? wBulletCount : bulletCount);
		// Flamethrowers and the panzerfaust start full. Every other gun starts empty with nothing
		// loaded (sAmmo 25).
		par1ItemStack.field_77990_d.func_74768_a("ammo", (gtype == Type.flamethrower || this == WWII.panzerfaust) ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : 0);
		par1ItemStack.field_77990_d.func_74768_a("secammo", 0);
		par1ItemStack.field_77990_d.func_74776_a("light", 0);
		par1ItemStack.field_77990_d.func_74768_a("prevammo", this == WWII.fp45 ? 1 : 0);
		par1ItemStack.field_77990_d.func_74757_a("mgItem", false);
		// Single and autosingle shotguns, single-fire guns and revolvers start in mode 1.
		// Revolvers start uncocked, everything else bolted.
		par1ItemStack.field_77990_d.func_74768_a("mode", (((type == GunType.autosingle && gtype == Type.shotgun) || type == GunType.single) || revov) ? 1 : 0);
		par1ItemStack.field_77990_d.func_74757_a("bolted", !revov);
		par1ItemStack.field_77990_d.func_74757_a("isSpecial", false);
		par1ItemStack.field_77990_d.func_74768_a("sSkin", 0);
		par1ItemStack.field_77990_d.func_74768_a("pRevSound", par1ItemStack.field_77990_d.func_74762_e("ammo"));
		par1ItemStack.field_77990_d.func_74768_a("gunUp", 49);
		par1ItemStack.field_77990_d.func_74768_a("gunDown", 0);
		par1ItemStack.field_77990_d.func_74768_a("sAmmo", 25);
		par1ItemStack.field_77990_d.func_74768_a("delay", 0);
		par1ItemStack.field_77990_d.func_74776_a("recoil", 0);
		par1ItemStack.field_77990_d.func_74776_a("sRecoil", 0);
		par1ItemStack.field_77990_d.func_74762_e("heldTime");
		par1ItemStack.field_77990_d.func_74768_a("sType", 0);
		par1ItemStack.field_77990_d.func_74757_a("false", false);
		par1ItemStack.field_77990_d.func_74768_a("fire", 0);
		par1ItemStack.field_77990_d.func_74768_a("firef", 0);
		par1ItemStack.field_77990_d.func_74768_a("usingGScope", 1);
		par1ItemStack.field_77990_d.func_74768_a("revovTime", 0);
		par1ItemStack.field_77990_d.func_74768_a("mudamount", 0);
		par1ItemStack.field_77990_d.func_74768_a("prevmudamount", 0);
		par1ItemStack.field_77990_d.func_74768_a("bloodamount", 0);
		par1ItemStack.field_77990_d.func_74768_a("prevbloodamount", 0);
		par1ItemStack.field_77990_d.func_74776_a("bloodtime", 0);
		par1ItemStack.field_77990_d.func_74768_a("wetness", 0);
		par1ItemStack.field_77990_d.func_74757_a("firing", false);
		// The bar always gets its handle and bipod. Other guns get their default attachments by
		// registry name.
		par1ItemStack.field_77990_d.func_74778_a("gripAttach", this == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : (defaultGrip != null ? GameRegistry.findUniqueIdentifierFor(defaultGrip).name : ""));
		par1ItemStack.field_77990_d.func_74778_a("barrelAttach", this == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : (defaultBarrel != null ? GameRegistry.findUniqueIdentifierFor(defaultBarrel).name : ""));
		par1ItemStack.field_77990_d.func_74778_a("sightAttach", (defaultScope != null ? GameRegistry.findUniqueIdentifierFor(defaultScope).name : ""));
		par1ItemStack.field_77990_d.func_74778_a("stockAttach", (defaultStock != null ? GameRegistry.findUniqueIdentifierFor(defaultStock).name : ""));
		par1ItemStack.field_77990_d.func_74768_a("adjustRange", 0);
		par1ItemStack.field_77990_d.func_74776_a("offGun", 0);
	}

	/**
	 * Inventory tick for every slot. It first sets the shared delay for special cases, then
	 * updates only the stack in equipment slot 0, creating its tag if absent.
	 */
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4,
			boolean par5)
	{
		// mosinCb gets a 10-tick delay under western.
		if(this == WWII.mosinCb && WWIIDataHandler.western)
		{
			delay = 10;
		}
		else if(this == WWII.mosinCb)
		{
			delay = 20;
		}
		// Under western, revolvers still at their original delay get 15 ticks (webley) or 7.
		if(delay == ogdelay && revov && WWIIDataHandler.western)
		{
			if(this == WWII.webley)
			{
				delay = 15;
			}
			else
			{
				delay = 7;
			}
		}
		else if(!WWIIDataHandler.western)
		{
			delay = ogdelay;
		}
		if ((par3Entity instanceof EntityPlayer) && (((EntityPlayer) par3Entity)
				.func_71124_b(0) != null && ((EntityPlayer) par3Entity)
						.func_71124_b(0) == par1ItemStack))
		{
			if (par1ItemStack.field_77990_d == null)
			{
				createNBTData(par1ItemStack);
			}
			if (par1ItemStack.field_77990_d != null)
			{
				EntityPlayer par3EntityPlayer = (EntityPlayer) par3Entity;
				
				// Blood on the gun ages by 0.1 per tick up to 70.
				if(par1ItemStack.field_77990_d.func_74762_e("bloodamount") > 0 && par1ItemStack.field_77990_d.func_74760_g("bloodtime") < 70)
				{
					par1ItemStack.field_77990_d.func_74776_a("bloodtime", par1ItemStack.field_77990_d.func_74760_g("bloodtime") + 0.1F); 
				}
				
				// Saves last tick's mud and blood before this tick's updates can change them.
				par1ItemStack.field_77990_d.func_74768_a("prevmudamount", par1ItemStack.field_77990_d.func_74762_e("mudamount"));
				par1ItemStack.field_77990_d.func_74768_a("prevbloodamount", par1ItemStack.field_77990_d.func_74762_e("bloodamount"));
				if (par2World.field_72995_K)
				{
					onUpdateClient(par1ItemStack, par2World, par3EntityPlayer, par4, false);
				}
				else
				{
					onUpdateServer(par1ItemStack, par2World, par3EntityPlayer, par4, par5);
				}
			}
		}
	}
	
	/**
	 * Ray origin at the player's position, lowered by 0.8 in stance 1 and 0.5 in stance 2. par1 is
	 * not read.
	 */
	public Vec3 getPosition(float par1, EntityPlayer p)
    {
		WW2Player player = WW2Player.get(p);
		float blind = 0;
    	if(player.getStance() == 1)
    	{
    		return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - 0.8F + blind, p.field_70161_v);
    	}
    	else if(player.getStance() == 2)
    	{
    		return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u - 0.5F + blind, p.field_70161_v);
    	}
        return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + blind, p.field_70161_v);
    }

    /**
     * Aim direction after recoil and spread: yaw loses 1.5 times the client side recoil and pitch
     * loses the client recoil, each plus a random offset in tenths of a degree.
     */
    public Vec3 getLook(float par1, EntityPlayer p)
    {
    	Random rand2 = new Random(System.nanoTime() * System.currentTimeMillis() * p.field_70173_aa);
    	Random rand = new Random(System.currentTimeMillis() * System.nanoTime());
    	ItemStack stack = p.func_71124_b(0);
    	int veOff = 0;
    	int hoOff = 0;
    	if(stack != null && stack.field_77990_d.func_74760_g("offGun") > 0)
    	{
    		// Drift spread is a random int below offGun with random sign, integer-divided by 10
    		// (15 with the bipod). offGun 12 yields at most 1, which is 0.1 degrees after the
    		// later divide.
    		veOff = (field_77697_d.nextInt((int) stack.field_77990_d.func_74760_g("offGun")) * (rand.nextInt(2) == 0 ? -1 : 1));
        	hoOff = (rand.nextInt((int) stack.field_77990_d.func_74760_g("offGun")) * (field_77697_d.nextInt(2) == 0 ? -1 : 1));

    	}
    	WW2Player player = WW2Player.get(p);
    	int am = player.bipodOut == 1 ? 15 : 10;
    	veOff = veOff / am;
    	hoOff = hoOff / am;
    	float off1 = 0;
    	float off2 = 0;
		int inA = inaccuracy;
    	if(WWIIDataHandler.western && this == WWII.mosinCb)
    	{
    		inA = 20;
    	}
    	if (inA > 0)
    	{
    		off1 = (rand.nextInt(inA) * (rand.nextInt(2) == 0 ? 1 : -1));
			off2 = (rand2.nextInt(inA) * (rand2.nextInt(2) == 0 ? 1 : -1));
    	}
    	off1 += veOff;
    	off2 += hoOff;
    	float rY = p.field_70177_z - ((WWIIClientTicker.sRecoil * 1.5F) + (off1 / 10F));
        float rP = p.field_70125_A - ((WWIIClientTicker.recoil * 1) + (off2 / 10F));
        // Shotguns ignore the inaccuracy offsets and add up to ±3 to each recoil value before
        // scaling by 1.5, giving up to 4.5 degrees of extra scatter.
        if(gtype == Type.shotgun)
        {
        	rY = p.field_70177_z - ((WWIIClientTicker.sRecoil + ((rand.nextFloat() * 3) * (rand.nextInt(2) == 0 ? 1 : -1))) * 1.5F);
            rP = p.field_70125_A - ((WWIIClientTicker.recoil + ((rand2.nextFloat() * 3) * (rand2.nextInt(2) == 0 ? 1 : -1))) * 1.5F);
        }
        // With par1 1.0 the current angles are used. Otherwise the angles are blended from the
        // previous-tick rotation by par1. 0.017453292 converts degrees to radians.
        if (par1 == 1.0F)
        {
            float f1 = MathHelper.func_76134_b(-rY * 0.017453292F - (float)Math.PI);
            float f2 = MathHelper.func_76126_a(-rY * 0.017453292F - (float)Math.PI);
            float f3 = -MathHelper.func_76134_b(-rP * 0.017453292F);
            float f4 = MathHelper.func_76126_a(-rP * 0.017453292F);
            return Vec3.func_72443_a((double)(f2 * f3), (double)f4, (double)(f1 * f3));
        }
        else
        {
            float f1 = p.field_70127_C + (rP - p.field_70127_C) * par1;
            float f2 = p.field_70126_B + (rY - p.field_70126_B) * par1;
            float f3 = MathHelper.func_76134_b(-f2 * 0.017453292F - (float)Math.PI);
            float f4 = MathHelper.func_76126_a(-f2 * 0.017453292F - (float)Math.PI);
            float f5 = -MathHelper.func_76134_b(-f1 * 0.017453292F);
            float f6 = MathHelper.func_76126_a(-f1 * 0.017453292F);
            return Vec3.func_72443_a((double)(f4 * f5), (double)f6, (double)(f3 * f5));
        }
    }

    /**
     * Traces blocks from getPosition along getLook for par1 blocks and returns the first hit or
     * null.
     */
    public MovingObjectPosition rayTrace(double par1, float par3, EntityPlayer p)
    {
        Vec3 vec3 = getPosition(par3, p);
        Vec3 vec31 = getLook(par3, p);
        Vec3 vec32 = vec3.func_72441_c(vec31.field_72450_a * par1, vec31.field_72448_b * par1, vec31.field_72449_c * par1);
        return p.field_70170_p.func_72933_a(vec3, vec32);
    }

    /**
     * Client single shot. It spends a round, plays animations, tells the server with packet 0 and
     * adds client recoil. For the dual-wield gun it swaps in that gun's recoil and swaps back at
     * the end.
     */
    public void handleSingleFire(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
    	float sr = WWIIClientTicker.sRecoil;
    	float r = WWIIClientTicker.recoil;
    	if(par1ItemStack == WWIIClientTicker.dualWieldGun)
    	{
    		WWIIClientTicker.recoil = WWIIClientTicker.dwrecoil;
    		WWIIClientTicker.sRecoil = WWIIClientTicker.dwsRecoil;
    	}
    	// Sway step is up to 0.001 when aiming, or 0.005 from the hip, with random sign. It is
    	// applied only while offGun is inside ±0.015 (aiming) or ±0.05.
    	float max = WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 0.015F : 0.05F;
    	float yawDiff = clamp(((rand.nextFloat() * 5) / (WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 5000 : 1000)) * (rand.nextInt(2) == 0 ? -1 : 1), -max, max);
    	if(yawDiff > 0 && WWIIClientTicker.offGun < max)
    	{
    		
    		WWIIClientTicker.offGun += yawDiff;

    	}
    	else if(yawDiff < 0 && WWIIClientTicker.offGun > -max)
    	{
    		WWIIClientTicker.offGun += yawDiff;

    	}
    	int cDelay = WWIIClientTicker.delay;
    	// A shot is allowed once the delay has run out or is above the gun's delay. Guns with
    	// delay 11 or more may fire early at 4 ticks left (1 for shotguns) unless
    	// Settings.autoBolt is on.
    	if((cDelay <= 0 || WWIIClientTicker.delay > delay) || (delay >= 11 && (Settings.autoBolt ? (gtype == Type.shotgun ? cDelay <= 0 : cDelay <= 0) : (gtype == Type.shotgun ? cDelay <= 1 : cDelay <= 4))))
    	{
    		if (par1ItemStack.field_77990_d.func_74767_n("bolted") || revov)
    		{
	    		WWIIClientTicker.smokeTime += (26 - (WWIIClientTicker.smokeTime * 0.08F));
	    		
    			par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") - 1);
	    		
    			if(ammos.length > 0)
	    		{
		    		// Magazine guns, fp45 and any gun under autoBolt play the cycle animation now.
		    		// Manual bullet-fed guns are left unbolted so the next press cycles them,
		    		// except after the last round on non-shotguns.
		    		if (ammos[0].type != AmmoType.bullet && this != WWII.welrod || Settings.autoBolt || this == WWII.fp45)
		    		{
		    			WWIIClientTicker.fireAnim = fireLength + ((Settings.autoBolt && delay >= 15) ? 2 : 0);
		    		}
		    		else
		    		{
		    			if(par1ItemStack.field_77990_d.func_74762_e("ammo") <= 0 && gtype != Type.shotgun)
			    		{
			    			par1ItemStack.field_77990_d.func_74757_a("bolted", true);
			    		}
		    			else
		    			{
			    			par1ItemStack.field_77990_d.func_74757_a("bolted", false);
		    			}
		    		}
	    		}
	    		
    			par1ItemStack.field_77990_d.func_74768_a("fire", fireLength);
    	    	WWIIClientTicker.fire = fireLength;
    			WW2Player p = WW2Player.get(par3EntityPlayer);
        		if(par1ItemStack.field_77990_d.func_74762_e("mudamount") < 7)
        		{
        			if(rand.nextInt(16) == 0 && p.getStance() == 1)
        			{
        				par1ItemStack.field_77990_d.func_74768_a("mudamount", par1ItemStack.field_77990_d.func_74762_e("mudamount") + 1); 
        			}
        		}
        		else
        		{
        			par1ItemStack.field_77990_d.func_74768_a("mudamount", 7);
        		}
        		
    			PacketGunServer pgs = new PacketGunServer(par3EntityPlayer, 0, WWIIClientTicker.sType, WWIIClientTicker.recoil, WWIIClientTicker.sRecoil, par1ItemStack.field_77990_d.func_74762_e("mudamount"));
    			// The slot tells the server which gun fired: the selected hotbar slot, plus 1 for
    			// the dual-wield gun.
    			pgs.slot = par3EntityPlayer.field_71071_by.field_70461_c + (par1ItemStack == WWIIClientTicker.dualWieldGun ? 1 : 0);
				WWII.ww2Channel.sendToServer(pgs);
	    		
	            if(gtype != Type.rocket)
	            {
	            	MovingObjectPosition movingobjectposition = rayTrace(100, 1.0F, par3EntityPlayer);

	    			if (movingobjectposition != null)
	    			{
	    				Block block = par3EntityPlayer.field_70170_p
	    						.func_147439_a(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
	    				if (block != Blocks.field_150350_a)
	    				{
	    					int i1 = par3EntityPlayer.field_70170_p.func_72805_g(
	    							movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
	    					par3EntityPlayer.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b,
	    		                    movingobjectposition.field_72312_c, movingobjectposition.field_72309_d, Block.func_149682_b(block) + (i1 << 12));
	    				}
	    			}
	            }
	    		int atDelay = (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment) ? ((ItemAttachment)GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach"))).delay : 0; 
	            // Delay after the shot is the full delay, or 2 for autosingle guns and m1convert
	            // grips that are not shotguns. Add 2 for slow autoBolt guns (delay over 15) and
	            // the welrod, plus the barrel attachment's delay.
	            if(type != GunType.autosingle && (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) != WWII.m1convert) || gtype == Type.shotgun)
	            {
	            	WWIIClientTicker.delay = delay;	
	            }
	            else
	            {
	            	WWIIClientTicker.delay = 2;
	            }
	            if((Settings.autoBolt && delay > 15) || this == WWII.welrod)
	            {
	            	WWIIClientTicker.delay += 2;
	            }
	            WWIIClientTicker.delay += atDelay;
				float rAmount = WWIIDataHandler.western ? wrecoil : recoil;
            	if(par1ItemStack.field_77990_d.func_74760_g("offGun") < 20)
				{
                	float del = delay;
            		
            		while(del < 0)
            		{
            			del++;
            		}
            		if(del > 1)
                	{
                		del -= del / 3;
                	}
                	float off = (1/del == 0) ? 1 : del;
                	par1ItemStack.field_77990_d.func_74776_a("offGun", par1ItemStack.field_77990_d.func_74760_g("offGun") + off);
				}
				// c96S lowers the random-kick divisors by 0.2 in some stances, so in stance 2 the
				// divisor is 1.3 instead of 1.5 and kicks are larger.
				float c96Pen = this == WWII.c96S ? 0.2F : 0;
	            // A bipod divides the base kick by 5.2. Without it the divisors are 1.2 (stance
	            // 2), 3.2 (stance 1) or 1 (standing).
	            if (p.bipodOut == 1)
				{
					WWIIClientTicker.recoil = WWIIClientTicker.recoil + (rAmount / 5.2F);
					if(p.getStance() == 1)
					{
						WWIIClientTicker.recoil = WWIIClientTicker.recoil + rand.nextFloat() / 1.8F;
						WWIIClientTicker.sRecoil = WWIIClientTicker.sRecoil + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.6F;
					}
					else if(p.getStance() == 2)
					{
						WWIIClientTicker.recoil = WWIIClientTicker.recoil + rand.nextFloat() / (1.5F - c96Pen);
						WWIIClientTicker.sRecoil = WWIIClientTicker.sRecoil + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / (1.4F - c96Pen);
					}
					else
					{
						WWIIClientTicker.recoil = WWIIClientTicker.recoil + rand.nextFloat() / (1.2F - c96Pen);
						WWIIClientTicker.sRecoil = WWIIClientTicker.sRecoil + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / (1.2F - c96Pen);
					}
				}
	            else
	            {
	            	WWIIClientTicker.recoil = WWIIClientTicker.recoil + (rAmount / (p.getStance() == 2 ? 1.2F : (p.getStance() == 1 ? 3.2F : 1)));
	            	if(p.getStance() == 1)
					{
						WWIIClientTicker.recoil = WWIIClientTicker.recoil + (rand.nextFloat() / 1.8F);
						WWIIClientTicker.sRecoil = WWIIClientTicker.sRecoil + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.4F;
					}
					else if(p.getStance() == 2)
					{
						WWIIClientTicker.recoil = WWIIClientTicker.recoil + (rand.nextFloat() / 1.6F);
						WWIIClientTicker.sRecoil = WWIIClientTicker.sRecoil + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.2F;
					}
					else
					{
						WWIIClientTicker.recoil = WWIIClientTicker.recoil + (rand.nextFloat() / 1.4F);
						WWIIClientTicker.sRecoil = WWIIClientTicker.sRecoil + (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.0F;
					}
	            }

	            // Attachments here scale vertical recoil and sway but leave side recoil as it is.
	            if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) == WWII.compensator)
				{
					WWIIClientTicker.recoil /= 1.15F;
					WWIIClientTicker.offGun /= 1.15F;
				}
				if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.tgrip)
				{
					WWIIClientTicker.recoil /= 1.1F;
					WWIIClientTicker.offGun /= 1.1F;
				}
				if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("stockAttach")) == WWII.c96stock)
				{
					if(type == GunType.single)
					{
						WWIIClientTicker.recoil /= 1.45F;
						WWIIClientTicker.offGun /= 1.45F;
					}
					else
					{
						WWIIClientTicker.recoil /= 1.25F;
						WWIIClientTicker.offGun /= 1.25F;
					}
				}
    		}
    	}
    	if(par1ItemStack == WWIIClientTicker.dualWieldGun)
    	{
    		WWIIClientTicker.dwrecoil = WWIIClientTicker.recoil;
    		WWIIClientTicker.dwsRecoil = WWIIClientTicker.sRecoil;
    		WWIIClientTicker.recoil = r;
    		WWIIClientTicker.sRecoil = sr;
    	}
    }

	/**
	 * Server shot. It builds the aim from the tag recoil, drift and inaccuracy, then spawns a
	 * rocket or flame entity or runs AttackHelper hits. The player's position may be shifted
	 * during the shot and is always restored afterwards.
	 */
	public void fire(EntityPlayer p, ItemStack stack, int sType)
	{
		if(stack.field_77990_d.func_74762_e("ammo") == 0)
		{
			return;
		}
		AttackHelper helper = new AttackHelper(this);
		WW2Player player = WW2Player.get(p);
		double prevX = p.field_70165_t;
		double prevY = p.field_70163_u;
		double prevZ = p.field_70161_v;
		// For mounted guns or a deployed bipod, the shot origin moves sideways with yaw relative
		// to the nearest cardinal direction, and up or down with pitch.
		if(stack.field_77990_d.func_74767_n("mgItem") || player.bipodOut == 1)
		{
			// Yaw 100 gives floor(100 * 4 / 360 + 0.5) & 3 = 1, so bipYaw is 100 - 90 = 10 and z
			// moves by 10 / 75, about 0.13 blocks.
			int direction = MathHelper.func_76128_c((p.field_70177_z * 4F) / 360F + 0.5D) & 3;
			
			float yaw = p.field_70177_z;
			int off = 0;
			while (yaw > 360)
			{
				yaw -= 360;
				off += 360;
			}
			while (yaw < 0)
			{
				yaw += 360;
				off -= 360;
			}
	        
	  		float bipYaw = yaw - (direction * 90);
	  		
	  		// For direction 0, yaw just under 360 is shifted down by 360 so the offset stays small
	  		// and negative instead of near +360.
	  		if(direction == 0 && (p.field_70177_z - off) - direction * 90 > 200)
	  		{
	  			bipYaw -= 360;
	  		}
	  		if(direction == 0) p.field_70165_t += bipYaw / 75;
	  		if(direction == 1) p.field_70161_v += bipYaw / 75;
	  		if(direction == 2) p.field_70165_t -= bipYaw / 75;
	  		if(direction == 3) p.field_70161_v -= bipYaw / 75;
	  		if(stack.field_77990_d.func_74767_n("mgItem"))
	  		{
		  		p.field_70163_u = p.field_70163_u + p.field_70125_A / 120F - 0.1F;  		
	  		}
	  		else
	  		{
		  		p.field_70163_u = p.field_70163_u + p.field_70125_A / 50F - (player.getStance() == 0 ? 0.2F : 0);
	  		}
		}
		Random rand = new Random(System.currentTimeMillis() * System.nanoTime());
		int veOff = 0;
    	int hoOff = 0;
		if(stack.field_77990_d.func_74760_g("offGun") > 0)
    	{
    		veOff = (field_77697_d.nextInt((int) stack.field_77990_d.func_74760_g("offGun")) * (rand.nextInt(2) == 0 ? -1 : 1));
        	hoOff = (rand.nextInt((int) stack.field_77990_d.func_74760_g("offGun")) * (field_77697_d.nextInt(2) == 0 ? -1 : 1));
    	}
		int am = player.bipodOut == 1 ? 15 : 10;
    	veOff = veOff / am;
    	hoOff = hoOff / am;
    	
    	// Bullet drop comes from the first ammo, or from its cartridge when that ammo is a
    	// magazine or clip.
    	helper.dropOff = ammos.length > 0 ? (ammos[0].type==AmmoType.bullet ? ammos[0].dropOff : ammos[0].cartridge.dropOff) : 0;
    	
		if(gtype == Type.rocket && !p.field_70170_p.field_72995_K)
		{
			float prevPit = p.field_70125_A;
			if(this == WWII.panzerfaust && sType == 1)
			{
				int adjust = stack.field_77990_d.func_74762_e("adjustRange");
				if(adjust == 1)
				{
					p.field_70125_A -= 3;
				}
				else if(adjust == 2)
				{
					p.field_70125_A -= 5;
				}
			}
			// Rockets get per-weapon blast radius, speed and drop. The accuracy argument is the
			// moving value, or 2/1/0 for stance 0/2/1, minus 1 when aiming: a still, standing,
			// aiming shot gets 1.
			float radius = this == WWII.bazookaA1 && getCurrentAmmo(stack) == 1 ? 5 : (this == WWII.panzershreck ? 5 : (this == WWII.panzerfaust ? 7 : 4.5F));
			float speed = this == WWII.bazookaA1 && getCurrentAmmo(stack) == 1 ? 4.5F : (this == WWII.panzershreck ? 4.3F : (this == WWII.panzerfaust ? 3 : 4.425F)); 
			EntityBullet bullet = new EntityBullet(p.field_70170_p, p,
			speed, (isMoving(p) ? getMovingValue(p) : (player.getStance() == 2 ? 1 : (player.getStance() == 1 ? 0 : 2))) - (sType == 1 ? 1 : 0),(float) (WWIIDataHandler.western ? westDamage : damage), sType, true, radius);
			bullet.dropAmount = this == WWII.bazookaA1 && getCurrentAmmo(stack) == 1 ? 0.005F : (this == WWII.panzershreck ? 0.0065F : (this == WWII.panzerfaust ? 0.03F : 0.006F));
			p.field_70170_p.func_72838_d(bullet);
			p.field_70125_A = prevPit;
		}
		else if(gtype == Type.shotgun && !p.field_70170_p.field_72995_K)
		{
			helper.shotgun = true;
			// Shotguns fire 30 pellets, each with up to ±3 degrees (±2 under western) of random
			// spread on both axes added to the tag recoil.
			for(int i = 0; i < 30; i++)
			{
				float spread = WWIIDataHandler.western ? 2 : 3;
				helper.attack(1.0F, p, 200.0,
						(float) (stack.field_77990_d.func_74760_g("recoil")
								+ (rand.nextFloat() * spread)
										* (rand.nextInt(2) == 0 ? 1 : -1)),
						(float) (stack.field_77990_d.func_74760_g("sRecoil")
								+ (rand.nextFloat() * spread)
										* (rand.nextInt(2) == 0 ? 1 : -1)));
			}
		}
		else if(gtype == Type.flamethrower)
		{
			EntityBullet bullet = new EntityBullet(p.field_70170_p, p,
			 4F, (isMoving(p) ? getMovingValue(p) : (player.getStance() == 2 ? 1 : (player.getStance() == 1 ? 0 : 2))) - (sType == 1 ? 1 : 0),(float) (WWIIDataHandler.western ? westDamage : damage), sType);
			p.field_70170_p.func_72838_d(bullet);
		}
		else
		{
			Random rand2 = new Random(System.nanoTime() * System.currentTimeMillis() * p.field_70173_aa);
			float off1 = 0;
	    	float off2 = 0;
			int inA = inaccuracy;
	    	if(WWIIDataHandler.western && this == WWII.mosinCb)
	    	{
	    		inA = 20;
	    	}
	    	if (inA > 0)
	    	{
	    		// A cocked revolver keeps full spread. An uncocked one shrinks the bound by 3:
	    		// inaccuracy 10 draws from nextInt(7).
	    		int less = !revov || (stack.field_77990_d.func_74767_n("bolted")) ? 0 : 3;
	    		off1 = (rand.nextInt(inA - less) * (rand.nextInt(2) == 0 ? 1 : -1));
	    		off2 = (rand2.nextInt(inA - less) * (rand2.nextInt(2) == 0 ? 1 : -1));
	    	}
	    	helper.attack(1.0F, p, 200.0, (float) (veOff + (stack.field_77990_d.func_74760_g("recoil") + (off1/10F))), (float) (hoOff + (stack.field_77990_d.func_74760_g("sRecoil") + (off2/10F))));
		}
    	p.field_70165_t = prevX;
		p.field_70163_u = prevY;
		p.field_70161_v = prevZ;
		
		// An empty clip is ejected when a garand's last round goes (ammo is taken after fire), outside
		// creative and only on the server.
		if((this == WWII.garand || this == WWII.garandC) && stack.field_77990_d.func_74762_e("ammo") == 1 && !p.field_71075_bZ.field_75098_d && !p.field_70170_p.field_72995_K && getCurrentAmmo(stack) != 25)
		{
			ItemStack stack2 = new ItemStack((Item) ammos[(getCurrentAmmo(stack))]);
			ItemAmmo ammo = (ItemAmmo) stack2.func_77973_b();
    		ammo.registerCompound(stack2, 0);
    		stack2.func_77964_b(1);
    		p.func_70099_a(stack2, 1.0F);
		}
	}
	
	/**
	 * Server melee hit. Bayonets reach 0.7 plus their range and fg42 reaches 3.2. Any other gun
	 * does a 10-damage strike at 2.8 with the helper's gun flag off and gunm on.
	 */
	public void bayonet(EntityPlayer p, ItemStack stack)
	{
		if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)
		{
			ItemBayonet bayonet = (ItemBayonet) GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"));
			AttackHelper helper = new AttackHelper(this, true);
			helper.attack(1.0F, p, 0.7D + bayonet.range, true);
		}
		else if(this == WWII.fg42)
		{
			AttackHelper helper = new AttackHelper(this, true);
			helper.attack(1.0F, p, 3.2D, true);
		}
		else
		{
			AttackHelper helper = new AttackHelper(this, true);
			helper.gun = false;
			helper.gunm = true;
			helper.damage = 10;
			helper.attack(1.0F, p, 2.8F, false);
		}
	}

	/**
	 * Tooltip with ammo or fuel, fire mode, weight and accepted ammo types. The ammo and mode
	 * lines appear only once the stack has a tag.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4)
    {
		if(itemStack.field_77990_d != null)
		{
			if (getCurrentAmmo(itemStack) != 25)
			{
				String ammoText = "" + getAmmo(itemStack);
				// Capacity comes from the bulletCount tag, else the loaded ammo's maxAmmo, else
				// the largest maxAmmo among all accepted ammo.
				int max = itemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? itemStack.field_77990_d.func_74762_e("bulletCount") : (((ammos.length > 0)) ? (ammos[getCurrentAmmo(itemStack)]).maxAmmo : 0);
				if(max <= 0)
				{
					for(int i = 0; i < ammos.length; i++)
					{
						if(ammos[i].maxAmmo > max)
						{
							max = ammos[i].maxAmmo;
						}
					}
				}
				// A load above capacity shows as capacity plus the extra: 31 rounds in a 30-round
				// gun reads "30+1".
				if (getAmmo(itemStack) > max)
				{
					ammoText = max + (getAmmo(itemStack) > (itemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? itemStack.field_77990_d.func_74762_e("bulletCount") : (ammos[0].maxAmmo)) ? "+" + (getAmmo(itemStack) - max) : "");
				}
				list.add(EnumChatFormatting.GRAY + "Ammo: " + ammoText + "/"
						+ (itemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? itemStack.field_77990_d.func_74762_e("bulletCount") : (ammos.length > 1
								&& (ammos[1].type == AmmoType.sclip)) ? ammos[0].maxAmmo : (ammos[getCurrentAmmo(itemStack)]).maxAmmo));
			}
			else
			{
				if(gtype == Type.flamethrower)
				{
					// Fuel shows as a percentage of bulletCount, with capacity at 2 gallons per
					// 100 units: 250 of 500 reads "50% of 10.0gal".
					list.add(EnumChatFormatting.GRAY + "Fuel: " + (int)(((float)itemStack.field_77990_d.func_74762_e("ammo") / (float)itemStack.field_77990_d.func_74762_e("bulletCount")) * 100F) + "% of " + (((float)itemStack.field_77990_d.func_74762_e("bulletCount") / 100F) * 2F) + "gal");
				}
				if(this == WWII.panzerfaust)
				{
					list.add(EnumChatFormatting.GRAY + "Armed: " + ((itemStack.field_77990_d.func_74762_e("ammo") > 0) ? "Yes" : "No"));
				}
				else if(ammos.length > 0)
				{
					list.add(EnumChatFormatting.GRAY + "Ammo: " + itemStack.field_77990_d.func_74762_e("ammo") + "/" + (itemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? itemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo));
				}
				else
				{
					list.add(EnumChatFormatting.GRAY + "Ammo: NONE");
				}
			}
			if(gtype != Type.flamethrower && ammos.length > 0)
			{
				// Mode 1 reads Single (Reduced Auto on the bar). Mode 0 reads Slam-Fire for
				// shotguns, Fanning for revolvers, else Auto.
				list.add(EnumChatFormatting.GRAY + "Fire Mode: " + ((itemStack.field_77990_d.func_74762_e("mode") == 1) ? (this == WWII.bar ? "Reduced Auto" : "Single") : (gtype == Type.shotgun ? "Slam-Fire" : (revov ? "Fanning" : "Auto"))));
				list.add("");
			}
		}
		
        if(getSpeed(itemStack) != 0)
        {
	        // Weight is shown as the negated speed times 100, so a getSpeed of -0.05 reads 5.0.
	        list.add("Weight: " + getSpeed(itemStack) * -1 * 100);
        }
        if(gtype != Type.flamethrower && ammos.length > 0)
        {
	        list.add("Ammunition Type: ");
	        
	        for(int i = 0; i < ammos.length; i++)
	        {
	        	list.add(" " + ammos[i].func_77653_i(null));
	        }
        }
        super.func_77624_a(itemStack, player, list, par4);
    }



	/**
	 * Limits value to the range [min, max].
	 */
	private float clamp(float value, float min, float max) {
		if(value < min)
			return min;
		if(value > max)
			return max;
		return value;
	}

	/**
	 * Client auto fire, called every tick the trigger is held. Rounds leave only when the delay
	 * allows, but the recoil block at the end runs on every call, so kick keeps building while the
	 * trigger is held.
	 */
	public void handleAutoFire(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		float rAmount = WWIIDataHandler.western ? wrecoil : recoil;
		float max = WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 0.015F : 0.05F;
    	float yawDiff = clamp(((rand.nextFloat() * 5) / (WWIIClientTicker.sType == 1 && gtype != Type.flamethrower ? 5000 : 1000)) * (rand.nextInt(2) == 0 ? -1 : 1), -max, max);
    	if(yawDiff > 0 && WWIIClientTicker.offGun < max)
    	{
    		WWIIClientTicker.offGun += yawDiff;
    	}
    	else if(yawDiff < 0 && WWIIClientTicker.offGun > -max)
    	{
    		WWIIClientTicker.offGun += yawDiff;
    	}
		
		WW2Player p = WW2Player.get(par3EntityPlayer);
        if (!par1ItemStack.field_77990_d.func_74767_n("bolted"))
        {
			par1ItemStack.field_77990_d.func_74757_a("bolted", true);
        }
		par1ItemStack.field_77990_d.func_74768_a("fire", this.fireLength);
		WWIIClientTicker.heldTime++;
		// Restarts the firing animation when the previous one is nearly over (3 ticks or fewer
		// left), except for shotguns, which restart it per shot.
		if (WWIIClientTicker.fire <= 3 && gtype != Type.shotgun)
		{

			WWIIClientTicker.fireAnim = fireLength;
			WWIIClientTicker.fire = fireLength;
		}

		if (WWIIClientTicker.delay == 0 || WWIIClientTicker.delay > delay)
		{

			if (gtype == Type.shotgun)
			{
				WWIIClientTicker.fireAnim = fireLength;
				WWIIClientTicker.fire = fireLength;
				// Shotguns trace 30 rays for impact particles. Each getLook call draws new random
				// scatter, so the particles spread like the pellets.
				for(int i = 0; i < 30; i++)
				{
					MovingObjectPosition movingobjectposition = rayTrace(100, 1.0F, par3EntityPlayer);

	    			if (movingobjectposition != null)
	    			{
	    				Block block = par3EntityPlayer.field_70170_p
	    						.func_147439_a(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
	    				if (block != Blocks.field_150350_a)
	    				{
	    					int i1 = par3EntityPlayer.field_70170_p.func_72805_g(
	    							movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
	    					par3EntityPlayer.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b,
	    		                    movingobjectposition.field_72312_c, movingobjectposition.field_72309_d, Block.func_149682_b(block) + (i1 << 12));
	    				}
	    			}
				}
			}
			else if(gtype != Type.flamethrower)
			{

    			MovingObjectPosition movingobjectposition = rayTrace(100, 1.0F, par3EntityPlayer);

    			if (movingobjectposition != null)
    			{
    				Block block = par3EntityPlayer.field_70170_p
    						.func_147439_a(movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
    				if (block != Blocks.field_150350_a)
    				{
    					int i1 = par3EntityPlayer.field_70170_p.func_72805_g(
    							movingobjectposition.field_72311_b, movingobjectposition.field_72312_c, movingobjectposition.field_72309_d);
    					par3EntityPlayer.field_70170_p.func_72926_e(2001, movingobjectposition.field_72311_b,
    		                    movingobjectposition.field_72312_c, movingobjectposition.field_72309_d, Block.func_149682_b(block) + (i1 << 12));
    				}
    			}
			}
            if(par1ItemStack.field_77990_d.func_74760_g("offGun") < 20)
			{
            	// m1carbine and svt40 use a drift step of 2 regardless of delay, which becomes
            	// about 1.33 after the one-third cut.
            	float del = (this == WWII.m1carbine || this == WWII.svt40) ? 2 : delay;
        		
        		while(del < 0)
        		{
        			del++;
        		}
        		if(del > 1)
            	{
            		del -= del / 3;
            	}
            	float off = (1/del == 0) ? 1 : del;
            	par1ItemStack.field_77990_d.func_74776_a("offGun", par1ItemStack.field_77990_d.func_74760_g("offGun") + off);
			}
			par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") - 1);
			WWIIClientTicker.smokeTime += (damage < 10 ? 10 : 15) - (WWIIClientTicker.smokeTime * 0.08F);

			int atDelay = (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment) ? ((ItemAttachment)GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach"))).delay : 0; 
			// Same delay formula as the server but with the client mode: a delay 8 gun in mode 0
			// with no attachments waits 8 ticks.
			WWIIClientTicker.delay = atDelay + ((GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert 
            		|| (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.svtconvert)) ? 2 : 
            			(revov ? 5 : ((gtype == Type.shotgun) ? (delay - 3) : delay))) + (WWIIClientTicker.mode == 1 ? 2 : 0);

			par1ItemStack.field_77990_d.func_74776_a("acc", par1ItemStack.field_77990_d.func_74760_g("acc") + 0.4F);
			// Shotguns add full kick every shot, revolvers only on the first two held ticks.
			// Revolvers reset heldTime at 3, so fanning repeats that pattern.
			if (gtype == Type.shotgun || revov)
			{
				if (WWIIClientTicker.heldTime < (gtype == Type.shotgun ? 1000 : 2))
				{
					WWIIClientTicker.recoil += rAmount / (p.getStance() == 2 ? 1.2F : p.getStance() == 1 ? 3.2F : 1);
				}
				if (WWIIClientTicker.heldTime == (gtype == Type.shotgun ? 0 : 3))
				{
					WWIIClientTicker.heldTime = 0;
				}
				if(p.getStance() == 1)
				{
					WWIIClientTicker.recoil += rand.nextFloat() / 1.8F;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.6F;
				}
				else if(p.getStance() == 2)
				{
					WWIIClientTicker.recoil += rand.nextFloat() / 1.6F;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.4F;
				}
				else
				{
					WWIIClientTicker.recoil += rand.nextFloat() / 1.4F;
					WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.2F;
				}	
			}
		}
		float c96Pen = this == WWII.c96S ? 0.2F : 0;
		int less = this == WWII.svt40 || this == WWII.m1carbine || this == WWII.m2carbine || this == WWII.sturmgewehr || this == WWII.c96S ? 4 : 0;
		if ((this.gtype != Type.shotgun) && (this.gtype != Type.flamethrower) && !revov)
		{
			if (p.bipodOut == 0)
			{
				if (WWIIClientTicker.heldTime < 8 - less)
				{
					// Outside the bipod, stance 1 divides the base kick by 2.2 here, against 1.5
					// in the server's handleAutoRecoilS.
					WWIIClientTicker.recoil += rAmount / (p.getStance() == 2 ? 1.2F : (p.getStance() == 1 ? 2.2F : 1));
					if(p.getStance() == 1)
					{
						WWIIClientTicker.recoil += rand.nextFloat() / 1.8F;
					}
					else if(p.getStance() == 2)
					{
						WWIIClientTicker.recoil += rand.nextFloat() / 1.6F;
					}
					else
					{
						WWIIClientTicker.recoil += rand.nextFloat() / 1.4F;
					}
				}
				else
				{
					if(p.getStance() == 1)
					{
						WWIIClientTicker.recoil += rand.nextFloat() / 1.8F;
						WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 1.6F;
					}
					else if(p.getStance() == 2)
					{
						WWIIClientTicker.recoil += rand.nextFloat() / (1.5F - c96Pen);
						WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / (1.4F - c96Pen);
					}
					else
					{
						WWIIClientTicker.recoil += rand.nextFloat() / (1.2F - c96Pen);
						WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / (1.2F - c96Pen);
					}
				}
			}
			else
			{
				if (WWIIClientTicker.heldTime < 8 - less)
				{
					WWIIClientTicker.recoil += rAmount / 4;
				}
				WWIIClientTicker.recoil += rand.nextFloat() / 1.8F;
				WWIIClientTicker.sRecoil += (rand.nextInt(2) == 0 ? -1 : 1) * (rand.nextFloat() + 0.5F) / 2.0F;
			}

			if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("barrelAttach")) == WWII.compensator)
			{
				WWIIClientTicker.recoil /= 1.15F;
				WWIIClientTicker.offGun /= 1.15F;
			}
			if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("gripAttach")) == WWII.tgrip)
			{
				WWIIClientTicker.recoil /= 1.1F;
				WWIIClientTicker.offGun /= 1.1F;
			}
			if (getMode(par1ItemStack) == 1 && this == WWII.bar)
			{
				WWIIClientTicker.recoil /= 1.15F;
				WWIIClientTicker.offGun /= 1.15F;
			}
			if (GameRegistry.findItem("ww2", par1ItemStack.field_77990_d.func_74779_i("stockAttach")) == WWII.c96stock)
			{
				if(type == GunType.single)
				{
					WWIIClientTicker.recoil /= 1.3F;
					WWIIClientTicker.offGun /= 1.3F;
				}
				else
				{
					WWIIClientTicker.recoil /= 1.25F;
					WWIIClientTicker.offGun /= 1.25F;
				}
			}
		}
	}

	/**
	 * True when any motion component, vertical included, exceeds 0.1 in either direction.
	 */
	public boolean isMoving(EntityPlayer player)
	{
		return player.field_70159_w > 0.1 || player.field_70181_x > 0.1 || player.field_70179_y > 0.1
				|| player.field_70159_w < -0.1 || player.field_70181_x < -0.1
				|| player.field_70179_y < -0.1;
	}
	
	/**
	 * Returns 8 when moving and sprinting, 2 when moving and sneaking without sprinting, else 4.
	 * It is only called after isMoving, so the 4 case is moving without sneaking.
	 */
	public int getMovingValue(EntityPlayer player)
	{
		return !((player.field_70159_w > 0.1 || player.field_70181_x > 0.1 || player.field_70179_y > 0.1
				|| player.field_70159_w < -0.1 || player.field_70181_x < -0.1
				|| player.field_70179_y < -0.1)
				&& player.func_70051_ag()) ? (!(player.field_70159_w > 0.1 || player.field_70181_x > 0.1 || player.field_70179_y > 0.1
				|| player.field_70159_w < -0.1 || player.field_70181_x < -0.1
				|| player.field_70179_y < -0.1) || !player.func_70093_af() ? 4 : 2) : 8;
	}

	public IIcon[] sIcon = new IIcon[10];

	/**
	 * Every damage value returns the same registered icon.
	 */
	public IIcon func_77617_a(int par1)
    {
        return par1 == 0 ? this.field_77791_bV : (par1 == 1005 ? this.field_77791_bV : this.field_77791_bV);
    }

	/**
	 * Icon path is "ww2:" + tpath + "/" + the unlocalized name without its first five characters.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
    {
		field_77791_bV = par1IconRegister.func_94245_a("ww2:" + tpath + "/" + func_77658_a().substring(5));
    }

	/**
	 * Lowers the stack in main-inventory slot j by one and clears the slot when it empties. A
	 * negative slot returns false. Slot j must hold a stack.
	 */
	public boolean consumeInventoryItem(InventoryPlayer inventory, int j) 
	{
		if (j < 0)
		{
			return false;
		}
		else if (--inventory.field_70462_a[j].field_77994_a <= 0)
		{
			inventory.field_70462_a[j] = null;
		}
		return true;
	}
	
	/**
	 * Returning true tells Forge the left click is handled, so the vanilla entity hit does not
	 * happen.
	 */
	public boolean onLeftClickEntity(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, Entity par3Entity)
	{
		return true;
	}
	
	/**
	 * Returning true cancels the normal swing, leaving melee to the hitTime logic.
	 */
	public boolean onEntitySwing(EntityLivingBase par1entityLivingBase, ItemStack par2ItemStack)
	{
		return true;
	}

	// Cancels block breaking with the gun unless the player is in creative mode.
	public boolean onBlockStartBreak(ItemStack par1ItemStack, int x, int y, int z, EntityPlayer player)
	{
		return !player.field_71075_bZ.field_75098_d;
	}
	
	public boolean func_150894_a(ItemStack par1ItemStack, World par2World, Block b, int x, int y, int z, EntityLivingBase par7EntityLivingBase)
	{
		return true;
	}

	/**
	 * Cached by setSpeedModifier from the player's held stack.
	 */
	public float speedMod = 0;
	
	public void setSpeedModifier(EntityPlayer p)
	{
		speedMod = getSpeed(p.func_71124_b(0));
	}
	
	/**
	 * Base speed minus each fitted attachment's weight. A speed of -0.02 with a 0.01 scope gives
	 * -0.03, shown as weight 3.0.
	 */
	public float getSpeed(ItemStack stack)
	{
		float s = speed;
		if(stack.field_77990_d != null)
		{
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach")) != null)
			{
				if((GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemAttachment))
				{
					s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("barrelAttach"))).weight;
				}
			}
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach")) != null)
			{
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"))).weight;
			}
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach")) != null)
			{
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach"))).weight;
			}
			if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("stockAttach")) != null)
			{
				s -= ((ItemAttachment)GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("stockAttach"))).weight;
			}
		}
		return s;
	}
	
	@Override
    public Multimap func_111205_h()
    {
        Multimap map = super.func_111205_h();
        return map;
    }

    /**
     * Client side of magazine reloads; all magazine state is advanced by reloadNormalS on the
     * server.
     */
    @SideOnly(Side.CLIENT)
	public void reloadNormalC(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		
	}
	
	/**
	 * Server magazine reload. "reload" counts down, gunUp/gunDown drive the raise and lower
	 * animation, and fixed ticks trigger eject, lookup, sounds and finish.
	 */
	public void reloadNormalS(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		if (par1ItemStack.field_77990_d.func_74762_e("gunUp") < 49)
		{
			// gunUp climbs by 6 per tick toward 49. During the countdown it is pinned at 48,
			// except for the reising below tick 18, where it sits at 49.
			par1ItemStack.field_77990_d.func_74768_a("gunUp", par1ItemStack.field_77990_d.func_74762_e("gunUp") + 6);
		}
		if (par1ItemStack.field_77990_d.func_74762_e("reload") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunUp", this == WWII.reising && par1ItemStack.field_77990_d.func_74762_e("reload") < 18 ? 49 : 48);
			par1ItemStack.field_77990_d.func_74768_a("reload", par1ItemStack.field_77990_d.func_74762_e("reload") - 1);
		}
		// Unload sound plays firstSound ticks into the countdown, except on garand, c96 and
		// garandC.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == (this.reloadLength - firstSound))
		{
			if (this != WWII.garand && this != WWII.c96 && this != WWII.garandC)
			{
				par2World.func_72956_a(par3EntityPlayer, unloadSound, 1F, 1F);
			}
		}
		// A reload starts when the gun sits at 48 (the listed guns at anything below 49) and no
		// countdown is running. prevammo saves the pre-reload count for later checks.
		if (((par1ItemStack.field_77990_d.func_74762_e("gunUp") == 48) || ((this == WWII.garand || this == WWII.garandC
				|| this == WWII.c96 || this == WWII.mg42 || this == WWII.browning) && par1ItemStack
					.field_77990_d.func_74762_e("gunUp") < 49))
				&& par1ItemStack.field_77990_d.func_74762_e("reload") <= 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("prevammo", par1ItemStack.field_77990_d.func_74762_e("ammo"));
			// With nothing loaded there is no magazine to remove, so the countdown jumps straight
			// to the lookup tick.
			if (getCurrentAmmo(par1ItemStack) == 25 && this != WWII.garand
					&& this != WWII.garandC && this != WWII.c96 && this != WWII.mg42 && this != WWII.browning)
			{
				par1ItemStack.field_77990_d.func_74768_a("reload", reloadLength - switchTime);
			}
			else
			{
				// The loaded magazine goes back to the player holding its remaining rounds.
				// Clip-fed and fp45 guns skip this, and the mg42 and browning only return a
				// loaded, non-empty one.
				if (this != WWII.garand && this != WWII.garandC && this != WWII.fp45 && this != WWII.c96 && ((this != WWII.mg42 && this != WWII.browning) || (getCurrentAmmo(par1ItemStack) != 25 && par1ItemStack.field_77990_d.func_74762_e("ammo") > 0)))
				{
					ItemStack stack = new ItemStack((Item) ammos[(getCurrentAmmo(par1ItemStack))]);
					ItemAmmo ammo = (ItemAmmo) stack.func_77973_b();
					// With closedBolt one round stays chambered. A 30-round load returns a
					// 29-round magazine and ammo becomes 1; an open bolt returns all 30.
					ammo.registerCompound(stack, (closedBolt && (getAmmo(par1ItemStack) > 0) ? getAmmo(par1ItemStack) - 1 : getAmmo(par1ItemStack)));
					// Creative players, and mounted guns with WWIIDataHandler.infMgs, get nothing
					// back.
					if (!par3EntityPlayer.field_71075_bZ.field_75098_d && !(par1ItemStack.field_77990_d.func_74767_n("mgItem") && WWIIDataHandler.infMgs))
					{
						if (!(new AddItemInv()).addItemStackToBackInventory(stack, par3EntityPlayer.field_71071_by))
						{

						}
						par3EntityPlayer.func_70099_a(stack, 1.0F);
					}
				}

				// A closed bolt keeps one chambered round if any were left, so the next magazine
				// adds to 1.
				par1ItemStack.field_77990_d.func_74768_a("ammo", closedBolt && getAmmo(par1ItemStack) > 0 ? 1 : 0);
				par1ItemStack.field_77990_d.func_74768_a("reload", reloadLength);
			}
		}
		
		if (par1ItemStack.field_77990_d.func_74762_e("gunDown") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunDown", par1ItemStack.field_77990_d.func_74762_e("gunDown") - 4);
		}
		if(this.endTime > 0)
		{
			if(par1ItemStack.field_77990_d.func_74762_e("reload") == this.endTime)
			{
				if(par1ItemStack.field_77990_d.func_74762_e("prevammo") != 0 && this != WWII.browning)
				{
					par1ItemStack.field_77990_d.func_74768_a("reload", 3);
				}
			}
		}
		// Lookup tick: first clears the selection, then takes the largest magazine for free
		// (mounted guns with infMgs) or scans inventory slots in order for a non-empty accepted
		// magazine.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == (reloadLength - switchTime))
		{
			boolean brk = false;
			setCurrentAmmo(par1ItemStack, 25);
			if(par1ItemStack.field_77990_d.func_74767_n("mgItem") && WWIIDataHandler.infMgs)
			{
				ItemAmmo ammo = null;
				int pos = 0;
				for (int i = 0; i < ammos.length; i++)
				{
					// The >= lets a later entry with equal maxAmmo win the tie.
					if(ammo == null || ammos[i].maxAmmo >= ammo.maxAmmo)
					{
						ammo = ammos[i];
						pos = i;
					}
				}
				if(ammo != null)
				{
					setCurrentAmmo(par1ItemStack, pos);
					par1ItemStack.field_77990_d.func_74768_a("ammo", ammo.maxAmmo);
				}
			}
			else
			{
				for(int inv = 0; inv < par3EntityPlayer.field_71071_by.func_70302_i_(); inv++)
				{
					if(par3EntityPlayer.field_71071_by.func_70301_a(inv) != null && par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemAmmo)
					{
						Item it = par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b();
						for (int i = 0; i < ammos.length; i++)
						{
							if(it == ammos[i])
							{
								ItemAmmo ammo = (ItemAmmo) par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b();
								if (ammo.getAmmo(par3EntityPlayer.field_71071_by
										.func_70301_a(inv)) > 0
										&& ammos[i].type != AmmoType.sclip && ammos[i].type != AmmoType.bullet)
								{
									// Rounds are added to any chambered one: 1 plus a 30-round
									// magazine gives 31. When ammos[0] is a mag and ammos[1] a
									// clip, the index is forced to 0.
									setCurrentAmmo(par1ItemStack, ((ammos.length > 1) && ((ammos[0].type == AmmoType.mag) && (ammos[1].type == AmmoType.sclip)) ? 0 : i));
									par1ItemStack.field_77990_d.func_74768_a("ammo", getAmmo(par1ItemStack)
											+ ammo.getAmmo(par3EntityPlayer.field_71071_by.func_70301_a(inv)));
									if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
									{
										consumeInventoryItem(
												par3EntityPlayer.field_71071_by, inv);
										// The c96 also gets back an empty clip item with zero
										// rounds, dropped if the inventory is full.
										if(this == WWII.c96)
										{
											ItemStack ammoStack = new ItemStack((Item) ammos[0], 1);
											((ItemAmmo) ammoStack.func_77973_b()).registerCompound(ammoStack, 0);
											ammoStack.func_77964_b(1);
											if (!par3EntityPlayer.field_71071_by.func_70441_a(ammoStack))
											{

												par3EntityPlayer.func_70099_a(
														ammoStack, 1.0F);
											}
										}
									}
									brk = true;
								}
							}
						}
						if(brk)
						{
							break;
						}
					}
				}
			}
			// No magazine found: the countdown jumps to 1 so the reload ends on the next tick.
			if(getCurrentAmmo(par1ItemStack) == 25)
			{
				par1ItemStack.field_77990_d.func_74768_a("reload", 1);
			}
		}
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == pst)
		{
			par2World.func_72956_a(par3EntityPlayer, reloadSound, 1F, 1F);
			// The slide sound with the reload sound plays only when the gun was emptied first
			// (prevammo 0).
			if (esSound && par1ItemStack.field_77990_d.func_74762_e("prevammo") == 0)
			{
				par2World.func_72956_a(par3EntityPlayer, slideSound, 1F, 1F);
			}
		}
		if (!esSound && par1ItemStack.field_77990_d.func_74762_e("reload") == pst - 8
				&& par1ItemStack.field_77990_d.func_74762_e("prevammo") == 0 && boltSlide && this != WWII.mg42 && this != WWII.browning)
		{
			par2World.func_72956_a(par3EntityPlayer, slideSound, 1F, 1F);
		}
		// End of reload: the gun lowers from 48 and gunUp is back at 49. The reising ends its
		// animation at tick 18 but lets the counter run to 0.
		if ((this == WWII.reising && par1ItemStack.field_77990_d.func_74762_e("reload") == 18) || (this != WWII.reising && par1ItemStack.field_77990_d.func_74762_e("reload") == 1))
		{
			par1ItemStack.field_77990_d.func_74768_a("gunDown", 48);
			par1ItemStack.field_77990_d.func_74768_a("gunUp", 49);
			if(this != WWII.reising)
			{
				par1ItemStack.field_77990_d.func_74768_a("reload", 0);
			}
		}
	}

	/**
	 * Client prediction of clip and single-round reloads. It mirrors reloadBulletS's timing and
	 * adds ammo locally, but never touches the inventory.
	 */
	@SideOnly(Side.CLIENT)
	public void reloadBulletC(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		// prevammo follows the live count during the first 3 ticks and the last 3 ticks of the
		// countdown.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") > (getCurrentAmmo(par1ItemStack) == 25 || ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip ? reloadLengthC : reloadLength) - 3)
		{
			par1ItemStack.field_77990_d.func_74768_a("prevammo", par1ItemStack.field_77990_d.func_74762_e("ammo"));
		}
		else if (par1ItemStack.field_77990_d.func_74762_e("reload") < 3)
		{
			par1ItemStack.field_77990_d.func_74768_a("prevammo", par1ItemStack.field_77990_d.func_74762_e("ammo"));
		}

		if (par1ItemStack.field_77990_d.func_74762_e("reload") <= 0 && par1ItemStack.field_77990_d.func_74762_e("gunUp") < 49)
		{
			
			// Countdown length: reloadLengthC for clips, the bolt-rifle animation length for
			// single rounds in guns whose first ammo is not rounds, else reloadLength.
			par1ItemStack.field_77990_d.func_74768_a("reload", (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip)
					? reloadLengthC : (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.bullet) && ammos[0].type != AmmoType.bullet
							? ReloadAnimations.boltRifleAnimPos.length
							: reloadLength);
		}

		if (par1ItemStack.field_77990_d.func_74762_e("reload") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("reload", par1ItemStack.field_77990_d.func_74762_e("reload") - 1);
		}
		
		if (par1ItemStack.field_77990_d.func_74762_e("gunDown") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunDown", par1ItemStack.field_77990_d.func_74762_e("gunDown") - 4);
		}

		// Load tick is endTimeB + 1 (plus 6 for clips), only while below capacity. A clip needs no
		// scope (or zf41scope) and must fit whole: 0 + 5 fits a 5-round gun, but 1 + 5 does not,
		// leaving single rounds.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == endTimeB + 1
				+ (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip ? 6 : 0) && par1ItemStack.field_77990_d.func_74762_e("ammo") < (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo))
		{
			boolean found = false;
			boolean bullet = false;
			int ammoIndex = 0;
			boolean brk = false;
			for(int inv = 0; inv < par3EntityPlayer.field_71071_by.func_70302_i_(); inv++)
			{
				if(par3EntityPlayer.field_71071_by.func_70301_a(inv) != null && par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemAmmo)
				{
					for (int i = 0; i < ammos.length; i++)
					{
						if(par3EntityPlayer.field_71071_by.func_146028_b(ammos[i]))
						{
							ItemAmmo ammo = (ItemAmmo) par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b();
							if (ammos[i] == ammo && (ammos[i].type == AmmoType.sclip) && (getScope(par1ItemStack) == null || getScope(par1ItemStack) == WWII.zf41scope) && (getAmmo(par1ItemStack) + ammos[i].maxAmmo <= (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)))
							{
									if (ammo.getAmmo(par3EntityPlayer.field_71071_by
											.func_70301_a(inv)) > 0)
									{
										setCurrentAmmo(par1ItemStack, i);
										found = true;
										bullet = false;
										ammoIndex = i;
										par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") + ammos[ammoIndex].maxAmmo);
										par1ItemStack.field_77990_d.func_74768_a("pRevSound", par1ItemStack.field_77990_d.func_74762_e("ammo"));
										
										brk = true;
										break;
									}
							}
							else if (ammos[i].type == AmmoType.bullet && (getAmmo(par1ItemStack) < (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)))
							{
								found = true;
								bullet = true;
								ammoIndex = i;
							}
						}
					}
				}
				if(brk == true)
				{
					break;
				}
			}
			if (found)
			{
				setCurrentAmmo(par1ItemStack, ammoIndex);
			}
			if (bullet)
			{
				setCurrentAmmo(par1ItemStack, ammoIndex);
				par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") + 1);
				par1ItemStack.field_77990_d.func_74768_a("pRevSound", par1ItemStack.field_77990_d.func_74762_e("ammo"));
			}
			if (!found)
			{
				setCurrentAmmo(par1ItemStack, 25);
			}
		}

		Minecraft.func_71410_x();

		if (par1ItemStack.field_77990_d.func_74762_e("gunUp") < 49)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunUp", par1ItemStack.field_77990_d.func_74762_e("gunUp") + 6);
		}
		if (par1ItemStack.field_77990_d.func_74762_e("reload") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunUp", 48);
		}
		// The client reloading flag clears once the gun has lowered into the 1..30 range.
		if(par1ItemStack.field_77990_d.func_74762_e("gunDown") <= 30 && par1ItemStack.field_77990_d.func_74762_e("gunDown") > 0 && WWIIClientTicker.reloading)
		{
			WWIIClientTicker.reloading = false;
		}
		// At resTimeB + 8, a loaded gun is cocked if its bolt was open. Otherwise a revolver is
		// emptied, or one round is removed from other guns.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == resTimeB + 8 && par1ItemStack.field_77990_d.func_74762_e("ammo") > 0 && gtype != Type.shotgun)
        {
			if (!par1ItemStack.field_77990_d.func_74767_n("bolted") && !revov)
        	{
        		par1ItemStack.field_77990_d.func_74757_a("bolted", true);
        	}
        	else
        	{
    			par1ItemStack.field_77990_d.func_74768_a("prevammo", par1ItemStack.field_77990_d.func_74762_e("ammo"));
    			if(revov)
    			{
        			par1ItemStack.field_77990_d.func_74768_a("ammo", 0);
    			}
    			else
    			{
        			par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") - 1);
    			}
        	}
        }
		
		if(((par1ItemStack.field_77990_d.func_74762_e("reload") == endTimeB - 4) && (gtype == Type.shotgun)))
		{
			WWIIClientTicker.fireAnim = this.fireLength;
		}
	}

	/**
	 * Server clip and single-round reload. It loads one clip or round per pass and rewinds the
	 * countdown to repeat until the gun is full or the inventory has no fitting ammo.
	 */
	public void reloadBulletS(ItemStack par1ItemStack, World par2World,
			EntityPlayer par3EntityPlayer)
	{
		if (par1ItemStack.field_77990_d.func_74762_e("reload") > (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type != AmmoType.sclip ? reloadLength - 3 : reloadLengthC))
		{
			par1ItemStack.field_77990_d.func_74768_a("prevammo", par1ItemStack.field_77990_d.func_74762_e("ammo"));
		}
		else if (par1ItemStack.field_77990_d.func_74762_e("reload") < 3)
		{
			par1ItemStack.field_77990_d.func_74768_a("prevammo", par1ItemStack.field_77990_d.func_74762_e("ammo"));
		}

		if (par1ItemStack.field_77990_d.func_74762_e("reload") <= 0 && par1ItemStack.field_77990_d.func_74762_e("gunUp") < 49)
		{
			
			par1ItemStack.field_77990_d.func_74768_a("reload", (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip)
					? reloadLengthC : (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.bullet) && ammos[0].type != AmmoType.bullet
							? ReloadAnimations.boltRifleAnimPos.length
							: reloadLength);
		}

		if (par1ItemStack.field_77990_d.func_74762_e("gunUp") < 49)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunUp", par1ItemStack.field_77990_d.func_74762_e("gunUp") + 6);
		}
		
		if (par1ItemStack.field_77990_d.func_74762_e("gunDown") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunDown", par1ItemStack.field_77990_d.func_74762_e("gunDown") - 4);
		}

		// Loop point: if a fitting clip (preferred) or round is still carried, reload rewinds to
		// resTimeB. With endTimeB 20 and resTimeB 40, the count runs 40 down to 21 (load), and at
		// 20 it rewinds again.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == endTimeB - (this == WWII.enfield4 && getCurrentAmmo(par1ItemStack) == 1 ? 4 : 0))
		{
			boolean found = false;
			int ammoIndex = 0;
			for (int i = 0; i < ammos.length; i++)
			{
				if(par3EntityPlayer.field_71071_by.func_146028_b(ammos[i]))
				{
					if ((ammos[i].type == AmmoType.sclip) && (getAmmo(par1ItemStack) + ammos[i].maxAmmo <= (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)))
					{
						found = true;
						ammoIndex = i;

						break;
					}
					else if (ammos[i].type == AmmoType.bullet && (getAmmo(par1ItemStack) < (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)))
					{
						found = true;
						ammoIndex = i;
					}
				}
				
			}
			if (found)
			{
				setCurrentAmmo(par1ItemStack, ammoIndex);		
				// Because the rewind lands below resTimeB + 8, the chamber-emptying step runs only
				// on the first pass.
				par1ItemStack.field_77990_d.func_74768_a("reload", resTimeB + (this == WWII.enfield4 && getCurrentAmmo(par1ItemStack) == 1 ? 4 : 0));
			}
		}
		
		if (par1ItemStack.field_77990_d.func_74762_e("reload") > 0)
		{
			par1ItemStack.field_77990_d.func_74768_a("gunUp", 48);
			par1ItemStack.field_77990_d.func_74768_a("reload", par1ItemStack.field_77990_d.func_74762_e("reload") - 1);
		}
		
		// startSound plays firstSound ticks into the countdown, skipped for shotguns and for empty
		// magazine-first guns.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == (getCurrentAmmo(par1ItemStack) != 25 && (ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip) ? reloadLengthC - 2
				: (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.bullet)
				? ReloadAnimations.boltRifleAnimPos.length
				: reloadLength) - firstSound)
		{
			if (gtype != Type.shotgun && startSound != null && (ammos[0].type != AmmoType.mag || par1ItemStack.field_77990_d.func_74762_e("prevammo") > 0))
			{
				par2World.func_72956_a(par3EntityPlayer, startSound, 1F, 1F);
			}
		}
		
		// Revolver cases fall with a sound picked by round count ("ww2:revov" + count + "drop").
		// pRevSound is zeroed so it plays once.
		if(par1ItemStack.field_77990_d.func_74762_e("reload") == (getCurrentAmmo(par1ItemStack) != 25 && (ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip) ? reloadLengthC
				: reloadLength) - firstSound - 3
				&& revov && par1ItemStack.field_77990_d.func_74762_e("pRevSound") > 0)
        {
			if(getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip && !revov)
			{
				par2World.func_72956_a(par3EntityPlayer, "ww2:sClipFall", 1F, 1F);
			}
			else
			{
				par2World.func_72956_a(par3EntityPlayer, "ww2:revov" + par1ItemStack.field_77990_d.func_74762_e("pRevSound") + "drop", 1F, 1F);
			}
        	par1ItemStack.field_77990_d.func_74768_a("pRevSound", 0);
        }
		if(par1ItemStack.field_77990_d.func_74762_e("reload") == 45 && this == WWII.fp45
				&& par1ItemStack.field_77990_d.func_74762_e("pRevSound") > 0)
        {
        	par2World.func_72956_a(par3EntityPlayer, "ww2:revov" + 1 + "drop", 1F, 1F);
        	par1ItemStack.field_77990_d.func_74768_a("pRevSound", 0);
        }
		// First pass with rounds loaded: an open bolt is closed, a revolver drops all its rounds
		// as one stack of the first ammo, and other guns drop one cartridge. Creative drops
		// nothing.
		if(par1ItemStack.field_77990_d.func_74762_e("reload") == resTimeB + 8 && par1ItemStack.field_77990_d.func_74762_e("ammo") > 0 && gtype != Type.shotgun)
        {
			if (!par1ItemStack.field_77990_d.func_74767_n("bolted") && !revov)
        	{
        		par1ItemStack.field_77990_d.func_74757_a("bolted", true);
        	}
        	else if(revov)
        	{
        		if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
				{
					par3EntityPlayer.func_70099_a(
							new ItemStack((Item) ammos[0], par1ItemStack.field_77990_d.func_74762_e("ammo")), 1.0F);
				}
        		par1ItemStack.field_77990_d.func_74768_a("ammo", 0);
        	}
        	else
        	{
        		if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
				{
        			par3EntityPlayer.func_70099_a(
							new ItemStack((Item) ammos[0].cartridge), 1.0F);
				}
        		par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") - 1);
        	}
        }
		// Server load: a clip adds its maxAmmo, is consumed and comes back as an empty clip item
		// (dropped if there is no room). Otherwise one round is taken from the inventory and adds
		// 1.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == endTimeB + 1 + (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip ? 5 : 0) && par1ItemStack.field_77990_d.func_74762_e("ammo") < (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo))
		{
			boolean found = false;
			boolean bullet = false;
			int ammoIndex = 0;
			boolean brk = false;
			for(int inv = 0; inv < par3EntityPlayer.field_71071_by.func_70302_i_(); inv++)
			{
				if(par3EntityPlayer.field_71071_by.func_70301_a(inv) != null && par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemAmmo)
				{
					for (int i = 0; i < ammos.length; i++)
					{
						if(par3EntityPlayer.field_71071_by.func_146028_b(ammos[i]))
						{
							ItemAmmo ammo = (ItemAmmo) par3EntityPlayer.field_71071_by.func_70301_a(inv).func_77973_b();
							if (ammos[i] == ammo && (ammos[i].type == AmmoType.sclip) && (getScope(par1ItemStack) == null || getScope(par1ItemStack) == WWII.zf41scope) && (getAmmo(par1ItemStack) + ammos[i].maxAmmo <= (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)))
							{
									if (ammo.getAmmo(par3EntityPlayer.field_71071_by
											.func_70301_a(inv)) > 0)
									{
										setCurrentAmmo(par1ItemStack, i);
										found = true;
										bullet = false;
										ammoIndex = i;
										par2World.func_72956_a(par3EntityPlayer, gtype == Type.rocket ? this.reloadSound : (revov ? this.reloadSoundC : "ww2:sClip"), 1F, 1F);
										par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") + ammos[ammoIndex].maxAmmo);
										par1ItemStack.field_77990_d.func_74768_a("pRevSound", par1ItemStack.field_77990_d.func_74762_e("ammo"));
										ItemStack ammoStack = new ItemStack((Item) ammos[ammoIndex], 1);
										((ItemAmmo) ammoStack.func_77973_b()).registerCompound(ammoStack, 0);
										ammoStack.func_77964_b(1);
										if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
										{
											consumeInventoryItem(
													par3EntityPlayer.field_71071_by, inv);

											if (!par3EntityPlayer.field_71071_by.func_70441_a(ammoStack))
											{
												par3EntityPlayer.func_70099_a(
														ammoStack, 1.0F);
											}
										}
										brk = true;
										break;
									}
							}
							else if (ammos[i].type == AmmoType.bullet && (getAmmo(par1ItemStack) < (par1ItemStack.field_77990_d.func_74762_e("bulletCount") > 0 ? par1ItemStack.field_77990_d.func_74762_e("bulletCount") : ammos[0].maxAmmo)))
							{
								found = true;
								bullet = true;
								ammoIndex = i;
							}
						}
					}
				}
				if(brk == true)
				{
					break;
				}
			}
			if (found)
			{
				setCurrentAmmo(par1ItemStack, ammoIndex);
			}
			if (bullet)
			{
				par2World.func_72956_a(par3EntityPlayer, ammos[0].type == AmmoType.bullet ? this.reloadSound : "ww2:loadBullet", 1F, 1F);
				if (!par3EntityPlayer.field_71075_bZ.field_75098_d)
				{
					par3EntityPlayer.field_71071_by.func_146026_a(ammos[ammoIndex]);
				}
				par1ItemStack.field_77990_d.func_74768_a("ammo", par1ItemStack.field_77990_d.func_74762_e("ammo") + 1);
				par1ItemStack.field_77990_d.func_74768_a("pRevSound", par1ItemStack.field_77990_d.func_74762_e("ammo"));
			}
			if (!found)
			{
				setCurrentAmmo(par1ItemStack, 25);
			}
		}
		// endSound plays at endTimeB - 6 and the clip-fall sound at endTimeB - 7 for non-revolver
		// clip loads.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == endTimeB - 6 && gtype != Type.shotgun)
		{
			par2World.func_72956_a(par3EntityPlayer, endSound, 1F, 1F);
		}
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == endTimeB - 7 && (getCurrentAmmo(par1ItemStack) != 25 && ammos[(getCurrentAmmo(par1ItemStack))].type == AmmoType.sclip) && !revov)
		{
			par2World.func_72956_a(par3EntityPlayer, "ww2:sClipFall", 1F, 1F);
		}
		// End of reload. The gun lowers from 8 for guns fed by single rounds, or from 44
		// otherwise.
		if (par1ItemStack.field_77990_d.func_74762_e("reload") == 1)
		{
		
			par1ItemStack.field_77990_d.func_74768_a("gunDown", ammos[0].type == AmmoType.bullet ? 8 : 44);
			par1ItemStack.field_77990_d.func_74768_a("gunUp", 49);
			par1ItemStack.field_77990_d.func_74768_a("reload", 0);
		}
	}
	
	/**
	 * Per-gun render settings. Each array starts as three zeros.
	 */
	public float boltMove = 0;
	public float[] transform = new float[3];
	public float[] tpTransform = new float[3];
	public float[] sightTransform = new float[3];
	public float[] offset = new float[3];
	public float[] rotation = new float[3];
	public float[] scale = new float[3];
	public float[] boltOffset = new float[3];
	public AnimationType animType;
	public float linkSpace;
	
	public int renderAmount;
	
	public boolean twoHands = false;
}
