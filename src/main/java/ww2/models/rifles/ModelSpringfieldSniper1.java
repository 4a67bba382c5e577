/*
 * Builds and draws a client-side bolt-action rifle model out of small boxes, with an optional
 * scope, a bayonet, a loading clip and loose rounds. The constructor lays out the boxes, nests the
 * moving bolt pieces under bolt1 and bolt3, and points the inherited hand and fire tables at the
 * static arrays at the end of the class. render draws the held or dropped weapon. It chooses the
 * scope or the open sight from the stack's ItemGun state, and it places reload rounds from
 * ReloadAnimations rows picked by animIndex. fireAnimation, reloadAnimation and fixAnimation
 * change bolt3's pose, and that pose persists between calls. Both render methods therefore draw
 * the bolt in whatever state the last of those calls left.
 */
package ww2.models.rifles;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.ItemGun;
import ww2.models.ModelGunBase;
import ww2.models.ModelSClip;
import ww2.models.WW2ModelRenderer;
import ww2.models.melee.ModelUSBayonet;
import ww2.models.melee.ModelUSShortBayonet;
import ww2.renders.ReloadAnimations;

public class ModelSpringfieldSniper1 extends ModelGunBase
{

	/**
	 * The length comes from animPos, so adding or removing rows there changes the reported
	 * animation length directly.
	 */
	@Override
	public int getAnimLength() {
		return animPos.length;
	}
	
	/**
	 * Rows of three floats. The table opens and closes with the repeated row {0, 50, 0}, with a
	 * run of ten distinct rows in between, so the sequence ends on the same row it starts with.
	 */
	public static float[][] animPos = new float[][]
    		{
			 {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0},
			 {1.6F, 0.4F, 1F}, {1.6F, 0, -1F}, {1.6F, -0.4F, 1F}, {1.6F, -0.8F, 1F}, {1.6F, -1F, 1F}, {1.4F, -1.4F, 1F}, {1.2F, -1.4F, 1F}, {1F, -1.4F, 1F}, {0.7F, -1.4F, 1.5F}, {0.7F, -1.2F, 2F},//10
    		 {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0},{0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0}, {0, 50F, 0},
    		};
    
