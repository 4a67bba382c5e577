/*
 * Abstract base for gun models that adds shared client-side effects on top of ModelMudBloodBase:
 * ejected casings, muzzle smoke puffs, a scope lens, a flame model and a bayonet built from eight
 * boxes. Subclasses supply the fire, reload, fix and empty-state animations plus renderNormal.
 * Casings and smoke are kept as parallel lists, where index i in each list describes the same
 * particle. renderBullet and renderShell share one pair of lists, and createSmoke appends to the
 * four smoke lists that updateSmoke advances, draws and trims. Per-call randomness comes from a
 * new Random seeded with the current time in milliseconds.
 */
package ww2.models;

import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.AmmoType;
import ww2.items.ItemGun;

public abstract class ModelGunBase extends ModelMudBloodBase
{
	public ResourceLocation bulletTexture = new ResourceLocation("ww2:textures/entity/bullet.png");
	public ItemStack stack;
	/**
	 * Smoke puffs in creation order. At the same index, smokeAlive holds each puff's Float age,
	 * smokeTexture its texture number from 0 to 10, and smokeArea its placement code.
	 */
	public ArrayList smokeArray = new ArrayList();
	public ArrayList smokeAlive = new ArrayList();
	public ArrayList smokeTexture = new ArrayList();
	public ArrayList smokeArea = new ArrayList();
	public ModelRenderer Clip;
	public ModelRenderer Clip2;
	public ModelRenderer Clip3;
	public ModelRenderer Clip4;
	/**
	 * Z coordinate at which createSmoke places each new puff.
	 */
	public float smokePos = 30F;

	public float[][] handPosC;
	public float[][] handRotC;

	public float[][] handPos;
	public float[][] handRot;

	public float[][] firePos;
	public float[][] fireRot;
	public boolean hasBipod;
	/**
	 * Radians-to-degrees factor of about 57.3, so 0.5 rad times rotFix gives about 28.6 degrees.
	 */
	protected float rotFix = (float) (180F / Math.PI);

	public abstract void fireAnimation(int sType, EntityPlayer player);

	public abstract void reloadAnimation(int sType, int rType);

	public abstract void fixAnimation();

	public abstract void renderEmpty();

