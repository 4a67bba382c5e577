/*
 * Draws the mod's gun models through the Forge item-renderer hook in three cases: held by an
 * entity in third person, held in first person, and lying on the ground as a dropped item. Each
 * RenderGun is built with offsets and a texture name, then bound to a gun by createModel or
 * createObjModel, which also registers it in the static renders map. The first-person path calls
 * renderGun for the weapon and then renderLeftHand and renderHand for the arms, so all three share
 * the same model state. Pose, recoil, reload and aim values come from static WWIIClientTicker
 * fields and from integer or string keys in the stack's NBT compound. A dual-wielded second gun is
 * drawn by calling the other gun's renderer from inside renderItem, with firstRender switched off
 * for that one nested call.
 */
package ww2.renders;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import scala.actors.threadpool.Arrays;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.gui.GuiChooseSpawn;
import ww2.handlers.Position;
import ww2.items.AmmoType;
import ww2.items.GunType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemWW2Armor;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.models.ModelGunBase;
import ww2.models.ModelHand;
import ww2.models.ModelLeftHand;
import ww2.models.ObjModelPlaceholder;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelFG42;
import ww2.models.rifles.ModelM1Carbine;
import ww2.models.smgs.ModelGreaseGun;
import ww2.models.smgs.ModelThompsonM1;

/**
 * One instance per gun type; it keeps per-instance animation state (zoom, kick, shake, reload
 * tilt) between frames, so that state persists for as long as the instance lives rather than being
 * rebuilt on each render call.
 */
public class RenderGun implements IItemRenderer {
	/**
	 * Filled by createModel and createObjModel, keyed by the gun item. The dual-wield code at the
	 * end of renderItem reads it to find the renderer for the off-hand gun.
	 */
	public static HashMap<ItemGun, RenderGun> renders = new HashMap<ItemGun, RenderGun>();
	/**
	 * Separate model instances for the mud and blood overlays. Each keeps its own animation state,
	 * so the overlay frame matches the main model's frame when they are drawn over it.
	 */
	public ModelGunBase modelMud;
	public ModelGunBase modelBlood;
	/**
	 * Swapped into model while this renderer draws the off-hand gun, so the second gun's animation
	 * state does not disturb the main one.
	 */
	public ModelGunBase dwmodel;
	public ModelGunBase model;
	/**
	 * modelNormal serves the third-person EQUIPPED view and modelNormalI the dropped-item ENTITY
	 * view, so neither one's animation counters interfere with the first-person model.
	 */
	private ModelGunBase modelNormal;
	private ModelGunBase modelNormalI;
	/**
	 * The armor variants are built with a 0.1 inflation and drawn a second time over the bare arms
	 * with the chest-armor texture bound.
	 */
	private ModelHand modelhand = new ModelHand();
	private ModelLeftHand modellhand = new ModelLeftHand();
	private ModelLeftHand modellhandArmor = new ModelLeftHand(0.1f);
	private ModelHand modelhandArmor = new ModelHand(0.1f);
	Minecraft mc = Minecraft.func_71410_x();
	Random rand = new Random();
	/**
	 * Base aim-down-sight offsets. The zoom branches in renderGun add per-gun and per-scope
	 * corrections to these before passing them to handleMove.
	 */
	float xZoom = -0.543F;
	float yZoom = -0.28F;
	float zZoom = -0.4F;
	/**
	 * Current zoom translation, written only by handleMove and handleBack and read by the
	 * first-person hand and gun transforms.
	 */
	float cxZoom;
	float cyZoom;
	float czZoom;
	/**
	 * Target offsets used by handleMove while WWIIClientTicker.sType is 2.
	 */
	float xHead = -0.55f;
	float yHead = -1F;
	float zHead = -0.4F;
	/**
	 * Set equal to cyZoom by handleMove and handleBack; the hand transforms use it in place of
	 * cyZoom when sType is not 1.
	 */
	float hyZoom;
	/**
	 * cyRot moves by 1 per step toward yRot while sType is 2 and back toward 0 otherwise, giving a
	 * gradual roll capped at 25 degrees.
	 */
	float yRot = 25F;
	float cyRot;
	/**
	 * Left-hand offset derived from WWIIClientTicker.moveSPos in renderItem and added to the y of
	 * the cck and one-handed pistol hand poses.
	 */
	float pPos;
	/**
	 * Model offset from the constructor. Non-obj models apply it and undo it in pairs inside
	 * renderGun; obj models keep it from the first translate.
	 */
	float xPos;
	float yPos;
	float zPos;
	/**
	 * Subtracted from the z translate of the third-person model, pushing the gun along that axis.
	 */
	float x3Offset;
	/**
	 * Random-walk jitter added as shake/300 to the kill-pose translations; each update pulls it
	 * toward zero by 1 or 2, and at zero it moves to -1 or +1.
	 */
	float shake;
	String texture;
	/**
	 * Eased kill-pose offsets for the right hand, stepped each first-person render toward a target
	 * while WWIIClientTicker.killing is set and back toward zero otherwise.
	 */
	float khPosX;
	float khPosY;
	float khPosZ;
	/**
	 * Reload tilt angles of the gun; renderGun ramps them by 5*estimatedTime per render up to 25
	 * and -25 degrees, then decays them back to zero.
	 */
	float reRotY;
	float reRotZ;
	float reRotHY;
	Animations animations = new Animations();
	/**
	 * Per-gun aim corrections added to xZoom, yZoom and zZoom by the zoom branches; zZOffset is
	 * also used as a y lift in the right-hand zoom translate for bullet-fed guns.
	 */
	float xZOffset;
	float yZOffset;
	float zZOffset;
	/**
	 * Extra corrections used only while a scope is in use (usingGScope is 1).
	 */
	float yZZOffset;
	float xZZOffset;
	float zZZOffset;
	/**
	 * True once createObjModel has run; obj models skip the mud, blood, smoke and ejected-bullet
	 * passes and take the xPos offset differently.
	 */
	boolean obj = false;
	/**
	 * Set by either setHandOff overload so that the rifle default in createModel and
	 * createObjModel does not overwrite custom hand offsets.
	 */
	boolean setOff = false;
	/**
	 * Stores the gunUp or gunDown angle applied in renderGun, so the right hand can follow the
	 * magazine tilt in renderItem.
	 */
	int rotate;
	/**
	 * Muzzle-flame position handed to the model before each renderFlame call.
	 */
	float flamePosZ = 22F;;
	float flamePosY = -5F;
	
	/**
	 * Hand translations applied only while sType is 1; Position's y, z and x go to the GL x, y and
	 * z axes respectively.
	 */
	Position handPos = new Position();
	Position rhandPos = new Position();
	