    /**
     * Repeats the ten-row run of animPos, then holds its last row {0.7, -1.2, 2} for a stretch and
     * closes with two {0, 100, 0} rows. Unlike animPos, it does not end on its opening row.
     */
    public static float[][] animPosC = new float[][]
    		{
			 {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0},
			 {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {0.0F, 50F, 0}, {1.6F, 0.4F, 1F}, {1.6F, 0, -1F}, {1.6F, -0.4F, 1F}, {1.6F, -0.8F, 1F}, {1.6F, -1F, 1F}, {1.4F, -1.4F, 1F}, {1.2F, -1.4F, 1F}, {1F, -1.4F, 1F}, {0.7F, -1.4F, 1.5F}, {0.7F, -1.2F, 2F},//10
    		 {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},{0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},{0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},
    		 {0F, 100F, 0},
    		 {0F, 100F, 0},
    		};
           /**
            * Box parts of the body, barrel, sights and furniture. Each is built once in the
            * constructor, and both render and renderNormal draw them in a fixed order with the
            * currently bound texture.
            */
           WW2ModelRenderer gun1;
           WW2ModelRenderer gun2;
           WW2ModelRenderer gun2p2;
           WW2ModelRenderer gun3;
           WW2ModelRenderer gun4;
           WW2ModelRenderer gun5;
           WW2ModelRenderer gun6;
           WW2ModelRenderer gun7;
           WW2ModelRenderer gun8;
           WW2ModelRenderer gun9;
           WW2ModelRenderer gun11;
           WW2ModelRenderer gun12;
           WW2ModelRenderer gun14;
           WW2ModelRenderer gun15;
           WW2ModelRenderer gun16;
           WW2ModelRenderer gun22;
           /**
            * bolt1 carries bolt2 as a child and bolt3 carries bolt4 to bolt8. Drawing a parent
            * draws its children relative to the parent's rotation point and angles. Only bolt3's
            * pose is changed by the animation methods.
            */
           WW2ModelRenderer bolt1;
           WW2ModelRenderer bolt2;
           WW2ModelRenderer bolt3;
           WW2ModelRenderer bolt5;
           WW2ModelRenderer bolt4;
           WW2ModelRenderer bolt6;
           WW2ModelRenderer bolt7;
           WW2ModelRenderer bolt8;
           WW2ModelRenderer barrel1;
           WW2ModelRenderer barrel2;
           WW2ModelRenderer sight1;
           WW2ModelRenderer sight2;
           WW2ModelRenderer sight3;
           WW2ModelRenderer sight;
           WW2ModelRenderer handle1;
           WW2ModelRenderer handle2;
           WW2ModelRenderer handle3;
           WW2ModelRenderer trigger;
           WW2ModelRenderer gun17;
           WW2ModelRenderer gun18;
           WW2ModelRenderer gun19;
           WW2ModelRenderer sight10;
           WW2ModelRenderer sight11;
           WW2ModelRenderer sight13;
           WW2ModelRenderer sight14;
           WW2ModelRenderer sight15;
           WW2ModelRenderer gun10;
           WW2ModelRenderer gun20;
           WW2ModelRenderer gun23;
           WW2ModelRenderer gun24;
           WW2ModelRenderer gun25;
           WW2ModelRenderer gun26;
           WW2ModelRenderer gun27;
           WW2ModelRenderer gun28;
           WW2ModelRenderer gun29;
           WW2ModelRenderer gun30;
           WW2ModelRenderer gun31;
           WW2ModelRenderer gun32;
           WW2ModelRenderer gun33;
           WW2ModelRenderer gun34;
           WW2ModelRenderer gun35;
           WW2ModelRenderer gun36;
           WW2ModelRenderer gun37;
           WW2ModelRenderer gun38;
           WW2ModelRenderer gun39;
           WW2ModelRenderer gun40;
           WW2ModelRenderer gun41;
           WW2ModelRenderer barrel3;
           WW2ModelRenderer barrel4;
           /**
            * Scope tube, ring and cap parts; both render methods draw them only when the held
            * ItemGun reports hasScope for the stack.
            */
           WW2ModelRenderer scope1;
           WW2ModelRenderer scope2;
           WW2ModelRenderer scope3;
           WW2ModelRenderer scope4;
           WW2ModelRenderer scope5;
           WW2ModelRenderer scope6;
           WW2ModelRenderer scope7;
           WW2ModelRenderer scope8;
           WW2ModelRenderer scope9;
           WW2ModelRenderer scope10;
           WW2ModelRenderer scope11;
           WW2ModelRenderer scope12;
           WW2ModelRenderer scopeCover;



		/**
		 * Bayonet models drawn by renderBayonet; the short one is chosen only when the bayonet id
		 * resolves to garaBayo1.
		 */
		ModelUSBayonet bayonet = new ModelUSBayonet();
		ModelUSShortBayonet sbayonet = new ModelUSShortBayonet();

    /**
     * Builds the geometry once. After construction, the only parts whose fields this class changes
     * are bolt3's angle and rotation point, through the animation methods.
     */
    public ModelSpringfieldSniper1()
    {
        // Texture width and height, 64 by 32, against which the texture offsets passed to each
        // WW2ModelRenderer are mapped.
        field_78090_t = 64;
        field_78089_u = 32;
        // Points the inherited tables at this class's static arrays, so all instances share the
        // same arrays and an edit to one row affects every rifle of this type. Static arrays are
        // filled at class initialisation, before any constructor runs, which is why they can be
        // declared at the bottom of the file.
        handRot = handRot2;
    	handPos = handPos2;
    	fireRot = fireRot2;
    	firePos = firePos2;

    	// The super prefix is needed because handPosC and handRotC are also static fields of this
    	// class. Without it, the simple names would resolve to those statics on both sides and the
    	// inherited fields would never be written.
    	super.handPosC = handPosC;
    	super.handRotC = handRotC;

    	spawnTime = 10;
    	spawnTimeR = 42;

    	speedz = 3;

    	bY = 0.175f;
    	bZ = 2.70f;
    	tbZ = 2.825f;

        // gun1 starts at the origin and is 13.1 units long along z; the pair (0, 16) is its
        // texture offset in the 64 by 32 sheet.
        gun1 = new WW2ModelRenderer(this, 0, 16);
        gun1.addBox(0F, 0F, 0F, 2, 1, 13 + 0.1f);
        gun1.func_78793_a(0.0005F, 0F, 0F);
        gun1.setRotation(0F, 0F, 0F);
        // Angles given to setRotation are radians. 0.1745329 pitches gun2 by 10 degrees, and gun4,
        // gun5, gun6 and gun7 below use 14, 30, about 43 and 17 degrees.
        gun2 = new WW2ModelRenderer(this, 0, 26);
        gun2.addBox(0F, 0F, 0F, 2, 1, 3);
        gun2.func_78793_a(0F, 0.5F, -2.9F);
        gun2.setRotation(0.1745329F, 0F, 0F);
        gun2p2 = new WW2ModelRenderer(this, 0, 15);
        gun2p2.addBox(0F, 0F, 0F, 1*1.4F, 1.1F, (float) (5*1.5F));
        gun2p2.func_78793_a(0.3F, -0.9F, 13.5F);
        gun2p2.setRotation(0,  0,  0);
        gun3 = new WW2ModelRenderer(this, 0, 15);
        gun3.addBox(0F, 0F, 0F, 2, 1, 13 + 0.4f);
        gun3.func_78793_a(0F, (float) (1*0.7F), 0F);
        gun3.setRotation(0.0349066F, 0F, 0F);
        gun4 = new WW2ModelRenderer(this, 0, 22);
        gun4.addBox(0F, 0F, 0F, 2, 1, 3);
        gun4.func_78793_a(0F, 1.4F, -2.8F);
        gun4.setRotation(0.2443461F, 0F, 0F);
        gun5 = new WW2ModelRenderer(this, 50, 25);
        gun5.addBox(0F, 0F, 0F, 2, 2, 5);
        gun5.func_78793_a(0F, 2.866667F, -7.2F);
        gun5.setRotation(0.5235988F, 0F, 0F);
        gun6 = new WW2ModelRenderer(this, 0, 16);
        gun6.addBox(0F, 0F, 0F, 2, 1, 5);
        gun6.func_78793_a(0F, 4.8F, -6.5F);
        gun6.setRotation(0.7504916F, 0F, 0F);
        gun7 = new WW2ModelRenderer(this, 24, 0);
        gun7.addBox(0F, 0F, 0F, 2, 2, 1);
        gun7.func_78793_a(0F, 3F, -7.2F);
        gun7.setRotation(0.296706F, 0F, 0F);
        gun8 = new WW2ModelRenderer(this, 28, 20);
        gun8.addBox(0F, 0, 0F, 0.37F, 1, 1.3F);
        gun8.func_78793_a(1.47F, -0.8F, 3.7F);
        gun8.setRotation(0, 0, 0);
        gun9 = new WW2ModelRenderer(this, 40, 16);
        gun9.addBox(0, 0, 0, 0.38F, 1, 5);
        gun9.func_78793_a(0.1F, -1, 0);
        gun9.setRotation(0, 0, 0);
        gun11 = new WW2ModelRenderer(this, 0, 0);
        gun11.addBox(0, 0, 0, (float) (1.6F), 1, (float) (4.25F));
        gun11.func_78793_a(0.2F, -1F, 5F);
        gun11.setRotation(0, 0, 0);
        // gun12 is pitched by -1 degree (0.017453292 rad) and sits 0.05 above gun11's y of -1.
        // gun26 to gun34 reuse the same pitch so they lie on the same slope.
        gun12 = new WW2ModelRenderer(this, 0, 20);
        gun12.addBox(0, 0, 0, (float) (1.6F), 1.2F, (float) (4.0F));
        gun12.func_78793_a(0.2F, -1F-0.05F, 9.2F);
        gun12.setRotation(-0.017453292F, 0, 0);
        gun14 = new WW2ModelRenderer(this, 2, 0);
        gun14.addBox(0, 0, 0, (float) (1.4F), 0.26F, (float) (1.3F));
        gun14.func_78793_a(0.3F, -1-0.05F, 3.7F);
        gun14.setRotation(0, 0, 0);
        gun15 = new WW2ModelRenderer(this, 0, 0);
        gun15.addBox(0, 0, 0, 1.5F, 0.25F, 1);
        gun15.func_78793_a(0.25F, -1-0.05F, 0.5F);
        gun15.setRotation(0, 0, 0);
        gun16 = new WW2ModelRenderer(this, 0, 0);
        gun16.addBox(0, 0, 0, 1.25F, 0.25F, 0.2F);
        gun16.func_78793_a(0.35F, -1.0F - 0.125F, 1.29F);
        gun16.setRotation(0, 0, 0);
        gun22 = new WW2ModelRenderer(this, 0, 0);
        gun22.addBox(0, 0, 0, .6f, 0.25F, 1);
        gun22.func_78793_a(0.25F, -1-0.05F, 0);
        gun22.setRotation(0, 0, 0);
        // bolt2 gets no rotation point of its own, so it sits at bolt1's point (1.3, -0.9, 0). Its
        // placement comes from the addBox offsets and a 22 degree roll about z.
        bolt1 = new WW2ModelRenderer(this, 29, 26);
        bolt1.addBox(0, 0, 0, 0.8F, 0.5F, 0.5F);
        bolt1.func_78793_a(1.3F, -0.9F, 0F);
        bolt1.setRotation(0, 0, 0);
        bolt2 = new WW2ModelRenderer(this, 26, 9);
        bolt2.addBox(0.23F, 0.33F, 0F, 0.5F, 1.5F, 0.5F);
        bolt2.setRotation(0, 0, -0.38397244F);
        // bolt3's constructor point (0.5, -0.9, -0.1) differs from the rest pose that fixAnimation
        // and fireAnimation at st 1 or below write (x 0.75). The bolt therefore moves 0.25 on x
        // the first time either of them runs.
        bolt3 = new WW2ModelRenderer(this, 0, 0);
        bolt3.addBox(0, 0, 0, 1, 1, 4);
        bolt3.func_78793_a(0.5F, -0.9F, -0.1F);
        bolt3.setRotation(0, 0, 0);
        // bolt5, bolt4, bolt6, bolt7 and bolt8 also have no rotation point. The negative z offsets
        // of the first four (down to -1.7 for bolt4) put them behind bolt3's point, and all five
        // follow bolt3 through every pose set in fireAnimation.
        bolt5 = new WW2ModelRenderer(this, 0, 0);
        bolt5.addBox(0.1F, 0.11F, -1.3F, 0.8F, 0.8F, 1.3F);
        bolt5.setRotation(0, 0, 0);
        bolt4 = new WW2ModelRenderer(this, 0, 0);
        bolt4.addBox(0.25F, 0.25F, -1.7F, 0.5F, 0.5F, 0.6F);
        bolt4.setRotation(0, 0, 0);
        bolt6 = new WW2ModelRenderer(this, 0, 0);
        bolt6.addBox(0.3F, -0.1F, -1.3F, 0.4F, 0.3F, 1.3F);
        bolt6.setRotation(0, 0, 0);
        bolt7 = new WW2ModelRenderer(this, 0, 0);
        bolt7.addBox(-0.19F, -0.05F, -1.3F, 0.5F, 0.1F, 0.5F);
        bolt7.setRotation(0, 0, 0.04363323F);
        bolt8 = new WW2ModelRenderer(this, 0, 0);
        bolt8.addBox(0.25F, -0.2F, 0F, 0.5F, 0.25F, 0.1F);
        bolt8.setRotation(0, 0, 0);
        // barrel1 and barrel2 start at z 21, where the 7.5-long boxes gun20, gun23, gun24 and
        // gun2p2 that begin at z 13.5 end. barrel2 continues to z 28.
        barrel1 = new WW2ModelRenderer(this, 0, 0);
        barrel1.addBox(0, 0, 0, 1.9f, 1.825f, 0.5f);
        barrel1.func_78793_a(0.05f, -0.90f, 21);
        barrel1.setRotation(0, 0, 0);
        barrel2 = new WW2ModelRenderer(this, 0, 6);
        barrel2.addBox(0, 0, 0, 1, 1, 7);
        barrel2.func_78793_a(0.5F, -0.8F, 21);
        barrel2.setRotation(0, 0, 0);
        sight1 = new WW2ModelRenderer(this, 12, 0);
        sight1.addBox(0, 0, 0, (float) (1.2F), 0.2F, (float) (3.2F));
        sight1.func_78793_a(0.4F, -1F-0.1F, 6F);
        sight1.setRotation(0, 0, 0);
        sight2 = new WW2ModelRenderer(this, 50, 12);
        sight2.addBox(0, 0, 0, .8F, 0.25F, 0.25F);
        sight2.func_78793_a(0.5F, -1.35F, 7F);
        sight2.setRotation(0, 0, 0);
        sight3 = new WW2ModelRenderer(this, 14, 9);
        sight3.addBox(0, 0, 0, 0.6F, 0.25F, (float) (0.35F));
        sight3.func_78793_a(0.7F, -1.25F, 6.2F);
        sight3.setRotation(0, 0, 0);
        // Thin post at z 27.5. Both render methods draw it only when the stack has no scope, so
        // within one call either this part or the scope parts appear, never both.
        sight = new WW2ModelRenderer(this, 0, 0);
        sight.addBox(0, 0, 0, (float) (0.2F), 1, 0.5F);
        sight.func_78793_a(0.9F, -1.45F, 27.5F);
        sight.setRotation(0, 0, 0);
        // handle1 and handle2 lean 5 degrees in opposite directions at z -0.15 and 2.63. handle3
        // spans 2.8 along z between them at y 2.5.
        handle1 = new WW2ModelRenderer(this, 0, 0);
        handle1.addBox(0, 0, 0, 1, 1.6f, 0.5F);
        handle1.func_78793_a(0.5F, 1.2f, -0.15f);
        handle1.setRotation(0.08726646F, 0, 0);
        handle2 = new WW2ModelRenderer(this, 0, 0);
        handle2.addBox(0, 0, 0, 1, 1.6f, 0.5F);
        handle2.func_78793_a(0.5F, 1.2f, 2.63f);
        handle2.setRotation(-0.08726646F, 0, 0);
        handle3 = new WW2ModelRenderer(this, 0, 0);
        handle3.addBox(0, 0, 0, 1, 0.5f, 2.8f);
        handle3.func_78793_a(0.5F, 2.5F, 0.1f);
        handle3.setRotation(0, 0, 0);
        // Pitched about 10.65 degrees, at z 1 between handle1 and handle2.
        trigger = new WW2ModelRenderer(this, 0, 0);
        trigger.addBox(0, 0, 0, 1, 1, 0.5F);
        trigger.func_78793_a(0.5f, 1.4f, 1f);
        trigger.setRotation(0.1858931F, 0, 0);
        gun17 = new WW2ModelRenderer(this, 28, 20);
        gun17.addBox(0, 0, 0, 0.38f, 1, 1);
        gun17.func_78793_a(1.52f, -0.8f, 0.5f);
        gun17.setRotation(0, 0, 0);
        gun18 = new WW2ModelRenderer(this, 0, 0);
        gun18.addBox(0, 0, 0, 1.1f, 0.2f, 1.3f);
        gun18.func_78793_a(0.45f, -1.15f, 3.7f);
        gun18.setRotation(0, 0, 0);
        gun19 = new WW2ModelRenderer(this, 28, 20);
        gun19.addBox(0, 0, 0, (float) (0.38f), 0.2f, 2.2f);
        gun19.func_78793_a(1.5f, -0.5f, 1.5f);
        gun19.setRotation(0, 0, 0);
        // sight10 and sight11 are 0.4-wide plates at x 1.1 and 0.5, leaving a gap from x 0.9 to
        // 1.1. They share z 7 with sight14 and sight15.
        sight10 = new WW2ModelRenderer(this, 14, 9);
        sight10.addBox(0, 0, 0, .4f, 0.5F, 0.05F);
        sight10.func_78793_a(1.1F, -1.4F, 7F);
        sight10.setRotation(0, 0, 0);
        sight11 = new WW2ModelRenderer(this, 14, 9);
        sight11.addBox(0, 0, 0, .4f, 0.5F, 0.05F);
        sight11.func_78793_a(0.5F, -1.4F, 7F);
        sight11.setRotation(0, 0, 0);
        sight13 = new WW2ModelRenderer(this, 0, 0);
        sight13.addBox(0, 0, 0, 0.6F, 0.05F, (float) (2.80F));
        sight13.func_78793_a(0.7F, -1.25F, 6.4F);
        sight13.setRotation(-0.04886922F, 0, 0);
        sight14 = new WW2ModelRenderer(this, 14, 9);
        sight14.addBox(0, 0, 0, 0.3f, 0.3f, 0.25F);
        sight14.func_78793_a(0.3F, -1.4F, 7F);
        sight14.setRotation(0, 0, 0);
        sight15 = new WW2ModelRenderer(this, 14, 9);
        sight15.addBox(0, 0, 0, .5f, 0.3f, 0.25F);
        sight15.func_78793_a(1.2F, -1.4F, 7F);
        sight15.setRotation(0, 0, 0);
        // A 2.05 square plate 0.5 deep at z 13.1, slightly wider than the 2-wide body boxes.
        gun10 = new WW2ModelRenderer(this, 0, 0);
        gun10.addBox(0, 0, 0, 2.05F, 2.05F, 0.5F);
        gun10.func_78793_a(0.025F, -0.80f, 13.1F);
        gun10.setRotation(0, 0, 0);
        // gun20, gun23 and gun2p2 are 7.5 long (5 * 1.5) from z 13.5, so they end at z 21 where
        // the barrel boxes begin. gun20 alone carries a 2 degree pitch.
        gun20 = new WW2ModelRenderer(this, 0, 15);
        gun20.addBox(0F, 0F, 0F, (float) (1.8*1.0F), 1.1F, (float) (5*1.5F));
        gun20.func_78793_a(0.1F, 0.1F, 13.5F);
        gun20.setRotation(0.034906585F, 0F, 0F);
        gun23 = new WW2ModelRenderer(this, 0, 15);
        gun23.addBox(0F, 0F, 0F, (float) (1.8*1.0F), 1.1F, (float) (5*1.5F));
        gun23.func_78793_a(0.1F, -0.6f, 13.5F);
        gun23.setRotation(0,  0,  0);
        // gun24 rolls about 33.7 degrees on z around its point (0.3, -0.9, 13.5).
        gun24 = new WW2ModelRenderer(this, 0, 15);
        gun24.addBox(0F, 0F, 0F, (float)(0.5F), (float) (0.7210*0.5F), (float) (5*1.5F));
        gun24.func_78793_a(0.3F, -0.9F, 13.5F);
        gun24.setRotation(0, 0, 0.58817595F);
        // Mirror of gun24. Turned by pi on y about (1.7, -0.9, 21), its 7.5-deep box runs back
        // from z 21 to 13.5, covering gun24's span from the opposite end. It uses the negated roll
        // for the other side.
        gun25 = new WW2ModelRenderer(this, 0, 15);
        gun25.addBox(0F, 0F, 0F, (float)(0.5F), (float) (0.7210*0.5F), (float) (5*1.5F));
        gun25.func_78793_a(1.7F, -0.9F, 21F);
        gun25.setRotation(0, 3.1415925F,  -0.58817595F);
        gun26 = new WW2ModelRenderer(this, 0, 20);
        gun26.addBox(0, 0, 0, (float) (2.0F), 1.2F, 4.0f);
        gun26.func_78793_a(0.0F, -0.6f, 9.192F);
        gun26.setRotation(-0.017453292F, 0, 0);
        // gun27 to gun30 step one unit along z while their y offsets rise by 0.0175 each (-0.05,
        // -0.0325, -0.015, +0.0025). That step is tan of 1 degree, so they follow gun12's 1 degree
        // pitch; each also rolls 24 degrees on z.
        gun27 = new WW2ModelRenderer(this, 0, 20);
        gun27.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun27.func_78793_a(0.2F, -1-0.05F, 9.2F);
        gun27.setRotation(-0.017453292F, 0.0073303827F, 0.418879F);
        gun28 = new WW2ModelRenderer(this, 0, 20);
        gun28.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun28.func_78793_a(0.2F, -1-0.0325F, 10.2F);
        gun28.setRotation(-0.017453292F, 0.0073303827F, 0.418879F);
        gun29 = new WW2ModelRenderer(this, 0, 20);
        gun29.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun29.func_78793_a(0.2F, -1-0.015F, 11.2F);
        gun29.setRotation(-0.017453292F, 0.0073303827F, 0.418879F);
        gun30 = new WW2ModelRenderer(this, 0, 20);
        gun30.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun30.func_78793_a(0.2F, -1+0.0025F, 12.2F);
        gun30.setRotation(-0.017453292F, 0.0073303827F, 0.418879F);
        // gun31 to gun34 mirror gun27 to gun30 at x 1.435 with negated y and z angles, and keep
        // the same 0.0175 rise per unit of z (0.113 up to 0.1655).
        gun31 = new WW2ModelRenderer(this, 0, 20);
        gun31.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun31.func_78793_a(1.435F, -1+0.113f, 9.198F);
        gun31.setRotation(-0.017453292F, -0.0073303827F, -0.418879F);
        gun32 = new WW2ModelRenderer(this, 0, 20);
        gun32.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun32.func_78793_a(1.435F, -1+0.1305F, 10.198F);
        gun32.setRotation(-0.017453292F, -0.0073303827F, -0.418879F);
        gun33 = new WW2ModelRenderer(this, 0, 20);
        gun33.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun33.func_78793_a(1.435F, -1+0.148F, 11.198F);
        gun33.setRotation(-0.017453292F, -0.0073303827F, -0.418879F);
        gun34 = new WW2ModelRenderer(this, 0, 20);
        gun34.addBox(0, 0, 0, 0.4F, 0.492F, 1);
        gun34.func_78793_a(1.435F, -1+0.1655F, 12.198F);
        gun34.setRotation(-0.017453292F, -0.0073303827F, -0.418879F);
        gun35 = new WW2ModelRenderer(this, 0, 0);
        gun35.addBox(0, 0, 0, 1.6f, 0.2F, 0.5F);
        gun35.func_78793_a(0.2F, -1, (float) (13.1F));
        gun35.setRotation(0, 0, 0);
        // gun36 and gun37 are a mirrored pair. gun37 is turned by pi on y about a point 0.5
        // further along z (13.6 against 13.1), so its 0.5-deep box lands on the same z span as
        // gun36.
        gun36 = new WW2ModelRenderer(this, 0, 0);
        gun36.addBox(0, 0, 0, 0.2F, 0.301F, 0.5F);
        gun36.func_78793_a(0.2F, -1, (float) (13.1F));
        gun36.setRotation(0, 0, 0.8447394F);
        gun37 = new WW2ModelRenderer(this, 0, 0);
        gun37.addBox(0, 0, 0, 0.2F, 0.301F, 0.5F);
        gun37.func_78793_a(1.8F, -1, (float) (13.6F));
        gun37.setRotation(0, 3.1415925F, -0.8447394F);
    	gun38 = new WW2ModelRenderer(this, 0, 20);
     	gun38.addBox(0, 0, 0, 0.1F, 0.5F, 5.2F);
     	gun38.func_78793_a(0F, -.5F, 4F);
     	gun38.setRotation(0, 0, 0);
        gun39 = new WW2ModelRenderer(this, 0, 20);
        gun39.addBox(0, 0, 0, 0.1F, 0.4F, 4.2F);
        gun39.func_78793_a(0F, -0.2F, 0);
        gun39.setRotation(0.034906585F, 0, 0);
        gun40 = new WW2ModelRenderer(this, 0, 20);
        gun40.addBox(0, 0, 0, 0.1F, 0.5F, 5.5F);
        gun40.func_78793_a(1.9F, -.5F, 3.7f);
        gun40.setRotation(0, 0, 0);
        gun41 = new WW2ModelRenderer(this, 0, 20);
	    gun41.addBox(0, 0, 0, 0.5F, 0.5F, 4F);
	    gun41.func_78793_a(1.5F, -0.3f, -0.3F);
	    gun41.setRotation(0, 0, 0);
        // barrel3 repeats barrel1's cross-section at z 22.5, and barrel4 fills z 21.5 to 22.5
        // between them. barrel4 starts 0.55 lower in y and is 0.55 shorter, so its y = 0.925 face
        // lines up with theirs.
        barrel3 = new WW2ModelRenderer(this, 0, 0);
        barrel3.addBox(0, 0, 0, 1.9f, 1.825f, 0.5f);
        barrel3.func_78793_a(0.05f, -0.90f, 22.5F);
        barrel3.setRotation(0, 0, 0);
        barrel4 = new WW2ModelRenderer(this, 0, 0);
        barrel4.addBox(0, 0, 0, 1.9f, 1.275f, 1);
        barrel4.func_78793_a(0.05f, -0.90f+0.55f, 21.5F);
        barrel4.setRotation(0, 0, 0);

        // Children must be attached before drawing. render draws bolt1 and bolt3 directly and
        // never draws these children on their own, so a child left out here would not appear.
        bolt1.addChild(bolt2);
        bolt3.addChild(bolt5);
        bolt3.addChild(bolt4);
        bolt3.addChild(bolt6);
        bolt3.addChild(bolt7);
        bolt3.addChild(bolt8);
        
        // field_78809_i is the ModelRenderer mirror flag, which flips the texture mapping of these
        // scope boxes; each scope part also repeats the 64 by 32 sheet size.
        scope1 = new WW2ModelRenderer(this, 0, 0);
        scope1.addBox(0, 0, 0, 0.5f, 1.5f, 0.4f);
        scope1.func_78793_a(0.6375F + 0.1F, -2 + 0.25f, 4.0f);
        scope1.setTextureSize(64, 32);
        scope1.field_78809_i = true;
        // Uses the private helper below, which writes the three angle fields of the part directly.
        setRotation(scope1, 0.0F, 0.0F, 0.0F);
        scope2 = new WW2ModelRenderer(this, 0, 0);
        scope2.addBox(0, 0, 0, 0.5f, 1.5f, 0.4f);
        scope2.func_78793_a(0.6375F + 0.1F, -2 + 0.25f, 9f);
        scope2.setTextureSize(64, 32);
        scope2.field_78809_i = true;
        setRotation(scope2, 0.0F, 0.0F, 0.0F);
        // A 0.1-deep pane spanning z -1.85 to -1.75, inside the tube whose walls start at z -2;
        // the crosshair lines sit 0.002 from its face at z -1.852.
        scopeGlass = new WW2ModelRenderer(this, 0, 0);
        scopeGlass.addBox(0, 0, 0, 0.7375F, 0.75f, (float) (0.1f));
        scopeGlass.func_78793_a(0.5875F, -2.5f, -1.85f);
        scopeGlass.setTextureSize(64, 32);
		scopeGlass.field_78809_i = true;
        setRotation(scopeGlass, 0.0F, 0.0F, 0.0F);
        // Four 13-long walls form the tube from z -2 to 11. scope4 and scope5 are the plates at y
        // -1.76 and -2.75, and scope6 and scope7 the sides at x 0.3375 and 1.3375.
        scope4 = new WW2ModelRenderer(this, 0, 0);
        scope4.addBox(0, 0, 0, 1f - 0.0f, 0.25f, (float) (13F));
        scope4.func_78793_a(0.4635f, -1.760f, -2f);
        scope4.setTextureSize(64, 32);
		scope4.field_78809_i = true;
        setRotation(scope4, 0.0F, 0.0F, 0.0F);
        scope5 = new WW2ModelRenderer(this, 0, 0);
        scope5.addBox(0, 0, 0, 1f - 0.0f, 0.25f, (float) (13F));
        scope5.func_78793_a(0.4625f, -2.75f, -2f);
        scope5.setTextureSize(64, 32);
		scope5.field_78809_i = true;
        setRotation(scope5, 0.0F, 0.0F, 0.0F);
        scope6 = new WW2ModelRenderer(this, 0, 0);
        scope6.addBox(0, 0, 0, 0.25f, 1f, (float) (13F));
        scope6.func_78793_a(0.3375f, -2.635f, -2f);
        scope6.setTextureSize(64, 32);
		scope6.field_78809_i = true;
        setRotation(scope6, 0.0F, 0.0F, 0.0F);
        scope7 = new WW2ModelRenderer(this, 0, 0);
        scope7.addBox(0, 0, 0, 0.25f, 1f, (float) (13F));
        scope7.func_78793_a(1.3375f, -2.635f, -2f);
        scope7.setTextureSize(64, 32);
		scope7.field_78809_i = true;
        setRotation(scope7, 0.0F, 0.0F, 0.0F);
        // A 0.1-deep cap at z 13.9 with texture offset (46, 30), near the far end of the z 11 to
        // 14.5 section built by scope9 to scope12.
        scope8 = new WW2ModelRenderer(this, 46, 30);
        scope8.addBox(0, 0, 0, 1F, 1.25f, 0.1f);
        scope8.func_78793_a(0.4585F, -2.75F, 13.9F);
        scope8.setTextureSize(64, 32);
		scope8.field_78809_i = true;
        setRotation(scope8, 0.0F, 0.0F, 0.0F);
        // scope9 to scope12 repeat the four tube walls over z 11 to 14.5 with a larger
        // cross-section (1.135 against 1). They get no setRotation call, so their angles keep the
        // renderer's initial values.
        scope9 = new WW2ModelRenderer(this, 0, 0);
        scope9.addBox(0, 0, 0, 1.135f, 0.25f, 3.5f);
        scope9.func_78793_a(0.4f, -1.645f, 11.0f);
        scope9.setTextureSize(64, 32);
		scope9.field_78809_i = true;
        scope10 = new WW2ModelRenderer(this, 0, 0);
        scope10.addBox(0, 0, 0, 1.135f, 0.25f, 3.5f);
        scope10.func_78793_a(0.4f, -2.875f, 11.0f);
        scope10.setTextureSize(64, 32);
		scope10.field_78809_i = true;
        scope11 = new WW2ModelRenderer(this, 0, 0);
        scope11.addBox(0, 0, 0, 0.25f, 1.135f, 3.5f);
        scope11.func_78793_a(0.2125f, -2.6875f, 11.0f);
        scope11.setTextureSize(64, 32);
		scope11.field_78809_i = true;
        scope12 = new WW2ModelRenderer(this, 0, 0);
        scope12.addBox(0, 0, 0, 0.25f, 1.135f, 3.5f);
        scope12.func_78793_a(1.4625f, -2.6875f, 11.0f);
        scope12.setTextureSize(64, 32);
		scope12.field_78809_i = true;

		// scopem is a 0.01-thick vertical line one unit tall, spanning y -2.6225 to -1.6225
		// (midpoint -2.1225). scopem2 is a horizontal line one unit wide, spanning x 0.459 to
		// 1.459 (midpoint 0.959). Each lies at the other's midpoint (x 0.955 and y -2.125), so the
		// two cross.
		scopem = new WW2ModelRenderer(this, 0, 0);
        scopem.addBox(0, 0, 0, 0.01f, 1f, 0.01f);
        scopem.func_78793_a(0.955f, -2.6225f, -1.852f);
        scopem.setRotation(0, 0, 0);
        // Sets this part's own texture size to 1 by 1 in place of the model's 64 by 32.
        scopem.textureSizeX = 1;
		scopem.textureSizeY = 1;
		
		scopem2 = new WW2ModelRenderer(this, 0, 0);
        scopem2.addBox(0, 0, 0, 1f, 0.01f, 0.01f);
        scopem2.func_78793_a(0.459f, -2.125f, -1.852f);
        scopem2.setRotation(0, 0, 0);
        scopem2.textureSizeX = 1;
		scopem2.textureSizeY = 1;
        
        // A 20 by 20 plate centred on the origin (x and y from -10 to 10) starting at z -1.78,
        // inside the glass pane's depth.
        scopeCover = new WW2ModelRenderer(this, 0, 0);
        scopeCover.addBox(0, 0, 0, 20f, 20f, 0.1f);
        scopeCover.func_78793_a(-10f, -10f, -1.78f);
        scopeCover.setRotation(0, 0, 0);
    }

	/**
	 * Crosshair parts built in the constructor and drawn only in render, each with its own reticle
	 * texture bound just before.
	 */
	WW2ModelRenderer scopem;
	WW2ModelRenderer scopem2;

	/**
	 * Draws the bayonet inside its own pushed matrix so that the translate and the two rotations
	 * do not carry over into later drawing. Texture and model are picked by two separate lookups
	 * of the same id.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void renderBayonet(String bayonetID)
	{
		Minecraft.func_71410_x();
		// sprinBayo gets the bayo1903 sheet; every other result, garaBayo1 included, gets
		// bayo1942.
		if(GameRegistry.findItem("ww2", bayonetID) == WWII.sprinBayo)
			bindTexture(new ResourceLocation("ww2:textures/model/weapons/bayo1903.png"));
		else
			bindTexture(new ResourceLocation("ww2:textures/model/weapons/bayo1942.png"));
		GL11.glPushMatrix();
		// The translate is applied first, so the -90 degree turn about x and the 180 degree turn
		// about y pivot around the shifted origin.
		GL11.glTranslatef(0.09f, 0.075f, 1.6f);
		GL11.glRotatef(-90f, 1, 0, 0);
		GL11.glRotatef(180, 0, 1, 0);
		// garaBayo1 uses the short model; any other lookup result falls through to the long model.
		if(GameRegistry.findItem("ww2", bayonetID) == WWII.garaBayo1)
		{
			// The covered flag is copied on every call because each bayonet model carries its own
			// isCovered field, separate from this model's.
			sbayonet.isCovered = isCovered;
			// The entity argument is null and the motion arguments are zero; 0.0625 is the
			// one-sixteenth scale used for model units.
			sbayonet.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);
		}
		else
		{
			bayonet.isCovered = isCovered;
			bayonet.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);
		}
		GL11.glPopMatrix();
    }
	 

    /**
     * clip and bullet are repositioned from ReloadAnimations rows during a reload before drawing.
     * bullet2 keeps the placement given here, because render never moves it.
     */
    ModelSClip clip = new ModelSClip(0.7f, -3.8f, 1.8f);
    ModelSClip bullet = new ModelSClip(0.7f, -0.8f, 1.8f);
    ModelSClip bullet2 = new ModelSClip(0.7f, -0.8f, 1.8f);

    
    private int scl;
    private int bTime;

	/**
	 * Draws the model for a player or dropped item. Order: bolt1 first, then an early exit unless
	 * the stack is a tagged ItemGun, then the reticle, scope or open sight, body and bolt3, and
	 * last the round and reload clip while hideTime is below 5.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, int ammoType, int animIndex) 
	{
		Minecraft mc = Minecraft.func_71410_x();
    	super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, ammoType, animIndex);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// When the client ticker's sType is 1, bolt1 alone is shifted 0.01 on x inside a pushed
		// matrix; the pop repeats the same test so the push and the pop stay paired.
		if(WWIIClientTicker.sType == 1)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(0.01f, 0f, 0f);
		}
				
        // bolt1 and its child bolt2 are drawn before any entity checks, so they appear even when
        // the method returns early below, including for a null entity.
        bolt1.func_78785_a(scale);
				
		if(WWIIClientTicker.sType == 1)
			GL11.glPopMatrix();
		// Only players and dropped items go further. For a player the stack is the held item from
		// slot 0; for a dropped item it is the stack the item entity carries.
		if (entity != null
				&& (entity instanceof EntityPlayer || entity instanceof EntityItem)) {
			ItemStack stack = null;
			if(entity instanceof EntityPlayer)
				stack = ((EntityPlayer)entity).func_71124_b(0);
			else
				stack = ((EntityItem)entity).func_92059_d();
            // Returns when the stack is missing, is not an ItemGun, or has no tag compound, so
            // such a call draws only bolt1 and bolt2.
            if(stack == null || !(stack.func_77973_b() instanceof ItemGun) || stack.field_77990_d == null)
                return;
			ItemGun gun = (ItemGun) stack.func_77973_b();
			if (gun == null) {
				return;
			}
			// The reticle is drawn for a scoped stack that is not covered. scopem2 gets
			// springrect2 only once hideTime reaches 5; below that it is drawn with whatever
			// texture is still bound. scopem is drawn with springrect3 in either case.
			if(gun.hasScope(stack) && !isCovered)
			{
				if(WWIIClientTicker.hideTime >= 5)
					bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/springrect2.png"));
				scopem2.func_78785_a(scale);
				bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/springrect3.png"));
				scopem.func_78785_a(scale);
			}
			
			// Rebinds the main model texture after the reticle textures; every part below uses it
			// until the round texture is bound further down.
			bindTexture(texture);
			if(gun.hasScope(stack))
			{			
				scope1.func_78785_a(scale);
				scope2.func_78785_a(scale);
				scope4.func_78785_a(scale);
				scope5.func_78785_a(scale);
				scope6.func_78785_a(scale);
				scope7.func_78785_a(scale);
				scope8.func_78785_a(scale);
				scope9.func_78785_a(scale);
				scope10.func_78785_a(scale);
				scope11.func_78785_a(scale);
				scope12.func_78785_a(scale);
			}
			// Apart from the scope parts above and sight below, the body parts are drawn
			// regardless of the stack's state.
			gun1.func_78785_a(scale);
			gun2.func_78785_a(scale);
			gun2p2.func_78785_a(scale);
			gun3.func_78785_a(scale);
			gun4.func_78785_a(scale);
			gun5.func_78785_a(scale);
			gun6.func_78785_a(scale);
			gun7.func_78785_a(scale);
			gun8.func_78785_a(scale);
			gun9.func_78785_a(scale);
			gun11.func_78785_a(scale);
			gun12.func_78785_a(scale);
			gun14.func_78785_a(scale);
			gun15.func_78785_a(scale);
			gun16.func_78785_a(scale);
			gun22.func_78785_a(scale);
			barrel1.func_78785_a(scale);
			barrel2.func_78785_a(scale);
			sight1.func_78785_a(scale);
			sight2.func_78785_a(scale);
			sight3.func_78785_a(scale);
			if(!gun.hasScope(stack))
				sight.func_78785_a(scale);
			handle1.func_78785_a(scale);
			handle2.func_78785_a(scale);
			handle3.func_78785_a(scale);
			trigger.func_78785_a(scale);
			gun17.func_78785_a(scale);
			gun18.func_78785_a(scale);
			gun19.func_78785_a(scale);
			sight10.func_78785_a(scale);
			sight11.func_78785_a(scale);
			sight13.func_78785_a(scale);
			sight14.func_78785_a(scale);
			sight15.func_78785_a(scale);
			gun10.func_78785_a(scale);
			gun20.func_78785_a(scale);
			gun23.func_78785_a(scale);
			gun24.func_78785_a(scale);
			gun25.func_78785_a(scale);
			gun26.func_78785_a(scale);
        	gun27.func_78785_a(scale);
        	gun28.func_78785_a(scale);
        	gun29.func_78785_a(scale);
        	gun30.func_78785_a(scale);
        	gun31.func_78785_a(scale);
        	gun32.func_78785_a(scale);
        	gun33.func_78785_a(scale);
        	gun34.func_78785_a(scale);
        	gun35.func_78785_a(scale);
        	gun36.func_78785_a(scale);
        	gun37.func_78785_a(scale);
            gun38.func_78785_a(scale);
            gun39.func_78785_a(scale);
            gun40.func_78785_a(scale);
        	gun41.func_78785_a(scale);
            barrel3.func_78785_a(scale);
            barrel4.func_78785_a(scale);
            // Drawn with its children in whatever pose the last fireAnimation, reloadAnimation or
            // fixAnimation call left.
            bolt3.func_78785_a(scale);

            // Rounds and the clip are drawn only while hideTime is below 5, the same threshold
            // below which scopem2 gets no springrect2 binding.
            if(WWIIClientTicker.hideTime < 5)
            {
                bindTexture(new ResourceLocation("ww2:textures/model/bullets/springfield.png"));
                if(mc.field_71439_g != null)
                {
                    EntityPlayer player = mc.field_71439_g;
                    if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun && player.func_71124_b(0).field_77990_d != null)
                    {
                        // bullet2 is drawn when the client player's held stack is a tagged ItemGun
                        // and gun.getAmmo reports more than zero for that held stack. The test
                        // reads the client player's stack, not the rendered entity's.
                        if(gun.getAmmo(player.func_71124_b(0)) > 0)
                        {
                            player.func_71124_b(0).field_77990_d.func_74762_e("firean");
                            bullet2.render2(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                        }
                    }
                }
                // Needs animIndex above 1 and a client player. With current ammo 0, one round
                // follows boltRifleAnimPos; with current ammo 1, the clip follows
                // boltRifleAnimPosC. Both run only while animIndex is below 53.
                if(animIndex > 1 && mc.field_71439_g != null)//Bullet reload
                {
                    EntityPlayer player = mc.field_71439_g;
                    if(gun.getCurrentAmmo(stack) == 0)
                    {
                        if(animIndex < 53)
                        {
                            // Rows are read from the end backwards: animIndex 2 reads row length-2
                            // and animIndex 52 reads row length-52. boltRifleAnimPos therefore
                            // needs at least 52 rows for the index to stay in range.
                            bullet.setBulletPosition(ReloadAnimations.boltRifleAnimPos[ReloadAnimations.boltRifleAnimPos.length-animIndex][0], ReloadAnimations.boltRifleAnimPos[ReloadAnimations.boltRifleAnimPos.length-animIndex][1], ReloadAnimations.boltRifleAnimPos[ReloadAnimations.boltRifleAnimPos.length-animIndex][2]);
                            bullet.render2(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                        }
                    }
                    else if(gun.getCurrentAmmo(stack) == 1 && animIndex < 53)
                    {
                        // Below animIndex 14 the clip's positions are not updated, so the clip is
                        // drawn at whatever positions an earlier call set.
                        if(animIndex < 14)
                        {
                            new Random();
                        }
                        else
                        {
                            // The clip and its rounds read the same boltRifleAnimPosC row at
                            // length-animIndex, read backwards as in the single-round case.
                            clip.setClipPosition(ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animIndex][0], ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animIndex][1], ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animIndex][2]);
                            int yOff = 0;
                            // yOff is added to the rounds' y: for animIndex 16 to 19 it is
                            // 20-animIndex (17 gives 3, 19 gives 1), and for 14 and 15 it is 100.
                            // From 20 upwards it stays 0, so the rounds move with the clip.
                            if(animIndex < 20 && animIndex > 15)
                                yOff = -(animIndex-20);
                            else if(animIndex <= 15)
                                yOff = 100;
                            clip.setBulletPosition(ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animIndex][0], ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animIndex][1] + yOff, ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animIndex][2]);
                            scl = 0;
                        }
                        if(animIndex >= 20)
                            bTime = 0;
                        // On this branch the clip is drawn for every animIndex from 2 to 52,
                        // whether or not its positions were set in this call.
                        clip.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                    }
				}
            }
		}
	}
	
    /**
     * Writes the x, y and z angles, in radians, straight into the part's rotation fields.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

	/**
	 * Passes straight through to the base angle setup; both render methods call it before drawing
	 * parts.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch, float scale,
			Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale,
				entity);
	}

	/**
	 * Applies the recoil for one step to the current GL matrix and sets bolt3's pose for that
	 * step. Nothing is pushed or popped here, so the caller's matrix scope bounds the recoil.
	 * bolt3 keeps its pose until another step, reloadAnimation or fixAnimation changes it, and
	 * steps that match no case leave it as it was.
	 */
	@Override
	public void fireAnimation(final int step, final EntityPlayer player) 
	{
		// Scales step by 1.5 and truncates: step 9 gives st 13, step 15 gives 22 and step 1 gives
		// 1.
		int st = (int)(step * 1.5f);
		ItemStack gun = player.func_71124_b(0);
		// func_74762_e (getInteger) returns 0 for a missing key, so a tagged stack with no sType
		// entry also takes this branch.
		if(gun != null && gun.field_77990_d != null && gun.field_77990_d.func_74762_e("sType") == 0)
		{
			// The shift is symmetric in st. st 2 and 23 shift -0.02 on x, 3 and 22 shift -0.04,
			// and 4 and 21 shift -0.06. st 1 and anything above 23 add nothing, and every other
			// value, 0 and 5 to 20 included, takes the full -0.08.
			if(st == 23 || st == 2)
            	GL11.glTranslatef(-0.02f, 0, 0);
            else if(st == 22 || st == 3)
        		GL11.glTranslatef(-0.04f, 0, 0);
            else if(st == 21 || st == 4)
        		GL11.glTranslatef(-0.06f, 0, 0);
            else if(st == 1 || st > 23)
            {}
            else
        		GL11.glTranslatef(-0.08f, 0, 0);
			// The roll about z follows the same cases as the shift, at -5, -10, -15 and -20
			// degrees.
			if(st == 23 || st == 2)
            	GL11.glRotatef(-5, 0, 0, 1);
            else if(st == 22 || st == 3)
        		GL11.glRotatef(-10, 0, 0, 1);
            else if(st == 21 || st == 4)
        		GL11.glRotatef(-15, 0, 0, 1);
            else if(st == 1 || st > 23)
            {}
            else
        		GL11.glRotatef(-20, 0, 0, 1);
		}
        else if(gun != null && gun.func_77973_b() instanceof ItemGun)
        {
        	ItemGun g = (ItemGun) gun.func_77973_b();
        	// Reached for a gun stack with no tag or a nonzero sType. The recoil is a turn about
        	// the axis (0, amount, -amount) of 3, 6, 9 or 12 degrees on the same st cases. amount
        	// is 1 when a scope other than zf41scope is fitted and 2 otherwise.
        	int amount = 2;
        	if(g.hasScope(gun) && g.getScope(gun) != WWII.zf41scope)
        		amount = 1;
        	if(st == 23 || st == 2)
            	GL11.glRotatef(3, 0, amount, -amount);
            else if(st == 22 || st == 3)
        		GL11.glRotatef(6, 0, amount, -amount);
            else if(st == 21 || st == 4)
        		GL11.glRotatef(9, 0, amount, -amount);
            else if(st == 1 || st > 23)
            {}
            else
            	GL11.glRotatef(12, 0, amount, -amount); 	
        }
		
        // From st 21 down to 13, bolt3 rolls from -10 to -90 in steps of 10 (each divided by the
        // inherited rotFix) while its x and y shift. st 20, 18, 16 and 14 share their poses with
        // 4, 5, 6 and 7.
        if(st == 21)
        {
        	bolt3.field_78808_h = -10/rotFix;
        	bolt3.field_78800_c = 0.525f;
        	bolt3.field_78797_d = -0.9f;
        }
        if(st == 20 || st == 4)
        {
        	bolt3.field_78808_h = -20/rotFix;
        	bolt3.field_78800_c = 0.425f;
        	bolt3.field_78797_d = -0.8f;
        }
        if(st == 19)
        {
        	bolt3.field_78808_h = -30/rotFix;
        	bolt3.field_78800_c = 0.425f;
        	bolt3.field_78797_d = -0.7f;
        }
        if(st == 18 || st == 5)
        {
        	bolt3.field_78808_h = -40/rotFix;
        	bolt3.field_78800_c = 0.425f;
        	bolt3.field_78797_d = -0.6f;
        }
        if(st == 17)
        {
        	bolt3.field_78808_h = -50/rotFix;
        	bolt3.field_78800_c = 0.475f;
        	bolt3.field_78797_d = -0.55f;
        }
        if(st == 16 || st == 6)
        {
        	bolt3.field_78808_h = -60/rotFix;
        	bolt3.field_78800_c = 0.475f;
        	bolt3.field_78797_d = -0.45f;
        }
        if(st == 15)
        {
        	bolt3.field_78808_h = -70/rotFix;
        	bolt3.field_78800_c = 0.525f;
        	bolt3.field_78797_d = -0.405f;
        }
        if(st == 14 || st == 7)
        {
        	bolt3.field_78808_h = -80/rotFix;
        	bolt3.field_78800_c = 0.525f;
        	bolt3.field_78797_d = -0.3f;
        }
        if(st == 13)
        {
        	bolt3.field_78808_h = -90/rotFix;
        	bolt3.field_78800_c = 0.575f;
        	bolt3.field_78797_d = -0.2f;
        }
        
        // z slides from -0.5 at st 14 to -2 at st 11, then back to -0.5 at st 8. st 13 gets both
        // the -90 roll above and z -1, and st 11 repeats the -90 roll.
        if(st == 14)
        {
        	bolt3.field_78798_e = -0.5f;
        }
        if(st == 13)
        {
        	bolt3.field_78798_e = -1f;
        }
        if(st == 12)
        {
        	bolt3.field_78798_e = -1.5f;
        }   
        if(st == 11)
        {
        	bolt3.field_78808_h = -90/rotFix;
        	bolt3.field_78798_e = -2f;
        }
        if(st == 10)
        {
        	bolt3.field_78798_e = -1.5f;
        }
        if(st == 9)
        {
        	bolt3.field_78798_e = -1f;
        }
        if(st == 8)
        {
        	bolt3.field_78798_e = -0.5f;
        }
        if(st == 7)
        {
        	// st 7 was already matched by the 14-or-7 case above. These later writes override its
        	// roll (-70 instead of -80) and y (-0.75 instead of -0.3) while keeping its x of
        	// 0.525, so this block must stay after that one.
        	bolt3.field_78798_e = -0.5f;
        	bolt3.field_78808_h = -70/rotFix;
        	bolt3.field_78797_d = -0.75f;
        }
        if(st == 6)
        {
        	bolt3.field_78798_e = -0.1f;
        }
        
        
        // At st 3 or below the roll returns to 0 with x 0.625 and y -0.9. st 2 and 3 keep whatever
        // z an earlier step set.
        if(st <= 3)
        {
        	bolt3.field_78808_h = 0/rotFix;
        	bolt3.field_78800_c = (0.625f);
        	bolt3.field_78797_d = -0.9f;
        }
        // At st 1 or below x becomes 0.75 and z -0.1, matching fixAnimation's rest pose. st 0 thus
        // combines the full recoil from above with a bolt at rest.
        if(st <= 1)
        {
        	bolt3.field_78800_c = (0.75f);
    	    bolt3.field_78797_d = -0.9f;
    	    bolt3.field_78798_e = -0.1f;
        }

	}

	/**
	 * Replays the fire sequence on the client player during a reload by converting animIndex into
	 * a fire step.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void reloadAnimation(int animIndex, int ammoType) 
	{
		Minecraft mc = Minecraft.func_71410_x();
		// animIndex below 11 is used as it is, 11 to 38 all become 11, and larger values have 28
		// taken off. The result is divided by 1.5 and truncated, and fireAnimation then multiplies
		// by 1.5 again. For example, 10 gives 6 and then st 9, 20 gives 7 and then st 10, and 45
		// gives 17, then 11, then st 16.
		fireAnimation((int)((animIndex<11 ? animIndex : ((animIndex-28) < 11 ? 11 : animIndex-28))/1.5f), mc.field_71439_g);
	}

	/**
	 * Resets bolt3 to the rest pose: no roll, x 0.75, y -0.9, z -0.1. These are the same values
	 * fireAnimation writes at st 1 or below.
	 */
	@Override
	public void fixAnimation() {
    	bolt3.field_78808_h = 0/rotFix;
    	bolt3.field_78798_e = -0.1f;
    	bolt3.field_78800_c = 0.75f;
    	bolt3.field_78797_d = -0.9f;
    	bolt3.field_78798_e = -0.1f;
	}	

	/**
	 * An empty render only resets the bolt, so the next drawn frame starts from the rest pose.
	 */
	@Override
	public void renderEmpty() {
		fixAnimation();
	}

	/**
	 * Draws the body parts and bolt3 in every case, then the open sight or the scope for a living
	 * entity or dropped item. bolt1 and its child are not drawn here, and with a null entity
	 * neither the sight nor the scope appears.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void renderNormal(Entity entity, float limbSwing,
			float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, int ammoType, ItemStack stack) 
	{
		Minecraft.func_71410_x();
        // Calls the plain ModelBase render through super rather than the render method above, then
        // the shared angle setup.
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        gun1.func_78785_a(scale);
        gun2.func_78785_a(scale);
        gun2p2.func_78785_a(scale);
        gun3.func_78785_a(scale);
        gun4.func_78785_a(scale);
        gun5.func_78785_a(scale);
        gun6.func_78785_a(scale);
        gun7.func_78785_a(scale);
        gun8.func_78785_a(scale);
        gun9.func_78785_a(scale);
        gun11.func_78785_a(scale);
        gun12.func_78785_a(scale);
        gun14.func_78785_a(scale);
        gun15.func_78785_a(scale);
        gun16.func_78785_a(scale);
        gun22.func_78785_a(scale);
        barrel1.func_78785_a(scale);
        barrel2.func_78785_a(scale);
        sight1.func_78785_a(scale);
        sight2.func_78785_a(scale);
        sight3.func_78785_a(scale);
        handle1.func_78785_a(scale);
        handle2.func_78785_a(scale);
        handle3.func_78785_a(scale);
        trigger.func_78785_a(scale);
        gun17.func_78785_a(scale);
        gun18.func_78785_a(scale);
        gun19.func_78785_a(scale);
        sight10.func_78785_a(scale);
        sight11.func_78785_a(scale);
        sight13.func_78785_a(scale);
        sight14.func_78785_a(scale);
        sight15.func_78785_a(scale);
        gun10.func_78785_a(scale);
        gun20.func_78785_a(scale);
        gun23.func_78785_a(scale);
        gun24.func_78785_a(scale);
        gun25.func_78785_a(scale);
        gun26.func_78785_a(scale);
    	gun27.func_78785_a(scale);
    	gun28.func_78785_a(scale);
    	gun29.func_78785_a(scale);
    	gun30.func_78785_a(scale);
    	gun31.func_78785_a(scale);
    	gun32.func_78785_a(scale);
    	gun33.func_78785_a(scale);
    	gun34.func_78785_a(scale);
        gun35.func_78785_a(scale);
        gun36.func_78785_a(scale);
        gun37.func_78785_a(scale);
        gun38.func_78785_a(scale);
        gun39.func_78785_a(scale);
        gun40.func_78785_a(scale);
        gun41.func_78785_a(scale);
        barrel3.func_78785_a(scale);
        barrel4.func_78785_a(scale);
        bolt3.func_78785_a(scale);
		if(entity != null)
		{
			if((entity instanceof EntityLivingBase || entity instanceof EntityItem))
			{
				// The stack's item is cast to ItemGun with no instanceof test, so stack must hold
				// an ItemGun whenever entity is a living entity or item.
				ItemGun gun = (ItemGun)stack.func_77973_b();
				if(gun == null)
					return;
				if(!gun.hasScope(stack))
					sight.func_78785_a(scale);
				
				if(gun.hasScope(stack))
				{			
					scope1.func_78785_a(scale);
					scope2.func_78785_a(scale);
					scope4.func_78785_a(scale);
					scope5.func_78785_a(scale);
					scope6.func_78785_a(scale);
					scope7.func_78785_a(scale);
					scope8.func_78785_a(scale);
					scope9.func_78785_a(scale);
					scope10.func_78785_a(scale);
					scope11.func_78785_a(scale);
					scope12.func_78785_a(scale);
				}
			}
		}
	}
	
	/**
	 * Rows of three floats assigned to the inherited handPos. The first and last rows are both
	 * {11, 2.8, -1.4}, so the sequence ends in the pose it starts from.
	 */
	public static float[][] handPos2 = new float[][]
    		{
	 		{11.0F, 2.80F, -1.4F}, {11.0F, 2.80F, -1.4F},       {11.0F, 2.80F, -1.4F},       {11.0F, 2.80F, -1.4F},               {11.0F, 3.00F, -1.0F},               {11.0F, 3.50F, -0.5F},             {11.0F, 4.00F, 0.0F}, {11.0F, 4.00F, 0.5F},               {11.0F, 4.00F, 1.0F},               {11.0F, 4.00F, 1.5F},                {10.0F, 4.00F, 2.0F},              {9.0F, 4.00F, 2.0F},               {9.0F, 4.00F, 2.0F},               {9.5F, 4.00F, 2.0f},              {10.0F, 4.00F, 2.0F},              {10.5F, 4.00F, 2.0F},                {11.0F, 4.00F, 1.5F},              {11.0F, 3.50F, 1.5F},  
	 		{11.0F, 3.50F, 0.5F},               {11.0F, 3.00F, 0.0F},  {11.0F, 2.60F, 0.5F}, {11.0F, 1.00F, 0.0F}, {11.0F, 0.40F, -0.5F}, {11.0F, 0.40F, -1.0F},      {11.0F, 0.40F, -1.4F},       {11.0F, 0.40F, -1.4F}, {11.0F, 0.40F, -1.4F},                {11.0F, 0.40F, -1.4F},               {11.0f, 0.8F, 2F},              {11F, 1.4F, 2F},               {11F, 2.0F, 2F},                {11.0F, 2.6F, 2F},                  {11.0F, 3.0F, 2F},              {11.0F, 3.2f, 2F},              {11F, 3.8F, 2F},               {11F, 4.0F, 2F},               {11.0F, 4.0F, 1.5F},                {11.0F, 4.00F, 1.0F},                {11F, 4.0F, 0.5F},               {11F, 4.0F, 1F},       {11F, 4.0F, 1.5F},               {14.0F, 4.00F, 2.0F},              {13F, 4.0F, 2F},                   {12F, 4.0F, 2F},                   {11F, 4.0F, 2F},                    {11F, 4.0F, 2F},                  {11F, 4.0F, 2F},                   {11.0F, 4.00F, 1.5F},         {11.0F, 3.50F, 1.0F},                {11.0F, 3.00F, 0.50F},                {11.0F, 2.80F, 0.0F},                   {11.0F, 2.80F, -0.5F},               {11.0F, 2.80F, -1.0F},               {11.0F, 2.80F, -1.4F}, 
        	};
        /**
         * Rows assigned to the inherited handRot alongside handPos2. The first and last rows are
         * both {3.1, 3.1, -4.3}.
         */
        public static float[][] handRot2 = new float[][] 
        	{
	  		{3.10f, 3.1F, -4.3F}, {3.10f, 3.1F, -4.3F},       {3.10f, 3.1F, -4.3F},       {3.10f, 3.1F, -4.3F},               {3.10f, 3.1F, -4.3F},               {3.10f, 3.1F, -4.3F},             {3.10f, 3.1F, -4.2F}, {3.10f, 3.1F, -4.1F}, {3.10f, 3.1F, -4.0F}, {3.10f, 3.1F, -3.9F},{3.10f,  3.1F,  -3.8F},{3.10f, 3.1F,  -3.7F},{3.10f, 3.1F,  -3.6F},{3.10f, 3.1F,  -3.5F},{3.10f, 3.1F,  -3.4F},    {2.80f, 3.1F,  -3.2F},{2.80f, 3.1F,  -3.3F},{2.90f, 3.1F,  -3.3F},            {3.10f, 3.1F, -3.3F}, {3.10f, 3.1F, -3.3F},                 {3.10f, 3.1F, -3.4F},            {3.10f, 3.1F, -3.8F},  {3.10f, 3.1F, -4.2F},          {3.10f, 3.1F, -4.6F},              {3.10f, 3.1F, -5.0F},             {3.10f, 3.1F, -5.0F},            {3.10f, 3.1F, -5.0F},           {3.10f, 3.1F, -5.0F},             {3.10f, 3.1F, -5.0F},              {3.10f, 3.1F, -4.6F},       {3.10f, 3.1F, -4.2F},              {3.10f, 3.1F, -3.8F},                 {3.10f, 3.1F, -3.4F},        {3f, 3.1F, -3.2F},       {2.9f, 3.1F, -3.2F},   {2.8f, 3.1F, -3.2F}, {2.60f, 3.1F,  -3.20F}, {2.4F,3.1f, -3.2F}, {2.4F,3.10f, -3.20F},	      {2.4F,3.1F, -3.20F},    {2.5F, 3.1F,  -3.20F},             {2.70f, 3.1F,  -3.2F},          { 2.8f, 3.1F, -3.2F},            {2.8f, 3.1F, -3.2F},       {2.8f, 3.1F, -3.3F},         {2.9f,3.1F, -3.4F},                {3f, 3.1F, -3.5F},      {3.10f, 3.1F, -3.6F},             {3.10f, 3.1F, -3.70F},              {3.10f, 3.1F, -3.8F},           {3.10f, 3.1f, -3.9F},      {3.10f, 3.1f, -4.0F},   {3.10f, 3.1f, -4.1F},{3.10f, 3.10f, -4.20F},  {3.10f, 3.10f, -4.3F},  
        	};
        /**
         * Rows assigned to the inherited firePos. They open and close on handPos2's first row {11,
         * 2.8, -1.4}, and the first value peaks at 15 partway through.
         */
        public static float firePos2[][] = new float[][]
        		{
        		{11F, 2.80F, -1.4F},         {11F, 3.00F, -1.0F},          {11F, 3.50F, -0.5F},         {11F, 4.00F, 0.5F}, {11F, 4.00F, 1.5F},               {11F, 4.00F, 2.0F}, {11F, 4.00f, 2.0f}, {11.0F, 4.00f, 2.0f},         {11.0f,  4.00f, 2.0F}, {11.0F, 4.00f, 2.0F},  {13F, 4F, 2F},   {15F, 4F, 2F},{14F, 4F, 2F},{13F, 4F, 2F},{12F, 4F, 2F},{11F, 4F, 2F},        {11F, 4F, 1.5F}, {11F, 3.50F, 1.0F},         {11F, 3.00F, 0.50F},         {11F, 2.80F, -0.5F},          {11.0f, 2.80F, -1.0F},               {11.0f, 2.80F, -1.4F}, 
        		};
        /**
         * Rows assigned to the inherited fireRot, opening and closing on {3.1, 3.1, -4.3}. The
         * first value dips to 2.8 through the middle rows.
         */
        public static float fireRot2[][] = new float[][]
        		{
        		{3.10F, 3.1F, -4.3F},       {3.1F, 3.1F, -4.3F},       {3.1F, 3.1F, -4.2F},       {3.1F, 3.1F, -4.0F}, {3.10f, 3.1F, -3.9F},       {3.10f, 3.1F, -3.7F},            {3.10f, 3.1F, -3.5F}, {3.0f, 3.1F, -3.3F}, {2.8f, 3.1f, -3.2F}, {2.8f, 3.1F, -3.2F},        {2.8f, 3.1F, -3.2f}, {2.8f, 3.1F, -3.2F}, {2.8F, 3.10f, -3.2f}, {2.8f, 3.1F, -3.2F},      {3F, 3.1F, -3.5F},                 {3.10f, 3.1F, -3.6F},          {3.10f, 3.1F, -3.8F},             {3.1f, 3.1F, -3.9F},               {3.10f, 3.1F, -4.2F}, {3.10f, 3.1f, -4.3f},
        		};
        /**
         * Matches handPos2 row for row at first, then inserts a stretch where the second value
         * rises to 5 and 6 before rejoining handPos2's closing rows. It reaches the inherited
         * field through super.handPosC.
         */
        public static float handPosC[][] = new float[][]
    	    		{
    	 		{11.0F, 2.80F, -1.4F}, {11.0F, 2.80F, -1.4F},       {11.0F, 2.80F, -1.4F},       {11.0F, 2.80F, -1.4F},               {11.0F, 3.00F, -1.0F},               {11.0F, 3.50F, -0.5F},             {11.0F, 4.00F, 0.0F}, {11.0F, 4.00F, 0.5F},               {11.0F, 4.00F, 1.0F},               {11.0F, 4.00F, 1.5F},                {10.0F, 4.00F, 2.0F},              {9.0F, 4.00F, 2.0F},               {9.0F, 4.00F, 2.0F},               {9.5F, 4.00f, 2.0f},              {10.0F, 4.00F, 2.0F},              {10.5F, 4.00F, 2.0F},                {11.0F, 4.00F, 1.5F},              {11.0F, 3.50F, 1.5F},  
    	 		{11.0F, 3.50F, 0.5F},               {11.0F, 3.00F, 0.0F},  {11.0F, 2.60F, 0.5F}, {11.0F, 1.00F, 0.0F}, {11.0F, 0.40F, -0.5F}, {11.0F, 0.40F, -1.0F},      {11.0F, 0.40F, -1.4F},       {11.0F, 0.40F, -1.4F}, {11.0F, 0.40F, -1.4F},                {11.0F, 0.40F, -1.4F},               {11.0f, 0.8F, 2F},              {11F, 1.4F, 2F},               {11F, 2.0F, 2F},                {11.0F, 2.6F, 2F},                  {11.0F, 3.0F, 2F},              {11.0F, 3.2f, 2F},              {11F, 3.8F, 2F},               {11F, 4.0F, 2F},               {11.0F, 4.0F, 1.5F},                {11.0F, 4.00F, 1.0F},                {11F, 5F, 1F},               {11F, 6F, 1F},       {11F, 6.0F, 1.0F},               {11.0F, 6.00F, 1.0F},              {11F, 6.0F, 1.0F},                   {11F, 6.0F, 1F},                   {11F, 5.0F, 1.0F},                    {11F, 4.0F, 0.5F},                  {11F, 4.0F, 1F},                {11F, 4.0F, 1.5F},               {14.0F, 4.00F, 2.0F},              {13F, 4.0F, 2F},                   {12F, 4.0F, 2F},                   {11F, 4.0F, 2F},                    {11F, 4.0F, 2F},                  {11F, 4.0F, 2F},                   {11.0F, 4.00F, 1.5F},         {11.0F, 3.50F, 1.0F},                {11.0F, 3.00F, 0.50F},                {11.0F, 2.80F, 0.0F},                   {11.0F, 2.80F, -0.5F},               {11.0F, 2.80F, -1.0F},               {11.0F, 2.80F, -1.4F}, 
            	};
            /**
             * Matches handRot2 at first, then adds a stretch where the third value swings from
             * -3.0 to -3.8 and back, before closing on {3.1, 3.1, -4.3}.
             */
            public static float[][] handRotC = new float[][] 
            	{
    	  		{3.10f, 3.1F, -4.3F}, {3.10f, 3.1F, -4.3F},       {3.10f, 3.1F, -4.3F},       {3.10f, 3.1F, -4.3F},               {3.10f, 3.1F, -4.3F},               {3.10f, 3.1F, -4.3F},             {3.10f, 3.1F, -4.2F}, {3.10f, 3.1F, -4.1F}, {3.10f, 3.1F, -4.0F}, {3.10f, 3.1F, -3.9F},{3.10f,  3.1F,  -3.8F},{3.10f, 3.1F,  -3.7F},{3.10f, 3.1F,  -3.6F},{3.10f, 3.1F,  -3.5F},{3.10f, 3.1F,  -3.4F},    {2.80f, 3.1F,  -3.2F},{2.80f, 3.1F,  -3.3F},{2.90f, 3.1F,  -3.3F},            {3.10f, 3.1F, -3.3F}, {3.10f, 3.1F, -3.3F},                 {3.10f, 3.1F, -3.4F},            {3.10f, 3.1F, -3.8F},  {3.10f, 3.1F, -4.2F},          {3.10f, 3.1F, -4.6F},              {3.10f, 3.1F, -5.0F},             {3.10f, 3.1F, -5.0F},            {3.10f, 3.1F, -5.0F},           {3.10f, 3.1F, -5.0F},             {3.10f, 3.1F, -5.0F},              {3.10f, 3.1F, -4.6F},       {3.10f, 3.1F, -4.2F},              {3.10f, 3.1F, -3.8F},                 {3.10f, 3.1F, -3.4F},        {3f, 3.1F, -3.2F},       {2.9f, 3.1F, -3.2F},   {2.8f, 3.1F, -3.2F}, {2.60f, 3.1F,  -3.20F}, {2.4F,3.1f, -3.2F}, {2.4F,3.10f, -3.20F}, {2.4F,3.1F, -3.20F},	      {2.4F,3.1F, -3.00F},    {2.4F, 3.1F,  -3.40F},           {2.4f, 3.10f, -3.60F},             {2.4f, 3.1F, -3.70F},      {2.4f, 3.10f, -3.80F},   {2.40f, 3.1f, -3.70F},{2.4f, 3.10f, -3.60F}, {2.5F, 3.1f, -3.5F}, {2.6F, 3.1f, -3.4F}, {2.7F, 3.1f, -3.3F}, {2.8F, 3.1F, -3.20F}, {2.8f, 3.1f, -3.2F}, {2.8f, 3.1F, -3.3F} ,{2.9f,3.10f, -3.40F}, {3.00f,3.1F, -3.5F},       {3.10f, 3.10f, -3.60F},           {3.10f, 3.1F, -3.7F},              {3.10f, 3.1f, -3.8F},           {3.10f, 3.10f, -3.90F},    {3.10f, 3.1f, -4.0F},{3.10f, 3.1f, -4.1F},     {3.1f, 3.10f, -4.2F}, {3.10f, 3.1f, -4.30f}, 	
            	};
	
}
