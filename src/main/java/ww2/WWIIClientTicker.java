/*
 * Drives the client side of the gun and movement systems on every render, player and client tick.
 * The render handler swaps in a WWIICameraRenderer for guns and low stances, and on alternate
 * frames draws a scope view into an offscreen 1024x1024 framebuffer made once in preInit. The
 * player handler resizes the collision box to match the stance. The client handler then runs, in a
 * fixed order, the battlefield bounds check, weight sync, aim sway, breathing, FOV and
 * sensitivity, bipod and mounted-gun locking, view-model easing, revolver hammer timers,
 * gun-change resets, countdown timers, recoil and key-code swaps. Nearly all of this state lives
 * in static fields that persist from one tick to the next.
 */
package ww2;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

import ww2.entity.EntityMachineGun;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AmmoType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemBinoculars;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.misc.ReflectedFields;
import ww2.models.ScopeRenderHelper;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketKill;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketMisc;
import ww2.packet.PacketSound;
import ww2.packet.PacketStance;
import ww2.packet.PacketWW2Player;
import ww2.renders.WWIICameraRenderer;

/**
 * Only loaded on the client; every handler fetches the single client object through
 * Minecraft.func_71410_x() rather than holding a reference.
 */
@SideOnly(Side.CLIENT)
public class WWIIClientTicker
{
	/**
	 * Recoil and view-model pose values; the dw-prefixed recoil copies apply the same decay and
	 * pitch/yaw math to the second pistol of a dual-wield pair, and kRot/kPos/khRot are eased a
	 * few units per tick toward target poses in onClientTick.
	 */
	public static float kRotX, kRotY, kRotZ, khRotX, khRotY, khRotZ, kPosX, kPosY, kPosZ, recoil, sRecoil, recoil2, dwrecoil, dwsRecoil, dwrecoil2;
	public static int sightTime = 0;
	public static float moveSPos = 0;
    /**
     * Each of fire, fireAnim, delay, dwdelay and screenDelay drops by one per client tick while
     * positive; sType is 1 while aiming and 0 otherwise, and several branches force it back to 0.
     */
    public static int hitTime,fire = 0,fireAnim = 0, delay = 0, dwdelay = 0, screenDelay = 0, sType = 0, prevGScope = 0, mode;
    public static float smokeTime;
    
    /**
     * Baseline FOV and sensitivity that every exit from aiming restores; they are refreshed only
     * while a GuiOptions screen is open, or in the binocular branch.
     */
    public static float originalMouseSensitivity = 0.5f;
    public static float originalFOV = 0.0F;
    
    /**
     * reloading mirrors the held stack's "reload" NBT value; killing is cleared whenever reloading
     * is set or the gun leaves its fire position.
     */
    public static boolean reloading = false;
    public static boolean killing = false;
    public static int killTimer = 0;
    
    /**
     * prevI is the selected index from the previous tick and prevIA the previous sight attachment;
     * a mismatch with either triggers the full gun-state reset.
     */
    public int prevI;
    public Item prevIA;
    
    /**
     * Non-null while a mounted gun is in use; the player is then pinned one block from it and kept
     * in stance 0.
     */
    public static EntityMachineGun mg;
    public static int heldTime, direction;
    /**
     * Bipod limits in degrees: yaw may swing yawLim either side of direction * 90, and pitch is
     * held between pitchLimDown and pitchLimUp.
     */
    public static float bipYaw, yawLim = 55, pitchLimUp = 30, pitchLimDown = -25;
    
    /**
     * Current and previous positions recorded on every bipod-locked tick, so the last two locked
     * positions are always available.
     */
    public static double bPosX, bPosY, bPosZ, pbPosX, pbPosY, pbPosZ;
    
    /**
     * hideTime is 0 when not aiming and counts up from 1 to a cap of 4, 15 or 20 depending on the
     * sight; bipodSoundTime sends the deploy sound when it counts down to 1.
     */
    public static int hideTime, bipodSoundTime = 0;
    
    public static int grenadeDelay;
    
    public static boolean pinPulled;
    /**
     * Held at 110 whenever no grenade is held or the slot changes; it only counts down while above
     * 110.
     */
    public static int fuse = 110;
    
    
    /**
     * Hammer countdowns for revolvers, measured against the gun's endTimeB; the dw copies belong
     * to the dual-wield pistol.
     */
    public static int cckTime = 0,dwcckTime = 0,revovTime = 0,dwrevovTime = 0;
    
    //capture points
    public static float[] capturePointHealth = new float[4];
    public static boolean[] active = new boolean[4];
    
    public static int prevSType;
    
    /**
     * Aim sway offsets, fed from yaw and pitch changes each tick and always clamped to plus or
     * minus the current max.
     */
    public static float offGun, offGunY;
    
    /**
     * Created lazily on the first tick that needs it; prevRenderer keeps whatever renderer it
     * replaced so it can be put back.
     */
    private EntityRenderer renderer;
    private EntityRenderer prevRenderer;
    
    public static int prevStance = 0;
    
    
    /**
     * Breathing value: rises while field_74311_E is held with a scoped or unscoped gun, falls
     * otherwise, and scales the zoom FOV in both the scope pass and the main view.
     */
    public static float cBreathe = 0;
    private static float prevYaw, prevPitch;
    
    public static boolean weightCheck = false;
    /**
     * weight is the speed total sent with PacketMisc code 6; prevWeight keeps the last sent value
     * so a packet goes out only on change.
     */
    public static float weight, prevWeight;
    
    public static EntityPlayer lastAttacked;
    public static int hitType = 0;
    
    /**
     * Set when the player is outside the padded map bounds; it makes the bounds check run every
     * tick until cleared.
     */
    public static boolean leavingBattlefield;
    public static int boundsCheckTime;
    
    /**
     * The pistol in the slot to the right of the held pistol, or null; rebuilt on each
     * non-reloading tick in which a gun is held.
     */
    public static ItemStack dualWieldGun;
	
    public static ItemStack lastGunFired;
    
	/**
	 * Seeds the FOV baseline from the settings at construction, before any aiming can change it.
	 */
	public WWIIClientTicker()
	{
		Minecraft mc = Minecraft.func_71410_x();
		
		originalFOV = mc.field_71474_y.field_74334_X;
	}
	
	/**
	 * True when the last START-phase render skipped the scope pass, false after a scope pass ran.
	 */
	public static boolean prevStop = false;
	
    /**
     * Last gun item seen by the gun-change reset, used to spot a switch between two stacks of the
     * same item.
     */
    Item pGun;
	
	/**
	 * Bounds val to [min, max]; for example clamp(0.2, -0.05, 0.05) gives 0.05 and clamp(-0.01,
	 * -0.05, 0.05) gives -0.01.
	 */
	private float clamp(float val, float min, float max)
	{
		if(val < min)
		{
			return min;
		}
		
		if(val > max)
		{
			return max;
		}
		
		return val;
	}
	
	/**
	 * Render-frame counter; only even values trigger a scope render, halving the cost of the extra
	 * pass.
	 */
	int frameCount = 0;
    
    /**
     * GL names for the offscreen framebuffer and its color and depth textures, created in preInit
     * and attached again on each switchToFB.
     */
    public static int mirrorFBO,mirrorTex,mirrorDepth,framecount;
    /**
     * Reflected handle on the renderer's end-time field, or null when neither lookup name exists,
     * in which case updateScope skips its save and restore.
     */
    public static Field renderEndNanoTime;
    public static ScopeRenderHelper mirrorRenderGlobal;
    public static boolean isObfuscated;
    public static Field timer;
	