	/**
	 * Builder-style setter returning this, so it can be chained after the constructor.
	 */
	public RenderGun setHandPos(Position handPos,Position rhandPos){
		this.handPos = handPos;
		this.rhandPos = rhandPos;
		return this;
	}
	/**
	 * Base constructor; the longer overloads chain through it and each adds more zoom offsets.
	 */
	public RenderGun(float x,float y,float z,String tex,float x3o){
		xPos = x;
		yPos = y;
		zPos = z;
		texture = tex;
		x3Offset = x3o;
	}
	/**
	 * Binds this renderer to a gun backed by ObjModelPlaceholder. It creates three placeholder
	 * instances, for first-person, third-person and dropped views, and points each at the gun. The
	 * mud and blood models stay unset, which the obj flag accounts for.
	 */
	public void createObjModel(ItemGun gun){
		model = new ObjModelPlaceholder();
		obj = true;
		try {
			// Reflection needs a public no-argument constructor; if it fails the trace is printed
			// and the field stays null.
			dwmodel = model.getClass().newInstance();
			modelNormal = model.getClass().newInstance();
			modelNormalI = model.getClass().newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		((ObjModelPlaceholder)model).setGun(gun);
		((ObjModelPlaceholder)modelNormal).setGun(gun);
		((ObjModelPlaceholder)modelNormalI).setGun(gun);
		// Rifles get a default hand offset of -0.35 and -0.2 for both hands unless setHandOff ran
		// first; -0.35 later selects the smallest hand scale in renderItem.
		if(gun.gtype == Type.rifle && !setOff){setHandOff(-0.35f,-0.2f,0,0,0,0);}
		renders.put(gun,this);
	}
	/**
	 * Binds this renderer to a gun's own model class and builds five more instances of that class,
	 * so the views and overlays animate independently. It also registers the renderer in renders.
	 */
	public void createModel(ItemGun gun){
		model = gun.model;
		// The texture name travels back onto the gun item so other code can read it from there.
		gun.texName = texture;
		
		try {
			dwmodel = model.getClass().newInstance();
			modelNormal = model.getClass().newInstance();
			modelNormalI = model.getClass().newInstance();
			modelMud = model.getClass().newInstance();
			modelBlood = model.getClass().newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if(gun.gtype == Type.rifle && !setOff){setHandOff(-0.35f,-0.2f,0,0,0,0);}
		renders.put(gun,this);
	}
	/**
	 * Each longer overload calls the previous one and stores one or two more zoom offsets, e.g.
	 * the 11-argument form ends with zZZOffset.
	 */
	public RenderGun(float x,float y,float z,String tex,float x3o,float xZO, float yZO){
		this(x,y,z,tex,x3o);
		xZOffset=xZO;
		yZOffset=yZO;
	}
	public RenderGun(float x,float y,float z,String tex,float x3o,float xZO, float yZO, float zZO){
		this(x,y,z,tex,x3o,xZO,yZO);
		zZOffset=zZO;
	}
	public RenderGun(float x,float y,float z,String tex,float x3o,float xZO, float yZO, float zZO, float yZZO, float xZZO){
		this(x,y,z,tex,x3o,xZO,yZO, zZO);
		yZZOffset=yZZO;
		xZZOffset=xZZO;
	}
	public RenderGun(float x,float y,float z,String tex,float x3o,float xZO, float yZO, float zZO, float yZZO, float xZZO, float zZZO){
		this(x,y,z,tex,x3o,xZO,yZO, zZO, yZZO, xZZO);
		zZZOffset=zZZO;
	}
	/**
	 * Indexes 0 to 2 offset the right hand in renderHand and 3 to 5 the left hand in
	 * renderLeftHand, each only while the gun is in fire position and sType is not 1.
	 */
	public float[] handOff = new float[6];
	/**
	 * Copies the same offsets to both hands.
	 */
	public RenderGun setHandOff(float handXOff,float handDown,float handRight){
		handOff = new float[]{handXOff,handDown,handRight,handXOff,handDown,handRight};
		setOff=true;
		return this;
	}
	public RenderGun setHandOff(float f, float g, float h,float f2, float g2, float h2){
		handOff = new float[]{f,g,h,f2,g2,h2};
		setOff=true;
		return this;
	}
	/**
	 * One-argument form keeps the y position at -5.
	 */
	public RenderGun setFlamePos(float x){
		setFlamePos(x,-5);
		return this;
	}
	public RenderGun setFlamePos(float x,float y){
		flamePosZ = x;
		flamePosY = y;
		return this;
	}
	/**
	 * True when sType is 1, or when the gun is neither in fire position nor heavy; it picks the
	 * sight-based x translate for the hands.
	 */
	public boolean renderSights(ItemGun gun){return WWIIClientTicker.sType == 1 ||
		(!gun.inFirePos(Minecraft.func_71410_x().field_71439_g) && !gun.heavy);}
	/**
	 * False only on the nested call that draws the dual-wielded gun; it suppresses the left hand,
	 * shifts the right hand, and stops that call from recursing again.
	 */
	boolean firstRender=true;
	/**
	 * Second 20-tick timer held next to time; renderItem reads only time.
	 */
	Timer timer = new Timer(20f);
	
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// The shared model sees the current stack before any branch, so model code reading stack
		// works in every view.
		model.stack = item;
		GL11.glPushMatrix();
		// Milliseconds since an arbitrary origin; subtracted at the end to get this call's
		// duration.
		long startTime = System.nanoTime() / 1000000;
		float scale = 1.5F;
		boolean pistol = false;
		if(type.equals(ItemRenderType.EQUIPPED)){
			// Stacks without NBT, or flagged mgItem, draw nothing in this view.
			if(item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null && !item.field_77990_d.func_74767_n("mgItem")){
				ItemGun gun = (ItemGun) item.func_77973_b();
				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glPushMatrix();
				GL11.glScalef(scale,scale,scale);
				// Skin selection: with isSpecial set and sSkin 2, the file name becomes texture
				// followed by S2; otherwise it is the plain texture name.
				mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/"+gun.tpath+"/"+texture+(item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin")!=0?"S"+item.field_77990_d.func_74762_e("sSkin"):"")+".png"));
	            GL11.glRotatef(15, 1, 0, 0);
	            GL11.glRotatef(15, 0, 1, 0);
	            GL11.glRotatef(-170, 0, 0, 1);
	            // sType 1 turns the held model 28 degrees and shifts it 0.1 along x.
	            if(item.field_77990_d.func_74762_e("sType") == 1){
	            	GL11.glRotatef(28, 0, 1, 0);
	            	GL11.glTranslatef(-0.1f, 0, 0);
	            }
	            // While the stack is flagged killing, shake takes one random-walk step with a
	            // 1-in-2 chance, and the gun is turned into a different held pose.
	            if(item.field_77990_d.func_74767_n("killing")){
            		if(rand.nextInt(2) == 0){
            			if(shake > 0){
            				shake-=(rand.nextInt(2) + 1);
            			}
            			else if(shake < 0){
            				shake+=(rand.nextInt(2) + 1);
            			}else shake+=(rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1F : 1F;
            		}
	            	GL11.glRotatef(-165, 0, 1, 0);
	            	GL11.glRotatef(40, 1, 0, 0);
	            	GL11.glTranslatef(0.6F, 0, 0.1F);
	            }
	            if(item.field_77990_d.func_74762_e("sType") == 2){
	            	GL11.glRotatef(23, 0, 1, 0);
	            	GL11.glRotatef(-55, 0, 0, 1);
	            	GL11.glRotatef(-70, 1, 0, 0);
	            	GL11.glTranslatef(-0.2f, -0.1f, 0);
	            }
	            if(obj){
	            	GL11.glScalef(0.75F, 0.75F, 0.75F);
	            	((ObjModelPlaceholder)modelNormal).firstPerson = false;
	            	((ObjModelPlaceholder)modelNormal).stack = item;
	            }
	            // The bipod flag is refreshed every frame because the same model instance is
	            // reused across stacks.
	            if(gun.hasBipod(item)){
	            	modelNormal.hasBipod = true;
	            }else modelNormal.hasBipod = false;
	            // Animation selection outside a reload: firean above zero plays the firing frame,
	            // an empty gun holds the empty pose, and otherwise fixAnimation runs.
	            if(item.field_77990_d.func_74762_e("reload") <= 0){
	            	if(item.field_77990_d.func_74762_e("firean") > 0){
		            	modelNormal.fireAnimation(item.field_77990_d.func_74762_e("firean"), (EntityPlayer)data[1]);
		            }else {
		            	if(gun.getAmmo(item) == 0)modelNormal.renderEmpty();
		            	else modelNormal.fixAnimation();
		            }
	            }
	            // yPos moves the model vertically, and x3Offset is subtracted along z, e.g. 0.2
	            // gives a z of -0.3.
	            GL11.glTranslatef(-0.35F,-0.19F+yPos,-0.1f-x3Offset);
	            GL11.glPushMatrix();
	            modelNormal.renderNormal((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item),item);
	            model.flamePosZ = flamePosZ;
	            model.flamePosY = flamePosY;
	            // Flamethrowers and rockets get no muzzle flash.
	            if(gun.gtype != Type.flamethrower && gun.gtype != Type.rocket) model.renderFlame(mc.field_71439_g,gun,item);
	            // Ejected rounds: during a reload with rounds left, except shotguns, a round from
	            // the reload frame; shotguns outside a reload a shell; other magazine guns a round
	            // from the firing frame, spawned one frame later for automatic guns whose delay is
	            // 1 or less.
	            if(!obj){
		            if(item.field_77990_d.func_74762_e("reload") > 0 && item.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun)modelNormal.renderBullet(item.field_77990_d.func_74762_e("reload"), modelNormal.spawnTimeR, 0);
		            else if(gun.gtype == Type.shotgun && item.field_77990_d.func_74762_e("reload") <= 0) modelNormal.renderShell(item.field_77990_d.func_74762_e("firean"), modelNormal.spawnTime, 0);
		            else if(!gun.revov && gun.gtype != Type.rocket && gun.gtype != Type.shotgun && gun != WWII.fp45)modelNormal.renderBullet(item.field_77990_d.func_74762_e("firean"), gun.delay > 1 || gun.type == GunType.single ? modelNormal.spawnTime : modelNormal.spawnTime + 1, 0);
	            }
	            // A bayonet is drawn only if barrelAttach names an item in the ww2 registry that
	            // is an ItemBayonet.
	            if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)model.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
	            GL11.glPopMatrix();
	            // Culling is off for the overlays, so their back faces stay visible.
	            GL11.glDisable(GL11.GL_CULL_FACE);
	            GL11.glPushMatrix();
	            if(!obj){
		            // The mud overlay runs the same animation selection on modelMud, so its frame
		            // lines up with the main model.
		            if(item.field_77990_d.func_74762_e("mudamount") > 0 && Settings.mud){
		            	if(item.field_77990_d.func_74762_e("reload") <= 0){
			            	if(item.field_77990_d.func_74762_e("firean") > 0){
				            	modelMud.fireAnimation(item.field_77990_d.func_74762_e("firean"), (EntityPlayer)data[1]);
				            }else {
				            	if(gun.getAmmo(item) == 0) modelMud.renderEmpty();
				            	else modelMud.fixAnimation();
				            }
		            	}
		            	// When mud first appears (previous amount 0 or less), a fresh model
		            	// instance starts the overlay with reset animation state.
		            	if(item.field_77990_d.func_74762_e("mudamount") > 0 && item.field_77990_d.func_74762_e("prevmudamount") <= 0){
		    				try {
		    					modelMud = model.getClass().newInstance();
		    				} catch (InstantiationException e) {
		    					e.printStackTrace();
		    				} catch (IllegalAccessException e) {
		    					e.printStackTrace();
		    				}
		    			}
		            	modelMud.texture = new ResourceLocation("ww2:textures/particle/mud/mud"+item.field_77990_d.func_74762_e("mudamount")+".png");
		            	mc.field_71446_o.func_110577_a(modelMud.texture);
		            	modelMud.isCovered = true;
		            	// Darkens the mud with wetness, e.g. wetness 25 gives a grey of 0.75.
		            	GL11.glColor4f(1-item.field_77990_d.func_74762_e("wetness")/100F, 1-item.field_77990_d.func_74762_e("wetness")/100F, 1-item.field_77990_d.func_74762_e("wetness")/100F, 1);
		            	modelMud.renderNormal((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item),item);
			            if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelMud.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
		            	GL11.glColor4f(1, 1, 1, 1);
		            }
	            }
	            GL11.glPopMatrix();
	            if(!obj){
		            // The blood overlay needs the stack's bloodamount plus both the blood and
		            // bloodWeap settings.
		            if(item.field_77990_d.func_74762_e("bloodamount") > 0 && Settings.blood && Settings.bloodWeap){
		            	if(item.field_77990_d.func_74762_e("reload") <= 0){
			            	if(item.field_77990_d.func_74762_e("firean") > 0){
				            	modelBlood.fireAnimation(item.field_77990_d.func_74762_e("firean"), (EntityPlayer)data[1]);
				            }else {
				            	if(gun.getAmmo(item) == 0)modelBlood.renderEmpty();
				            	else modelBlood.fixAnimation();
				            }
		            	}
		            	if(item.field_77990_d.func_74762_e("bloodamount") > 0 && item.field_77990_d.func_74762_e("prevbloodamount") <= 0){
		    				try {
		    					modelBlood = model.getClass().newInstance();
		    				} catch (InstantiationException e) {
		    					e.printStackTrace();
		    				} catch (IllegalAccessException e) {
		    					e.printStackTrace();
		    				}
		    			}
		            	modelBlood.texture = new ResourceLocation("ww2:textures/particle/blood/blood"+item.field_77990_d.func_74762_e("bloodamount")+".png");
		            	mc.field_71446_o.func_110577_a(modelBlood.texture);
		            	modelBlood.isCovered = true;
		            	// Blood darkens as bloodtime rises, e.g. bloodtime 40 gives 0.6 here.
		            	GL11.glColor4f(1-item.field_77990_d.func_74760_g("bloodtime")/100F, 1-item.field_77990_d.func_74760_g("bloodtime")/100F, 1-item.field_77990_d.func_74760_g("bloodtime")/100F, 1);
		            	modelBlood.renderNormal((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item),item);
			            if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelBlood.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
			            // The bayonet is drawn twice: with the per-amount blood texture, then with
			            // the bayonet blood texture.
			            mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/particle/blood/bloodbayo.png"));
			            if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelBlood.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
		            	GL11.glColor4f(1, 1, 1, 1);
		            }
	            }
	            GL11.glEnable(GL11.GL_CULL_FACE);
	            GL11.glPopMatrix();
	            GL11.glDisable(GL11.GL_BLEND);
	            GL11.glColor4f(1, 1, 1, 1);
	            RenderHelper.func_74519_b();
			}
		}
		else if(type.equals(ItemRenderType.EQUIPPED_FIRST_PERSON)){
			if(mc.field_71462_r instanceof GuiChooseSpawn){//no first person gun while the spawn chooser is open
				if(mc.field_71439_g.field_71071_by.field_70461_c != 0){
					mc.field_71439_g.field_71071_by.field_70461_c = 0;
				}
				// Pops the matrix pushed at the top of renderItem before the early return, so the
				// GL stack stays balanced.
				GL11.glPopMatrix();
				return;
			}
			// Interpolates the walk bob and camera tilt with the partial tick from the time field,
			// then translates and rotates the whole first-person view by them.
			float rpt = time.field_74281_c;
			EntityPlayer entityplayer = mc.field_71439_g;
			float distWalked = entityplayer.field_70140_Q;
			float prevDistWalked = entityplayer.field_70140_Q;
			float walkDelta = distWalked - prevDistWalked;
			float walkAngle = -(distWalked + walkDelta * rpt);
			
			// Both amounts blend the previous and current player values by the partial tick.
			float bobAmount = entityplayer.field_71107_bF + (entityplayer.field_71109_bG - entityplayer.field_71107_bF) * rpt;
			float tiltAmount = entityplayer.field_70727_aS + (entityplayer.field_70726_aT - entityplayer.field_70727_aS) * rpt;
			
			GL11.glTranslatef(MathHelper.func_76126_a(walkAngle * (float)Math.PI) * bobAmount * 0.5F/2, -Math.abs(MathHelper.func_76134_b(walkAngle * (float)Math.PI) * bobAmount)/2, MathHelper.func_76126_a(walkAngle * (float)Math.PI) * bobAmount * 0.5F/2);
			GL11.glRotatef(MathHelper.func_76126_a(walkAngle * (float)Math.PI) * bobAmount * 3.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(Math.abs(MathHelper.func_76134_b(walkAngle * (float)Math.PI - 0.2F) * bobAmount) * 5.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(tiltAmount/2, 1.0F, 0.0F, 0.0F);
			// Advances the timer after its partial tick is read, so the next frame reads a fresh
			// fraction.
			time.func_74275_a();
	
			// Looked up for bipod state and side; side 3 triggers the overlay hand passes further
			// down.
			WW2Player p = WW2Player.get(mc.field_71439_g);
			if(item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null){
				ItemGun gun = (ItemGun) item.func_77973_b();
				pistol = gun.gtype == Type.pistol;
				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				// The texture is stored on the model because renderGun rebuilds and rebinds it
				// after the smoke pass.
				model.texture = new ResourceLocation("ww2:textures/model/guns/"+gun.tpath+"/"+texture+(item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin")!=0?"S"+item.field_77990_d.func_74762_e("sSkin"):"")+".png");
				mc.field_71446_o.func_110577_a(model.texture);
				if(obj){
					((ObjModelPlaceholder)model).firstPerson = true;
					((ObjModelPlaceholder)model).stack = item;
				}
				
				// Draws the gun itself; the hand transforms that follow start again from this
				// renderItem matrix, not from the gun's.
				renderGun(item,gun,scale,p,(Entity)data[1]);
				GL11.glPushMatrix();
				// Picks the left-arm scale from handOff[3] in fire position with sType 0: below
				// -0.3 (the rifle default of -0.35) it shifts and keeps scale 1; below -0.1 it
				// scales 1.5; in any other case it scales 2.
				if(handOff[3] < -0.3f && WWIIClientTicker.sType == 0 && gun.inFirePos(mc.field_71439_g)){
					GL11.glTranslatef(0.55f, 0.35f, -0.1f);
					GL11.glScalef(1, 1, 1);
				}
				else if(handOff[3] < -0.1f && WWIIClientTicker.sType == 0 && gun.inFirePos(mc.field_71439_g)){
					GL11.glTranslatef(0.1f, 0.1f, -0.1f);
					GL11.glScalef(1.5f, 1.5f, 1.5f);
				}
				else GL11.glScalef(2, 2, 2);
				// One-handed pistols slide back 1.5 times as far with offGun as other guns.
				GL11.glTranslatef(0,-WWIIClientTicker.offGunY,WWIIClientTicker.offGun*(gun.gtype.equals(Type.pistol) && !gun.twoHands ? 1.5F : 1.0F));
				// The player's skin is bound so the arm models draw with it.
				ResourceLocation playerSkin = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
	            AbstractClientPlayer.func_110304_a(playerSkin, mc.field_71439_g.func_70005_c_());

	            Minecraft.func_71410_x().field_71446_o.func_110577_a(playerSkin);
	            // One-handed pistols use fixed sight offsets; other guns take cyZoom when
	            // renderSights is true (minus 0.25 for bazookaA1) and hyZoom otherwise.
	            if(gun.gtype.equals(Type.pistol) && !gun.twoHands)GL11.glTranslatef(WWIIClientTicker.sType==1?cyZoom-0.25F:hyZoom*1.2F,WWIIClientTicker.sType==1?-0.25F:0,WWIIClientTicker.sType==1?0.1F:0);
				else GL11.glTranslatef(renderSights(gun)?(cyZoom-(gun==WWII.bazookaA1?0.25F:0)) : hyZoom,0,cxZoom);
				
				// Example with sType not 0: moveSPos 0 gives 10 and moveSPos 3 gives 0; with sType
				// 0, moveSPos 3 gives about 10.
				if(WWIIClientTicker.sType != 0){
					pPos = -(WWIIClientTicker.moveSPos-3)*3.3333F;
				}
				else pPos = WWIIClientTicker.moveSPos*3.3333F;
				// This step runs again after the right-hand transforms, so cyRot changes by up to
				// 2 per first-person render.
				GL11.glRotatef(cyRot, 0, 0, 1);
	            if(WWIIClientTicker.sType == 2){
	            	if(cyRot < yRot) cyRot+=1;
	            }else if(cyRot > 0) cyRot-=1;
	            // Tilts the left arm during the magazine-swap part of a reload, for magazine guns
	            // outside the listed exceptions. Example with pst 30: reload 49 gives 2.5 degrees,
	            // 48 gives 5, 47 gives 7.5, 46 gives 10, and 45 down to 28 gives 12.5; 24 to 27
	            // adds no turn. The test against 25 comes before ammos is indexed with the current
	            // ammo value.
	            if(gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && p.bipodOut != 1 && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren && WWIIClientTicker.sType==0 && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && item.field_77990_d.func_74762_e("reload") > gun.pst-7 && item.field_77990_d.func_74762_e("reload") < gun.pst+20){
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+19)GL11.glRotatef(2.5f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+18)GL11.glRotatef(5.0f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+17)GL11.glRotatef(7.5f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+16)GL11.glRotatef(10.0f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") <= gun.pst+15 && item.field_77990_d.func_74762_e("reload") >= gun.pst-2){ GL11.glRotatef(12.5f, 0, 1, 0);}
	            }
	            // reRotHY shrinks by 2.5 per measured millisecond and is clamped at zero, so the
	            // turn eases out.
	            if(reRotHY != 0){
	            	if(reRotHY > 0){
	            		reRotHY-=2.5F*estimatedTime;
	            	}
	            	if(reRotHY < 0){
	            		reRotHY=0;
	            	}
	            	GL11.glRotatef(reRotHY, 0, 1, 0);
	            }
	            // Arm recoil applies when there is no dual-wield gun or this stack's fire counter
	            // is positive, so only the firing gun kicks; non-zero mode (except bar) and
	            // two-handed pistols take the larger multipliers.
	            if(WWIIClientTicker.dualWieldGun == null || item.field_77990_d.func_74762_e("fire") > 0){
		            if((gun.getMode(item) != 0 && gun != WWII.bar) || (gun.gtype == Type.pistol && WWIIClientTicker.sType != 1)){
		            	if(gun.gtype != Type.pistol || WWIIClientTicker.sType == 1){
		            		GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?1.35F:(gun.gtype==Type.pistol?3.2F:4.5F))/2, 0, 0, 1);
		            		GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.15F:0.8F)/2, 1, 0, 0);
		            	}
		            }
		            else {
		            	GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?0.4F:2F)/2, 0, 0, 1);
		            	GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.15F:0.8F)/2, 1, 0, 0);
		            }
	            }
	            // Without a bayonet, and for any gun other than fg42, a melee hit pulls the arm
	            // back; with a bayonet, or for the fg42, it plays the stab offsets.
	            if(WWIIClientTicker.hitTime > 0){
	            	if (!(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && gun != WWII.fg42){
	            		melee(1,WWIIClientTicker.hitTime);
	            	}else bayonetStab(1,WWIIClientTicker.hitTime,item.field_77990_d.func_74762_e("sType"));
	            }
	            if(gun.gtype == Type.rocket)GL11.glTranslatef(0, 0, 0.2f);
	            // kPosY lowers the arm together with the gun's own kick position.
	            GL11.glTranslatef(0, -WWIIClientTicker.kPosY, 0);
	            // Bare arm first, then the armor layer over it when slot 3 holds a WW2 armor item;
	            // ssShirt uses its own sleeve texture.
	            renderLeftHand(modellhand,item,gun,data);
	            if(mc.field_71439_g.func_71124_b(3) != null && mc.field_71439_g.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor){
	            	ItemArmor armor = (ItemArmor)(mc.field_71439_g.func_71124_b(3).func_77973_b());
	            	if(mc.field_71439_g.func_71124_b(3).func_77973_b() == WWII.ssShirt)Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_3.png"));
	            	else Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(armor.getArmorTexture(item,mc.field_71439_g,3,null)));
	            	renderLeftHand(modellhandArmor,item,gun,data);
	            }
	            // Side 3 draws the arm a third time with a blended zombie overlay texture.
	            if(p != null && p.side == 3){
	            	GL11.glEnable(GL11.GL_NORMALIZE);
	    			GL11.glEnable(GL11.GL_BLEND);
	    			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	            	Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));
	            	renderLeftHand(modellhand,item,gun,data);
	            	GL11.glDisable(GL11.GL_BLEND);
	            	GL11.glColor4f(1, 1, 1, 1);
	            }
	            GL11.glPopMatrix();
	            GL11.glPushMatrix();
	            // Follows the magazine tilt: rotate 30 rolls the hand 30 degrees and shifts it by
	            // 0.15 and -0.5.
	            if(gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun != WWII.mg42 && gun != WWII.browning){
	            	GL11.glRotatef(rotate, 0, 0, 1);
	            	GL11.glTranslatef(rotate/200F, -(float)rotate/60f, 0);
	            }
	            GL11.glTranslatef(0, -WWIIClientTicker.offGunY, WWIIClientTicker.offGun*1.5F);
	            
	            // The reload counter is read once as a float and passed into renderHand to choose
	            // the pose.
	            float reloadTicks = item.field_77990_d.func_74762_e("reload");
	            ResourceLocation playerSkin2 = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
	            AbstractClientPlayer.func_110304_a(playerSkin2, mc.field_71439_g.func_70005_c_());

	            Minecraft.func_71410_x().field_71446_o.func_110577_a(playerSkin2);
	            // Applies the current zoom to the right hand in fire position; while aiming with
	            // sType 1, bullet-fed guns other than rockets and shotguns also rise by zZOffset.
	            if(gun.inFirePos(mc.field_71439_g))
	            GL11.glTranslatef(WWIIClientTicker.sType==1?cyZoom:hyZoom,0+(WWIIClientTicker.sType==1&&gun.ammos.length > 0 && gun.ammos[0].type == AmmoType.bullet && gun.gtype != Type.rocket && gun.gtype != Type.shotgun?zZOffset:0),cxZoom);
	            if(gun.gtype == Type.pistol && !gun.twoHands)GL11.glTranslatef(WWIIClientTicker.sType==1?-0.4F:0,0,WWIIClientTicker.sType==1?-0.2F:0);
	            
				// When not killing, khPos eases back to zero by 0.02 or 0.03 per render, while the
				// player field field_70725_aQ is 0 or below.
				if(!WWIIClientTicker.killing && (gun.inFirePos(mc.field_71439_g) || gun.gtype != Type.rocket)){
					if(mc.field_71439_g.field_70725_aQ <= 0){
						if(khPosX > 0){
							khPosX-=0.02F;
						}
						if(khPosY < 0){
							khPosY+=0.03F;
						}
						if(khPosZ > 0){
							khPosZ-=0.02F;
						}
						GL11.glTranslatef(khPosX, khPosY, khPosZ);
						GL11.glRotatef(WWIIClientTicker.khRotX, 1, 0, 0);
						GL11.glRotatef(WWIIClientTicker.khRotY, 0, 1, 0);
			            GL11.glRotatef(WWIIClientTicker.khRotZ, 0, 0, 1);
			            if(rand.nextInt(2) == 0){
		            		if(shake > 0){
		            			shake-=(rand.nextInt(2) + 1);
		            		}
		            		else if(shake < 0){
		            			shake+=(rand.nextInt(2) + 1);
		            		}else shake+=(rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1F : 1F;
		            	}
					}
				}else {
					// While killing in fire position, khPos eases toward 0.2, -0.39 for pistols or
					// -0.59 otherwise, and 0.1. From zero, y needs 20 steps and stops at -0.6,
					// because the check is made before each step.
					if(gun.inFirePos(mc.field_71439_g)){
						if(khPosX < 0.2F){
							khPosX+=0.02F;
						}
						if(gun.gtype == Type.pistol){
							if(khPosY > -0.39F){
								khPosY-=0.03F;
							}
						}else {
							if(khPosY > -0.59F){
								khPosY-=0.03F;
							}
						}
						if(khPosZ < 0.1F){
							khPosZ+=0.02F;
						}
						GL11.glTranslatef(khPosX - (shake/300F), khPosY, khPosZ);
					}
	            	GL11.glRotatef(WWIIClientTicker.khRotX, 1, 0, 0);
	            	GL11.glRotatef(WWIIClientTicker.khRotY, 0, 1, 0);
		            GL11.glRotatef(WWIIClientTicker.khRotZ, 0, 0, 1);
	            	if(rand.nextInt(2) == 0){
	            		if(shake > 0){
	            			shake-=(rand.nextInt(2) + 1);
	            		}
	            		else if(shake < 0){
	            			shake+=(rand.nextInt(2) + 1);
	            		}else shake+=(rand.nextInt(2) + 1) * rand.nextInt(2) == 0 ? -1F : 1F;
	            	}
	            }
	            // Same reload tilt as the left arm, but without the sType 0 condition, so the
	            // right hand also turns while aiming.
	            if(gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && p.bipodOut != 1 && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && item.field_77990_d.func_74762_e("reload") > gun.pst-7 && item.field_77990_d.func_74762_e("reload") < gun.pst+20){
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+19)GL11.glRotatef(2.5f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+18)GL11.glRotatef(5.0f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+17)GL11.glRotatef(7.5f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") == gun.pst+16)GL11.glRotatef(10.0f, 0, 1, 0);
					if(item.field_77990_d.func_74762_e("reload") <= gun.pst+15 && item.field_77990_d.func_74762_e("reload") >= gun.pst-2){ GL11.glRotatef(12.5f, 0, 1, 0);}
	            }
	            if(reRotHY != 0){
	            	if(reRotHY > 0){
	            		reRotHY-=2.5F*estimatedTime;
	            	}
	            	if(reRotHY < 0){
	            		reRotHY=0;
	            	}
	            	GL11.glRotatef(reRotHY, 0, 1, 0);
	            }
	            // Rolls the right hand twice as far as the left arm's cyRot turn.
	            GL11.glRotatef(cyRot*2, 0, 0, 1);
	            // Right-hand recoil adds a translation, e.g. recoil 4 and sRecoil 2 move it by
	            // 0.01 on x and -0.1 on y.
	            if(WWIIClientTicker.dualWieldGun == null || item.field_77990_d.func_74762_e("fire") > 0){
		            if(gun.getMode(item) != 0 && gun != WWII.bar){
		            	GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?1.35F:(gun.gtype==Type.pistol?3.2F:4.5F))/2, 0, 0, 1);
	            		GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.15F:0.8F)/2, 1, 0, 0);
	            		GL11.glTranslatef(WWIIClientTicker.sRecoil/200F, -WWIIClientTicker.recoil/40f, 0);
		            }else {
		            	GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?0.4F:2F)/2, 0, 0, 1);
		            	GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.15F:0.8F)/2, 1, 0, 0);
		            	GL11.glTranslatef(WWIIClientTicker.sRecoil/200F, -WWIIClientTicker.recoil/40f, 0);
		            }
	            }
	            // Second cyRot step of this frame.
	            if(WWIIClientTicker.sType == 2){
	            	if(cyRot < yRot) cyRot+=1;
	            }else if(cyRot > 0) cyRot-=1;
				if(gun.gtype == Type.rocket)GL11.glTranslatef(0, 0, 0.2f);
	            // The right hand always plays the stab offsets on a hit, with or without a
	            // bayonet.
	            if(WWIIClientTicker.hitTime > 0) bayonetStab(1,WWIIClientTicker.hitTime,item.field_77990_d.func_74762_e("sType"));
	            // Bare hand, then the armor sleeve, then the zombie overlay, as with the left arm.
	            renderHand(modelhand,item,p,gun,reloadTicks,data);
	            if(mc.field_71439_g.func_71124_b(3) != null && mc.field_71439_g.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor){
	            	ItemArmor armor = (ItemArmor)(mc.field_71439_g.func_71124_b(3).func_77973_b());
	            	if(mc.field_71439_g.func_71124_b(3).func_77973_b() == WWII.ssShirt)Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/armor/ss_4.png"));
	            	else Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(armor.getArmorTexture(item,mc.field_71439_g,3,null)));
	            	renderHand(modelhandArmor,item,p,gun,reloadTicks,data);
	            }
	            if(p.side == 3){
	            	GL11.glEnable(GL11.GL_NORMALIZE);
	    			GL11.glEnable(GL11.GL_BLEND);
	    			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	            	Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/zombies/overlay2.png"));
	            	renderHand(modelhand,item,p,gun,reloadTicks,data);
	            	GL11.glDisable(GL11.GL_BLEND);
	            	GL11.glColor4f(1, 1, 1, 1);
	            }
	            GL11.glPopMatrix();
	            GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glEnable(GL11.GL_CULL_FACE);
			}
		}else if(type.equals(ItemRenderType.ENTITY)){
			if(item != null && item.func_77973_b() instanceof ItemGun && item.field_77990_d != null){
				ItemGun gun = (ItemGun) item.func_77973_b();
				// A new Random seeded with the player's entity id returns the same first value
				// each frame, so the dropped gun keeps a steady yaw instead of spinning; every
				// dropped gun shares that angle.
				Random rand = new Random(mc.field_71439_g.func_145782_y());
				float scale2 = 1;
				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glPushMatrix();
				mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/"+gun.tpath+"/"+texture+(item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin")!=0?"S"+item.field_77990_d.func_74762_e("sSkin"):"")+".png"));
				// RenderItem's static flag switches to a fixed upright pose at 0.8 scale;
				// otherwise the seeded random yaw applies.
				if(RenderItem.field_82407_g){
					GL11.glScalef(0.8f, 0.8f, 0.8f);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(-90, 0, 1, 0);
					GL11.glRotatef(180, 0, 0, 1);
					GL11.glTranslatef(-0.15F, -0.7F, -0.1F);
				}else {
					GL11.glScalef(scale2,scale2,scale2);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(rand.nextInt(360), 0, 1, 0);
					GL11.glRotatef(-90, 0, 0, 1);
					GL11.glTranslatef(0.1F, 0, 0);
				}
				if(obj){
					((ObjModelPlaceholder)modelNormalI).stack = item;
					((ObjModelPlaceholder)modelNormalI).firstPerson = false;
				}
				// modelNormalI is kept for this view so the dropped model's animation state stays
				// apart from the held ones.
				modelNormalI.renderNormal((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item),item);
				if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelNormalI.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
				GL11.glPopMatrix();
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glColor4f(1, 1, 1, 1);
			}else{
				// Stacks without NBT still draw: plain texture, ammo value 0, and for obj models a
				// fresh stack of the gun.
				ItemGun gun = (ItemGun) item.func_77973_b();
				Random rand = new Random(mc.field_71439_g.func_145782_y());
				float scale2 = 1;
				GL11.glEnable(GL11.GL_NORMALIZE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glPushMatrix();
				mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/"+gun.tpath+"/"+texture+".png"));
				if(RenderItem.field_82407_g){
					GL11.glScalef(0.8f, 0.8f, 0.8f);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(-90, 0, 1, 0);
					GL11.glRotatef(180, 0, 0, 1);
					GL11.glTranslatef(-0.15F, -0.7F, -0.1F);
				}else {
					GL11.glScalef(scale2,scale2,scale2);
					GL11.glRotatef(0, 1, 0, 0);
					GL11.glRotatef(rand.nextInt(360), 0, 1, 0);
					GL11.glRotatef(-90, 0, 0, 1);
					GL11.glTranslatef(0.1F, 0, 0);
				}
				if(obj){
					((ObjModelPlaceholder)modelNormalI).stack = new ItemStack(gun);
					((ObjModelPlaceholder)modelNormalI).firstPerson = false;
				}
				modelNormalI.renderNormal((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,0,item);
				GL11.glPopMatrix();
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glColor4f(1, 1, 1, 1);
			}
		}
		// Scales this call's duration for the next frame, pistols by 2.1 and others by 1.9; the
		// long is truncated, so 3 ms on a rifle gives 5.
		estimatedTime = System.nanoTime() / 1000000 - startTime;
		if(estimatedTime >= 1 && estimatedTime > 0) estimatedTime *= (pistol?2.1F:1.9F);
		// With this game setting on, the animation steps use 1 instead.
		if(mc.field_71474_y.field_74352_v){
			estimatedTime=1;
		}
		// Closes the matrix opened at the top, so the second gun starts from the caller's matrix.
		GL11.glPopMatrix();
		//second gun when dual wielding
		if(firstRender && type.equals(ItemRenderType.EQUIPPED_FIRST_PERSON) && WWIIClientTicker.dualWieldGun != null && WWIIClientTicker.dualWieldGun.func_77973_b() instanceof ItemGun){
			RenderGun otherRender = renders.get((ItemGun)WWIIClientTicker.dualWieldGun.func_77973_b());
			if(otherRender != null){
				GL11.glPushMatrix();
				otherRender.firstRender = false;
				// Lowers the second gun by an integer quotient of this stack's state divided by
				// 10: 49 during a reload, gunUp when below 49, else gunDown when positive, else 0;
				// so a reload gives 4. It also moves the gun 1.5 back along z.
				GL11.glTranslatef(0, 0-(item.field_77990_d.func_74762_e("reload") > 0 ? 49 : (item.field_77990_d.func_74762_e("gunUp") < 49 ? item.field_77990_d.func_74762_e("gunUp") : (item.field_77990_d.func_74762_e("gunDown") > 0 ? item.field_77990_d.func_74762_e("gunDown") : 0)))/10, -1.5F);
				float sRecoilSaved = WWIIClientTicker.sRecoil;
				float recoilSaved = WWIIClientTicker.recoil;
				// Swaps in the dual-wield recoil values and restores the main ones afterwards, so
				// the first gun's recoil reaches the next frame unchanged.
				WWIIClientTicker.recoil = WWIIClientTicker.dwrecoil;
				WWIIClientTicker.sRecoil = WWIIClientTicker.dwsRecoil;
				ModelGunBase prevModel = otherRender.model;
				// The other renderer draws with its dwmodel; its own model is put back after the
				// call.
				otherRender.model = otherRender.dwmodel;
				otherRender.renderItem(type, WWIIClientTicker.dualWieldGun, data);
				otherRender.model = prevModel;
				otherRender.firstRender = true;
				WWIIClientTicker.recoil = recoilSaved;
				WWIIClientTicker.sRecoil = sRecoilSaved;
				GL11.glPopMatrix();
			}
		}
	}
	/**
	 * Draws the left arm after moving it by the aim, hand-offset and breathing terms, then picks
	 * the first matching pose in order: idle magazine-check pose, reload frames, cck frames,
	 * shotgun or welrod firing frames, one-handed pistol pose, or the default.
	 */
	private void renderLeftHand(ModelLeftHand modellhand,ItemStack item,ItemGun gun,Object... data){
		// The dual-wield nested pass draws no left arm.
		if(!firstRender){
			return;
		}
		GL11.glPushMatrix();
        // The sType 1 hand position and the fire-position handOff exclude each other, since one
        // needs sType 1 and the other needs a different value.
        if(WWIIClientTicker.sType == 1){
        	GL11.glTranslated(handPos.y, handPos.z, handPos.x);
        }
        if(WWIIClientTicker.sType != 1){
        	if(gun.inFirePos(mc.field_71439_g)){
        		GL11.glTranslatef(handOff[3], handOff[4], handOff[5]);
        	}
        }
        // Breathing sway shifts the arm by cBreathe/5 along x, e.g. cBreathe 2 gives -0.4; every
        // branch below applies the same amount.
        if(WWIIClientTicker.cBreathe != 0.0f && WWIIClientTicker.sType == 1 && WWIIClientTicker.cBreathe != 0.0f && WWIIClientTicker.sType == 1 && (item.field_77990_d.func_74762_e("firean") < 2 || gun.delay < 10)){
					if(gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)){
						GL11.glTranslatef(-(WWIIClientTicker.cBreathe/5f), 0, 0);
					}
					else if(gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)){
						GL11.glTranslatef(-(WWIIClientTicker.cBreathe/5f), 0, 0);
					}else {
						GL11.glTranslatef(-(WWIIClientTicker.cBreathe/5f), 0, 0);
					}
				}
        // With gunUp below 49, the current ammo value at 25 and no reload, magazine guns outside
        // the exceptions show a fixed pose through render2.
        if(item.field_77990_d.func_74762_e("gunUp") < 49 && gun.getCurrentAmmo(item) == 25 && item.field_77990_d.func_74762_e("reload") <= 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren){
	        modellhand.render2((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,3.9F,3,-5.5F,12.8F,-4.6F,-4.8F);
        }
        else if(item.field_77990_d.func_74762_e("reload") > 0 && (gun.ammos[0].type != AmmoType.bullet || gun.gtype == Type.pistol || gun.gtype == Type.rocket) && gun != WWII.garand && gun != WWII.garandC && (gun.ammos[0].type == AmmoType.bullet || gun.ammos.length <= 0 || gun.getCurrentAmmo(item) == 25 || !(gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.bullet))){
	        modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][0],model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][1],model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][2],model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][0],model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][1],model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][2]);
        }
        else if(WWIIClientTicker.cckTime > 0){
        	modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,model.handRot[model.handRot.length - WWIIClientTicker.cckTime][0],model.handRot[model.handRot.length - WWIIClientTicker.cckTime][1],model.handRot[model.handRot.length - WWIIClientTicker.cckTime][2],9F,model.handPos[model.handPos.length - WWIIClientTicker.cckTime][1]+pPos/2,(WWIIClientTicker.sType == 1?-12.8F:-7.0F));
        }else if(item.field_77990_d.func_74762_e("firean") > 0 && gun.ammos.length > 0 && ((gun.ammos[0].type == AmmoType.bullet && gun.gtype == Type.shotgun) || gun == WWII.welrod) && item.field_77990_d.func_74762_e("firean") < model.fireRot.length){
	        if(WWIIClientTicker.sType == 1 && gun == WWII.welrod){
	        	GL11.glTranslatef(0, 0.2F, -0.6F);
	        }
        	modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][0],model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][1],model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][2],model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][0],model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][1],model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][2]);
        }
        else if(gun.gtype == Type.pistol && !gun.twoHands){
        	modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,3.7F,3.3F,-4.1F,12.8F,-8.6F+pPos,(WWIIClientTicker.sType == 2?-14.8F : -12.8F));
        }
        else modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,3.7F,3.3F,-4.1F,12.8F,0.6F,-4.8F);
        GL11.glPopMatrix();
	}
	/**
	 * Draws the right arm after the same aim, hand-offset and breathing shifts as the left arm,
	 * then poses it from firing frames, reload tables, the M1-style pull or a plain grip. The hand
	 * argument is used for the grip poses, while the reload-table poses draw with the modellhand
	 * field.
	 */
	private void renderHand(ModelHand hand,ItemStack item,WW2Player p,ItemGun gun,float reloadTicks,Object... data){
			GL11.glPushMatrix();
			// On the nested dual-wield pass the hand shifts 0.075 along z.
			if(!firstRender){
				GL11.glTranslatef(0, 0, -0.075f);
			}
			if(WWIIClientTicker.sType == 1){
	        	GL11.glTranslated(rhandPos.y, rhandPos.z, rhandPos.x);
	        }
			if(WWIIClientTicker.sType != 1){
	        	if(gun.inFirePos(mc.field_71439_g)){
	        		GL11.glTranslatef(handOff[0], handOff[1], handOff[2]);
	        	}
	        }
			if(WWIIClientTicker.cBreathe != 0.0f && WWIIClientTicker.sType == 1 && WWIIClientTicker.cBreathe != 0.0f && WWIIClientTicker.sType == 1 && (item.field_77990_d.func_74762_e("firean") < 2 || gun.delay < 10)){
				if(gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)){
					// The springfieldS1 scope divides the sway by a further 3, e.g. cBreathe 3
					// gives -0.2.
					GL11.glTranslatef(-(WWIIClientTicker.cBreathe/5f)/3, 0, 0);
				}
				else if(gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)){
					GL11.glTranslatef(-(WWIIClientTicker.cBreathe/5f), 0, 0);
				}else {
					GL11.glTranslatef(-(WWIIClientTicker.cBreathe/5f), 0, 0);
				}
			}
	        // Grip parameter flips sign between the main and nested pass.
	        float ry = firstRender?-0.1F:0.1F;
	        // Bullet-fed rifles replay the firing frames while sType is not 2. With sType not 0
	        // and a non-obj model, x drops by 1 to 5 depending on how far firean is from both ends
	        // of 2 to 34: firean 3 gives 3 and 10 gives 5. With sType 0, y rises by 2 for firean 5
	        // to 30 and by 1 otherwise.
	        if(item.field_77990_d.func_74762_e("firean") > 0 && gun.ammos.length > 0 &&  (gun.ammos[0].type == AmmoType.bullet && gun.gtype == Type.rifle)){
	        	if(WWIIClientTicker.sType != 2 && item.field_77990_d.func_74762_e("firean") < model.fireRot.length){
	        		hand.renderNormal((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][0],model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][1],model.fireRot[model.fireRot.length - item.field_77990_d.func_74762_e("firean")][2] + (WWIIClientTicker.sType==1 ? 0.5F : 0),
	        				model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][0] - (WWIIClientTicker.sType == 0 ? 0 :(obj ? 0 : (item.field_77990_d.func_74762_e("firean") <= 34 && item.field_77990_d.func_74762_e("firean") >= 2 ? (item.field_77990_d.func_74762_e("firean") <= 33 && item.field_77990_d.func_74762_e("firean") >= 3 ? (item.field_77990_d.func_74762_e("firean") <= 32 && item.field_77990_d.func_74762_e("firean") >= 4 ? (item.field_77990_d.func_74762_e("firean") <= 31 && item.field_77990_d.func_74762_e("firean") >= 5 ? 5 : 4) : 3) : 2) : 1))),
	        				model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][1] + (WWIIClientTicker.sType != 0 ? (gun == WWII.mosin || gun == WWII.mosinCb ?  2 : 0) : (item.field_77990_d.func_74762_e("firean") <= 30 && item.field_77990_d.func_74762_e("firean") >= 5 ? 2 : 1)),
	        				(WWIIClientTicker.sType==1 && !obj ? -1.4F : model.firePos[model.firePos.length - item.field_77990_d.func_74762_e("firean")][2]));
	        	}
	        }
	        else if(reloadTicks > 0 && (gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC || (gun.getCurrentAmmo(item) != 25 && (gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.bullet))) && gun.gtype != Type.pistol && gun.gtype != Type.rocket){
	        	if(gun.getCurrentAmmo(item) != 25 && gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.sclip){
	        		modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][0],model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][1],model.handRotC[model.handRotC.length - item.field_77990_d.func_74762_e("reload")][2],model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][0],model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][1],model.handPosC[model.handPosC.length - item.field_77990_d.func_74762_e("reload")][2]);
		        }
	        	else if(gun.getCurrentAmmo(item) != 25 && gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.bullet && gun.ammos[0].type != AmmoType.bullet){
	        		modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,ReloadAnimations.boltRifleHandRot[ReloadAnimations.boltRifleHandRot.length - item.field_77990_d.func_74762_e("reload")][0],ReloadAnimations.boltRifleHandRot[ReloadAnimations.boltRifleHandRot.length - item.field_77990_d.func_74762_e("reload")][1],ReloadAnimations.boltRifleHandRot[ReloadAnimations.boltRifleHandRot.length - item.field_77990_d.func_74762_e("reload")][2],ReloadAnimations.boltRifleHandPos[ReloadAnimations.boltRifleHandPos.length - item.field_77990_d.func_74762_e("reload")][0],ReloadAnimations.boltRifleHandPos[ReloadAnimations.boltRifleHandPos.length - item.field_77990_d.func_74762_e("reload")][1],ReloadAnimations.boltRifleHandPos[ReloadAnimations.boltRifleHandPos.length - item.field_77990_d.func_74762_e("reload")][2]);
	        	}
	        	else {
	        		modellhand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][0],model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][1],model.handRot[model.handRot.length - item.field_77990_d.func_74762_e("reload")][2],model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][0],model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][1],model.handPos[model.handPos.length - item.field_77990_d.func_74762_e("reload")][2]);
	        	}
	        }
	        else if(reloadTicks > 0 && (model instanceof ModelThompsonM1 || model instanceof ModelGreaseGun || model instanceof ModelM1Carbine || model instanceof ModelFG42 || model instanceof ModelBren) && item.field_77990_d.func_74762_e("prevammo") == 0 && p.bipodOut != 1){
	        	hand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,item.field_77990_d.func_74760_g("x"),hand.turn((int)reloadTicks),hand.turn2((int)reloadTicks)+(reloadTicks <= 24 && reloadTicks > 2? 0.9F : 0),0);
	        }
	        else if(gun.gtype == Type.pistol){hand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,item.field_77990_d.func_74760_g("x"),3.1F,-1.4F,ry);}
	        else {
	        	hand.render((Entity)data[1], 0, 0, 0, 0, 0, 0.0625F,item.field_77990_d.func_74760_g("x"),3.1F,-1.4F,ry);
	        }
	        GL11.glPopMatrix();
	}
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return (type != ItemRenderType.INVENTORY && item.func_77960_j()!=1005);
	}

	/**
	 * False, so Forge applies no standard transforms and renderItem sets up all its own.
	 */
	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
			ItemRendererHelper helper) {
		return false;
	}
	/**
	 * Shifts the hand (part 1) along x with a third of that on y, or the gun along z, by a short
	 * curve keyed on hitTime plus 10. hitTime 10 gives -0.1 (halved to -0.05 with sType 1), 6
	 * gives the peak of 0.6, and values outside 3 to 10 give 0.
	 */
	public void bayonetStab(int part,int time,int sType){//part 1 = hand
		float offset = 0;
		time+=10;
		if(time == 20) offset=-0.1F/(sType==1?2:1);
		if(time == 19) offset=-0.2F/(sType==1?2:1);
		if(time == 18) offset=0;
		if(time == 17) offset=0.3F;
		if(time == 16) offset=0.6F;
		if(time == 15) offset=0.4F;
		if(time == 14) offset=0.2F;
		if(time == 13) offset=0;
		if(part == 1)GL11.glTranslatef(offset,offset/3,0);
		else GL11.glTranslatef(0,0,offset);
	}
	/**
	 * Swing curve keyed on hitTime plus 10, peaking at hitTime 6 with 1.7. The hand (part 1) pulls
	 * back 1.7/3 along z; the gun moves 0.85 along z and turns -170 degrees about y.
	 */
	public void melee(int part,int time){//part 1 = hand
		float offset = 0;
		time+=10;
		if(time == 20) offset=0.3F;
		if(time == 19) offset=0.6F;
		if(time == 18) offset=0.9F;
		if(time == 17) offset=1.3F;
		if(time == 16) offset=1.7F;
		if(time == 15) offset=1.3F;
		if(time == 14) offset=0.9F;
		if(time == 13) offset=0.6F;
		if(time == 12) offset=0.3F;
		if(time == 11) offset=0;
		if(part == 1)GL11.glTranslatef(0,0,-offset/3);
		else {
			GL11.glTranslatef(0,0,offset/2);
			GL11.glRotatef(-offset*100, 0, 1, 0);
		}
	}
	
	/**
	 * Scales the target by how far moveSPos has progressed: moveSPos 0 gives a factor of 1 (full
	 * offset), 2 gives 1/3, and 3 gives 0.
	 */
	public void handleMove(float x,float y,float z, float t){
		float sT = (-(WWIIClientTicker.moveSPos-2)+1)/3F;
    	cxZoom = x*sT;
    	cyZoom = hyZoom = y*sT;
        czZoom = z*sT;
	}
	/**
	 * Shrinks the current zoom by moveSPos/3 each call, so repeated calls with moveSPos below 3
	 * drive it toward zero; at 3 it keeps it.
	 */
	public void handleBack(float t){
		float sT = WWIIClientTicker.moveSPos/3F;
		cxZoom*=sT;
    	cyZoom = hyZoom = cyZoom*sT;
        czZoom*=sT;
	}
	/**
	 * Runs at 20 ticks per second; renderItem reads its partial tick for the view bob and then
	 * advances it.
	 */
	Timer time = new Timer(20f);
	/**
	 * Last scaled render duration, starting at 1; the reRot, reRotHY and smoke steps scale by it
	 * so they advance per time spent rather than per call.
	 */
	long estimatedTime = 1;
	/**
	 * Draws the first-person gun: base orientation, kick and recoil, smoke, zoom translation,
	 * reload and melee motion, breathing sway, flash, the animated model with scope, ejected
	 * rounds and bayonet, and finally the mud and blood overlays. It writes rotate, cxZoom, cyZoom
	 * and hyZoom, which renderItem then uses for the hands.
	 */
	public void renderGun(ItemStack item,ItemGun gun,float scale,WW2Player p,Entity entity){
		GL11.glPushMatrix();
		GL11.glScalef(scale,scale,scale);
		GL11.glRotatef(-78, 1, 0, 0);
        GL11.glRotatef(65, 0, 1, 0);
        GL11.glRotatef(-100, 0, 0, 1);
        // offGun slides the gun along x, and offGunY along y at two-thirds strength unless sType
        // is not 0 and the gun is not a flamethrower.
        GL11.glTranslatef(-0.2F + WWIIClientTicker.offGun + (gun == WWII.garand ? 0.0002F : 0), -0.2F + WWIIClientTicker.offGunY/(WWIIClientTicker.sType!=0 && gun.gtype != Type.flamethrower ? 1F : 1.5F), 0.6F);
        // For obj models this offset stays in place; non-obj models undo it at once and reapply it
        // only around the zoom step and the final draw, so their kick and recoil turns pivot
        // without it.
        GL11.glTranslatef(xPos, yPos, zPos);
        if(!obj){
			GL11.glTranslatef(-xPos, -yPos, -zPos);
		}
        // Aiming the panzerfaust with adjustRange 1 or 2 raises the model 5 or 10 degrees and 0.14
        // or 0.28 units.
        if(WWIIClientTicker.sType == 1 && gun == WWII.panzerfaust){
        	if(item.field_77990_d.func_74762_e("adjustRange") == 1){
        		GL11.glRotatef(5F, 1, 0, 0);
	        	GL11.glTranslatef(0, 0.14F, 0);
        	}
        	else if(item.field_77990_d.func_74762_e("adjustRange") == 2){
        		GL11.glRotatef(10F, 1, 0, 0);
	        	GL11.glTranslatef(0, 0.28F, 0);
        	}
        	else GL11.glTranslatef(-0.004f, 0, 0);
        }
        // Outside the kill pose the gun takes the ticker's kick position and rotation when
        // field_70725_aQ is 0 or below or at least 10.
        if(!WWIIClientTicker.killing && (gun.inFirePos(mc.field_71439_g))){
			if(mc.field_71439_g.field_70725_aQ <= 0 || mc.field_71439_g.field_70725_aQ >= 10){
				GL11.glTranslatef(WWIIClientTicker.kPosZ, WWIIClientTicker.kPosY, 0);
				GL11.glRotatef(WWIIClientTicker.kRotZ, 1, 0, 0);
				GL11.glRotatef(WWIIClientTicker.kRotX, 0, 0, 1);
				GL11.glRotatef(WWIIClientTicker.kRotY, 0, 1, 0);
			}
		}else {
			// In the kill pose, a gun out of fire position that is not heavy or a rocket is pulled
			// aside; in fire position it moves forward by 0.15 (0.4 for sturmgewehr, 0 for
			// pistols) plus shake/300.
			if(!gun.inFirePos(mc.field_71439_g)){
				if(!gun.heavy && !gun.inFirePos(mc.field_71439_g) && gun.gtype != Type.rocket){
					GL11.glTranslatef(-0.3F, 0.1F, 0.3F);
				}
	        }
			else {
				GL11.glTranslatef(WWIIClientTicker.kPosZ, WWIIClientTicker.kPosY, (gun.gtype == Type.pistol ? 0 : gun == WWII.sturmgewehr ? 0.4f : 0.15F) + shake/300F);
			}
			GL11.glRotatef(WWIIClientTicker.kRotZ, 1, 0, 0);
			GL11.glRotatef(WWIIClientTicker.kRotX, 0, 0, 1);
			GL11.glRotatef(WWIIClientTicker.kRotY, 0, 1, 0);
		}
        // Fire-mode guns other than bar kick hardest; otherwise the kick grows with heldTime, e.g.
        // sType 1 and recoil 2 give 0.8 degrees below 8 ticks, 1.2 at 8 and 2 above.
        if(WWIIClientTicker.dualWieldGun == null || item.field_77990_d.func_74762_e("fire") > 0){
        	if(gun.getMode(item) != 0 && gun != WWII.bar){
        		GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?2:(gun.gtype==Type.pistol?3.2F:4.5F)), 1, 0, 0);
        		GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.4F:0.8F), 0, 1, 0);
	    	}else if(WWIIClientTicker.heldTime > 8){
	    		GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?1F:2F), 1, 0, 0);
	    		GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.4F:0.8F), 0, 1, 0);
	    	}
    		else if(WWIIClientTicker.heldTime == 8){
            	GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?0.6F:2.0F), 1, 0, 0);
            	GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.25F:0.8F), 0, 1, 0);
    		}
    		else {
            	GL11.glRotatef(WWIIClientTicker.recoil*(WWIIClientTicker.sType==1?0.4F:2.0F), 1, 0, 0);
            	GL11.glRotatef(WWIIClientTicker.sRecoil*(WWIIClientTicker.sType==1?0.15F:0.8F), 0, 1, 0);
    		}
        }
		// Smoke is spawned while smokeTime lasts and advanced by estimatedTime, skipped for obj
		// models, rockets and scoped sType 1 aiming.
		if(!obj && (!gun.hasScope(item) || WWIIClientTicker.sType != 1 || item.field_77990_d.func_74762_e("usingGScope") == 0) && gun.gtype != Type.rocket){
			if(WWIIClientTicker.smokeTime > 0){
				model.createSmoke(gun);
	        }
			model.updateSmoke(0.0625f,estimatedTime);
		}
        // The texture is rebuilt and rebound because the smoke pass may have bound another.
        model.texture = new ResourceLocation("ww2:textures/model/guns/"+gun.tpath+"/"+texture+(item.field_77990_d.func_74767_n("isSpecial") && item.field_77990_d.func_74762_e("sSkin")!=0?"S"+item.field_77990_d.func_74762_e("sSkin"):"")+".png");
		mc.field_71446_o.func_110577_a(model.texture);
		if(!obj){
			GL11.glTranslatef(xPos, yPos, zPos);
		}
        // Chooses the zoom target. Outside sType 1, in fire position or holding a rocket, sType 2
        // moves toward the head offsets and any other value eases back to zero. Otherwise the
        // target comes from the aim offsets plus per-gun and per-scope corrections.
        if(WWIIClientTicker.sType != 1 && ((gun.inFirePos(mc.field_71439_g)) || gun.gtype == Type.rocket)){
        	if(WWIIClientTicker.sType == 2) {
        		handleMove(xHead, yHead, zHead,estimatedTime);
        		if(gun.gtype == Type.shotgun)GL11.glTranslatef(0,0,-0.25F);
        		GL11.glRotatef(-0.77f, 0, 0, 1);
        	}
        	else {
        		handleBack(estimatedTime);
        	}
        }else {
        	if(gun.gtype == Type.shotgun)
        		GL11.glTranslatef(0,0,-0.07F);
        	if(gun.hasScope(item) && gun.inFirePos(mc.field_71439_g)){
				if(item.field_77990_d.func_74762_e("usingGScope") == 1){
						if(gun == WWII.garandC){
							handleMove(xZoom+0.065F + xZZOffset, (yZoom+0.01F) + yZZOffset, (zZoom-0.355F) + zZZOffset,estimatedTime);
						}
						else if(gun == WWII.sturmgewehr && gun.getScope(item) == WWII.zf4scope){
							
							handleMove(xZoom+0.01F + xZZOffset, (yZoom+0.1F - 0.015F) + yZZOffset, (zZoom-0.295F) + zZZOffset, estimatedTime);
						}else if(obj) {
							// For obj guns the scope lists the guns it fits and a sightOff row for
							// each; a gun not in the list (index -1) falls back to the plain aim
							// offsets.
							ItemAttachment att = (ItemAttachment)gun.getScope(item);
							int index = Arrays.asList(att.guns).indexOf(gun);
							if(index != -1){
								handleMove((float)(xZoom+xZOffset+att.sightOff[index][0]), (float)(yZoom+yZOffset+att.sightOff[index][1]), (float)(zZoom+zZOffset+att.sightOff[index][2]), estimatedTime);
							}else {
								handleMove(xZoom+xZOffset, yZoom+yZOffset, zZoom+zZOffset, estimatedTime);
							}
						}
						else {
							// The zf41 scope moves the target 0.1 further along z, or 0.2 on the
							// sturmgewehr.
							handleMove(xZoom+0.005F + xZZOffset, (yZoom+0.1F) + yZZOffset, (zZoom-0.295F) + zZZOffset - (gun.getScope(item) == WWII.zf41scope ? (gun == WWII.sturmgewehr ? 0.2F : 0.1F) : 0), estimatedTime);
						}
						
				}
				else if(gun == WWII.svt40){
					// svt40 and kar98 use their own fixed iron-sight corrections.
					handleMove(xZoom+0.0015F, yZoom+yZOffset+0.01F, zZoom+zZOffset, estimatedTime);
				}else if(gun == WWII.kar98){
					handleMove(xZoom+0.0015F, yZoom-0.007F, zZoom+zZOffset, estimatedTime);
				}
				else handleMove(xZoom+xZOffset, yZoom+yZOffset, zZoom+zZOffset, estimatedTime);
			}else handleMove(xZoom+xZOffset, yZoom+yZOffset, zZoom+zZOffset, estimatedTime);
        	GL11.glRotatef(-0.77f, 0, 0, 1);
        }
        if(!obj){
			GL11.glTranslatef(-xPos, -yPos, -zPos);
		}
        // Magazine guns outside the listed exceptions tilt by gunUp while it is below 49,
        // otherwise by gunDown; the reising takes gunDown during reload ticks 1 to 18. The angle
        // is kept in rotate for the right hand.
        if(gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && p.bipodOut != 1 && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren){
        	if(item.field_77990_d.func_74762_e("gunUp") < 49 && (gun != WWII.reising || item.field_77990_d.func_74762_e("reload") > 18 || item.field_77990_d.func_74762_e("reload") == 0)) {
        		rotate = item.field_77990_d.func_74762_e("gunUp");
        		GL11.glRotatef(item.field_77990_d.func_74762_e("gunUp"), 1, 0, 0);
        	}
	        else {
        		rotate = item.field_77990_d.func_74762_e("gunDown");
	        	GL11.glRotatef(item.field_77990_d.func_74762_e("gunDown"), 1, 0, 0);
        	}
        }
        // During the reload window, ticks pst+17 and pst+18 ramp reRotY up and reRotZ down by
        // 5*estimatedTime, clamped at plus and minus 25; ticks pst+15 down to pst-2 add a fixed
        // 25-degree turn.
        if(gun != WWII.garand && gun != WWII.garandC && gun != WWII.c96 && gun.ammos.length > 0 && gun.ammos[0].type != AmmoType.bullet && p.bipodOut != 1 && WWIIClientTicker.sType==0 && gun != WWII.mg42 && gun != WWII.browning && gun != WWII.bren && (gun.ammos.length < 2 || gun.ammos[1].type != AmmoType.sclip || gun.getCurrentAmmo(item) == 25 || gun.ammos[gun.getCurrentAmmo(item)].type == AmmoType.mag) && item.field_77990_d.func_74762_e("reload") > gun.pst-7 && item.field_77990_d.func_74762_e("reload") < gun.pst+20){
			if(item.field_77990_d.func_74762_e("reload") <= gun.pst+18 && item.field_77990_d.func_74762_e("reload") > gun.pst+16 && (reRotY < 25F)){
				if(reRotY < 25F){
					if(reRotY + (5L*estimatedTime) > 25F) reRotY = 25F;
					else reRotY+=(5L*estimatedTime);
				}
				if(reRotZ > -25F){
					if(reRotZ - (5L*estimatedTime) < -25F) reRotZ = -25F;
					else reRotZ-=(5L*estimatedTime);
				}
			}
			else if(item.field_77990_d.func_74762_e("reload") <= gun.pst+15 && item.field_77990_d.func_74762_e("reload") >= gun.pst-2){
				GL11.glRotatef(25F, 0, 0, 1);
				GL11.glRotatef(-25F, 0, 1, 0);
			}
        }
        // From pst+15 down, reRotY and reRotZ return toward zero by 5*estimatedTime per frame and
        // are set to zero once they cross it.
        if(reRotY != 0 || reRotZ != 0){
        	if(item.field_77990_d.func_74762_e("reload") <= gun.pst+15){
	        	if(reRotY > 0){
	        		reRotY-=(5L*estimatedTime);
	        	}else reRotY = 0;
	        	if(reRotZ < 0){
	        		reRotZ+=(5L*estimatedTime);
	        	}else reRotZ = 0;
        	}
        	GL11.glRotatef(reRotY, 0, 0, 1);
			GL11.glRotatef(reRotZ, 0, 1, 0);
        }
        // These model classes reloading from empty, with the bipod not out, get the shared
        // M1-style rotation.
        if(item.field_77990_d.func_74762_e("reload") > 0 && (model instanceof ModelThompsonM1 || model instanceof ModelGreaseGun || model instanceof ModelM1Carbine || model instanceof ModelFG42 || model instanceof ModelBren) && item.field_77990_d.func_74762_e("prevammo") == 0 && p.bipodOut != 1){
        	animations.rotateM1A1(item.field_77990_d.func_74762_e("reload"));
        }
        // Same melee-or-bayonet choice as the left arm, using the gun-side part of each curve.
        if(WWIIClientTicker.hitTime > 0){
        	if (!(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet) && gun != WWII.fg42){
        		melee(0,WWIIClientTicker.hitTime);
        	}else bayonetStab(0,WWIIClientTicker.hitTime,item.field_77990_d.func_74762_e("sType"));
        }
        // Breathing pushes the gun along z by cBreathe/15, e.g. cBreathe 3 gives -0.2; scoped
        // aiming divides it by 3, 2.5 for the garand, and zoomDown guns also rise by cBreathe/200.
        if(WWIIClientTicker.cBreathe != 0.0f && WWIIClientTicker.sType == 1 && (item.field_77990_d.func_74762_e("firean") < 2 || gun.delay < 10)){
			if(gun == WWII.springfieldS1 && item.field_77990_d.func_74762_e("usingGScope") == 1 && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)){
				GL11.glTranslatef(0, 0, -(WWIIClientTicker.cBreathe/15f)/3);
			}
			else if(gun.hasScope(item) && item.field_77990_d.func_74762_e("usingGScope") == 1 && gun.getScope(item) != WWII.zf41scope && (gun.ammos.length == 0 || gun.ammos[0].type != AmmoType.bullet || item.field_77990_d.func_74762_e("firean") <= 1)){
				GL11.glTranslatef(0, 0, -(WWIIClientTicker.cBreathe/15f)/(gun == WWII.garand ? 2.5F : 3.3F));
			}else {
				GL11.glTranslatef(0, gun.zoomDown ? (WWIIClientTicker.cBreathe/200f) : 0, -(WWIIClientTicker.cBreathe/15f));
			}
		}
        // Non-obj models get their xPos offset back for the flash and model draw.
        if(!obj){
			GL11.glTranslatef(xPos, yPos, zPos);
		}
        model.flamePosZ = flamePosZ;
        model.flamePosY = flamePosY;
        // Flash position is copied onto the shared model before drawing, as in the third-person
        // path.
        if(gun.gtype != Type.flamethrower && gun.gtype != Type.rocket) model.renderFlame(mc.field_71439_g,gun,item);
		mc.field_71446_o.func_110577_a(model.texture);
        GL11.glPushMatrix();
        // A reload animates from the reload counter unless the current ammo value is 25 on a
        // magazine gun outside the exceptions. Otherwise firean plays the firing frames, and with
        // no reload running the model shows the empty or fixed pose.
        if(item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning)){
        	model.reloadAnimation(item.field_77990_d.func_74762_e("reload"),gun.getCurrentAmmo(item));
        }else {
        	if(item.field_77990_d.func_74762_e("firean") > 0){
            	model.fireAnimation(item.field_77990_d.func_74762_e("firean"), mc.field_71439_g);
            }else {
            	if(!WWIIClientTicker.reloading){
	            	if(gun.getAmmo(item) == 0)model.renderEmpty();
	            	else model.fixAnimation();
            	}
            }
        }
        if(gun.hasBipod(item)){
        	model.hasBipod = true;
        }else model.hasBipod = false;
        // Outside a reload the frame argument is 1, so the model always gets a positive frame.
        model.render(entity, 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item),item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
        GL11.glPushMatrix();
        // The scope gets its own matrix so its transforms do not reach the ejected rounds.
        if(gun.hasScope(item)){
            model.renderScope(item);
        }
        GL11.glPopMatrix();
        // Same ejected-round choice as the third-person view, but passing the current sType.
        if(!obj){
            if(item.field_77990_d.func_74762_e("reload") > 0 && item.field_77990_d.func_74762_e("prevammo") > 0 && gun.gtype != Type.shotgun)model.renderBullet(item.field_77990_d.func_74762_e("reload"), model.spawnTimeR, WWIIClientTicker.sType);
            else if(gun.gtype == Type.shotgun && item.field_77990_d.func_74762_e("reload") <= 0) model.renderShell(item.field_77990_d.func_74762_e("firean"), model.spawnTime, WWIIClientTicker.sType);
            else if(!gun.revov && gun.gtype != Type.rocket && gun.gtype != Type.shotgun && gun != WWII.fp45)model.renderBullet(item.field_77990_d.func_74762_e("firean"), model.spawnTime, WWIIClientTicker.sType);
        }
    	if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)model.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glPushMatrix();
        if(!obj){
            // The mud overlay repeats the main animation choice on modelMud with this view's
            // conditions, so both meshes stay in step.
            if(item.field_77990_d.func_74762_e("mudamount") > 0 && Settings.mud){
            	if(item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning)){
            		modelMud.reloadAnimation(item.field_77990_d.func_74762_e("reload"),gun.getCurrentAmmo(item));
	            }else {
	            	if(item.field_77990_d.func_74762_e("firean") > 0){
		            	modelMud.fireAnimation(item.field_77990_d.func_74762_e("firean"), mc.field_71439_g);
		            }else {
		            	if(!WWIIClientTicker.reloading){
			            	if(gun.getAmmo(item) == 0)modelMud.renderEmpty();
			            	else modelMud.fixAnimation();
		            	}
		            }
	            }
            	if(gun.hasBipod(item)){
    	        	modelMud.hasBipod = true;
    	        }else modelMud.hasBipod = false;
            	// A fresh instance when mud first appears resets the overlay's animation state.
            	if(item.field_77990_d.func_74762_e("mudamount") > 0 && item.field_77990_d.func_74762_e("prevmudamount") <= 0){
    				try {
    					modelMud = model.getClass().newInstance();
    				} catch (InstantiationException e) {
    					e.printStackTrace();
    				} catch (IllegalAccessException e) {
    					e.printStackTrace();
    				}
    			}
            	modelMud.texture = new ResourceLocation("ww2:textures/particle/mud/mud"+item.field_77990_d.func_74762_e("mudamount")+".png");
            	mc.field_71446_o.func_110577_a(modelMud.texture);
            	modelMud.isCovered = true;
            	// Wetness darkens the mud the same way as in third person.
            	GL11.glColor4f(1-item.field_77990_d.func_74762_e("wetness")/100F, 1-item.field_77990_d.func_74762_e("wetness")/100F, 1-item.field_77990_d.func_74762_e("wetness")/100F, 1);
            	modelMud.render(entity, 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item),item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
            	if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelMud.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
            	GL11.glColor4f(1, 1, 1, 1);
            }
        }
        GL11.glPopMatrix();
        if(!obj){
            // The blood overlay runs under the same three checks as in third person.
            if(item.field_77990_d.func_74762_e("bloodamount") > 0 && Settings.blood && Settings.bloodWeap){
            	if(item.field_77990_d.func_74762_e("reload") > 0 && (gun.getCurrentAmmo(item) != 25 || gun.ammos[0].type == AmmoType.bullet || gun == WWII.garand || gun == WWII.garandC || gun == WWII.mg42 || gun == WWII.browning)){
            		modelBlood.reloadAnimation(item.field_77990_d.func_74762_e("reload"),gun.getCurrentAmmo(item));
	            }else {
	            	if(item.field_77990_d.func_74762_e("firean") > 0){
		            	modelBlood.fireAnimation(item.field_77990_d.func_74762_e("firean"), mc.field_71439_g);
		            }else {
		            	if(!WWIIClientTicker.reloading){
			            	if(gun.getAmmo(item) == 0)modelBlood.renderEmpty();
			            	else modelBlood.fixAnimation();
		            	}
		            }
	            }
            	if(gun.hasBipod(item)){
    	        	modelBlood.hasBipod = true;
    	        }else modelBlood.hasBipod = false;
            	if(item.field_77990_d.func_74762_e("bloodamount") > 0 && item.field_77990_d.func_74762_e("prevbloodamount") <= 0){
    				try {
    					modelBlood = model.getClass().newInstance();
    				} catch (InstantiationException e) {
    					e.printStackTrace();
    				} catch (IllegalAccessException e) {
    					e.printStackTrace();
    				}
    			}
            	modelBlood.texture = new ResourceLocation("ww2:textures/particle/blood/blood"+item.field_77990_d.func_74762_e("bloodamount")+".png");
            	mc.field_71446_o.func_110577_a(modelBlood.texture);
            	modelBlood.isCovered = true;
            	// Starts from 0.9 here rather than 1, so first-person blood is a little darker,
            	// e.g. bloodtime 40 gives 0.5.
            	GL11.glColor4f(0.9F-item.field_77990_d.func_74760_g("bloodtime")/100F, 0.9F-item.field_77990_d.func_74760_g("bloodtime")/100F, 0.9F-item.field_77990_d.func_74760_g("bloodtime")/100F, 1);
	            modelBlood.render(entity, 0, 0, 0, 0, 0, 0.0625F,gun.getCurrentAmmo(item), item.field_77990_d.func_74762_e("reload") > 0 ? item.field_77990_d.func_74762_e("reload") : 1);
	            if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelBlood.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
	            // The second bayonet pass with the bayonet blood texture mirrors the third-person
	            // view.
	            mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/particle/blood/bloodbayo.png"));
	            if(GameRegistry.findItem("ww2", item.field_77990_d.func_74779_i("barrelAttach")) instanceof ItemBayonet)modelBlood.renderBayonet(item.field_77990_d.func_74779_i("barrelAttach"));
	            GL11.glColor4f(1, 1, 1, 1);
	        }
        }
        // Restores culling and clears blend and colour so later world rendering is not tinted.
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1, 1, 1, 1);
	}
}