	/**
	 * Tints the flame by the player's light value and draws the lazily built ModelFlame, then
	 * restores opaque white so later draws keep their normal colour.
	 */
	@SideOnly(Side.CLIENT)
	/** 火焰渲染 */
	public void renderFlame(EntityPlayer player, ItemGun gun, ItemStack stack)
	{
        Minecraft mc = Minecraft.func_71410_x();
        WW2Player wwp = WW2Player.get(player);

        // Alpha is 1.2 minus the player's light, so a light of 0.2 gives an alpha of 1.0 and a
        // light of 0.7 gives 0.5.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.2F - wwp.light);
		
		// The flame is built once from flamePosZ and flamePosY, so changing those fields
		// afterwards does not move an existing flame.
		if(flammen == null) 
		{
			flammen = new ModelFlame(flamePosZ, flamePosY);
		}

		// Drawing happens only while the player's field_70170_p.field_72995_K flag is set, but the
		// colour below is reset either way.
		if(player.field_70170_p.field_72995_K)
		{
			flammen.render(gun, mc, stack);
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * 旋转
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * 创建刺刀
	 */
	private void createBayonet(int stretch)
	{
		float sA = 0.0F;

		this.Bayonet1 = new WW2ModelRenderer(this, 55, 24);
		this.Bayonet1.addBox(0.0F, 0.0F, 0.0F, 1.1F, 2.0F, 1.0F);
		this.Bayonet1.func_78793_a(0.2F, -0.1F, 0.0F);
		this.Bayonet1.setTextureSize(64, 32);
		this.Bayonet1.field_78809_i = true;
		this.setRotation(this.Bayonet1, 0.0F, 0.0F, 0.0F);

		this.Bayonet2 = new WW2ModelRenderer(this, 0, 25);
		this.Bayonet2.addBox(0.0F, 0.0F, 0.0F, 1.3F, 1.5F, 4.0F);
		this.Bayonet2.func_78793_a(0.1F, 0.0F, -0.1F);
		this.Bayonet2.setTextureSize(64, 32);
		this.Bayonet2.field_78809_i = true;
		this.setRotation(this.Bayonet2, 0.0F, 0.0F, 0.0F);

		this.Bayonet3 = new WW2ModelRenderer(this, 0, 0);
		this.Bayonet3.addBox(0.0F, 0.0F, 0.0F, 1.4F, 3.0F, 0.5F);
		this.Bayonet3.func_78793_a(0.0F, -0.8F, 3.9F);
		this.Bayonet3.setTextureSize(64, 32);
		this.Bayonet3.field_78809_i = true;
		this.setRotation(this.Bayonet3, 0.0F, 0.0F, 0.0F);

		this.Bayonet4 = new WW2ModelRenderer(this, 0, 0);
		this.Bayonet4.addBox(0.0F, 0.0F, 0.0F, 1.6F, 1.0F, 0.5F);
		this.Bayonet4.func_78793_a(-0.1F, -1.5F, 3.9F);
		this.Bayonet4.setTextureSize(64, 32);
		this.Bayonet4.field_78809_i = true;
		this.setRotation(this.Bayonet4, 0.0F, 0.0F, 0.0F);

		this.Bayonet5 = new WW2ModelRenderer(this, 45, 0);
		this.Bayonet5.addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.5F, 6.0F + sA);
		// Parts 5 to 8 form a tapering run along z. Part 5 is 1.0 wide and runs 6 units, from 4.85
		// to 10.85, where part 6 (0.9 wide) starts. Part 7 (0.8 wide) starts at 11.85 and part 8
		// (0.6 wide) at 12.55. A non-zero sA would lengthen part 5 and push the starts of parts 6
		// to 8 along z.
		this.Bayonet5.func_78793_a(0.2F, 0.0F, 4.85F);
		this.Bayonet5.setTextureSize(64, 32);
		this.Bayonet5.field_78809_i = true;
		this.setRotation(this.Bayonet5, 0.0F, 0.0F, 0.0F);

		this.Bayonet6 = new WW2ModelRenderer(this, 45, 0);
		this.Bayonet6.addBox(0.0F, 0.0F, 0.0F, 0.9F, 1.1F, 1.0F + sA);
		this.Bayonet6.func_78793_a(0.25F, 0.2F, 10.85F + sA);
		this.Bayonet6.setTextureSize(64, 32);
		this.Bayonet6.field_78809_i = true;
		this.setRotation(this.Bayonet6, 0.0F, 0.0F, 0.0F);

		this.Bayonet7 = new WW2ModelRenderer(this, 45, 0);
		this.Bayonet7.addBox(0.0F, 0.0F, 0.0F, 0.8F, 0.8F, 1.0F + sA);
		this.Bayonet7.func_78793_a(0.3F, 0.4F, 11.85F + sA);
		this.Bayonet7.setTextureSize(64, 32);
		this.Bayonet7.field_78809_i = true;
		this.setRotation(this.Bayonet7, 0.0F, 0.0F, 0.0F);

		this.Bayonet8 = new WW2ModelRenderer(this, 45, 0);
		this.Bayonet8.addBox(0.0F, 0.0F, 0.0F, 0.6F, 0.4F, 1.0F + sA);
		this.Bayonet8.func_78793_a(0.4F, 0.6F, 12.55F + sA);
		this.Bayonet8.setTextureSize(64, 32);
		this.Bayonet8.field_78809_i = true;
		this.setRotation(this.Bayonet8, 0.0F, 0.0F, 0.0F);
	}

	/**
	 * Bayonet parts filled in by createBayonet; each stays null until that method runs.
	 */
	WW2ModelRenderer Bayonet1;
	WW2ModelRenderer Bayonet2;
	WW2ModelRenderer Bayonet3;
	WW2ModelRenderer Bayonet4;
	WW2ModelRenderer Bayonet5;
	WW2ModelRenderer Bayonet6;
	WW2ModelRenderer Bayonet7;
	WW2ModelRenderer Bayonet8;
	
	/**
	 * Constructor arguments for the flame model, read only when renderFlame first builds it.
	 */
	public float flamePosZ = 22.0F;
	public float flamePosY = -5F;
	private ModelFlame flammen;
	
	@SideOnly(Side.CLIENT)
	public void bindTexture(ResourceLocation texture)
    {
        // isCovered comes from the base model; while it is set, binding is skipped and whatever
        // texture was bound before stays in use.
        if (!isCovered)
        {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        }
    }

	/**
	 * Draws the scope lens, showing the mirror texture while the scope view is active and the
	 * cover texture otherwise. It then restores the Tessellator brightness it found on entry.
	 */
	@SideOnly(Side.CLIENT)
	public void renderScope(ItemStack itemStack)
	{
		Minecraft mc = Minecraft.func_71410_x();		
		// Models without a scopeGlass part draw nothing here.
		if (this.scopeGlass == null) return;
		// The reflective Field is looked up once and cached. The launch blackboard flag decides
		// which of the two field names is searched.
		if (this.brightness == null) {
			this.isObfuscated = !((Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment")).booleanValue();
			try {
				if (isObfuscated)
				{
					this.brightness = ReflectionHelper.findField(Tessellator.class, new String[]{"field_78401_l"});
				} else {
					this.brightness = ReflectionHelper.findField(Tessellator.class, new String[]{"brightness"});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// If reading the brightness fails, 0 is kept and later restored as the brightness.
		int prevBrightness = 0;
		try {
			prevBrightness = ((Integer) this.brightness.get(Tessellator.field_78398_a)).intValue();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		this.scopeGlass.textureSizeX = 1F;
		// A negative scpfov keeps a vertical texture size of 1.0; any other value uses -1.0, which
		// flips the lens image.
		this.scopeGlass.textureSizeY = WWIIClientTicker.scpfov < 0.0F ? 1.0F : -1.0F;//reversal mirrors
		// The mirror is shown only when the stack's usingGScope tag is 1 and the client ticker's
		// sType is 1; every other combination binds the cover texture.
		if(itemStack.field_77990_d.func_74762_e("usingGScope") == 1 && WWIIClientTicker.sType == 1)
		{
			//mirror
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, WWIIClientTicker.mirrorTex);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			this.scopeGlass.bright = true;
		} else {
			//scope glass
			mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/scopes/cover.png"));
			this.scopeGlass.bright = false;
		}
		this.scopeGlass.render(0.0625F, false);
		// Restores the brightness captured above for whatever is drawn next.
		Tessellator.field_78398_a.func_78380_c(prevBrightness);
	}

	/**
	 * Casings shared by renderBullet and renderShell. At the same index, bulletAlive holds each
	 * casing's age counted in calls.
	 */
	public ArrayList bulletArray = new ArrayList();
	public ArrayList bulletAlive = new ArrayList();
	/**
	 * Spawn offsets for a casing: x is sPX plus 0 to 2, y is sPY, and z is sPZ in view 0 and sPZF
	 * in any other view.
	 */
	public int sPX = 3;
	public int sPY = 1;
	public int sPZ = 5;
	public int sPZF = 10;
	/**
	 * Base casing speed. During the first flight steps field_78800_c grows by speedz to
	 * 3*speedz-1, which is 3 to 8 for the value 3.
	 */
	public int speedz = 3;
	public int spawnTime = 6;
	public int spawnTimeR = 0;
	public float tbX = 0.08F;
	public float tbY = 0.1F;
	public float tbZ = 2.89F;
	public float bX = 0.17F;
	public float bY = 0.17F;
	public float bZ = 2.65F;
	public ResourceLocation texture = new ResourceLocation("");

	/**
	 * Spawns at most one casing, when tick equals spawnTick and the newest casing is at least two
	 * calls old. It then tumbles, moves, draws and ages every casing.
	 */
	@SideOnly(Side.CLIENT)
	public void renderBullet(int tick, int spawnTick, int view)
	{
		//mirror value: firstPerson = 0, thirdPerson = 1
		int sPZ = view == 0 ? this.sPZ : this.sPZF;
		Random rand = new Random(System.currentTimeMillis());
		if (tick == spawnTick) 
		{
			// An empty list always spawns. Otherwise the newest entry's age, which rises by one
			// per call below, must have reached 2.
			if(bulletAlive.isEmpty() || ((Integer)bulletAlive.get(bulletAlive.size() - 1)).intValue() >= 2)
			{
				WW2ModelRenderer bullet = new WW2ModelRenderer(this, 0, 23);
				bullet.addBox(0.0F, 0.0F, 0.0F, 0.25F, 0.55F, 1.5F);
				bullet.func_78793_a(this.sPX + rand.nextInt(3), this.sPY, sPZ);
				bullet.setTextureSize(32, 32);
				bullet.field_78809_i = true;

				WW2ModelRenderer bullet2 = new WW2ModelRenderer(this, 3, 23);
				bullet2.addShape(-0.15F, 0.0F, 0.0F,
						new float[][]{{0.0F, 0.0F, 0.0F}, {0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F},
						{0.0F, 0.0F, 0.0F}, {0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F}}, 0.15, 0.55, 1.5);
				bullet2.setRotation(0.0F, 0.0F, 0.0F);

				WW2ModelRenderer bullet3 = new WW2ModelRenderer(this, 3, 23);
				bullet3.addShape(0.25F, 0.0F, 0.0F,
						new float[][]{{0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F}, {0.0F, 0.0F, 0.0F},
						{0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}}, 0.15, 0.55, 1.5);
				bullet3.setRotation(0.0F, 0.0F, 0.0F);

				WW2ModelRenderer bullet4 = new WW2ModelRenderer(this, 3, 23);
				bullet4.addShape(-0.15F, 0.0F, -0.1F,
						new float[][]{{0.0F, 0.0F, 0.0F}, {0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F},
						{0.0F, 0.0F, 0.0F}, {0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F}}, 0.15, 0.55, 0.05);
				bullet4.setRotation(0.0F, 0.0F, 0.0F);

				WW2ModelRenderer bullet5 = new WW2ModelRenderer(this, 3, 23);
				bullet5.addShape(0.25F, 0.0F, -0.1F,
						new float[][]{{0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F}, {0.0F, 0.0F, 0.0F},
						{0.0F, -0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}, {0.0F, 0.1F, 0.0F}, {0.0F, 0.0F, 0.0F}}, 0.15, 0.55, 0.05);
				bullet5.setRotation(0.0F, 0.0F, 0.0F);

				WW2ModelRenderer bullet6 = new WW2ModelRenderer(this, 0, 23);
				bullet6.addBox(0.0F, 0.0F, -0.1F, 0.25F, 0.55F, 0.05F);

				WW2ModelRenderer bullet7 = new WW2ModelRenderer(this, 0, 23);
				bullet7.addBox(0.0F, 0.15F, -0.05F, 0.225F, 0.225F, 0.05F);

				// The six extra pieces hang off the main box as children, so one render call draws
				// the whole casing under a shared position and rotation.
				bullet.addChild(bullet2);
				bullet.addChild(bullet3);
				bullet.addChild(bullet4);
				bullet.addChild(bullet5);
				bullet.addChild(bullet6);
				bullet.addChild(bullet7);
				bulletArray.add(bullet);
				bulletAlive.add(0);
			}
		}

		for (int i = 0; i < bulletArray.size(); ++i)
		{
			GL11.glPushMatrix();
			Minecraft.func_71410_x().field_71446_o.func_110577_a(bulletTexture);
			WW2ModelRenderer bullet = (WW2ModelRenderer)bulletArray.get(i);
			// From tick 2 onward, each axis has a one-in-two chance to change by an amount from -2
			// to 2. At tick 0 or 1 all three angles are reset to 0.
			if (tick > 1)
			{
				if (rand.nextInt(2) == 0)
				{
					bullet.field_78795_f += rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1);
				}
				if (rand.nextInt(2) == 0)
				{
					bullet.field_78796_g += rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1);
				}
				if (rand.nextInt(2) == 0)
				{
					bullet.field_78808_h += rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1);
				}
			}else{
				bullet.field_78795_f = 0.0F;
				bullet.field_78796_g = 0.0F;
				bullet.field_78808_h = 0.0F;
			}
			
			int alive = ((Integer)bulletAlive.get(i)).intValue();
			// A casing at age 0 does not move on that call. At ages 1 and 2, with speedz 3,
			// field_78800_c grows by 3 to 8 and field_78797_d drops by 1 to 3. From age 3 the
			// first step shrinks by age/5 and field_78797_d rises instead. For example, at age 10
			// field_78800_c grows by 1 to 6 and field_78797_d rises by 6 to 13.
			if (alive > 0)
			{
				if (alive < 3)
				{
					bullet.field_78800_c += (speedz + rand.nextInt(2 * speedz)); bullet.field_78797_d -= (1 + rand.nextInt(speedz));
				}else{
					bullet.field_78800_c += (speedz + rand.nextInt(2 * speedz) - alive/5); bullet.field_78797_d += (4 + rand.nextInt(8) + alive/5);
				}
			}
			// Nothing is drawn at tick 0, though the casing still ages.
			if (tick > 0) bullet.func_78785_a(0.0625F);
	
			bulletAlive.set(i, Integer.valueOf(((Integer)bulletAlive.get(i)).intValue() + 1));
	
			// The age read before the increment decides removal, so a casing is dropped on the
			// call where that age is 51.
			if (alive > 50)
			{
				bulletArray.remove(i);
				bulletAlive.remove(i);
			}
			GL11.glPopMatrix();
		}
	}

	/**
	 * Follows the same spawn, tumble, motion and expiry rules as renderBullet, but builds a plain
	 * 1x1x3 box drawn with the shell texture. It works on the same bulletArray and bulletAlive
	 * lists.
	 */
	@SideOnly(Side.CLIENT)
	public void renderShell(int tick, int spawnTick, int view)
	{
		//mirror value: firstPerson = 0, thirdPerson = 1
		int sPZ = view == 0 ? this.sPZ : this.sPZF;
		Random rand = new Random(System.currentTimeMillis());
		if (tick == spawnTick) 
		{
			if(bulletAlive.isEmpty() || ((Integer)bulletAlive.get(bulletAlive.size() - 1)).intValue() >= 2)
			{
				ModelRenderer bullet = new ModelRenderer(this, 0, 0);
				bullet.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 3);
				bullet.func_78793_a(this.sPX + rand.nextInt(3), this.sPY, sPZ);
				bullet.func_78787_b(32, 32);
				bullet.field_78809_i = true;
				bulletArray.add(bullet);
				bulletAlive.add(0);
			}
		}

		for (int i = 0; i < bulletArray.size(); ++i)
		{
			GL11.glPushMatrix();
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/shbullet.png"));
			ModelRenderer bullet = (ModelRenderer)bulletArray.get(i);
			if (tick > 1)
			{
				if (rand.nextInt(2) == 0)
				{
					bullet.field_78795_f += rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1);
				}
				if (rand.nextInt(2) == 0)
				{
					bullet.field_78796_g += rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1);
				}
				if (rand.nextInt(2) == 0)
				{
					bullet.field_78808_h += rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1);
				}
			}else{
				bullet.field_78795_f = 0.0F;
				bullet.field_78796_g = 0.0F;
				bullet.field_78808_h = 0.0F;
			}
			
			int alive = ((Integer)bulletAlive.get(i)).intValue();
			if (alive > 0)
			{
				if (alive < 3)
				{
					bullet.field_78800_c += (speedz + rand.nextInt(2 * speedz)); bullet.field_78797_d -= (1 + rand.nextInt(speedz));
				}else{
					bullet.field_78800_c += (speedz + rand.nextInt(2 * speedz) - alive/5); bullet.field_78797_d += (4 + rand.nextInt(8) + alive/5);
				}
			}
			
			if (tick > 0) bullet.func_78785_a(0.0625F);
	
			bulletAlive.set(i, Integer.valueOf(((Integer)bulletAlive.get(i)).intValue() + 1));
	
			if (alive > 50)
			{
				bulletArray.remove(i);
				bulletAlive.remove(i);
			}
	
			GL11.glPopMatrix();
		}
	}

	/**
	 * 渲染
	 */
	public void render(Entity entity, float p1, float p2, float p3, float p4, float p5, float p6, int type, int mode)
	{
		super.func_78088_a(entity, p1, p2, p3, p4, p5, p6);
	}

	/**
	 * 正常渲染
	 */
	public abstract void renderNormal(Entity entity, float p1, float p2, float p3, float p4, float p5, float p6, int type, ItemStack itemStack);

	/**
	 * Adds a puff when none exist, or when the newest puff is older than 9 and a one-in-five roll
	 * succeeds. Each new puff starts at age 0 with a texture number from 0 to 10 and a placement
	 * code.
	 */
	public void createSmoke(ItemGun itemgun)
	{
		Random rand = new Random(System.currentTimeMillis());
		if (smokeArray.isEmpty() || !smokeAlive.isEmpty() && (Float) smokeAlive.get(smokeAlive.size() - 1) > 9F && rand.nextInt(5) == 0)
		{
			ModelRenderer smoke = new ModelRenderer(this, 0, 0);
			smoke.func_78789_a(0.0F, 0.0F, 0.0F, 5, 5, 0);
			smoke.func_78793_a(0.0F, -2F, this.smokePos);
			smoke.func_78787_b(32, 32);
			smoke.field_78809_i = true;
			smokeArray.add(smoke);
			smokeAlive.add(Float.valueOf(0F));
			smokeTexture.add(rand.nextInt(11));
			// Placement code 3 is stored while reloading a gun other than garand, garandC or c96
			// whose first ammo type is not bullet. In every other case the client ticker's sType
			// is stored.
			if ((WWIIClientTicker.reloading && (itemgun != WWII.garand && itemgun != WWII.garandC && itemgun != WWII.c96) && itemgun.ammos[0].type != AmmoType.bullet))	
			{
				smokeArea.add(3);
			}else{
				smokeArea.add(WWIIClientTicker.sType);
			}
		}
	}

	/**
	 * Draws every puff with a transform picked by its placement code and moves it by a fixed
	 * drift, the player's motion and random jitter. It then ages the puff by delta and may drop
	 * the oldest one.
	 */
	@SideOnly(Side.CLIENT)
	public void updateSmoke(float scale, float delta)
	{
		if (!smokeArray.isEmpty())
		{
			for (int i = 0; i < smokeArray.size(); ++i)
			{
				GL11.glPushMatrix();
				if (smokeTexture.get(i) != null)
				{
					Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/particle/smoke" + smokeTexture.get(i) + ".png"));
				}
				// Code 0 keeps the current transform, codes 1 and 2 shift the puff by fixed
				// offsets, and code 3 tilts it 48 degrees about x. Any other value also leaves the
				// transform unchanged.
				if ((Integer)smokeArea.get(i) == 0){
					
				}else if ((Integer)smokeArea.get(i) == 1){
					GL11.glTranslatef(-0.643F, -0.28F, -0.4F);
				}else if ((Integer)smokeArea.get(i) == 2){
					GL11.glTranslatef(-0.55F, -1.0F, -0.4F);
				}else if ((Integer)smokeArea.get(i) == 3){
					GL11.glRotatef(48.0F, 1F, 0.0F, 0.0F);
				}
				((ModelRenderer)smokeArray.get(i)).func_78785_a(scale);
				((ModelRenderer)smokeArray.get(i)).field_78797_d -= 0.3F * delta;

				if(Minecraft.func_71410_x().field_71439_g != null)
				{
					float playerYaw = Minecraft.func_71410_x().field_71439_g.field_70177_z;
					// facing quadrant of the player (0-3)
					int facing = MathHelper.func_76128_c((playerYaw * 4F / 360F) + 0.5D) & 3;
					// Each quadrant maps field_70159_w and field_70179_y onto field_78800_c and
					// field_78798_e, each times 3, with its own swap and signs. field_70181_x is
					// added to field_78797_d times 3 in every quadrant.
					if(facing == 0)
					{
						((ModelRenderer)smokeArray.get(i)).field_78800_c += Minecraft.func_71410_x().field_71439_g.field_70159_w * (double)3;
						((ModelRenderer)smokeArray.get(i)).field_78798_e += Minecraft.func_71410_x().field_71439_g.field_70179_y * (double)-3;
						
						((ModelRenderer)smokeArray.get(i)).field_78797_d += Minecraft.func_71410_x().field_71439_g.field_70181_x * (double)3;
					}else if(facing == 1){
						((ModelRenderer)smokeArray.get(i)).field_78798_e += Minecraft.func_71410_x().field_71439_g.field_70159_w * (double)3;
						((ModelRenderer)smokeArray.get(i)).field_78800_c += Minecraft.func_71410_x().field_71439_g.field_70179_y * (double)3;
						
						((ModelRenderer)smokeArray.get(i)).field_78797_d += Minecraft.func_71410_x().field_71439_g.field_70181_x * (double)3;
					}else if(facing == 2){
						((ModelRenderer)smokeArray.get(i)).field_78800_c += Minecraft.func_71410_x().field_71439_g.field_70159_w * (double)-3;
						((ModelRenderer)smokeArray.get(i)).field_78798_e += Minecraft.func_71410_x().field_71439_g.field_70179_y * (double)3;
						
						((ModelRenderer)smokeArray.get(i)).field_78797_d += Minecraft.func_71410_x().field_71439_g.field_70181_x * (double)3;
					}else{
						((ModelRenderer)smokeArray.get(i)).field_78798_e += Minecraft.func_71410_x().field_71439_g.field_70159_w * (double)-3;
						((ModelRenderer)smokeArray.get(i)).field_78800_c += Minecraft.func_71410_x().field_71439_g.field_70179_y * (double)-3;
						
						((ModelRenderer)smokeArray.get(i)).field_78797_d += Minecraft.func_71410_x().field_71439_g.field_70181_x * (double)3;
					}
				}				
				
				// Two independent one-in-four rolls shift field_78800_c and field_78798_e by
				// -0.3*delta and by +0.3*delta; when both succeed they cancel.
				Random rand = new Random(System.currentTimeMillis());
				if(rand.nextInt(4) == 0)
				{
					((ModelRenderer)smokeArray.get(i)).field_78800_c -= 0.3F * delta;
					((ModelRenderer)smokeArray.get(i)).field_78798_e -= 0.3F * delta;
				}
				if(rand.nextInt(4) == 0)
				{
					((ModelRenderer)smokeArray.get(i)).field_78800_c -= 0.3F * -delta;
					((ModelRenderer)smokeArray.get(i)).field_78798_e -= 0.3F * -delta;
				}
				if (smokeAlive.get(i) != null)
				{
					// Age grows by delta per call, so with delta 1 a puff first exceeds 50 after
					// 51 calls.
					smokeAlive.set(i, (Float)smokeAlive.get(i) + 1F * delta);
					// Only the oldest puff, at index 0, is tested. Once its age exceeds 50, each
					// check has a one-in-five chance to remove it from all four lists together,
					// which keeps the lists aligned.
					if ((Float) smokeAlive.get(0) > 50F) if(rand.nextInt(5) == 0)
					{
						smokeArray.remove(0);
						smokeAlive.remove(0);
						smokeTexture.remove(0);
						smokeArea.remove(0);
					}
				}
				GL11.glPopMatrix();
			}
		}
	}

	/**
	 * Cached reflective handle to the Tessellator brightness field, set on the first renderScope
	 * call.
	 */
	public Field brightness;
	public boolean isObfuscated;

	/**
	 * Lens part; renderScope draws nothing while this is null.
	 */
	protected WW2ModelRenderer scopeGlass;

	/**
	 * Do-nothing defaults that subclasses may override; getAnimLength likewise returns 0 unless
	 * overridden.
	 */
	public void renderCover(float scale, ItemStack itemStack, ItemGun item) {}

	public void renderBayonet(String object) {}

	public int getAnimLength()
	{
		return 0;
	}
}