	/**
	 * The END phase manages which renderer is installed and its camera height; the other phase
	 * renders the scope image when aiming through a scope.
	 */
	@SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event)
    {
    	if(event.phase == TickEvent.Phase.END)
    	{
    	
	    	final Minecraft mc = Minecraft.func_71410_x();
	    	
	    	if(mc.field_71439_g != null)
	    	{
	    		WW2Player p = WW2Player.get(mc.field_71439_g);
	    		
		    	// A gun in func_71124_b(0) or stance 1 or 2 needs the custom renderer, unless
		    	// func_70608_bn() is true.
		    	if((mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || (p.getStance() == 1) || p.getStance() == 2) && !mc.field_71439_g.func_70608_bn())
		    	{
		    		
		    		if(renderer == null)
		    		{
		    			renderer = new WWIICameraRenderer(mc, mc.func_110442_L());
		    		}
		    		
		    		// Records the old renderer only when ours is not already installed, so
		    		// prevRenderer never ends up pointing at the custom renderer itself.
		    		if(mc.field_71460_t != renderer)
		    		{
		    			prevRenderer = mc.field_71460_t;
		    			mc.field_71460_t = renderer;
		    		}
		    		
		    	}
		    	
		    	if(renderer != null)
		    	{
		    		// In first person (field_74320_O == 0) the camera is lifted by stance: 0.85
		    		// for stance 1, 0.6 for stance 2 unless on a mounted gun, else 0; matching the
		    		// 0.6 and 1.3 boxes set in onPlayerTick.
		    		if(mc.field_71474_y.field_74320_O == 0)
		    		{
		    			if((p.getStance() == 1))
		    			{
		    				((WWIICameraRenderer) renderer).offsetY = 0.85F;
		    			}else if(p.getStance() == 2 && mg == null)
		    			{
		    				((WWIICameraRenderer) renderer).offsetY = 0.6F;
		    			}else
		    			{
		    				((WWIICameraRenderer) renderer).offsetY = 0.0F;
		    			}
		    			
		    		}else
		    		{
		    			((WWIICameraRenderer) renderer).offsetY = 0.0F;
		    		}
		    	}
	    	}else
	    	{
	    		// With no player the original renderer is put back, so a world exit leaves the
	    		// game on its normal renderer.
	    		if(prevRenderer != null && mc.field_71460_t != prevRenderer)
	    		{
	    			mc.field_71460_t = prevRenderer;
	    		}
	    	}
    	}else
    	{
    		// Any phase other than END is handled here; every listed condition must pass before
    		// the offscreen scope pass runs.
    		final Minecraft mc = Minecraft.func_71410_x();

            // Only render the scope view while aiming a scoped gun in first person
            if(mc.field_71441_e == null || mc.field_71462_r != null || mc.field_71474_y.field_74320_O != 0
              || mc.field_71439_g == null || mc.field_71439_g.func_71045_bC() == null
              || !(mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemGun)
              || mc.field_71439_g.func_71045_bC().field_77990_d == null
              || !((ItemGun) mc.field_71439_g.func_71045_bC().func_77973_b()).hasScope(mc.field_71439_g.func_71045_bC()) || sType != 1
              || mc.field_71439_g.func_71045_bC().field_77990_d.func_74762_e("usingGScope") == 0)
            {
                prevStop = true;
                return;
            }

            // Matrix push and pop bracket the scope pass so the main frame starts from the same
            // matrix stack.
            GL11.glPushMatrix();
            // field_71451_h must be non-null because updateScope reads and restores its rotation
            // fields.
            if (frameCount++ % 2 == 0 && mc.field_71451_h != null)
            {
                updateScope(event.renderTickTime);
            }

            prevStop = false;
            GL11.glPopMatrix();
    	}
    }
	
	/**
	 * Creates the scope render helper; nothing here depends on preInit, but updateScope needs the
	 * GL objects from preInit.
	 */
	public static void init(FMLInitializationEvent event)
    {
        mirrorRenderGlobal = new ScopeRenderHelper();
    }
	
	/**
	 * Builds the scope framebuffer resources once; when WWII.oldgl is set nothing is created and
	 * updateScope also returns early, so the two checks must stay in step.
	 */
	public static void preInit(FMLPreInitializationEvent event)
    {
    	if(WWII.oldgl)
    	{
    		return;
    	}
    	
        // LWJGL's generator writes names into a buffer, so a 4-byte direct buffer in native order
        // receives exactly one framebuffer name.
        IntBuffer texBuf = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
        EXTFramebufferObject.glGenFramebuffersEXT(texBuf);
        mirrorFBO = texBuf.get();
        mirrorTex = GL11.glGenTextures();
        mirrorDepth = GL11.glGenTextures();
        // textures
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mirrorTex);
        // Both textures use nearest filtering and 1024x1024 storage; passing a null buffer
        // allocates the storage without uploading pixels, and the size must match the 1024 display
        // size forced in updateScope.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB8, 1024, 1024, 0,
                          GL11.GL_RGBA, GL11.GL_INT, (IntBuffer) null);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mirrorDepth);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_DEPTH_COMPONENT, 1024, 1024, 0,
                          GL11.GL_DEPTH_COMPONENT, GL11.GL_INT, (IntBuffer) null);

        try
        {
            // Looks up the field by its readable name first and then by its field_ name;
            // exceptions are swallowed, so a failed lookup just leaves the field null.
            renderEndNanoTime = EntityRenderer.class.getDeclaredField("renderEndNanoTime");
        }
        catch (Exception e)
        {}
        if (renderEndNanoTime == null)
        {
            try
            {
                renderEndNanoTime = EntityRenderer.class.getDeclaredField("field_78534_ac");
            }
            catch (Exception e)
            {}
        }
        if (renderEndNanoTime != null)
            renderEndNanoTime.setAccessible(true);
    }
	
	public static float scpfov = 0.0F;
    /**
     * Renders a full extra frame into the offscreen texture: it saves camera rotation, view flags,
     * frame limit, mouse-over, display size and FOV, overrides them for the scope, renders, then
     * restores each one, so the main frame sees the same values it had before.
     */
    public void updateScope(Float partialTick)
    {
    	if(WWII.oldgl)
    	{
    		return;
    	}
    	
        final Minecraft mc = Minecraft.func_71410_x();

        long endTime = 0L;

        // Values captured here are written back after the render; anything else the render changes
        // on these objects is not restored.
        final int w = mc.field_71443_c;
        final int h = mc.field_71440_d;

        final float y = mc.field_71451_h.field_70177_z;
        final float py = mc.field_71451_h.field_70126_B;
        final float p = mc.field_71451_h.field_70125_A;
        final float pp = mc.field_71451_h.field_70127_C;
        // player camera
        final boolean hide = mc.field_71474_y.field_74319_N;
        final int view = mc.field_71474_y.field_74320_O;

        final int limit = mc.field_71474_y.field_74350_i;
        final MovingObjectPosition mouseOver = mc.field_71476_x;
        new Position(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);//camera position

        final float fov = mc.field_71474_y.field_74334_X;

        // change current frame buffer
        switchToFB();

        try
        {
            // With a frame limit set, the renderer's end-time field is read here and written back
            // after the extra render, so the extra pass leaves it at its pre-pass value.
            if(limit != 0 && renderEndNanoTime != null) endTime = renderEndNanoTime.getLong(mc.field_71460_t);
        }
        catch (Exception e)
        {}

        // The scope pass is always drawn with field_74319_N true and view mode 0; both are put
        // back from hide and view afterwards.
        mc.field_71474_y.field_74319_N = true;
        mc.field_71474_y.field_74320_O = 0;

        // The display size is set to the 1024 texture size so the render fills the whole
        // attachment.
        mc.field_71440_d = 1024;
        mc.field_71443_c = 1024;

        WW2Player wwp = WW2Player.get(mc.field_71439_g);
        
        // Only with no screen open is the scope FOV computed; with a screen open the settings keep
        // their current values for the pass.
        if(FMLClientHandler.instance().getClient().field_71462_r == null)
		{
		mc.field_71474_y.field_74341_c = originalMouseSensitivity;
		mc.field_71474_y.field_74334_X = originalFOV;
        if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && sType == 1)
        {
	        ItemStack stack = mc.field_71439_g.func_71124_b(0);
	        ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
	        
	        // Scope FOV = 50 - zoom - cBreathe / 6 * 35, plus 40 with the bipod out; zoom 20 and
	        // cBreathe 1.2 give 50 - 20 - 7 = 23.
	        mc.field_71474_y.field_74334_X = 50 - gun.getZoom(stack) - cBreathe / 6 * 35 + (wwp.bipodOut == 1 ? 40 : 0);
	        // Sensitivity is 0.25 for the zf41scope, otherwise the stack's own value when
	        // positive, otherwise the gun's sense default.
	        mc.field_71474_y.field_74341_c = gun.getScope(stack) == WWII.zf41scope ? 0.25F : gun.getSensitivity(stack) > 0 ? gun.getSensitivity(stack) : gun.sense;
	        
	        // Starts hideTime at 1 so the client tick begins counting the aim-in.
	        if(hideTime <= 0)
	        {
	        	hideTime = 1;
	        }
        }
		}else
		{
			// Options screen open: the current settings become the new baseline, so a change made
			// there survives the next restore.
			if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions)
			{
			    originalMouseSensitivity = mc.field_71474_y.field_74341_c;
				originalFOV = mc.field_71474_y.field_74334_X;
			}
		}
        
        // A negative result is replaced by 1; for example zoom 60 with no bipod gives 50 - 60 =
        // -10, which becomes 1.
        if(mc.field_71474_y.field_74334_X < 0.0F)
        {
        	mc.field_71474_y.field_74334_X = 1;
        }
        
        scpfov = mc.field_71474_y.field_74334_X;
        
        // Pushed attribute groups undo the texture, enable, viewport, polygon and current-color
        // state changed by the full render.
        GL11.glPushAttrib(GL11.GL_TEXTURE_BIT | GL11.GL_ENABLE_BIT | GL11.GL_VIEWPORT_BIT |
                          GL11.GL_POLYGON_BIT | GL11.GL_CURRENT_BIT);
        // Draws the whole world through the installed renderer into the bound offscreen
        // framebuffer.
        mc.field_71460_t.func_78480_b(partialTick);

        try
        {
            if(limit != 0 && renderEndNanoTime != null) renderEndNanoTime.setLong(mc.field_71460_t, endTime);
        }
        catch (Exception e)
        {}

        GL11.glPopAttrib();

        // The render can change the mouse-over result and the camera rotations, so the saved
        // values are put back before the real frame uses them.
        mc.field_71476_x = mouseOver;

        mc.field_71451_h.field_70177_z = y;
        mc.field_71451_h.field_70126_B = py;
        mc.field_71451_h.field_70125_A = p;
        mc.field_71451_h.field_70127_C = pp;

        mc.field_71474_y.field_74350_i = limit;
        mc.field_71474_y.field_74320_O = view;
        mc.field_71474_y.field_74319_N = hide;

        mc.field_71443_c = w;
        mc.field_71440_d = h;
        
        mc.field_71474_y.field_74334_X = fov;

        switchFromFB();
    }
	
	/**
	 * Binds the offscreen framebuffer for drawing and reattaches the color and depth textures on
	 * every call.
	 */
	private void switchToFB()
    {
        ARBFramebufferObject.glBindFramebuffer(ARBFramebufferObject.GL_DRAW_FRAMEBUFFER, mirrorFBO);
        ARBFramebufferObject.glFramebufferTexture2D(ARBFramebufferObject.GL_DRAW_FRAMEBUFFER, ARBFramebufferObject.GL_COLOR_ATTACHMENT0,
                                                       GL11.GL_TEXTURE_2D, mirrorTex, 0);
        ARBFramebufferObject.glFramebufferTexture2D(ARBFramebufferObject.GL_DRAW_FRAMEBUFFER, ARBFramebufferObject.GL_DEPTH_ATTACHMENT,
                                                       GL11.GL_TEXTURE_2D, mirrorDepth,
                                                       0);
    }

    private void switchFromFB()
    {

    }

	/**
	 * Runs in the START phase unless WWII.disableMoves is set: stance 1 gives a 0.6 by 0.6 box
	 * with a lowered eye height, stance 2 a 0.6 by 1.3 box, and any other stance restores 1.8.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		if(!WWII.disableMoves && event.phase == TickEvent.Phase.START)
		{
			WW2Player p = WW2Player.get(event.player);
			
			if(p.getStance() == 1)
			{
				ReflectedFields.forceSetSize(event.player, 0.6F, 0.6F);
				// The box top is set from its bottom plus the new height; the long double literals
				// are the float values 0.6, 1.3 and 1.8 widened to double.
				event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 0.60000002384185791D;
				
				event.player.field_70747_aH = 0.0F;
				// Eye height is the default minus field_70129_M / 2.05; for example field_70129_M
				// of 1.62 lowers it by about 0.79.
				event.player.eyeHeight = event.player.getDefaultEyeHeight() - event.player.field_70129_M / 2.05F;
				
			}else if(p.getStance() == 2)
			{
				ReflectedFields.forceSetSize(event.player, 0.6F, 1.3F);
				event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 1.2999999523162841D;
				
				event.player.field_70747_aH = 0.0F;
				event.player.eyeHeight = event.player.getDefaultEyeHeight();
				
			}else
			{
				// The standing size is applied only when the height is not already 1.8, so the
				// resize happens once on leaving a low stance instead of every tick.
				if(event.player.field_70131_O !=  1.8F)
				{
					ReflectedFields.forceSetSize(event.player, 0.6F, 1.8F);
					event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + 1.7999999523162841D;
					
					event.player.eyeHeight = event.player.getDefaultEyeHeight();
				}
			}
		}
	}
	
	static Random rand = new Random();
	
    /**
     * Returns the next capture point for a side by walking its chain of requirements. Bases with
     * side 0 are ignored, so getNextCP(0) always returns an empty list. If no held base has
     * requirement -1 the result is also empty.
     */
    public static ArrayList<WW2Base> getNextCP(int side)
    {
    	ArrayList<WW2Base> points = new ArrayList<WW2Base>();

    	ArrayList<WW2Base> allyBases = new ArrayList<WW2Base>();
    	ArrayList<WW2Base> enemyBases = new ArrayList<WW2Base>();

    	for(WW2Base cp : WWIIDataHandler.bases)
    	{
    		if(cp.side != 0)
    		{
	    		if(cp.side == side)
	    		{
	    			allyBases.add(cp);
	    		}else
	    		{
	    			enemyBases.add(cp);
	    		}
    		}
    	}

    	WW2Base lastBase = null;

		// The walk starts from a held base whose active requirement (requires when held by its
		// original side, otherwise enRequires) is -1; if several qualify, the last in list order
		// wins.
		for(WW2Base base : allyBases)
		{
			if(base.side == base.originalSide ? base.requires == -1 : base.enRequires == -1)
			{
				lastBase = base;
			}
		}

		boolean found = true;
		
		WW2Base prevBase = lastBase;

		// Each round looks for a held base whose requirement points at prevBase, comparing by
		// identity through bases.get(require); the walk stops when a round finds none.
		while(found && prevBase != null)
		{
			found = false;
			lastBase = null;

			for(WW2Base base : allyBases)
			{
				int require = base.side == base.originalSide ? base.requires : base.enRequires;
				
				if(require != -1)
				{
					WW2Base req = WWIIDataHandler.bases.get(require);

					// The first match is always taken and each later match replaces it with
					// probability one half, so branching chains pick a random successor.
					if((lastBase == null || rand.nextInt(2) == 0) && prevBase == req)
					{
						lastBase = base;
						found = true;
					}
				}
			}

			if(lastBase != null)
			{
				prevBase = lastBase;
			}
		}
		
		// Example: held A (req -1), B (req A), C (req B) walk A, B, C and return [C]; if only A is
		// held, the end still has requirement -1 and every base of the side is returned instead.
		if(prevBase != null)
		{
			int require = prevBase.side == prevBase.originalSide ? prevBase.requires : prevBase.enRequires;
			
			if(require == -1)
			{
				points = getFriendlyCP(side);
			}else
			{
				points.add(prevBase);
			}
		}

        return points;
    }
	
	/**
	 * Collects every base whose side equals the given side, in list order.
	 */
	public static ArrayList<WW2Base> getFriendlyCP(int side)
    {
    	ArrayList<WW2Base> points = new ArrayList<WW2Base>();

		if(!WWIIDataHandler.bases.isEmpty())
    	{
		for(WW2Base cp : WWIIDataHandler.bases)
		{
			if(cp.side == side)
			{
				points.add(cp);
			}
		}
    	}

        return points;
    }
	
	/**
	 * bfdist is the x plus z distance outside the padded bounds, computed while out of bounds;
	 * prevBob remembers that field_74336_f was on before being turned off.
	 */
	static int bfdist = 0;
	private static boolean prevBob;
	public static boolean tactView;
	
	/**
	 * Everything runs in the END phase with a player present, and later blocks depend on values
	 * set by earlier ones in the same tick, such as sType and dualWieldGun.
	 */
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		if(event.phase == TickEvent.Phase.END)
		{
			Minecraft mc = Minecraft.func_71410_x();
			
			if(mc.field_71439_g != null)
			{
				final WW2Player wwp = WW2Player.get(mc.field_71439_g);
				
				// Manhattan distance to the lobby spawn; within 20 the out-of-bounds flag is
				// cleared, and within 8 the lobby menus can open.
				double dist = (Math.abs(mc.field_71439_g.field_70165_t - WWIIDataHandler.lobbySpawn.x) + Math.abs(mc.field_71439_g.field_70163_u - WWIIDataHandler.lobbySpawn.y) + Math.abs(mc.field_71439_g.field_70161_v - WWIIDataHandler.lobbySpawn.z));
				
				if(dist <= 20)
				{
					leavingBattlefield = false;
				}
				
				// The boundary check runs once every 40 ticks. While the player is out of bounds
				// it runs every tick instead. Ticks spent with field_70128_L set do not reload
				// boundsCheckTime.
				if(boundsCheckTime <= 0 || leavingBattlefield)
				{
					if(!mc.field_71439_g.field_70128_L)
					{
						if(WWIIDataHandler.isBaseGamemode())
						{
							boundsCheckTime = 40;
	
					    	// Zero doubles as "not yet set", so the first position fills all four
					    	// limits and later positions widen them.
					    	double xMin = 0;
					    	double zMin = 0;
					    	double xMax = 0;
					    	double zMax = 0;
	
					    	ArrayList<Position> poses = new ArrayList<Position>();
					    	ArrayList<WW2Base> bases = new ArrayList<WW2Base>();
	
					    	// In Assault, the attacking side also counts its attack spawns toward
					    	// the play area.
					    	if(WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && wwp.side == WWIIDataHandler.attackingSide)
					    	{
					    		poses.addAll(WWIIDataHandler.attackSpawns);
					    	}
	
					    	// The play area spans the next capture points and, for bases held by
					    	// the player's side, that base's spawns or enemy spawns depending on
					    	// whether it is held by its original owner.
					    	bases.addAll(getNextCP(0));
		    				bases.addAll(getNextCP(1));
		    				bases.addAll(getNextCP(2));
	
					    	for(WW2Base base : bases)
					    	{
					    		poses.add(base.position);
	
				    			if(base.side == base.originalSide && wwp.side == base.side)
						    	{
				    				poses.addAll(base.spawns);
						    	}
	
				    			if(base.side != base.originalSide && wwp.side == base.side)
						    	{
				    				poses.addAll(base.enSpawns);
						    	}
					    	}
	
					    	for(Position pos : poses)
					    	{
					    		if(pos.x < xMin || xMin == 0)
					    		{
					    			xMin = pos.x;
					    		}
	
					    		if(pos.x > xMax || xMax == 0)
					    		{
					    			xMax = pos.x;
					    		}
	
					    		if(pos.z < zMin || zMin == 0)
					    		{
					    			zMin = pos.z;
					    		}
	
					    		if(pos.z > zMax || zMax == 0)
					    		{
					    			zMax = pos.z;
					    		}
					    	}
	
					    	// Example: positions with x from 100 to 300 and mapBounds 50 allow x
					    	// in [50, 350]; at x = 360 the flag is set and bfdist gets 10 from x,
					    	// and past the extra 15-block margin, beyond 365, PacketKill code 5 is
					    	// sent.
					    	xMin -= WWIIDataHandler.mapBounds;
					    	zMin -= WWIIDataHandler.mapBounds;
	
					    	xMax += WWIIDataHandler.mapBounds;
					    	zMax += WWIIDataHandler.mapBounds;
	
					    	// Side 0 and any player with field_75098_d set are never out of
					    	// bounds.
					    	if(wwp.side != 0 && !mc.field_71439_g.field_71075_bZ.field_75098_d)
					    	{
					    		if(mc.field_71439_g.field_70165_t > xMax || mc.field_71439_g.field_70165_t < xMin || mc.field_71439_g.field_70161_v > zMax || mc.field_71439_g.field_70161_v < zMin)
					    		{
					    			leavingBattlefield = true;
	
					    			double xDist = 0;
					    			double zDist = 0;
	
					    			if(mc.field_71439_g.field_70165_t > xMax)
					    			{
					    				xDist = Math.abs(mc.field_71439_g.field_70165_t - xMax);
					    			}else if(mc.field_71439_g.field_70165_t < xMin)
					    			{
					    				xDist = Math.abs(mc.field_71439_g.field_70165_t - xMin);
					    			}
	
					    			if(mc.field_71439_g.field_70161_v > zMax)
					    			{
					    				zDist = Math.abs(mc.field_71439_g.field_70161_v - zMax);
					    			}else if(mc.field_71439_g.field_70161_v < zMin)
					    			{
					    				zDist = Math.abs(mc.field_71439_g.field_70161_v - zMin);
					    			}
	
					    			bfdist = (int)(xDist + zDist);
	
					    			xMax += 15;
					    			zMax += 15;
	
					    			xMin -= 15;
					    			zMin -= 15;
	
					    			if(mc.field_71439_g.field_70165_t > xMax || mc.field_71439_g.field_70165_t < xMin || mc.field_71439_g.field_70161_v > zMax || mc.field_71439_g.field_70161_v < zMin)
					    			{
					    				WWII.ww2Channel.sendToServer(new PacketKill(mc.field_71439_g, 5));
					    			}
					    		}else
					    		{
					    			leavingBattlefield = false;
					    		}
					    	}else
					    	{
					    		leavingBattlefield = false;
					    	}
	
							// Near the lobby with no screen open, side 0 outside co-op gets screen
							// 17; in base modes the others get screen 16 or 12.
							if(dist <= 8 && mc.field_71462_r == null)
							{
								if(wwp.side == 0 && !WWIIDataHandler.isCoOp())
								{
									mc.field_71439_g.openGui(WWII.instance, 17, mc.field_71439_g.field_70170_p, 0, 0, 0);
								}else if(WWIIDataHandler.isBaseGamemode())
								{
									// Screen 16 is opened for a selClas in the class list.
									// Screen 12 is opened otherwise.
									if(wwp.selClas != -1 && wwp.selClas < WWIIDataHandler.classes.size())
					    			{
										mc.field_71439_g.openGui(WWII.instance, 16, mc.field_71439_g.field_70170_p, 9, 0, 0);
					    			}else
					    			{
					    				mc.field_71439_g.openGui(WWII.instance, 12, mc.field_71439_g.field_70170_p, 9, 0, 0);
					    			}
								}
							}
						}
					}
				}else
				{
					boundsCheckTime--;
				}
				
				// With fullWeight, weight is the sum of getSpeed over every gun in the inventory;
				// otherwise the held-gun branch further down uses only the held gun.
				if(WWIIDataHandler.fullWeight)
				{
					weight = 0;
					
					for(int i = 0; i < mc.field_71439_g.field_71071_by.func_70302_i_(); ++i)
					{
				        ItemGun item = mc.field_71439_g.field_71071_by.func_70301_a(i) != null && mc.field_71439_g.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemGun ? (ItemGun)mc.field_71439_g.field_71071_by.func_70301_a(i).func_77973_b() : null;
				        
				        if(item != null)
				        {
				        	weight += item.getSpeed(mc.field_71439_g.field_71071_by.func_70301_a(i));
				        }
					}
					
					if(weight != prevWeight)
		             {
		            	 WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
		            	 prevWeight = weight;
		             }
				}
				
				// Sway and dual-wield detection are skipped while reloading, and holding no gun
				// resets both sway offsets to 0.
				if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && !reloading)
				{
				ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
				
				dualWieldGun = null;
				
					// Index below 8 keeps index + 1 within slot 8; both pistols must be non-welrod
					// pistols, and missing NBT on the second one is created.
					if(mc.field_71439_g.field_71071_by.field_70461_c < 8)
					{
						if(gun.gtype == Type.pistol && gun != WWII.welrod)
						{
							ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(mc.field_71439_g.field_71071_by.field_70461_c + 1);
							
							if(stack != null && stack.func_77973_b() instanceof ItemGun && ((ItemGun)stack.func_77973_b()).gtype == Type.pistol && stack.func_77973_b() != WWII.welrod)
							{
								dualWieldGun = stack;
								
								if(dualWieldGun.field_77990_d == null)
								{
									((ItemGun) dualWieldGun.func_77973_b()).createNBTData(stack);
								}
							}
						}
					}
					
					// Sway cap is 0.015 while aiming (except flamethrowers) and 0.05 otherwise; a
					// yaw change of 10 gives 10 / 7000 = 0.0014 aiming a rifle, or 10 / 1000 =
					// 0.01 when not aiming.
					final float max = sType == 1 && gun.gtype != Type.flamethrower ? 0.015F : 0.05F;
					final float yawDiff = clamp((mc.field_71439_g.field_70177_z - prevYaw) / (sType == 1 ? gun.gtype == Type.pistol ? 5000 : 7000 : 1000), -max, max);
					
					// The offset grows only while still inside the cap on that side, and the clamp
					// below trims any overshoot.
					if(mc.field_71439_g.field_70177_z > prevYaw && offGun < max)
					{
						offGun += yawDiff;
					}else if(mc.field_71439_g.field_70177_z < prevYaw && offGun > -max)
					{
						offGun += yawDiff;
					}
					
					// When yaw is nearly still, recoil is at most 0.3 and sType is not 0, the
					// offset drifts back by back each tick and snaps to 0 once within back of it.
					if(Math.abs(yawDiff) < 0.0001F && recoil <= 0.3F && sType != 0)
					{
						float back = (sType == 1 && Math.abs(offGun) < 0.005 ?  0.002F : sType == 1 && Math.abs(offGun) < 0.003 ?  0.00075F : sType == 1 && Math.abs(offGun) < 0.001 ?  0.000075F : sType == 1 ? 0.0025F : 0.006F);
						
						if(offGun > 0.0F)
						{
							offGun -= back;
						}
						
						if(offGun < 0.0F)
						{
							offGun += back;
						}
						
						if(offGun < back && offGun > -back && offGun != 0.0F)
						{
							offGun = 0.0F;
						}
					}
					
					offGun = clamp(offGun, -max, max);
					
					// Pitch sway uses the same cap, dividing by 5000 while aiming and by 1000
					// otherwise, with no pistol case.
					final float pitchDiff = clamp((mc.field_71439_g.field_70125_A - prevPitch) / (sType == 1 ? 5000 : 1000), -max, max);
					
					if(mc.field_71439_g.field_70125_A > prevPitch && offGunY < max)
					{
						offGunY += pitchDiff;
					}else if(mc.field_71439_g.field_70125_A < prevPitch && offGunY > -max)
					{
						offGunY += pitchDiff;
					}
					
					if(Math.abs(pitchDiff) < 0.0001F && sType != 0)
					{
						float back = (sType == 1 && Math.abs(offGun) < 0.005 ?  0.002F : sType == 1 && Math.abs(offGun) < 0.003 ?  0.00075F : sType == 1 && Math.abs(offGun) < 0.001 ?  0.000075F : sType == 1 ? 0.0025F : 0.006F);
						
						if(offGunY > 0.0F)
						{
							offGunY -= back;
						}
						
						if(offGunY < 0.0F)
						{
							offGunY += back;
						}
						
						if(offGunY < back && offGunY > -back && offGunY != 0.0F)
						{
							offGunY = 0.0F;
						}
					}
					offGunY = clamp(offGunY, -max, max);
					
					// Yaw and pitch are remembered only in this branch, so the first tick after a
					// reload or weapon switch can see a large difference, which the clamp limits.
					prevYaw = mc.field_71439_g.field_70177_z;
					prevPitch = mc.field_71439_g.field_70125_A;
				}else
				{
					offGun = 0;
					offGunY = 0;
				}
	    		
				// While field_74311_E is down with a gun, a scoped aim that is not in a bullet
				// gun's fire animation (fireAnim over 1) raises cBreathe toward (48.8 - zoom) /
				// 12; zoom 20 gives a cap of 2.4 reached in 20 steps of 0.12.
				if(GameSettings.func_100015_a(mc.field_71474_y.field_74311_E) && mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun)
				{
					ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
					
					if(gun.hasScope(mc.field_71439_g.func_71124_b(0)) && mc.field_71439_g.func_71124_b(0).field_77990_d != null && (mc.field_71439_g.func_71124_b(0).field_77990_d.func_74762_e("usingGScope") == 1) && !(gun.ammos.length != 0 && gun.ammos[0].type == AmmoType.bullet && fireAnim > 1))
					{
						float max = (48.8F - (int)((ItemAttachment)gun.getScope(mc.field_71439_g.func_71124_b(0))).zoom) / 12;
						
						if(cBreathe < max)
						{
							cBreathe += max / 20;
						}
						
						if(cBreathe > max)
						{
							cBreathe = max;
						}
					}else if(!gun.hasScope(mc.field_71439_g.func_71124_b(0)) || mc.field_71439_g.func_71124_b(0).field_77990_d.func_74762_e("usingGScope") != 1 || gun.getScope(mc.field_71439_g.func_71124_b(0)) == WWII.zf41scope)
					{
						if(cBreathe < 0.5F)
						{
							cBreathe += 0.1F;
						}else if(cBreathe != 0.5F)
						{
							cBreathe = 0.5F;
						}
					}
				}else if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b()).hasScope(mc.field_71439_g.func_71124_b(0)) && mc.field_71439_g.func_71124_b(0).field_77990_d != null && (mc.field_71439_g.func_71124_b(0).field_77990_d.func_74762_e("usingGScope") == 1) && ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b()).getScope(mc.field_71439_g.func_71124_b(0)) != WWII.zf41scope && !(((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b()).ammos.length != 0 && ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b()).ammos[0].type == AmmoType.bullet && fireAnim > 1))
				{
					ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
					// Integer division here: zoom 20 gives (60 - 20) / 10 = 4, so cBreathe falls
					// by about 0.27 per tick; zoom 25 gives 3, not 3.5.
					float max = (60 - (int)((ItemAttachment)gun.getScope(mc.field_71439_g.func_71124_b(0))).zoom) / 10;
					
					if(cBreathe > 0)
					{
						cBreathe -= max / 15;
					}
					
					if(cBreathe < 0)
					{
						cBreathe = 0;
					}
				}else
				{
					// In every other case cBreathe falls by 0.2 per tick and stops at 0.
					if(cBreathe > 0)
					{
						cBreathe -= 0.2F;
					}
					
					if(cBreathe < 0)
					{
						cBreathe = 0;
					}
				}
				
				WW2Player p = WW2Player.get(Minecraft.func_71410_x().field_71439_g);
	
				// With no screen open the baseline is applied first and then overridden for the
				// current aim, so settings never stack up across ticks.
				if(FMLClientHandler.instance().getClient().field_71462_r == null)
				{
				mc.field_71474_y.field_74341_c = originalMouseSensitivity;
				mc.field_71474_y.field_74334_X = originalFOV;
				mc.field_71474_y.field_74341_c = originalMouseSensitivity;
				mc.field_71474_y.field_74334_X = originalFOV;
		        if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && sType == 1)
		        {
			        ItemStack stack = mc.field_71439_g.func_71124_b(0);
			        ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
			        
			        if((stack.field_77990_d != null && stack.field_77990_d.func_74762_e("usingGScope") != 0) && (gun.hasScope(stack)))
		        	{
			        	// With the gun scope in use the main view is fixed at FOV 70, since the
			        	// zoomed image comes from the offscreen scope pass.
			        	mc.field_71474_y.field_74334_X = 70;
			        	mc.field_71474_y.field_74341_c = gun.getScope(stack) == WWII.zf41scope ? 0.25F : gun.getSensitivity(stack) > 0 ? gun.getSensitivity(stack) : gun.sense;
		        	}else
		        	{
		        		// Iron sights: FOV = baseline - 10 - cBreathe * 35, plus 40 on a bipod;
		        		// baseline 70 with cBreathe 0.5 gives 42.5, at sensitivity 0.4.
		        		mc.field_71474_y.field_74334_X -= 10;
				        mc.field_71474_y.field_74334_X = mc.field_71474_y.field_74334_X - cBreathe * 35 + (p.bipodOut == 1 ? 40 : 0);
				        
				        mc.field_71474_y.field_74341_c = 0.4F;
		        	}
		        }else if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars && sType == 1)
		        {
			        // The settings were reset to the baseline just above, so this recapture copies
			        // the same values before the binocular zoom subtracts 50.
			        originalMouseSensitivity = mc.field_71474_y.field_74341_c;
					originalFOV = mc.field_71474_y.field_74334_X;
			        
			        mc.field_71474_y.field_74341_c = 0.2F;
			        mc.field_71474_y.field_74334_X -= 50;
		        }
				}else
				{
					if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions)
					{
						originalMouseSensitivity = mc.field_71474_y.field_74341_c;
						originalFOV = mc.field_71474_y.field_74334_X;
					}
				}
		        
		        if(sType == 0 && FMLClientHandler.instance().getClient().field_71462_r == null)
		        {
			        if(mc.field_71474_y.field_74341_c != originalMouseSensitivity)
			        {
			        	mc.field_71474_y.field_74341_c = originalMouseSensitivity;
			        }
			        
			        mc.field_71474_y.field_74334_X = originalFOV;
		        }
		        
		        // Holding a gun or binoculars, using a mounted gun, or already sitting at baseline
		        // keeps the state; anything else drops the aim, clears hideTime and restores the
		        // baseline.
		        if(FMLClientHandler.instance().getClient().field_71462_r == null)
				{
		        	if((mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars)) || mg != null || (mc.field_71474_y.field_74341_c == originalMouseSensitivity && mc.field_71474_y.field_74334_X == originalFOV && hideTime == 0))
			        {
				        if(mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars))
				        {
				        	if(mc.field_71474_y.field_74334_X != originalFOV && sType == 0 && (mc.field_71474_y.field_74341_c != originalMouseSensitivity || mc.field_71474_y.field_74334_X != originalFOV || hideTime != 0))
				        	{
				        		hideTime = 0;
				        		mc.field_71474_y.field_74341_c = originalMouseSensitivity;
				        		mc.field_71474_y.field_74334_X = originalFOV;
				        	}
				        }
				        
			        }else
			        {
			        	sType = 0;
			        	hideTime = 0;
			        	mc.field_71474_y.field_74341_c = originalMouseSensitivity;
			        	mc.field_71474_y.field_74334_X = originalFOV;
			        }
				}else
				{
					if(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiOptions)
					{
						originalMouseSensitivity = mc.field_71474_y.field_74341_c;
						originalFOV = mc.field_71474_y.field_74334_X;
					}
				}
		        
		        // On a mounted gun whose gunner's func_110124_au matches the player and whose held
		        // stack has "mgItem" set, the bipod and aim are forced on and synced once with
		        // PacketWW2Player.
		        if(mg != null && mg.gunner != null && mg.gunner.func_110124_au().equals(mc.field_71439_g.func_110124_au()) && mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null && mc.field_71439_g.func_71124_b(0).field_77990_d.func_74767_n("mgItem"))
				{
					if(p.bipodOut != 1)
					{
						p.setBipod(1);
						sType = 1;
						
						WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
					}
				}else if(mg != null && mg.field_70173_aa > 10)
				{
					WWII.ww2Channel.sendToServer(new PacketMGServer(mc.field_71439_g, 3, mg.func_145782_y()));
					mg.gunner = null;
					mg = null;
					WWII.ww2Channel.sendToServer(new PacketMGServer(mc.field_71439_g, 1));
					p.setBipod(0);
					sType = 0;
					
					WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
				}
		        
		        // Stance 2 cancels the func_70051_ag state on every tick.
		        if(p.getStance() == 2 && mc.field_71439_g.func_70051_ag())
		        {
		        	mc.field_71439_g.func_70031_b(false);
		        }
		        
				// Bipod lock: yaw is brought into [0, 360] with off holding the removed multiple
				// of 360; for example yaw 725 becomes 5 with off 720.
				if(p.bipodOut == 1 && FMLClientHandler.instance().getClient().field_71462_r == null)
				{
					float yaw = mc.field_71439_g.field_70177_z;
					int off = 0;
					
					while(yaw > 360)
					{
						yaw -= 360;
						off += 360;
					}
					
					while(yaw < 0)
					{
						yaw += 360;
						off -= 360;
					}
					
					if(mg != null)
					{
						// On a mounted gun the player is set one block from it along the axis that
						// direction 0 to 3 selects.
						direction = mg.direction;
						
						if(direction == 0)
						{
							mc.field_71439_g.field_70161_v = mg.field_70161_v - 1;
							mc.field_71439_g.field_70165_t = mg.field_70165_t;
					  	}
						
						if(direction == 1)
						{
							mc.field_71439_g.field_70165_t = mg.field_70165_t + 1;
							mc.field_71439_g.field_70161_v = mg.field_70161_v;
						}
						
						if(direction == 2)
						{
							mc.field_71439_g.field_70161_v = mg.field_70161_v + 1;
							mc.field_71439_g.field_70165_t = mg.field_70165_t;
					  	}
						
						if(direction == 3)
						{
							mc.field_71439_g.field_70165_t = mg.field_70165_t - 1;
							mc.field_71439_g.field_70161_v = mg.field_70161_v;
					  	}
					}
					
					// For direction 0 a raw angle above 200 is read as negative, so yaw 350 gives
					// bipYaw -10; the player then slides sideways by bipYaw / 75, so 30 degrees
					// moves 0.4 blocks.
					bipYaw = yaw - direction * 90;
					
					if(direction == 0)
					{
						if(mc.field_71439_g.field_70177_z - off - direction * 90 > 200)
						{
							bipYaw -= 360;
						}
					}
					
					if(direction == 0)
					{
						mc.field_71439_g.field_70165_t += bipYaw / 75F;
					}
					
					
					if(direction == 1)
					{
						mc.field_71439_g.field_70161_v += bipYaw / 75F;
					}
					
					if(direction == 2)
					{
						mc.field_71439_g.field_70165_t -= bipYaw / 75F;
					}
					

					if(direction == 3)
					{
						mc.field_71439_g.field_70161_v -= bipYaw / 75F;
					}
					
					// Height follows pitch: pitch / 120 - 0.1 on a mounted gun, otherwise pitch /
					// 50 with a further 0.2 drop in stance 0.
					if(mg != null)
					{
						mc.field_71439_g.field_70163_u = mc.field_71439_g.field_70163_u + mc.field_71439_g.field_70125_A / 120F - 0.1F;
					}else
					{
						mc.field_71439_g.field_70163_u = mc.field_71439_g.field_70163_u + mc.field_71439_g.field_70125_A / 50F - (p.getStance() == 0 ? 0.2F : 0);
					}
					
					// Both fields are zeroed on every locked tick while the position is set
					// directly.
					mc.field_71439_g.field_70140_Q = 0;
					
					mc.field_71439_g.field_82151_R = 0;
					
					pbPosX = bPosX;
					pbPosY = bPosY;
					pbPosZ = bPosZ;
					
					bPosX = mc.field_71439_g.field_70165_t;
					bPosY = mc.field_71439_g.field_70163_u;
					bPosZ = mc.field_71439_g.field_70161_v;
					
					if(mc.field_71439_g.field_70125_A < pitchLimDown)
					{
						mc.field_71439_g.field_70125_A = pitchLimDown;
					}
					
					if(mc.field_71439_g.field_70125_A > pitchLimUp)
					{
						mc.field_71439_g.field_70125_A = pitchLimUp;
					}
					
					// Yaw stays within yawLim of direction * 90; for direction 0 angles above 200
					// count as negative, so ylm becomes -305 and yaw 290 is raised to 305, while
					// yaw 60 is cut to 55.
					float ylm = yawLim;
					
					if(direction == 0)
					{
						if(mc.field_71439_g.field_70177_z - off - direction * 90 > 200)
						{
							ylm = -(360 - yawLim);
						}
					}
					
					if(mc.field_71439_g.field_70177_z - off - direction * 90 > yawLim && mc.field_71439_g.field_70177_z - off - direction * 90 < 200)
					{
						mc.field_71439_g.field_70177_z = yawLim + off + direction * 90;
					}
					
					if(mc.field_71439_g.field_70177_z - off - direction * 90 < -ylm)
					{
						mc.field_71439_g.field_70177_z = -ylm + off + direction * 90;
					}
					
				}
				
				// field_70181_x above 0.1 with no screen open drops the stance to 0 and folds the
				// bipod, sending PacketStance code 3 only when field_72995_K is true.
				if(mc.field_71439_g.field_70181_x > 0.1F && mc.field_71462_r == null)
				{
					if(p.getStance() != 0)
					{
						p.setStance(0);
						
						if(mc.field_71439_g.field_70170_p.field_72995_K)
					    {
					    	WWII.ww2Channel.sendToServer(new PacketStance(mc.field_71439_g, 3));
					    }
					}
					
					if(p.bipodOut == 1)
					{
						p.setBipod(0);
						sType = 0;
						
						WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
						WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
					}
				}
				
				// A mounted gun always forces stance 0 and sends the new stance.
				if(mg != null)
				{
					if(p.getStance() != 0)
					{
						p.setStance(0);
						
						if(mc.field_71439_g.field_70170_p.field_72995_K)
					    {
					    	WWII.ww2Channel.sendToServer(new PacketStance(mc.field_71439_g, p.stance));
					    }
					}
				}
				
				// Any stance change while on a bipod but not on a mounted gun folds the bipod;
				// prevStance is updated right after, so this fires once per change.
				if(p.bipodOut == 1 && p.getStance() != prevStance && mg == null)
				{
					sType = 0;
					p.setBipod(0);
					
					WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
					WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
				}
				
				prevStance = p.getStance();
				
				if(bipodSoundTime > 0)
				{
					bipodSoundTime--;
				}
				
				// The deploy sound goes out on the tick the counter reaches 1, so a start value of
				// 5 plays it four ticks later.
				if(bipodSoundTime == 1)
				{
					WWII.ww2Channel.sendToServer(new PacketSound("ww2:bipodDeploy", mc.field_71439_g));
				}
				
				if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null)
				{
					ItemStack stack = mc.field_71439_g.func_71124_b(0);
					ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
					
					// Outside a melee kill with a non-rocket gun or a gun in fire position, the
					// khRot pose eases back to rest, but only while field_70725_aQ is at most 0.
					if(!killing && (gun.inFirePos(mc.field_71439_g) || gun.gtype != Type.rocket))
					{
						if(mc.field_71439_g.field_70725_aQ <= 0)
						{
							if(khRotX < 0)
							{
								khRotX += 2;
							}
							
							if(khRotY > 0)
							{
								khRotY -= 8;
							}
							
							if(khRotY < 0)
							{
								khRotY = 0;
							}
							
							if(khRotZ > 0)
							{
								khRotZ -= 4;
							}
							
							if(khRotZ < 0)
							{
								khRotZ = 0;
							}
						}
					}else
					{
						// Otherwise khRotZ rises toward 8 out of fire position, or the pose moves
						// to khRotY 42 and khRotZ 20 in fire position.
						if(!gun.inFirePos(mc.field_71439_g))
						{
							if(khRotZ < 8)
							{
								khRotZ += 3;
							}
						}else
						{
							if(khRotX < 0)
							{
								khRotX += 2;
							}
							
							if(khRotY < 42)
							{
								khRotY += 8;
							}
							
							if(khRotY > 42)
							{
								khRotY = 42;
							}
							
							if(khRotZ < 20)
							{
								khRotZ += 4;
							}
							
							if(khRotZ > 20)
							{
								khRotZ = 20;
							}
						}
					}
					
					// In fire position and not killing, kPos and kRot ease back to 0; pistols use
					// smaller steps (0.02 position, 8 rotation) than other guns (0.05 to 0.06,
					// 14).
					if(!killing && gun.inFirePos(mc.field_71439_g))
					{
						if(gun.gtype == Type.pistol)
						{
							if(kPosY > 0)
							{
								kPosY -= 0.02F;
							}
							
							if(kPosY < 0)
							{
								kPosY = 0;
							}
							
							if(kPosZ > 0)
							{
								kPosZ -= 0.02F;
							}else if(kPosZ != 0)
							{
								kPosZ = 0;
							}
						}else
						{
							if(kPosY > 0)
							{
								kPosY -= 0.06F;
							}else if(kPosY != 0)
							{
								kPosY = 0;
							}
							
							if(kPosZ < 0)
							{
								kPosZ += 0.05F;
							}else if(kPosZ != 0)
							{
								kPosZ = 0;
							}
						}
						
						if(kRotZ > 0)
						{
							kRotZ -= gun.gtype == Type.pistol ? 8 : 14;
						}
						
						if(kRotZ < 0)
						{
							kRotZ = 0;
						}
						
						if(gun.gtype == Type.rocket)
						{
							if(kRotZ > 0)
							{
								kRotZ -= 12;
							}
							
							if(kRotZ < 0)
							{
								kRotZ = 0;
							}
						}else
						{
							if(kRotZ > 0)
							{
								kRotZ -= gun.gtype == Type.pistol ? 8 : 14;
							}
							
							if(kRotZ < 0)
							{
								kRotZ = 0;
							}
							
							if(kRotY < 0)
							{
								kRotY += killing ? 12 : 14;
							}
							
							if(kRotY > 0)
							{
								kRotY = 0;
							}
						}
						
						if(kRotX > 0)
						{
							kRotX -= 5;
						}else if(kRotX != 0)
						{
						}
					}else
					{
						// Out of fire position rockets tilt kRotZ toward 52 and other guns drop
						// kRotY toward -70, moving 12 per tick for heavy guns and 14 otherwise.
						if(!gun.inFirePos(mc.field_71439_g))
						{
							if(gun.gtype == Type.rocket)
							{
								if(kRotZ < 52)
								{
									kRotZ += 6;
								}else
								{
									kRotZ = 52;
								}
							}else
							{
								if(kRotY > -70)
								{
									kRotY -= gun.heavy ? 12 : 14;
								}
								
								if(kRotY < -70)
								{
									kRotY = -70;
								}
							}
						}else
						{
							// Killing in fire position moves to the melee pose: pistols to kPos
							// (0.1, 0.2) and kRot (60, -100, 30), others to kPosZ -0.5, kRotZ 110
							// and a per-gun kPosY.
							if(gun.gtype == Type.pistol)
							{
								if(kPosZ < 0.1F)
								{
									kPosZ += 0.02F;
								}else
								{
									kPosZ = 0.1F;
								}
								
								if(kPosY < 0.2F)
								{
									kPosY += 0.02F;
								}else
								{
									kPosY = 0.2F;
								}
							}else
							{
								if(kPosZ > -0.5F)
								{
									kPosZ -= 0.05F;
								}else
								{
									kPosZ = -0.5F;
								}
								
								// kPosY rises 0.06 per tick until it reaches amY with no clamp, so
								// it can stop up to 0.06 above the target.
								float amY = 	gun == WWII.mp40 || gun == WWII.trench || gun == WWII.m1carbine || gun == WWII.m2carbine ? 1.0F :
												gun == WWII.greasegun ? 0.9F :
												gun == WWII.sturmgewehr ? 1.4F : 1.2F;
												
								if(kPosY < amY)
								{
									kPosY += 0.06F;
								}
							}
							
							if(gun.gtype == Type.pistol)
							{
								if(kRotZ < 30)
								{
									kRotZ += 8;
								}
								
								if(kRotZ > 30)
								{
									kRotZ = 30;
								}
								
								if(kRotY > -100)
								{
									kRotY -= 20;
								}else
								{
									kRotY = -100;
								}
								
								if(kRotX < 60)
								{
									kRotX += 9;
								}
								
								if(kRotX > 60)
								{
									kRotX = 60;
								}
							}else
							{
								if(kRotZ < 110)
								{
									kRotZ += 20;
								}
								
								if(kRotZ > 110)
								{
									kRotZ = 110;
								}
							}
						}
					}
					
					if(killing && !gun.inFirePos(mc.field_71439_g))
					{
						killing = false;
					}
					
					// Dual-wield revolver: the second gun's mode is forced to 1 and dwcckTime
					// counts down by 2 above endTimeB + 4 and by 1 below, with the hammer sound at
					// endTimeB - 1 and a code 7 PacketGunServer aimed at slot index + 1 once it
					// reaches endTimeB - 2.
					if(dualWieldGun != null && ((ItemGun)dualWieldGun.func_77973_b()).revov && dwdelay <= 0)
					{
						((ItemGun)dualWieldGun.func_77973_b()).setMode(dualWieldGun, 1);
						
						if(dwcckTime > ((ItemGun)dualWieldGun.func_77973_b()).endTimeB + 4)
						{
							dwcckTime -= 2;
						}else if(dwcckTime > 0)
						{
							dwcckTime -= 1;
						}
						
						if(dwcckTime == ((ItemGun)dualWieldGun.func_77973_b()).endTimeB - 1)
				    	{
							WWII.ww2Channel.sendToServer(new PacketSound("ww2:revHammer", mc.field_71439_g));
				    	}
						
						if(dwcckTime <= ((ItemGun)dualWieldGun.func_77973_b()).endTimeB - 2 && dwcckTime > 0)
						{
							PacketGunServer pgs = new PacketGunServer(mc.field_71439_g, 7, true);
							pgs.slot = mc.field_71439_g.field_71071_by.field_70461_c + 1;
							WWII.ww2Channel.sendToServer(pgs);
	
							stack.field_77990_d.func_74757_a("bolted", true);
							
							dwcckTime = 0;
						}
					}
					
					if(gun.revov)
					{
						// Mode 0 (except the webley when western is set) cocks by hand: with a
						// dual-wield pistol, both guns are simply moved to mode 1.
						if(gun.getMode(stack) == 0.0F && 
						(gun != WWII.webley || !WWIIDataHandler.western))
						{
							if(dualWieldGun != null)
							{
								gun.setMode(stack, 1);
								
								if(((ItemGun)dualWieldGun.func_77973_b()).revov)
								{
									((ItemGun)dualWieldGun.func_77973_b()).setMode(dualWieldGun, 1);
								}
							}else
							{
								// Single revolver: the aim is dropped, then with endTimeB 10
								// cckTime goes 0 to 15 and counts down, the sound and bolt happen
								// at 10 if not yet bolted, it settles at 9, and it only drops to 8
								// (and bolts) while the "fire" NBT value is 5 to 7.
								if(sType == 1)
								{
									sType = 0;
								}
								
								if(cckTime > gun.endTimeB - 1)
								{
									cckTime -= 1;
									
									if(cckTime == gun.endTimeB)
									{
										if(!stack.field_77990_d.func_74767_n("bolted"))
										{
											WWII.ww2Channel.sendToServer(new PacketSound("ww2:revHammer", mc.field_71439_g));
											
											WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 7, true));
									        stack.field_77990_d.func_74757_a("bolted", true);
										}
									}
								}else if(cckTime <= 0)
								{
									cckTime = gun.endTimeB + 5;
								}else if(stack.field_77990_d.func_74762_e("fire") > 7 || stack.field_77990_d.func_74762_e("fire") < 5)
								{
									cckTime = gun.endTimeB - 1;
								}else
								{
									cckTime = gun.endTimeB - 2;
									
									if(!stack.field_77990_d.func_74767_n("bolted"))
									{
										WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 7, true));
								        stack.field_77990_d.func_74757_a("bolted", true);
									}
								}
							}
						}else if(delay <= 0)
						{
							if(cckTime > gun.endTimeB + 4)
							{
								cckTime -= 2;
							}else if(cckTime > 0)
							{
								cckTime -= 1;
							}
							
							if(cckTime == gun.endTimeB - 1)
					    	{
								WWII.ww2Channel.sendToServer(new PacketSound("ww2:revHammer", mc.field_71439_g));
					    	}
							
							if(cckTime <= gun.endTimeB - 2 && cckTime > 0)
							{
								WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 7, true));
						        stack.field_77990_d.func_74757_a("bolted", true);
						        
						        cckTime = 0;
							}
						}
						
					}else
					{
						cckTime = 0;
						dwcckTime = 0;
					}
				}else
				{

					cckTime = 0;
					dwcckTime = 0;
				}
				
				// A deployed bipod always keeps the aim on.
				if(p.bipodOut == 1 && sType != 1)
				{
					sType = 1;
				}
				
				if(killing && reloading)
				{
					killing = false;
				}
				
				if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null)
				{
					ItemStack stack = mc.field_71439_g.func_71124_b(0);
					
					final ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
					
					// While aiming, hideTime counts up from 1 to 15 with the gun scope, 4 with
					// other sights, or 20 when the gun cannot use sights; leaving aim zeroes it.
					if(sType == 1)
					{
						if(gun.canUseSights)
						{
							if(stack.field_77990_d.func_74762_e("usingGScope") == 1)
							{
								if(hideTime < 15 && hideTime >= 1)
								{
									hideTime++;
								}
							}else
							{
								if(hideTime < 4 && hideTime >= 1)
								{
									hideTime++;
								}
							}
						}else
						{
							if(hideTime < 20 && hideTime >= 1)
							{
								hideTime++;
							}
						}
					}else
					{
						hideTime = 0;
					}
					
					// The FOV returns to baseline while any screen is open, or when not aiming
					// while sightTime is 6 to 9 for scoped guns or 5 to 9 otherwise.
					if(gun.hasScope(stack))
	        		{
	    		        if(FMLClientHandler.instance().getClient().field_71462_r != null)
	    		        {
	    			        mc.field_71474_y.field_74334_X = originalFOV;
	    		        }
	        			
	        			if(sType != 1 && sightTime <= 9 && sightTime > 5)
	        			{
	        				mc.field_71474_y.field_74334_X = originalFOV;
	            		}
	        		}else
	        		{
	    		        if(FMLClientHandler.instance().getClient().field_71462_r != null)
	    		        {
	    			        mc.field_71474_y.field_74334_X = originalFOV;
	    		        }
	        			
	        			if(sType != 1 && sightTime <= 9 && sightTime > 4)
	        			{
	        				mc.field_71474_y.field_74334_X = originalFOV;
	            		}
	        		}
				}
				
				if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBinoculars)
				{
				    if(FMLClientHandler.instance().getClient().field_71462_r != null)
				    {
					    mc.field_71474_y.field_74334_X = originalFOV;
				    }
				    
		        	if(sType != 1 && sightTime <= 9 && sightTime > 4)
		        	{
		        		mc.field_71474_y.field_74334_X = originalFOV;
		        	}
				}
				
				if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && mc.field_71439_g.func_71124_b(0).field_77990_d != null)
				{
					ItemStack stack = mc.field_71439_g.func_71124_b(0);
					final ItemGun gun = ((ItemGun)mc.field_71439_g.func_71124_b(0).func_77973_b());
					
					ItemAttachment attach = null;
					
					// In mode 1, recoil between 0 and 2 loses a further 0.15 per tick; dwrecoil
					// loses 0.15 whenever it is below 2, and the later clamp stops it going under
					// 0.
					if(recoil > 0 && gun.getMode(stack) == 1.0F)
					{
						if(recoil < 2)
						{
							recoil -= 0.15F;
						}
						
						if(dwrecoil < 2)
						{
							dwrecoil -= 0.15F;
						}
					}
					
					if(!WWIIDataHandler.fullWeight)
					{
						weight = gun.getSpeed(stack);
						
						if(weight != prevWeight)
			             {
			            	 WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
			            	 prevWeight = weight;
			             }
					}
					
					// The sight attachment is looked up in the "ww2" registry by the "sightAttach"
					// NBT string and stays null when absent.
					if(GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach")) != null)
					{
						attach = (ItemAttachment) GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
					}
					
	            	// Leaving fire position while looking through the gun scope drops the aim and
	            	// restores the baseline at once.
	            	if(gun.hasScope(stack) && sType == 1 && stack.field_77990_d.func_74762_e("usingGScope") == 1 && !gun.inFirePos(mc.field_71439_g))
	            	{
	            		sType = 0;
	                    hideTime = 0;
	            		
	            		mc.field_71474_y.field_74341_c = originalMouseSensitivity;
		                mc.field_71474_y.field_74334_X = originalFOV;
	            	}
	            	
					// An open screen holds screenDelay at 2 and marks the mouse as already
					// pressed.
					if(FMLClientHandler.instance().getClient().field_71462_r != null)
					{
						screenDelay = 2;
						ItemGun.prevMouseDown = true;
					}
					
					// The main hammer, revolver and delay timers are saved, the dual-wield values
					// are moved into them for the second gun's update, and the results are then
					// written back to the dw fields before the saved values return.
					if(dualWieldGun != null && dualWieldGun.func_77973_b() instanceof ItemGun)
					{
						int cck = cckTime;
						cckTime = dwcckTime;
						int rt = revovTime;
						revovTime = dwrevovTime;
						int del = delay;
						delay = dwdelay;
						
						((ItemGun)dualWieldGun.func_77973_b()).onUpdateClient(dualWieldGun, mc.field_71441_e, mc.field_71439_g, 0, Settings.sightsPressed());
						
						dwdelay = delay;
						
						delay = del;
						dwrevovTime = revovTime;
						
						revovTime = rt;
						dwcckTime = cckTime;
						
						cckTime = cck;
					}
					
					// A slot or attachment change outside a reload resets firing, recoil, hammer,
					// kill and aim state and restores the FOV.
					if((prevI != mc.field_71439_g.field_71071_by.field_70461_c || attach != prevIA) && stack.field_77990_d.func_74762_e("reloading") <= 0)
		        	{
		                prevGScope = 0;
			                
			            hideTime = 0;
			
			        	fire = 0;
			        	fireAnim = 0;
			            reloading = false;
			                
			            smokeTime = 0;
			            
			            killing = false;
			            killTimer = 0;
			            
				        mc.field_71474_y.field_74334_X = originalFOV;
				        
				        recoil = 0;
				        recoil2 = 0;
				        dwrecoil = 0;
				        dwrecoil2 = 0;
				        
				        revovTime = 0;
				        dwrevovTime = 0;
				        cckTime = 0;
				        dwcckTime = 0;
				        
				        sType = 0;
					    
					    // Only when the new stack holds the same item as the last reset is
					    // func_78441_a called on the renderer's field_78516_c, three times.
					    if(pGun == stack.func_77973_b())
					    {
					    	for(int i = 0; i < 3; i++)
					    	{
					    		Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
					    	}
					    }
		                	
					    pGun = stack.func_77973_b();
					    
			            // Any deployed bipod is folded and the server told with PacketWW2Player
			            // and PacketGunServer code 9.
			            if(p.bipodOut != 0)
			            {
			            	p.setBipod(0);
							
							WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
							WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
			            }
		        	}
					
					// reloading turns on as soon as "reload" is positive but turns off only once
					// "reload" is at most 0, "gunUp" at least 49 and "gunDown" at most 0.
					if(stack.field_77990_d.func_74762_e("reload") > 0 && !reloading)
					{
						reloading = true;
					}else if(stack.field_77990_d.func_74762_e("reload") <= 0 && stack.field_77990_d.func_74762_e("gunUp") >= 49 && stack.field_77990_d.func_74762_e("gunDown") <= 0 && reloading)
		            {
		            	reloading = false;
		            }
					
					prevIA = attach;
				}else if(reloading)
				{
					reloading = false;
					
					revovTime = 0;
					cckTime = 0;
					dwcckTime = 0;
					dwrevovTime = 0;
					
	            	mc.field_71474_y.field_74334_X = originalFOV;
	            	mc.field_71474_y.field_74341_c = originalMouseSensitivity;
	            	
	            	killing = false;
	            	
	                if(p.bipodOut != 0)
		            {
		            	p.setBipod(0);
						
						WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
						WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
		            }
	                
					// With no gun held and no fullWeight, weight drops to 0 and is sent once.
					if(!WWIIDataHandler.fullWeight)
					{
					weight = 0;
					
					if(weight != prevWeight)
		            {
						WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
						prevWeight = weight;
		            }
					}
				}else
				{
					
					killing = false;
					
	                if(p.bipodOut != 0)
		            {
		            	p.setBipod(0);
						
						WWII.ww2Channel.sendToServer(new PacketWW2Player(mc.field_71439_g));
						WWII.ww2Channel.sendToServer(new PacketGunServer(mc.field_71439_g, 9, 0, 0));
		            }
	                
					if(!WWIIDataHandler.fullWeight)
					{
					weight = 0;
					
					if(weight != prevWeight)
		            {
						WWII.ww2Channel.sendToServer(new PacketMisc(6, mc.field_71439_g, weight));
						prevWeight = weight;
		            }
					}
				}
				
				// Switching to a different slot while holding a grenade resets the pin and fuse,
				// as does holding anything else.
				if(mc.field_71439_g.func_71124_b(0) != null && mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGrenade)
				{
					if(prevI != mc.field_71439_g.field_71071_by.field_70461_c)
					{
						pinPulled = false;
						fuse = 110;
					}
					
					prevI = mc.field_71439_g.field_71071_by.field_70461_c;
				}else
				{
					pinPulled = false;
					fuse = 110;
				}
				
				if(fuse > 110)
				{
					fuse--;
				}
				
				if(sightTime > 0)
				{
					sightTime--;
				}
				
				if(moveSPos > 0)
				{
					moveSPos--;
				}
				
				// hitTime counts down except while the melee control is held at exactly 10, where
				// it waits.
				if(hitTime > 0 && (!Settings.meleePressed() || hitTime < 10 || hitTime > 10))
				{
					hitTime--;
				}
				
				if(fire > 0)
				{
					fire--;
				}
				
				if(fireAnim > 0)
				{
					fireAnim--;
				}
					            
		        if(delay > 0)
		        {
		        	delay--;
		        }
		        
		        if(dwdelay > 0)
		        {
		        	dwdelay--;
		        }
		        
		        // screenDelay holds while the fire control is down and drains only after release,
		        // so it can take more than 2 ticks to clear.
		        if(screenDelay > 0 && !Settings.firePressed())
		        {
		        	screenDelay--;
		        }
			    
		        if(smokeTime > 0)
		        {
		        	smokeTime--;
		        }
		
		        if(grenadeDelay > 0)
		        {
		        	grenadeDelay--;
		        }
		        
		        // Recoil decays by 0.8 each tick, or by 0.72 once heldTime passes 7; 2 becomes 1.6
		        // then 1.28, or 1.44 with the extra factor.
		        if(recoil > 0)
	            {
		        	recoil *= 0.8F;
	            	
	            	if(heldTime > 7)
	            		recoil *= 0.9F;
	            }
		        
		        if(recoil < 0)
	        	{
	        		recoil = 0;
	        	}
	            
				if(dwrecoil > 0)
	            {
					dwrecoil *= 0.8F;
					
					if(heldTime > 7)
						dwrecoil *= 0.9F;
	            }
			    
				if(dwrecoil < 0)
	            {
					dwrecoil = 0;
	            }
	            
	        	// Side recoil steps 0.2 toward 0 and snaps to 0 once within 0.2, so it never
	        	// oscillates around zero.
	        	if(sRecoil < 0.2F && sRecoil > -0.2F && sRecoil != 0)
	        	{
	        		sRecoil = 0;
	        	}
	        	
	        	if(sRecoil > 0)
	        	{
	        		sRecoil -= 0.2F;
	        	}
	        	
	        	if(sRecoil < 0)
	        	{
	        		sRecoil += 0.2F;
	        	}
	        	
	        	if(dwsRecoil < 0.2F && dwsRecoil > -0.2F && dwsRecoil != 0)
	        	{
	        		dwsRecoil = 0;
	        	}
	        	
	        	if(dwsRecoil > 0)
	        	{
	        		dwsRecoil -= 0.2F;
	        	}
	        	
	        	if(dwsRecoil < 0)
	        	{
	        		dwsRecoil += 0.2F;
	        	}
	        	
	            if(recoil2 < 0)
	        	{
	        		recoil2 = 0;
	        	}
	            
	            // Pitch drops by recoil * (1 / 3.2 + 1 / 20) = 0.3625 * recoil, while recoil2
	            // accumulates and lifts pitch back by 0.0625 * recoil2; at recoil 2 the first tick
	            // gives -0.725 then +0.125.
	            mc.field_71439_g.field_70125_A -= recoil / 3.2F;
	            mc.field_71439_g.field_70125_A -= recoil / 20F;
	            mc.field_71439_g.field_70177_z += sRecoil / 8F;
	            
	            recoil2 += recoil;
	            mc.field_71439_g.field_70125_A += (recoil2 / 3.2F) * 0.2F;
	            recoil2 *= 0.8F;
	            
	            if(dwrecoil2 < 0)
	        	{
	        		dwrecoil2 = 0;
	        	}
	            
	            mc.field_71439_g.field_70125_A -= dwrecoil / 3.2F;
	            mc.field_71439_g.field_70125_A -= dwrecoil / 20F;
	            mc.field_71439_g.field_70177_z += dwsRecoil / 8F;
	            
	            dwrecoil2 += dwrecoil;
	            mc.field_71439_g.field_70125_A += (dwrecoil2 / 3.2F) * 0.2F;
	            dwrecoil2 *= 0.8F;
	            
        		// With a gun or usable melee item and no screen, the key codes -100, -99 and -98
        		// are changed back to 0; otherwise codes of 0 become those values, and
        		// KeyBinding.func_74508_b follows each change.
        		if(mc.field_71439_g.func_71124_b(0) != null && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun || (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemMelee && (!(mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemBayonet) || ((ItemBayonet)mc.field_71439_g.func_71124_b(0).func_77973_b()).usable))) && mc.field_71462_r == null)
        		{
		    		if(mc.field_71474_y.field_74312_F.func_151463_i() == -100)
        			{
        				mc.field_71474_y.field_74312_F.func_151462_b(0);
        				KeyBinding.func_74508_b();
        			}
		    		
		    		// field_74313_G is set to -99 while on a mounted gun or pointing at an
		    		// EntityItemFrame, and KeyBinding.func_74506_a is also called on a mounted
		    		// gun.
		    		if(mc.field_71474_y.field_74313_G.func_151463_i() == -99 && mg == null && (mc.field_71476_x == null || mc.field_71476_x.field_72308_g == null || !(mc.field_71476_x.field_72308_g instanceof EntityItemFrame)))
        			{
        				mc.field_71474_y.field_74313_G.func_151462_b(0);
        				KeyBinding.func_74508_b();
        			}else if(mc.field_71474_y.field_74313_G.func_151463_i() == 0 && (mg != null || (mc.field_71476_x != null && mc.field_71476_x.field_72308_g != null && mc.field_71476_x.field_72308_g instanceof EntityItemFrame)))
        			{
        				mc.field_71474_y.field_74313_G.func_151462_b(-99);
        				KeyBinding.func_74508_b();
        				
        				if(mg != null)
        				{
        					KeyBinding.func_74506_a();
        				}
        			}
		    		
		    		if(mc.field_71474_y.field_74322_I.func_151463_i() == -98)
        			{
		    			mc.field_71474_y.field_74322_I.func_151462_b(0);
        				KeyBinding.func_74508_b();
        			}
		    		
		    		// field_74336_f is turned off while a weapon is held; prevBob remembers it and
		    		// it is turned back on once the weapon is gone.
		    		if(mc.field_71474_y.field_74336_f)
					{
						prevBob = mc.field_71474_y.field_74336_f;
						mc.field_71474_y.field_74336_f = false;
					}
        		}else
        		{
        			if(mc.field_71474_y.field_74312_F.func_151463_i() == 0)
        			{
        				mc.field_71474_y.field_74312_F.func_151462_b(-100);
        				KeyBinding.func_74508_b();
        			}
		    		
		    		if(mc.field_71474_y.field_74313_G.func_151463_i() == 0)
        			{
        				mc.field_71474_y.field_74313_G.func_151462_b(-99);
        				KeyBinding.func_74508_b();
        			}
		    		
		    		if(mc.field_71474_y.field_74322_I.func_151463_i() == 0)
        			{
		    			mc.field_71474_y.field_74322_I.func_151462_b(-98);
        				KeyBinding.func_74508_b();
        			}
        			
        			if(prevBob)
        			{
        				if(!mc.field_71474_y.field_74336_f)
        				{
	        				prevBob = false;
	        				mc.field_71474_y.field_74336_f = true;
        				}
        			}
        		}
        		
        		// prevI is updated last, so the slot-change checks earlier in this tick compared
        		// against the previous tick's index.
        		prevI = mc.field_71439_g.field_71071_by.field_70461_c;
			}
		}
	}
}
