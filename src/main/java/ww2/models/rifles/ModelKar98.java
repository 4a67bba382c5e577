/*
 * Builds and draws a bolt-action rifle as a tree of WW2ModelRenderer parts, and animates its bolt,
 * its cartridge clip and its attachments on top of the shared ModelGunBase machinery. The
 * constructor creates every part once, hangs the bolt pieces under bolt3 and two sight pieces
 * under sight13, and hands this class's hand and fire tables to the base class. render draws a
 * held or dropped weapon: first the scope reticle, then the body with the gun texture, then the
 * scope set, and finally any loose round or clip, placed from ReloadAnimations tables.
 * renderNormal draws the body, suppressor and scope, plus a scope end plate that render leaves
 * out, but no reticle, round or clip. fireAnimation and reloadAnimation tilt the current GL matrix
 * and move bolt3 frame by frame; bolt3 keeps whatever a frame last wrote, so fixAnimation and
 * renderEmpty put it back to rest.
 */
package ww2.models.rifles;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.ItemAttachment;
import ww2.items.ItemGun;
import ww2.models.ModelGunBase;
import ww2.models.ModelSClip;
import ww2.models.WW2ModelRenderer;
import ww2.models.melee.ModelGerBayonet;
import ww2.renders.ReloadAnimations;

/**
 * Holds one WW2ModelRenderer per part, created once in the constructor and reused by every render
 * call. In this class the only part fields that change after construction are bolt3's transform,
 * written by the animation methods, and the third coordinate of the two reticle parts, which
 * render rewrites on each call that draws the reticle.
 */
public class ModelKar98 extends ModelGunBase {
	
	/**
	 * Reports the row count of animPos, not of animPosC, which is longer because it holds its last
	 * real row instead of returning to the padding rows.
	 */
	public int getAnimLength(){
		return animPos.length;
	}
	
	/**
	 * Three floats per row. Rows of 0, 50, 0 pad the start and the end; the short run between them
	 * moves in small steps from 1.6, 0.4, 1 to 0.7, -1.2, 2. Within this class only its length is
	 * read, through getAnimLength.
	 */
	public static float[][] animPos = {{0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}
		, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}
		, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}
		, {0F,50F,0F },{1.6F,0.4F,1F},{1.6F,0F,-1F},{1.6F,-0.4F,1F},{1.6F,-0.8F,1F},{1.6F,-1F,1F},{1.4F,-1.4F,1F},{1.2F,-1.4F,1F},
		{1F,-1.4F,1F},{0.7F,-1.4F,1.5F},{0.7F,-1.2F,2F},{0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, 
		{0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F }
		
		};
	/**
	 * Matches animPos row for row up to 0.7, -1.2, 2, then repeats that row many times instead of
	 * going back to 0, 50, 0, and ends on two rows of 0, 100, 0, which is why it has more rows
	 * than animPos.
	 */
	public static float[][] animPosC = {{0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}
		, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}
		, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}, {0F,50F,0F}
		, {0F,50F,0F },{1.6F,0.4F,1F},{1.6F,0F,-1F},{1.6F,-0.4F,1F},{1.6F,-0.8F,1F},{1.6F,-1F,1F},{1.4F,-1.4F,1F},{1.2F,-1.4F,1F},
		{1F,-1.4F,1F},{0.7F,-1.4F,1.5F},{0.7F,-1.2F,2F},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},
		{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},
		{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.7F,-1.2F,2},{0.0F,100F,0F},
		{0.0F,100F,0F}
		};
	
	  /**
	   * Body parts drawn by both render and renderNormal from two identical lists. A new body part
	   * has to be created in the constructor and added to both lists; a part listed but never
	   * created would be null when drawn.
	   */
	  WW2ModelRenderer gun1;
	  WW2ModelRenderer gun2;
	  WW2ModelRenderer gun3;
	  WW2ModelRenderer gun4;
	  WW2ModelRenderer gun5;
	  WW2ModelRenderer gun6;
	  WW2ModelRenderer gun7;
	  WW2ModelRenderer gun8;
	  WW2ModelRenderer gun9;
	  WW2ModelRenderer gun12;
	  WW2ModelRenderer gun14;
	  WW2ModelRenderer gun15;
	  WW2ModelRenderer gun16;
	  WW2ModelRenderer gun22;
	  /**
	   * Root of the bolt group: bolt1 and every other boltN field except bolt2, bolt2_2 and
	   * bolt2_3 are its children, and those three hang under bolt1. Only bolt3 is drawn directly,
	   * and only bolt3's transform is moved by fireAnimation and fixAnimation, so the children
	   * move with it.
	   */
	  WW2ModelRenderer bolt3;
	  WW2ModelRenderer bolt1;
	  WW2ModelRenderer bolt2;
	  WW2ModelRenderer bolt2_2;
	  WW2ModelRenderer bolt2_3;
	  WW2ModelRenderer bolt5;
	  WW2ModelRenderer bolt4;
	  WW2ModelRenderer bolt6;
	  WW2ModelRenderer bolt7;
	  WW2ModelRenderer bolt8;
	  WW2ModelRenderer bolt9;
	  WW2ModelRenderer bolt10;
	  WW2ModelRenderer bolt11;
	  WW2ModelRenderer bolt13;
	  WW2ModelRenderer bolt14;
	  WW2ModelRenderer bolt15;
	  WW2ModelRenderer bolt16;
	  WW2ModelRenderer bolt17;
	  WW2ModelRenderer barrel1;
	  WW2ModelRenderer barrel2;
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
	  WW2ModelRenderer sight13_1;
	  WW2ModelRenderer sight13_2;
	  WW2ModelRenderer sight14;
	  WW2ModelRenderer sight15;
	  WW2ModelRenderer sight16;
	  WW2ModelRenderer gun10;
	  WW2ModelRenderer gun23;
	  WW2ModelRenderer gun26;
	  WW2ModelRenderer gun27;
	  WW2ModelRenderer gun28;
	  WW2ModelRenderer gun29;
	  WW2ModelRenderer gun35;
	  WW2ModelRenderer gun36;
	  WW2ModelRenderer gun37;
	  WW2ModelRenderer gun39;
	  WW2ModelRenderer gun41;
	  WW2ModelRenderer barrel3;
	  WW2ModelRenderer gun50;
	  WW2ModelRenderer gun51;
	  WW2ModelRenderer gun52;
	  WW2ModelRenderer gun53;
	  WW2ModelRenderer gun54;
	  WW2ModelRenderer gun56;
	  WW2ModelRenderer gun58;
	  WW2ModelRenderer gun61;
	  WW2ModelRenderer gunlol;
	  WW2ModelRenderer sight17;
	  WW2ModelRenderer sight18;
	  WW2ModelRenderer sight19;
	  WW2ModelRenderer sight20;
	  WW2ModelRenderer sight21;
	  WW2ModelRenderer sight22;
	  WW2ModelRenderer barrel8;
	  WW2ModelRenderer barrel9;
	  WW2ModelRenderer barrel10;
	  WW2ModelRenderer barrel11;
	  WW2ModelRenderer barrel12;
	  WW2ModelRenderer barrel13;
	  WW2ModelRenderer barrel14;
	  WW2ModelRenderer barrel15;
	  WW2ModelRenderer barrel16;
	  /**
	   * Drawn only when gun.hasSuppressor(stack) is true, in both render paths.
	   */
	  WW2ModelRenderer suppress;

		/**
		 * Scope parts form two sets chosen by the attachment looked up from the stack tag: scope1
		 * through scope16 without scope8 for zf42scope, and scope17 through scope33 without
		 * scope20 and scope25 for zf41scope. scope8 and scope25 are end plates drawn only by
		 * renderNormal, and scope20 serves as the glass for non-zf42 scopes in render.
		 */
		WW2ModelRenderer scope1;
		WW2ModelRenderer scope2;
		WW2ModelRenderer scope1H;
		WW2ModelRenderer scope2H;
		WW2ModelRenderer scope1H2;
		WW2ModelRenderer scope2H2;
		WW2ModelRenderer scope1H3;
		WW2ModelRenderer scope2H3;
		WW2ModelRenderer scope4;
		WW2ModelRenderer scope5;
		WW2ModelRenderer scope6;
		WW2ModelRenderer scope7;
		WW2ModelRenderer scope8;
		WW2ModelRenderer scope9;
		WW2ModelRenderer scope10;
		WW2ModelRenderer scope11;
		WW2ModelRenderer scope12;
		WW2ModelRenderer scope13;
		WW2ModelRenderer scope14;
		WW2ModelRenderer scope15;
		WW2ModelRenderer scope16;
		WW2ModelRenderer scope17;
		WW2ModelRenderer scope18;
		WW2ModelRenderer scope19;
		WW2ModelRenderer scope20;
		WW2ModelRenderer scope21;
		WW2ModelRenderer scope22;
		WW2ModelRenderer scope23;
		WW2ModelRenderer scope24;
		WW2ModelRenderer scope25;
		WW2ModelRenderer scope26;
		WW2ModelRenderer scope27;
		WW2ModelRenderer scope28;
		WW2ModelRenderer scope29;
		WW2ModelRenderer scope30;
		WW2ModelRenderer scope31;
		WW2ModelRenderer scope32;
		WW2ModelRenderer scope33;
		/**
		 * scopeCover and scopeCover2 are the wide flat panels renderCover draws; the first is used
		 * for any scope other than zf41scope, the second for zf41scope or no scope at all.
		 */
		WW2ModelRenderer scopeCover;
		WW2ModelRenderer scopeCover2;
		/**
		 * Assigned to the inherited scopeGlass when the attachment is zf42scope; scope20 takes
		 * that role for any other attachment.
		 */
		WW2ModelRenderer scopeGlassNorm;

	public ModelKar98() {
		// Both texture fields are set before any part is constructed, since every part below is
		// created against this model.
		field_78090_t = 64;
		field_78089_u = 32;
		// The hand and fire tables go into inherited fields. handPosC and handRotC need the super
		// prefix because this class declares static fields with the same names, which hide the
		// inherited ones; the unqualified names on the right read this class's tables. The arrays
		// are static, so every instance shares the same array objects, and a change made through
		// one model shows in all.
		this.handRot = handRot2;
		this.handPos = handPos2;
		this.fireRot = fireRot2;
		this.firePos = firePos2;
		super.handPosC = handPosC;
		super.handRotC = handRotC;

		// spawnTime, spawnTimeR and speedz, and bY, bZ and tbZ below, are inherited fields;
		// nothing in this class reads them back.
		spawnTime = 10;
		spawnTimeR = 42;
		speedz = 3;
		
		bY = 0.175F;
		bZ = 2.55F;
		tbZ = 2.825F;
		
		  // Every part follows the same steps: construct it against this model with a pair of
		  // texture offsets, give it a shape with addShape or addBox, then place it with
		  // func_78793_a and setRotation. Parts that later become children skip func_78793_a and
		  // carry their offset in the first three arguments of addShape instead, so where they
		  // appear follows their parent.
		  gun1 = new WW2ModelRenderer(this, 1, 20);
		  gun1.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 0.8, 3);
		  gun1.func_78793_a(0F, -0.4F, 5F);
		  gun1.setRotation(0F, 0F, 0F);
		  gun2 = new WW2ModelRenderer(this, 1, 22);
		  gun2.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 1.3, 0.5);
		  gun2.func_78793_a(0F, -0.4F, 0F);
		  gun2.setRotation(0F, 0F, 0F);
		  gun3 = new WW2ModelRenderer(this, 0, 15);
		  // gun3 starts at z 5 and runs 16 long to 21, the same third coordinate where barrel3 and
		  // barrel12 begin and where gun23, from 13.5 plus 7.5, ends.
		  gun3.addShape(0F, 0F, 0F,new float[][]{{-0.1F,-0.3F,0.0F}, {+0.1F,-0.3F,0.0F}, {-0.1F,0.0F,0.0F}, {+0.1F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 0.5, 16);
		  gun3.func_78793_a(0F, 0.4F, 5F);
		  gun3.setRotation(0F, 0F, 0F);
		  gun4 = new WW2ModelRenderer(this, 0, 22);
		  gun4.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}, {0.0F,0.2F,0.0F}, {0.0F,0.3F,0.0F}, {0.0F,0.3F,0.0F}},2, 1.3, 2);
		  gun4.func_78793_a(0F, -0.4F, -2F);
		  gun4.setRotation(0F, 0F, 0F);
		  gun5 = new WW2ModelRenderer(this, 0, 25);
		  gun5.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.4F,0.0F}},2, 1.2, 2);
		  gun5.func_78793_a(0F, -0.1F, -4F);
		  gun5.setRotation(0F, 0F, 0F);
		  gun6 = new WW2ModelRenderer(this, 0, 16);
		  gun6.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,1.8F,0.1F}, {0.0F,1.8F,0.1F}, {0.0F,0.3F,0.0F}, {0.0F,0.3F,0.0F}},2, 1.45, 5.5);
		  gun6.func_78793_a(0F, 0.15F, -10F);
		  gun6.setRotation(0F, 0F, 0F);
		  gun7 = new WW2ModelRenderer(this, 2, 22);
		  gun7.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}, {0.0F,0.1F,0.0F}, {0.0F,-0.15F,0.0F}, {0.0F,-0.15F,0.0F}},2, 1.2, 0.5);
		  gun7.func_78793_a(0F, 0.3F, -4.5F);
		  gun7.setRotation(0F, 0F, 0F);
		  gun8 = new WW2ModelRenderer(this, 28, 20);
		  gun8.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,-0.1F}, {0.0F,0.0F,-0.1F}},0.37, 1, 1.2);
		  gun8.func_78793_a(1.47F, -0.85F, 3.8F);
		  gun8.setRotation(0F, 0F, 0F);
		  gun9 = new WW2ModelRenderer(this, 0, 0);
		  gun9.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.30, 0.4, 4);
		  gun9.func_78793_a(0.2F, -0.8F, 1F);
		  gun9.setRotation(0F, 0F, 0F);
		  // gun12 and gun26 share the length 8.11 and start 0.002 apart on the third axis, at 7.99
		  // and 7.992. gun26's top at -0.852 meets gun12's bottom: -1.152 plus gun12's height of
		  // 0.3 gives -0.852.
		  gun12 = new WW2ModelRenderer(this, 0, 20);
		  gun12.addShape(0F, 0F, 0F,new float[][]{{-0.047F,0.198F,0.0F}, {+0.047F,0.198F,0.0F}, {-0.25F,0.2F,0.0F}, {+0.25F,0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.2F,0.0F,0.0F}, {0.2F,0.0F,0.0F}},2, 0.3, 8.11);
		  gun12.func_78793_a(0F, -1.152F, 7.99F);
		  gun12.setRotation(0F, 0F, 0F);
		  gun14 = new WW2ModelRenderer(this, 2, 0);
		  gun14.addShape(0F, 0F, 0F,new float[][]{{0.12F,0,0}, {-0.2F,0.05F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.12F,0,0}, {-0.2F,0.05F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.4, 0.25, 1.3);
		  gun14.func_78793_a(0.3F, -1.1F, 3.7F);
		  gun14.setRotation(0F, 0F, 0F);
		  gun15 = new WW2ModelRenderer(this, 0, 0);
		  gun15.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.18, 0.25, 1.6);
		  gun15.func_78793_a(0.4F, -1.05F, 0.1F);
		  gun15.setRotation(0F, 0F, 0F);
		  gun16 = new WW2ModelRenderer(this, 0, 0);
		  gun16.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1, 0.25, 1);
		  gun16.func_78793_a(0.55F, -1.05F, 0.5F);
		  gun16.setRotation(0F, 0F, 0F);
		  gun22 = new WW2ModelRenderer(this, 0, 0);
		  gun22.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.1F,0.05F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.1F,0.05F,0.0F}},0.20, 0.25, 1.6);
		  gun22.func_78793_a(0.2F, -1.05F, 0.1F);
		  gun22.setRotation(0F, 0F, 0F);
		  // bolt3 is placed at 0.75, -0.9, -0.1 with no rotation, the same values fixAnimation and
		  // the lowest frames of fireAnimation restore, so a reset bolt sits exactly where it was
		  // built.
		  bolt3 = new WW2ModelRenderer(this, 0, 0);
		  bolt3.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.5, 0.8, 4);
		  bolt3.func_78793_a(0.75F, -0.9F, -0.1F);
		  bolt3.setRotation(0F, 0F, 0F);
		  // bolt1 is placed with func_78793_a and then made a child of bolt3; it in turn parents
		  // bolt2, bolt2_2 and bolt2_3, each of which carries the same third setRotation value,
		  // -0.38397244.
		  bolt1 = new WW2ModelRenderer(this, 29, 26);
		  bolt1.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,-0.031F}, {0.0F,0.0F,0.0F}, {0.0F,0.033F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.033F,0},{0,0,0}},0.8, 0.4, 0.5);
		  bolt1.func_78793_a(0.55F, 0.19F, 0.1F);
		  bolt1.setRotation(0F, 0F, 0F);
		  bolt2 = new WW2ModelRenderer(this, 26, 9);
		  bolt2.addShape(0.23F, 0.33F, 0F,new float[][]{{-0.1F,0.0F,-0.1F}, {0.1F,0.0F,-0.1F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.1F,0.0F,0.1F}, {0.1F,0.0F,0.1F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.015F}},0.5, 1.08, 0.5);
		  bolt2.setRotation(0F, 0F, -0.38397244F);
		  bolt2_2 = new WW2ModelRenderer(this, 26, 9);
		  bolt2_2.addShape(0.281F, 1.4F, 0.05F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.05F,0.0F,-0.05F}, {0.05F,0.0F,-0.05F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.05F,0.0F,0.05F}, {0.05F,0.0F,0.05F}},0.4, 0.2, 0.4);
		  bolt2_2.setRotation(0F, 0F, -0.38397244F);
		  bolt2_3 = new WW2ModelRenderer(this, 26, 9);
		  bolt2_3.addShape(0.281F, 1.6F, 0.05F,new float[][]{{-0.05F,0.0F,-0.05F}, {0.05F,0.0F,-0.05F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.05F,0.0F,0.05F}, {0.05F,0.0F,0.05F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.4, 0.2, 0.4);
		  bolt2_3.setRotation(0F, 0F, -0.38397244F);
		  bolt5 = new WW2ModelRenderer(this, 0, 0);
		  // Relative to bolt3, these boxes run end to end along the third axis: bolt15, bolt16 and
		  // bolt17 from -1.8 to -1.3, bolt4, bolt5, bolt6, bolt8, bolt11 and bolt14 from -1.3 to
		  // 0, while bolt9 and bolt10 run from 0 to 4 beside bolt3's own 4-long box.
		  bolt5.addShape(0.08F, 0.11F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.34, 0.6, 1.3);
		  bolt5.setRotation(0F, 0F, 0F);
		  bolt4 = new WW2ModelRenderer(this, 0, 0);
		  bolt4.addShape(-0.16F, 0.14F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}},0.25, 0.4, 1.3);
		  bolt4.setRotation(0F, 0F, 0F);
		  bolt6 = new WW2ModelRenderer(this, 0, 0);
		  bolt6.addShape(0.15F, -0.1F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.2, 0.21, 1.3);
		  bolt6.setRotation(0F, 0F, 0F);
		  bolt7 = new WW2ModelRenderer(this, 0, 0);
		  bolt7.addShape(-0.3F, -0.05F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.4, 0.1, 0.5);
		  bolt7.setRotation(0F, 0F, 0.04363323F);
		  bolt8 = new WW2ModelRenderer(this, 0, 0);
		  bolt8.addShape(0.35F, -0.1F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.05F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.05F,0.0F}, {0.0F,0.0F,0.0F}},0.07, 0.21, 1.3);
		  bolt8.setRotation(0F, 0F, 0F);
		  bolt9 = new WW2ModelRenderer(this, 0, 0);
		  bolt9.addShape(-0.25F, 0.0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}},0.25, 0.8, 4);
		  bolt9.setRotation(0F, 0F, 0F);
		  bolt10 = new WW2ModelRenderer(this, 0, 0);
		  bolt10.addShape(0.5F, 0.0F, 0F,new float[][]{{0.0F,-0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 0.8, 4);
		  bolt10.setRotation(0F, 0F, 0F);
		  bolt11 = new WW2ModelRenderer(this, 0, 0);
		  bolt11.addShape(0.08F, -0.1F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.05F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.06F,0.0F}},0.07, 0.21, 1.3);
		  bolt11.setRotation(0F, 0F, 0F);
		  bolt13 = new WW2ModelRenderer(this, 0, 0);
		  bolt13.addShape(0.42F, 0.16F, -0.4F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.1, 0.55, 0.4);
		  bolt13.setRotation(0F, 0F, 0F);
		  bolt14 = new WW2ModelRenderer(this, 0, 0);
		  bolt14.addShape(0.42F, 0.16F, -1.3F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.1F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.1F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.1, 0.55, 0.9);
		  bolt14.setRotation(0F, 0F, 0F);
		  bolt15 = new WW2ModelRenderer(this, 0, 0);
		  bolt15.addShape(0.08F, 0.11F, -1.8F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.34, 0.44, 0.5);
		  bolt15.setRotation(0F, 0F, 0F);
		  bolt16 = new WW2ModelRenderer(this, 0, 0);
		  bolt16.addShape(-0.0F, 0.11F, -1.8F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}},0.08, 0.44, 0.5);
		  bolt16.setRotation(0F, 0F, 0F);
		  bolt17 = new WW2ModelRenderer(this, 0, 0);
		  bolt17.addShape(0.42F, 0.11F, -1.8F,new float[][]{{0.0F,-0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.1F,0.0F}, {0.0F,0.0F,0.0F}},0.08, 0.44, 0.5);
		  bolt17.setRotation(0F, 0F, 0F);
		  barrel1 = new WW2ModelRenderer(this, 0, 0);
		  barrel1.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1, 1.2, 1.4);
		  barrel1.func_78793_a(0.5F, -0.625F, 21.2F);
		  barrel1.setRotation(0F, 0F, 0F);
		  barrel2 = new WW2ModelRenderer(this, 0, 0);
		  barrel2.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.5, 1, 12);
		  barrel2.func_78793_a(0.75F, -0.8F, 16.5F);
		  barrel2.setRotation(0F, 0F, 0F);
		  sight2 = new WW2ModelRenderer(this, 0, 0);
		  sight2.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,-0.02F}, {0.0F,0.0F,-0.02F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 0.2, 0.02);
		  sight2.func_78793_a(1.05F, -1.3F, 5.98F);
		  sight2.setRotation(0F, 0F, 0F);
		  sight3 = new WW2ModelRenderer(this, 14, 9);
		  sight3.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,-0.02F}, {0.0F,0.0F,-0.02F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.1, 0.15, 0.02);
		  sight3.func_78793_a(0.95F, -1.25F, 5.98F);
		  sight3.setRotation(0F, 0F, 0F);
		  // sight and sight17 through sight22 all sit at z 27.3 with depth 0.7 and form one group
		  // at the far end of the model; moving one of the seven without the others splits the
		  // group.
		  sight = new WW2ModelRenderer(this, 0, 0);
		  sight.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.4F,0.0F}},0.15, 0.4, 0.7);
		  sight.func_78793_a(0.925F, -1.3F, 27.3F);
		  sight.setRotation(0F, 0F, 0F);
		  // handle1 and handle2 get equal and opposite first-axis rotations, 0.08726646 and
		  // -0.08726646, and handle3 lies across at y 2.2; the three are placed separately, not as
		  // a parent and children.
		  handle1 = new WW2ModelRenderer(this, 0, 0);
		  handle1.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1, 1.6, 0.2);
		  handle1.func_78793_a(0.5F, 0.8F, -0.15F);
		  handle1.setRotation(0.08726646F, 0F, 0F);
		  handle2 = new WW2ModelRenderer(this, 0, 0);
		  handle2.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1, 1.6, 0.2);
		  handle2.func_78793_a(0.5F, 0.8F, 2.63F);
		  handle2.setRotation(-0.08726646F, 0F, 0F);
		  handle3 = new WW2ModelRenderer(this, 0, 0);
		  handle3.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1, 0.2, 2.6);
		  handle3.func_78793_a(0.5F, 2.2F, 0.05F);
		  handle3.setRotation(0F, 0F, 0F);
		  trigger = new WW2ModelRenderer(this, 0, 0);
		  trigger.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.5, 1.2, 0.3);
		  trigger.func_78793_a(0.75F, 0.8F, 1F);
		  trigger.setRotation(-0.17453292F, 0F, 0F);
		  gun17 = new WW2ModelRenderer(this, 28, 20);
		  gun17.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.38, 1, 1.2);
		  gun17.func_78793_a(1.45F, -0.8F, 0.5F);
		  gun17.setRotation(0F, 0F, 0F);
		  gun18 = new WW2ModelRenderer(this, 0, 0);
		  gun18.addShape(0F, 0F, 0F,new float[][]{{0.25F,0.0F,0.0F}, {-0.25F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.25F,0.0F,0.0F}, {-0.25F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.2, 0.2, 3);
		  gun18.func_78793_a(0.4F, -1.05F, 5F);
		  gun18.setRotation(0F, 0F, 0F);
		  gun19 = new WW2ModelRenderer(this, 28, 20);
		  gun19.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.15, 0.3, 2.25);
		  gun19.func_78793_a(1.5F, -0.7F, 1.5F);
		  gun19.setRotation(0F, 0F, 0F);
		  sight10 = new WW2ModelRenderer(this, 14, 9);
		  sight10.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.2, 0.2, 0.2);
		  sight10.func_78793_a(0.4F, -1.25F, 7.8F);
		  sight10.setRotation(0F, 0F, 0F);
		  sight11 = new WW2ModelRenderer(this, 14, 9);
		  sight11.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.01F,1.4F}, {0.0F,0.01F,1.4F}},1.2, 0.1, 2);
		  sight11.func_78793_a(0.4F, -1.15F, 5.8F);
		  sight11.setRotation(0F, 0F, 0F);
		  sight13 = new WW2ModelRenderer(this, 0, 0);
		  sight13.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.6, 0.1, 2);
		  sight13.func_78793_a(0.7F, -1.2F, 6F);
		  sight13.setRotation(0F, 0F, 0F);
		  // sight13_1 and sight13_2 have no func_78793_a and appear only as children of sight13,
		  // offset 0 and 0.35 on the first axis and -0.05 on the second.
		  sight13_1 = new WW2ModelRenderer(this, 14, 9);
		  sight13_1.addShape(0F, -0.05F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 0.05, 2);
		  sight13_1.setRotation(0F, 0F, 0F);
		  sight13_2 = new WW2ModelRenderer(this, 14, 9);
		  sight13_2.addShape(0.35F, -0.05F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 0.05, 2);
		  sight13_2.setRotation(0F, 0F, 0F);
		  sight14 = new WW2ModelRenderer(this, 14, 9);
		  sight14.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.2, 0.25, 0.3);
		  sight14.func_78793_a(0.6F, -1.3F, 6.02F);
		  sight14.setRotation(0F, 0F, 0F);
		  sight15 = new WW2ModelRenderer(this, 14, 9);
		  sight15.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,-0.02F}, {0.0F,0.0F,-0.02F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 0.2, 0.02);
		  sight15.func_78793_a(0.7F, -1.3F, 5.98F);
		  sight15.setRotation(0F, 0F, 0F);
		  sight16 = new WW2ModelRenderer(this, 14, 9);
		  sight16.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 0.25, 0.3);
		  sight16.func_78793_a(1.2F, -1.3F, 6.02F);
		  sight16.setRotation(0F, 0F, 0F);
		  // gun10, gun35, gun36 and gun37 form one 0.5-deep band at z 16.1. gun35 spans 0.3 to 1.7
		  // on the first axis; gun36 at 0.03 and gun37 at 1.7, each 0.27 wide, cover 0.03 to 0.3
		  // and 1.7 to 1.97 on either side of it.
		  gun10 = new WW2ModelRenderer(this, 0, 0);
		  gun10.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.94, 1.4, 0.5);
		  gun10.func_78793_a(0.03F, -0.625F, 16.1F);
		  gun10.setRotation(0F, 0F, 0F);
		  gun23 = new WW2ModelRenderer(this, 0, 15);
		  gun23.addShape(0F, 0F, 0F,new float[][]{{0F,0F,0F}, {0F,0F,0F}, {0F,0F,0F}, {0F,0F,0F}, {0.047F,0.0F,0.0F}, {-0.047F,0.0F,0.0F}, {0.047F,0.0F,0.0F}, {-0.047F,0.0F,0.0F}},1.8, 1.025, 7.5);
		  gun23.func_78793_a(0.1F, -0.625F, 13.5F);
		  gun23.setRotation(0F, 0F, 0F);
		  gun26 = new WW2ModelRenderer(this, 0, 20);
		  gun26.addShape(0F, 0F, 0F,new float[][]{{-0.05F,0.0F,0.0F}, {0.05F,0.0F,0.0F}, {-0.05F,0.2F,0.0F}, {0.05F,0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 1.252, 8.11);
		  gun26.func_78793_a(0F, -0.852F, 7.992F);
		  gun26.setRotation(0F, 0F, 0F);
		  gun27 = new WW2ModelRenderer(this, 0, 0);
		  gun27.addShape(0F, 0F, 0F,new float[][]{{-0.15F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.15F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.15, 0.3, 0.5);
		  gun27.func_78793_a(1.65F, -0.7F, 1.5F);
		  gun27.setRotation(0F, 0F, 0F);
		  gun28 = new WW2ModelRenderer(this, 0, 0);
		  gun28.addShape(0F, 0F, 0F,new float[][]{{0.13F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.05F,0.0F}, {0.0F,0.0F,0.0F}, {0.13F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.05F,0.0F}, {0.0F,0.0F,0.0F}},0.15, 0.25, 1.2);
		  gun28.func_78793_a(1.55F, -1.05F, 0.5F);
		  gun28.setRotation(0F, 0F, 0F);
		  gun29 = new WW2ModelRenderer(this, 0, 0);
		  gun29.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.2, 0.3, 1.3);
		  gun29.func_78793_a(-0.0F, -0.8F, 0.3F);
		  gun29.setRotation(0F, 0F, 0F);
		  gun35 = new WW2ModelRenderer(this, 0, 0);
		  gun35.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.4, 1.72, 0.5);
		  gun35.func_78793_a(0.3F, -0.95F, 16.1F);
		  gun35.setRotation(0F, 0F, 0F);
		  gun36 = new WW2ModelRenderer(this, 0, 0);
		  gun36.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.25F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.25F,0.0F,0.0F}},0.27, 0.325, 0.5);
		  gun36.func_78793_a(0.03F, -0.95F, 16.1F);
		  gun36.setRotation(0F, 0F, 0F);
		  gun37 = new WW2ModelRenderer(this, 0, 0);
		  gun37.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.25F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.25F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.27, 0.325, 0.5);
		  gun37.func_78793_a(1.7F, -0.95F, 16.1F);
		  gun37.setRotation(0F, 0F, 0F);
		  gun39 = new WW2ModelRenderer(this, 0, 0);
		  gun39.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.1F}, {0.0F,0.0F,0.1F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.1F}, {0.0F,0.0F,0.1F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 2.95, 0.2);
		  gun39.func_78793_a(0F, 0.45F, -10.2F);
		  gun39.setRotation(0F, 0F, 0F);
		  gun41 = new WW2ModelRenderer(this, 0, 20);
		  gun41.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.5, 0.5, 4);
		  gun41.func_78793_a(1.5F, -0.3F, -0.3F);
		  gun41.setRotation(0F, 0F, 0F);
		  barrel3 = new WW2ModelRenderer(this, 50, 10);
		  barrel3.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.2, 1.6, 0.5);
		  barrel3.func_78793_a(0.4F, -0.975F, 21F);
		  barrel3.setRotation(0F, 0F, 0F);
		  gun50 = new WW2ModelRenderer(this, 50, 10);
		  gun50.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.20, 0.4, 1.3);
		  gun50.func_78793_a(0.1F, -0.8F, 3.7F);
		  gun50.setRotation(0F, 0F, 0F);
		  gun51 = new WW2ModelRenderer(this, 1, 22);
		  gun51.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 1.3, 4);
		  gun51.func_78793_a(0F, -0.4F, 1F);
		  gun51.setRotation(0F, 0F, 0F);
		  gun52 = new WW2ModelRenderer(this, 1, 22);
		  gun52.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},2, 1.3, 0.5);
		  gun52.func_78793_a(0F, -0.4F, 0.5F);
		  gun52.setRotation(0F, 0F, 0F);
		  gun53 = new WW2ModelRenderer(this, 1, 22);
		  gun53.addShape(0F, 0F, 0F,new float[][]{{0.0F,-0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.9, 0.3, 0.5);
		  gun53.func_78793_a(0.1F, -0.4F, 0.5F);
		  gun53.setRotation(0F, 0F, 0F);
		  gun54 = new WW2ModelRenderer(this, 50, 10);
		  gun54.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.38, 0.25, 0.9);
		  gun54.func_78793_a(0.2F, -0.8F, 0.1F);
		  gun54.setRotation(0F, 0F, 0F);
		  gun56 = new WW2ModelRenderer(this, 50, 10);
		  gun56.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.20, 0.25, 0.35);
		  gun56.func_78793_a(0.2F, -0.65F, 0.65F);
		  gun56.setRotation(0F, 0F, 0F);
		  gun58 = new WW2ModelRenderer(this, 0, 0);
		  gun58.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.30, 0.35, 0.65);
		  gun58.func_78793_a(0.205F, -0.65F, 0F);
		  gun58.setRotation(0F, 0F, 0F);
		  gun61 = new WW2ModelRenderer(this, 0, 0);
		  gun61.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.7, 0.45, 3);
		  gun61.func_78793_a(0.15F, -0.85F, 5F);
		  gun61.setRotation(0F, 0F, 0F);
		  gunlol = new WW2ModelRenderer(this, 0, 0);
		  gunlol.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.95, 0.4, 0.65);
		  gunlol.func_78793_a(0.5F, -0.8F, 0.5F);
		  gunlol.setRotation(0F, 0F, 0F);
		  sight17 = new WW2ModelRenderer(this, 0, 0);
		  sight17.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.2, 0.1, 0.7);
		  sight17.func_78793_a(0.9F, -1.7F, 27.3F);
		  sight17.setRotation(0F, 0F, 0F);
		  sight18 = new WW2ModelRenderer(this, 0, 0);
		  sight18.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.6, 0.1, 0.7);
		  sight18.func_78793_a(0.7F, -0.9F, 27.3F);
		  sight18.setRotation(0F, 0F, 0F);
		  sight19 = new WW2ModelRenderer(this, 0, 0);
		  sight19.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.1, 0.6, 0.7);
		  sight19.func_78793_a(0.7F, -1.5F, 27.3F);
		  sight19.setRotation(0F, 0F, 0F);
		  sight20 = new WW2ModelRenderer(this, 0, 0);
		  sight20.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},0.1, 0.6, 0.7);
		  sight20.func_78793_a(1.2F, -1.5F, 27.3F);
		  sight20.setRotation(0F, 0F, 0F);
		  sight21 = new WW2ModelRenderer(this, 0, 0);
		  sight21.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.1F,0.1F,0.0F}, {0.2F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.1F,0.1F,0.0F}, {0.2F,0.0F,0.0F}},0.1, 0.2, 0.7);
		  sight21.func_78793_a(0.7F, -1.7F, 27.3F);
		  sight21.setRotation(0F, 0F, 0F);
		  sight22 = new WW2ModelRenderer(this, 0, 0);
		  sight22.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.2F,0.0F,0.0F}, {-0.1F,0.1F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {-0.2F,0.0F,0.0F}, {-0.1F,0.1F,0.0F}},0.1, 0.2, 0.7);
		  sight22.func_78793_a(1.2F, -1.7F, 27.3F);
		  sight22.setRotation(0F, 0F, 0F);
		  // barrel8 at x 0.5 and barrel9 at x 1.25, each 0.25 wide, sit on either side of barrel2,
		  // which spans 0.75 to 1.25, so together they cover 0.5 to 1.5 over the same 12-long run
		  // from z 16.5. Their non-zero addShape rows are mirror images of each other.
		  barrel8 = new WW2ModelRenderer(this, 0, 0);
		  barrel8.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.25F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.25F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.25F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.25F,0.0F}},0.25, 1, 12);
		  barrel8.func_78793_a(0.5F, -0.8F, 16.5F);
		  barrel8.setRotation(0F, 0F, 0F);
		  barrel9 = new WW2ModelRenderer(this, 0, 0);
		  barrel9.addShape(0F, 0F, 0F,new float[][]{{0.0F,-0.25F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.25F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.25F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.25F,0.0F}, {0.0F,0.0F,0.0F}},0.25, 1, 12);
		  barrel9.func_78793_a(1.25F, -0.8F, 16.5F);
		  barrel9.setRotation(0F, 0F, 0F);
		  barrel10 = new WW2ModelRenderer(this, 0, 0);
		  barrel10.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.2F,0.0F}},0.375, 1.2, 0.6);
		  barrel10.func_78793_a(0.125F, -0.625F, 21.5F);
		  barrel10.setRotation(0F, 0F, 0F);
		  barrel11 = new WW2ModelRenderer(this, 0, 0);
		  barrel11.addShape(0F, 0F, 0F,new float[][]{{0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.3F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.3F,0.0F}, {0.0F,0.0F,0.0F}},0.325, 1.2, 0.6);
		  barrel11.func_78793_a(1.5F, -0.625F, 21.5F);
		  barrel11.setRotation(0F, 0F, 0F);
		  // barrel3 spans 0.4 to 1.6 on the first axis; barrel12 adds 0.05 to 0.4 and barrel13
		  // adds 1.6 to 1.95, all 0.5 deep at z 21. barrel14, barrel15 and barrel16 repeat that
		  // band at z 22.1.
		  barrel12 = new WW2ModelRenderer(this, 50, 10);
		  barrel12.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}},0.35, 1.6, 0.5);
		  barrel12.func_78793_a(0.05F, -0.975F, 21F);
		  barrel12.setRotation(0F, 0F, 0F);
		  barrel13 = new WW2ModelRenderer(this, 50, 10);
		  barrel13.addShape(0F, 0F, 0F,new float[][]{{0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.0F,0.0F}},0.35, 1.6, 0.5);
		  barrel13.func_78793_a(1.6F, -0.975F, 21F);
		  barrel13.setRotation(0F, 0F, 0F);
		  barrel14 = new WW2ModelRenderer(this, 50, 10);
		  barrel14.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.0F,0.0F}},1.2, 1.6, 0.5);
		  barrel14.func_78793_a(0.4F, -0.975F, 22.1F);
		  barrel14.setRotation(0F, 0F, 0F);
		  barrel15 = new WW2ModelRenderer(this, 50, 10);
		  barrel15.addShape(0F, 0F, 0F,new float[][]{{0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}},0.35, 1.6, 0.5);
		  barrel15.func_78793_a(0.05F, -0.975F, 22.1F);
		  barrel15.setRotation(0F, 0F, 0F);
		  barrel16 = new WW2ModelRenderer(this, 50, 10);
		  barrel16.addShape(0F, 0F, 0F,new float[][]{{0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,-0.4F,0.0F}, {0.0F,0.0F,0.0F}, {0.0F,0.4F,0.0F}, {0.0F,0.0F,0.0F}},0.35, 1.6, 0.5);
		  barrel16.func_78793_a(1.6F, -0.975F, 22.1F);
		  barrel16.setRotation(0F, 0F, 0F);
		  
		  // Children are attached only after all parts exist, since each addChild call needs both
		  // objects built. None of these children appear in the render lists; they are drawn
		  // through bolt3, bolt1 and sight13.
		  bolt3.addChild(bolt1);
			  bolt3.addChild(bolt5);
			  bolt3.addChild(bolt4);
			  bolt3.addChild(bolt6);
			  bolt3.addChild(bolt7);
			  bolt3.addChild(bolt8);
			  bolt3.addChild(bolt9);
			  bolt3.addChild(bolt10);
			  bolt3.addChild(bolt11);
			  bolt3.addChild(bolt13);
			  bolt3.addChild(bolt14);
			  bolt3.addChild(bolt15);
			  bolt3.addChild(bolt16);
			  bolt3.addChild(bolt17);
			  bolt1.addChild(bolt2);
			  bolt1.addChild(bolt2_2);
			  bolt1.addChild(bolt2_3);
		  sight13.addChild(sight13_1);
		  sight13.addChild(sight13_2);
		  
		  // Scope parts use the plain addBox form: an offset of three values, then width, height
		  // and depth.
		  scope1 = new WW2ModelRenderer(this, 0, 0);
			scope1.addBox(0F, 0F, 0F, 0.2F, 1.5F, 0.8F);
			scope1.func_78793_a(0.7F, -1.5F, 5F);
			scope1.setRotation(0F, 0F, 0F);
			scope2 = new WW2ModelRenderer(this, 0, 0);
			scope2.addBox(0F, 0F, 0F, 0.2F, 1.5F, 0.8F);
			scope2.func_78793_a(0.7F, -1.5F, -0F);
			scope2.setRotation(0F, 0F, 0F);
			scope1H = new WW2ModelRenderer(this, 0, 0);
			scope1H.addBox(0F, 0F, 0F, 0.2F, 1.5F, 0.8F);
			scope1H.func_78793_a(1.1F, -1.5F, 5F);
			scope1H.setRotation(0F, 0F, 0F);
			scope2H = new WW2ModelRenderer(this, 0, 0);
			scope2H.addBox(0F, 0F, 0F, 0.2F, 1.5F, 0.8F);
			scope2H.func_78793_a(1.1F, -1.5F, -0F);
			scope2H.setRotation(0F, 0F, 0F);
			scope1H2 = new WW2ModelRenderer(this, 0, 0);
			scope1H2.addBox(0F, 0F, 0F, 0.5F, 0.5F, 0.8F);
			scope1H2.func_78793_a(0.65F, -1.25F, 5F);
			scope1H2.setRotation(0F, 0F, 0F);
			scope2H2 = new WW2ModelRenderer(this, 0, 0);
			scope2H2.addBox(0F, 0F, 0F, 0.4F, 0.5F, 0.8F);
			scope2H2.func_78793_a(0.8F, -1.25F, -0F);
			scope2H2.setRotation(0F, 0F, 0F);
			scope1H3 = new WW2ModelRenderer(this, 0, 0);
			scope1H3.addBox(0F, 0F, 0F, 0.4F, 0.1F, 0.8F);
			scope1H3.func_78793_a(0.8F, -1.5F, 5F);
			scope1H3.setRotation(0F, 0F, 0F);
			scope2H3 = new WW2ModelRenderer(this, 0, 0);
			scope2H3.addBox(0F, 0F, 0F, 0.4F, 0.1F, 0.8F);
			scope2H3.func_78793_a(0.65F, -1.5F, -0F);
			scope2H3.setRotation(0F, 0F, 0F);
			scopeGlassNorm = new WW2ModelRenderer(this, 0, 0);
			scopeGlassNorm.addBox(0F, 0F, 0F, 1F, 1.25F, 0.1F);
			scopeGlassNorm.func_78793_a(0.491F, -2.75F, -0.9F);
			scopeGlassNorm.setRotation(0F, 0F, 0F);
			// The reticle lines scopem and scopem2 set textureSizeX and textureSizeY to 1, unlike
			// every other part, and render draws each one right after binding its own texture.
			// render moves both to a third coordinate just below the matching glass: -0.901
			// against scopeGlassNorm's -0.9, or 3.54 against scope20's 3.55.
			scopem = new WW2ModelRenderer(this, 0, 0);
			scopem.addBox(0F, 0F, 0F, 0.065F, 0.6F, 0.01F);
			scopem.func_78793_a(0.9525F, -2.185F, -0.902F);
			scopem.setRotation(0F, 0F, 0F);
			scopem.textureSizeX = 1;
			scopem.textureSizeY = 1;
			scopem2 = new WW2ModelRenderer(this, 0, 0);
			scopem2.addBox(0F, 0F, 0F, 1.05F, 0.015F, 0.01F);
			scopem2.func_78793_a(0.4625F, -2.125F, -0.901F);
			scopem2.setRotation(0F, 0F, 0F);
			scopem2.textureSizeX = 1;
			scopem2.textureSizeY = 1;
			scope4 = new WW2ModelRenderer(this, 0, 0);
			scope4.addBox(0F, 0F, 0F, 1F, 0.25F, 7F);
			scope4.func_78793_a(0.496F, -1.76F, 0F);
			scope4.setRotation(0F, 0F, 0F);
			scope5 = new WW2ModelRenderer(this, 0, 0);
			scope5.addBox(0F, 0F, 0F, 1F, 0.25F, 7F);
			scope5.func_78793_a(0.495F, -2.75F, 0F);
			scope5.setRotation(0F, 0F, 0F);
			scope6 = new WW2ModelRenderer(this, 0, 0);
			scope6.addBox(0F, 0F, 0F, 0.25F, 1F, 7F);
			scope6.func_78793_a(0.37F, -2.635F, 0F);
			scope6.setRotation(0F, 0F, 0F);
			scope7 = new WW2ModelRenderer(this, 0, 0);
			scope7.addBox(0F, 0F, 0F, 0.25F, 1F, 7F);
			scope7.func_78793_a(1.37F, -2.635F, 0F);
			scope7.setRotation(0F, 0F, 0F);
			scope8 = new WW2ModelRenderer(this, 0, 0);
			scope8.addBox(0F, 0F, 0F, 1F, 1F, 0.1F);
			scope8.func_78793_a(0.62F, -2.65F, 9.2F);
			scope8.setRotation(0F, 0F, 0F);
			scope9 = new WW2ModelRenderer(this, 0, 0);
			scope9.addBox(0F, 0F, 0F, 1.135F, 0.25F, 3.5F);
			scope9.func_78793_a(0.4325F, -1.645F, 6F);
			scope9.setRotation(0F, 0F, 0F);
			scope10 = new WW2ModelRenderer(this, 0, 0);
			scope10.addBox(0F, 0F, 0F, 1.135F, 0.25F, 3.5F);
			scope10.func_78793_a(0.4325F, -2.875F, 6F);
			scope10.setRotation(0F, 0F, 0F);
			scope11 = new WW2ModelRenderer(this, 0, 0);
			scope11.addBox(0F, 0F, 0F, 0.25F, 1.135F, 3.5F);
			scope11.func_78793_a(0.245F, -2.6875F, 6F);
			scope11.setRotation(0F, 0F, 0F);
			scope12 = new WW2ModelRenderer(this, 0, 0);
			scope12.addBox(0F, 0F, 0F, 0.25F, 1.135F, 3.5F);
			scope12.func_78793_a(1.495F, -2.6875F, 6F);
			scope12.setRotation(0F, 0F, 0F);
			scope13 = new WW2ModelRenderer(this, 0, 0);
			scope13.addBox(0F, 0F, 0F, 1.135F, 0.25F, 1.5F);
			scope13.func_78793_a(0.4325F, -1.645F, -1F);
			scope13.setRotation(0F, 0F, 0F);
			scope14 = new WW2ModelRenderer(this, 0, 0);
			scope14.addBox(0F, 0F, 0F, 1.135F, 0.25F, 1.5F);
			scope14.func_78793_a(0.4325F, -2.875F, -1F);
			scope14.setRotation(0F, 0F, 0F);
			scope15 = new WW2ModelRenderer(this, 0, 0);
			scope15.addBox(0F, 0F, 0F, 0.25F, 1.135F, 1.5F);
			scope15.func_78793_a(0.245F, -2.6875F, -1F);
			scope15.setRotation(0F, 0F, 0F);
			scope16 = new WW2ModelRenderer(this, 0, 0);
			scope16.addBox(0F, 0F, 0F, 0.25F, 1.135F, 1.5F);
			scope16.func_78793_a(1.495F, -2.6875F, -1F);
			scope16.setRotation(0F, 0F, 0F);
			scope17 = new WW2ModelRenderer(this, 0, 0);
			scope17.addBox(0F, 0F, 0F, 0.2F, 2F, 0.4F);
			scope17.func_78793_a(0.15F, -2.5F, 6F);
			scope17.setRotation(0F, 0F, 0F);
			scope18 = new WW2ModelRenderer(this, 0, 0);
			scope18.addBox(0F, 0F, 0F, 0.2F, 2F, 0.4F);
			scope18.func_78793_a(0.15F, -2.5F, 8.35F);
			scope18.setRotation(0F, 0F, 0F);
			scope19 = new WW2ModelRenderer(this, 0, 0);
			scope19.addBox(0F, 0F, 0F, 0.2F, 0.8F, 2.4F);
			scope19.func_78793_a(0.1F, -1.3F, 6.2F);
			scope19.setRotation(0F, 0F, 0F);
			scope20 = new WW2ModelRenderer(this, 0, 0);
			scope20.addBox(0F, 0F, 0F, 1F, 1.25F, 0.1F);
			scope20.func_78793_a(0.491F, -2.75F, 3.55F);
			scope20.setRotation(0F, 0F, 0F);
			scope21 = new WW2ModelRenderer(this, 0, 0);
			scope21.addBox(0F, 0F, 0F, 1F, 0.25F, 4F);
			scope21.func_78793_a(0.496F, -1.76F, 5F);
			scope21.setRotation(0F, 0F, 0F);
			scope22 = new WW2ModelRenderer(this, 0, 0);
			scope22.addBox(0F, 0F, 0F, 1F, 0.25F, 4F);
			scope22.func_78793_a(0.495F, -2.75F, 5F);
			scope22.setRotation(0F, 0F, 0F);
			scope23 = new WW2ModelRenderer(this, 0, 0);
			scope23.addBox(0F, 0F, 0F, 0.25F, 1F, 4F);
			scope23.func_78793_a(0.37F, -2.635F, 5F);
			scope23.setRotation(0F, 0F, 0F);
			scope24 = new WW2ModelRenderer(this, 0, 0);
			scope24.addBox(0F, 0F, 0F, 0.25F, 1F, 4F);
			scope24.func_78793_a(1.37F, -2.635F, 5F);
			scope24.setRotation(0F, 0F, 0F);
			scope25 = new WW2ModelRenderer(this, 0, 0);
			scope25.addBox(0F, 0F, 0F, 1F, 1.3F, 0.1F);
			scope25.func_78793_a(0.5F, -2.8F, 10.6F);
			scope25.setRotation(0F, 0F, 0F);
			scope26 = new WW2ModelRenderer(this, 0, 0);
			scope26.addBox(0F, 0F, 0F, 1.135F, 0.25F, 2F);
			scope26.func_78793_a(0.4325F, -1.645F, 8.75F);
			scope26.setRotation(0F, 0F, 0F);
			scope27 = new WW2ModelRenderer(this, 0, 0);
			scope27.addBox(0F, 0F, 0F, 1.135F, 0.25F, 2F);
			scope27.func_78793_a(0.4325F, -2.875F, 8.75F);
			scope27.setRotation(0F, 0F, 0F);
			scope28 = new WW2ModelRenderer(this, 0, 0);
			scope28.addBox(0F, 0F, 0F, 0.25F, 1.135F, 2F);
			scope28.func_78793_a(0.245F, -2.6875F, 8.75F);
			scope28.setRotation(0F, 0F, 0F);
			scope29 = new WW2ModelRenderer(this, 0, 0);
			scope29.addBox(0F, 0F, 0F, 0.25F, 1.135F, 2F);
			scope29.func_78793_a(1.495F, -2.6875F, 8.75F);
			scope29.setRotation(0F, 0F, 0F);
			scope30 = new WW2ModelRenderer(this, 0, 0);
			scope30.addBox(0F, 0F, 0F, 1.135F, 0.15F, 1.5F);
			scope30.func_78793_a(0.4325F, -1.645F, 3.5F);
			scope30.setRotation(0F, 0F, 0F);
			scope31 = new WW2ModelRenderer(this, 0, 0);
			scope31.addBox(0F, 0F, 0F, 1.135F, 0.15F, 1.5F);
			scope31.func_78793_a(0.4325F, -2.775F, 3.5F);
			scope31.setRotation(0F, 0F, 0F);
			scope32 = new WW2ModelRenderer(this, 0, 0);
			scope32.addBox(0F, 0F, 0F, 0.15F, 1.135F, 1.5F);
			scope32.func_78793_a(0.345F, -2.6875F, 3.5F);
			scope32.setRotation(0F, 0F, 0F);
			scope33 = new WW2ModelRenderer(this, 0, 0);
			scope33.addBox(0F, 0F, 0F, 0.15F, 1.135F, 1.5F);
			scope33.func_78793_a(1.495F, -2.6875F, 3.5F);
			scope33.setRotation(0F, 0F, 0F);
			
			// scopeCover runs from -10 to 10 on the first two axes, centred on the origin, at z
			// -0.89. scopeCover2 runs from -15 to 20 across, reaching 5 further on the positive
			// side, and sits at z 6.25.
			scopeCover = new WW2ModelRenderer(this, 0, 0);
			scopeCover.addBox(0F, 0F, 0F, 20F, 20F, 0.1F);
			scopeCover.func_78793_a(-10F, -10F, -0.89F);
			scopeCover.setRotation(0F, 0F, 0F);
			
			scopeCover2 = new WW2ModelRenderer(this, 0, 0);
			scopeCover2.addBox(0F, 0F, 0F, 35F, 20F, 0.1F);
			scopeCover2.func_78793_a(-15F, -10F, 6.25F);
			scopeCover2.setRotation(0F, 0F, 0F);
			
		// The suppressor box starts at z 24.5 and runs 6 long to 30.5, past the sight group at
		// 27.3, and uses texture offsets 0, 6, which no other part here uses.
		suppress = new WW2ModelRenderer(this,0,6);
			suppress.addBox(0F, 0F, 0F, 1.4F, 1.4F, 6F);
			suppress.func_78793_a(0.3F, -0.84F, 24.5F);
			suppress.setRotation(0F, 0F, 0F);
	

	}
	
	/**
	 * Draws one full-view panel once the hide timer has advanced far enough: scopeCover at
	 * hideTime 7 or more when the scope is anything other than zf41scope, otherwise scopeCover2 at
	 * 9 or more. The else branch also covers a gun with no scope, so an unscoped rifle gets
	 * scopeCover2. The cover texture is bound in both branches even when the threshold is not met,
	 * replacing whatever texture the caller had bound.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void renderCover(float scale, ItemStack stack, ItemGun gun){
		Minecraft mc = Minecraft.func_71410_x();
		if(gun.hasScope(stack) && gun.getScope(stack) != WWII.zf41scope){
			bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/cover.png"));
			if(WWIIClientTicker.hideTime >= 7 )
				scopeCover.func_78785_a(scale);
		} else {
			bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/cover.png"));
			if(WWIIClientTicker.hideTime >= 9)
				scopeCover2.func_78785_a(scale);
		}
	}
	
	/**
	 * Field initializers such as bayonet, clip and bullet run before the constructor body whatever
	 * their position in the file; likewise scopem and scopem2 are declared here but assigned in
	 * the constructor.
	 */
	ModelGerBayonet bayonet = new ModelGerBayonet();
	WW2ModelRenderer scopem;
	WW2ModelRenderer scopem2;
	WW2ModelRenderer gun8S;
	WW2ModelRenderer gun9S;
	WW2ModelRenderer gun10S;
	/**
	 * Draws the shared bayonet model inside its own push and pop, so the translation and the two
	 * rotations do not leak into later drawing. It is moved by 0.09, 0.065, 1.575, turned -90
	 * about the first axis and 180 about the second, and rendered at scale 0.0625, one sixteenth.
	 * GL applies the transforms to the bayonet's vertices in reverse order, so the 180 turn acts
	 * first. isCovered is copied over first so the bayonet matches this model's state.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void renderBayonet(String bayonetID){
		Minecraft mc = Minecraft.func_71410_x();
		bindTexture(new ResourceLocation("ww2:textures/model/weapons/bayoKar.png"));
		GL11.glPushMatrix();
		GL11.glTranslatef(0.09F, 0.065F, 1.575F);
		GL11.glRotatef(-90F, 1F, 0F, 0F);
		GL11.glRotatef(180F, 0F, 1F, 0F);
		bayonet.isCovered = this.isCovered;
		bayonet.func_78088_a(null,0,0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
	}
	/**
	 * clip is drawn in the one-round reload branch of render, bullet in the no-ammo branch, and
	 * bullet2 whenever the local player's held gun reports ammo; bullet and bullet2 are built with
	 * the same three values.
	 */
	ModelSClip clip = new ModelSClip(0.7F,-3.8F,2F);
	ModelSClip bullet = new ModelSClip(0.7F,-0.8F,2F);
	ModelSClip bullet2 = new ModelSClip(0.7F,-0.8F,2F);
	private int scl;
	private int bTime;
	
	/**
	 * Draws a held or dropped rifle in a fixed order: base render and pose, then the scope
	 * reticle, then every body part with the gun texture, then the chosen scope set, and finally,
	 * while hideTime is below 5, any round or clip. Entities that are neither a player nor an
	 * item, and stacks whose item is not an ItemGun, stop after the base pose without drawing any
	 * part. The reticle step also sets the inherited scopeGlass.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale,int ammoType, int animFrame) 
	{
		Minecraft mc = Minecraft.func_71410_x();
		super.render(entity,limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch,scale,ammoType,animFrame);
		this.func_78087_a(limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch,scale, entity);
		ItemGun gun = null;
		ItemStack stack;
		// For a player the stack comes from func_71124_b(0); for a dropped item it is the item's
		// own stack. A null entity skips everything below.
		if(entity != null && (entity instanceof EntityPlayer || entity instanceof EntityItem)){
			if(entity instanceof EntityPlayer){
				stack = ((EntityPlayer)entity).func_71124_b(0);
			} else {
				stack = ((EntityItem)entity).func_92059_d();
			}
			// instanceof is false for a null item, so this one test also guards the ItemGun cast
			// on the next line.
			if(stack == null || !(stack.func_77973_b() instanceof ItemGun)) return;
			gun = (ItemGun) stack.func_77973_b();
			if(gun == null) return;
			// The reticle is skipped while isCovered is set. The attachment is found by the name
			// stored under sightAttach in the stack tag: zf42scope selects scopeGlassNorm and a
			// reticle z of -0.901, and any other value, null included, selects scope20 and 3.54.
			if(gun.hasScope(stack) && !isCovered){
				ItemAttachment attach = (ItemAttachment) GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
				if(attach == WWII.zf42scope){
					scopeGlass = scopeGlassNorm;
					scopem.field_78798_e = -0.901F;
					scopem2.field_78798_e = -0.901F;
				} else {
					scopeGlass = scope20;
					scopem.field_78798_e = 3.54F;
					scopem2.field_78798_e = 3.54F;
				}
				if(WWIIClientTicker.hideTime >= 5)
					bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/scope.png"));
				
				// Each reticle part is drawn straight after binding its own texture; the bind and
				// the draw must stay paired or a line is drawn with the wrong image.
				bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/zf42.png"));
				scopem.func_78785_a(scale);
				bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/kar98rect.png"));
				scopem2.func_78785_a(scale);
			}
			
			// Rebinds the gun texture because the reticle step may have left kar98rect.png bound;
			// without this the body parts would be drawn with that image.
			bindTexture(this.texture);
			
			if(gun.hasSuppressor(stack))
				this.suppress.func_78785_a(scale);
			
			
			// Same list and order as in renderNormal. bolt3 brings all bolt children with it and
			// sight13 brings sight13_1 and sight13_2.
			this.gun1.func_78785_a(scale);
			this.gun2.func_78785_a(scale);
			this.gun3.func_78785_a(scale);
			this.gun4.func_78785_a(scale);
			this.gun5.func_78785_a(scale);
			this.gun6.func_78785_a(scale);
			this.gun7.func_78785_a(scale);
			this.gun8.func_78785_a(scale);
			this.gun9.func_78785_a(scale);
		    this.gun12.func_78785_a(scale);
		    this.gun14.func_78785_a(scale);
		    this.gun15.func_78785_a(scale);
		    this.gun16.func_78785_a(scale);
		    this.gun22.func_78785_a(scale);
		    this.bolt3.func_78785_a(scale);
		    this.barrel1.func_78785_a(scale);
		    this.barrel2.func_78785_a(scale);
		    this.sight2.func_78785_a(scale);
		    this.sight3.func_78785_a(scale);
		    this.sight.func_78785_a(scale);
		    this.handle1.func_78785_a(scale);
		    this.handle2.func_78785_a(scale);
		    this.handle3.func_78785_a(scale);
		    this.trigger.func_78785_a(scale);
		    this.gun17.func_78785_a(scale);
		    this.gun18.func_78785_a(scale);
		    this.gun19.func_78785_a(scale);
		    this.sight10.func_78785_a(scale);
		    this.sight11.func_78785_a(scale);
		    this.sight13.func_78785_a(scale);
		    this.sight14.func_78785_a(scale);
		    this.sight15.func_78785_a(scale);
		    this.sight16.func_78785_a(scale);
		    this.gun10.func_78785_a(scale);
		    this.gun23.func_78785_a(scale);
		    this.gun26.func_78785_a(scale);
		    this.gun27.func_78785_a(scale);
		    this.gun28.func_78785_a(scale);
		    this.gun29.func_78785_a(scale);
		    this.gun35.func_78785_a(scale);
		    this.gun36.func_78785_a(scale);
		    this.gun37.func_78785_a(scale);
		    this.gun39.func_78785_a(scale);
		    this.gun41.func_78785_a(scale);
		    this.barrel3.func_78785_a(scale);
		    this.gun50.func_78785_a(scale);
		    this.gun51.func_78785_a(scale);
		    this.gun52.func_78785_a(scale);
		    this.gun53.func_78785_a(scale);
		    this.gun54.func_78785_a(scale);
		    this.gun56.func_78785_a(scale);
		    this.gun58.func_78785_a(scale);
		    this.gun61.func_78785_a(scale);
		    this.gunlol.func_78785_a(scale);
		    this.sight17.func_78785_a(scale);
		    this.sight18.func_78785_a(scale);
		    this.sight19.func_78785_a(scale);
		    this.sight20.func_78785_a(scale);
		    this.sight21.func_78785_a(scale);
		    this.sight22.func_78785_a(scale);
		    this.barrel8.func_78785_a(scale);
		    this.barrel9.func_78785_a(scale);
		    this.barrel10.func_78785_a(scale);
		    this.barrel11.func_78785_a(scale);
		    this.barrel12.func_78785_a(scale);
		    this.barrel13.func_78785_a(scale);
		    this.barrel14.func_78785_a(scale);
		    this.barrel15.func_78785_a(scale);
		    this.barrel16.func_78785_a(scale);
			
			// The attachment lookup is repeated here because this step runs even when isCovered
			// skipped the reticle step. Only zf42scope and zf41scope draw a scope body; any other
			// attachment draws none.
			if(gun.hasScope(stack)){
				ItemAttachment attach = (ItemAttachment) GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
				if(attach == WWII.zf42scope){
					this.scope1.func_78785_a(scale);
					this.scope2.func_78785_a(scale);
					this.scope1H.func_78785_a(scale);
					this.scope2H.func_78785_a(scale);
					this.scope1H2.func_78785_a(scale);
					this.scope2H2.func_78785_a(scale);
					this.scope1H3.func_78785_a(scale);
					this.scope2H3.func_78785_a(scale);
					this.scope4.func_78785_a(scale);
					this.scope5.func_78785_a(scale);
					this.scope6.func_78785_a(scale);
					this.scope7.func_78785_a(scale);
					this.scope9.func_78785_a(scale);
					this.scope10.func_78785_a(scale);
					this.scope11.func_78785_a(scale);
					this.scope12.func_78785_a(scale);
					this.scope13.func_78785_a(scale);
					this.scope14.func_78785_a(scale);
					this.scope15.func_78785_a(scale);
					this.scope16.func_78785_a(scale);
				} else if(attach == WWII.zf41scope){
					this.scope17.func_78785_a(scale);
					this.scope18.func_78785_a(scale);
					this.scope19.func_78785_a(scale);
					this.scope21.func_78785_a(scale);
					this.scope22.func_78785_a(scale);
					this.scope23.func_78785_a(scale);
					this.scope24.func_78785_a(scale);
					this.scope26.func_78785_a(scale);
					this.scope27.func_78785_a(scale);
					this.scope28.func_78785_a(scale);
					this.scope29.func_78785_a(scale);
					this.scope30.func_78785_a(scale);
					this.scope31.func_78785_a(scale);
					this.scope32.func_78785_a(scale);
					this.scope33.func_78785_a(scale);
				}
			}
		    
			// Rounds and clip appear only while hideTime is below 5. bullet2 is drawn when the
			// local player's held stack has a tag and getAmmo reports more than zero; this test
			// reads the local player's stack, not the stack of the entity being rendered.
			if(WWIIClientTicker.hideTime < 5){
				bindTexture(new ResourceLocation("ww2:textures/model/bullets/kar98.png"));
				if(mc.field_71439_g != null){
					EntityPlayer p = mc.field_71439_g;
					if(p.func_71124_b(0) != null && p.func_71124_b(0).func_77973_b() instanceof ItemGun && p.func_71124_b(0).field_77990_d != null && gun.getAmmo(p.func_71124_b(0)) > 0){
						int fire = p.func_71124_b(0).field_77990_d.func_74762_e("firean");
						bullet2.render2(entity, limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch,scale);
					}
				}
				// From here the loose round and the clip follow the reload frame. Rows are read
				// from the end of the ReloadAnimations tables at index length minus animFrame, so
				// animFrame 2 reads the second-to-last row and larger frames read earlier rows.
				// animFrame therefore has to stay between 2 and the table's length, and both
				// branches also stop at 53.
				if(animFrame > 1){
					if(mc.field_71439_g != null){
						EntityPlayer p = mc.field_71439_g;
						// With no current ammo, only the single round is moved and drawn, using
						// the row from boltRifleAnimPos.
						if(gun.getCurrentAmmo(stack) == 0){
							if(animFrame < 53)
								this.bullet.setBulletPosition(
										ReloadAnimations.boltRifleAnimPos[ReloadAnimations.boltRifleAnimPos.length-animFrame][0],
										ReloadAnimations.boltRifleAnimPos[ReloadAnimations.boltRifleAnimPos.length-animFrame][1],
										ReloadAnimations.boltRifleAnimPos[ReloadAnimations.boltRifleAnimPos.length-animFrame][2]);
							if(animFrame < 53)
								this.bullet.render2(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
						}
						else if(gun.getCurrentAmmo(stack) == 1 && animFrame < 53)
						{
							if(animFrame < 14){
								Random rand = new Random();
							} else {
								clip.setClipPosition(ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animFrame][0],
										ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animFrame][1],
										ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animFrame][2]);
								
								// the loose round stays in the clip until late in the animation, then is pushed out of view
								int yOff = 0;
								if(animFrame < 20 && animFrame > 15){
									// Worked values: animFrame 19 gives yOff 1, 17 gives 3 and 16
									// gives 4; 14 and 15 give 100; 20 and above keep 0, so the
									// round shares the clip's second coordinate.
									yOff = -(animFrame-20);
								} else if(animFrame <= 15){
									yOff = 100;
								}
								clip.setBulletPosition(ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animFrame][0],
										ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animFrame][1] + yOff,
										ReloadAnimations.boltRifleAnimPosC[ReloadAnimations.boltRifleAnimPosC.length-animFrame][2]);
								scl = 0;
							}
							if(animFrame >= 20){
								bTime = 0;
							}
							// Drawn on every one-round frame below 53, whether or not the
							// positions were updated during this call.
							clip.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
						}
					}
				}
			}
		}
	}
	private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
	/**
	 * Only passes through to the base pose step; both render paths call it right after their base
	 * render call.
	 */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale,Entity e){
         super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, e);
       
    }

	/**
	 * Applies the recoil tilt for one frame to the current GL matrix and sets bolt3's transform
	 * for that frame. Stacks whose tag has sType 0 get a translation plus a roll of -5 to -20
	 * about the third axis; any other ItemGun stack, including one with no tag, gets a rotation of
	 * 3 to 12 about the axis 0, amount, -amount. bolt3's fields are written only on listed frames,
	 * so the pose at any frame depends on the frames run before it.
	 */
	@Override
	public void fireAnimation(int frame, EntityPlayer p) {
		
				// A compound assignment: Java multiplies as float and casts back to int, dropping
				// the fraction, so 3 gives 4, 5 gives 7, 7 gives 10 and 15 gives 22.
				frame *= 1.5F;
		
		// gun here is the player's held stack, not an ItemGun; g below is its item.
		ItemStack gun = p.func_71124_b(0);
		
		if(gun != null && gun.field_77990_d != null && gun.field_77990_d.func_74762_e("sType") == 0){
			
			// The tilt grows over frames 2 to 4 and shrinks back over 21 to 23; frame 1 and
			// anything above 23 leave the matrix alone, and every other frame, 0 and 5 to 20
			// included, takes the full step.
			if(frame == 23 || frame == 2){
				GL11.glTranslatef(-0.02F, 0F, 0F);
				GL11.glRotatef(-5F, 0F, 0F, 1F);
			} else if(frame == 22 || frame == 3){
				GL11.glTranslatef(-0.04F, 0F, 0F);
				GL11.glRotatef(-10F, 0F, 0F, 1F);
			} else if(frame == 21 || frame == 4){
				GL11.glTranslatef(-0.06F, 0F, 0F);
				GL11.glRotatef(-15F, 0F, 0F, 1F);
			} else if(frame == 1 || frame > 23){
				
			} else {
				GL11.glTranslatef(-0.08F, 0F, 0F);
				GL11.glRotatef(-20F, 0F, 0F, 1F);
			}
			
			
		} else if(gun != null && gun.func_77973_b() instanceof ItemGun) {
			ItemGun g = (ItemGun)gun.func_77973_b();
			// amount is 1 when a scope other than zf41scope is mounted and 2 otherwise, including
			// when there is no scope.
			int amount = g.hasScope(gun) && g.getScope(gun) != WWII.zf41scope? 1 : 2;
			if(frame == 23 || frame == 2){
				
				GL11.glRotatef(3F, 0F, amount, -amount);
			} else if(frame == 22 || frame == 3){
				
				GL11.glRotatef(6F, 0F, amount, -amount);
			} else if(frame == 21 || frame == 4){
				
				GL11.glRotatef(9F, 0F, amount, -amount);
			} else if(frame == 1 || frame > 23){
				
			} else {
				
				GL11.glRotatef(12F, 0F, amount, -amount);
			}
			
		}

		// Frames 21 down to 13 step bolt3's field_78808_h from -10 to -90 over rotFix, ten at a
		// time, while field_78797_d rises from -0.9 to -0.2 and field_78800_c moves between 0.425
		// and 0.575. Frames 4, 5, 6 and 7 reuse the values of 20, 18, 16 and 14, and frame 7 then
		// has part of that overridden further down.
		if(frame == 21){
			bolt3.field_78808_h = -10F/rotFix;
				bolt3.field_78800_c = 0.525F;
				bolt3.field_78797_d = -0.9F;
			}
		if(frame == 20 || frame == 4){
			bolt3.field_78808_h =  -20F/rotFix;
			bolt3.field_78800_c = 0.425F;
			bolt3.field_78797_d = -0.8F;
		}
		
		if(frame == 19){
			bolt3.field_78808_h = -30F/rotFix;
			bolt3.field_78800_c = 0.425F;
			bolt3.field_78797_d = -0.7F;
		}
		
		if(frame == 18 || frame == 5){
			bolt3.field_78808_h = -40F/rotFix;
			bolt3.field_78800_c = 0.425F;
			bolt3.field_78797_d = -0.6F;
		}
		
		if(frame == 17){
			bolt3.field_78808_h = -50F/rotFix;
			bolt3.field_78800_c = 0.475F;
			bolt3.field_78797_d = -0.55F;
		}
		
		if(frame == 16 || frame == 6){
			bolt3.field_78808_h = -60F/rotFix;
			bolt3.field_78800_c = 0.475F;
			bolt3.field_78797_d = -0.45F;
		}
		
		if(frame == 15){
			bolt3.field_78808_h = -70F/rotFix;
			bolt3.field_78800_c = 0.525F;
			bolt3.field_78797_d = -0.405F;
		}
		
		if(frame == 14 || frame == 7){
			bolt3.field_78808_h = -80F/rotFix;
			bolt3.field_78800_c = 0.525F;
			bolt3.field_78797_d = -0.3F;
		}
		
		if(frame == 13){
			bolt3.field_78808_h = -90F/rotFix;
			bolt3.field_78800_c = 0.575F;
			bolt3.field_78797_d = -0.2F;
		}
		
		// Frames 14 to 11 move field_78798_e from -0.5 to -2 in steps of 0.5, and frames 10 to 8
		// bring it back to -0.5. These are separate if statements, so frames 14 and 13 set both
		// the roll block above and this one, and frame 11 writes the -90 roll again, so that frame
		// holds it even if frame 13 never ran.
		if(frame == 14){
				bolt3.field_78798_e = -0.5F;
			
		}
		
		if(frame == 13){
			bolt3.field_78798_e = -1F;
		}
		if(frame == 12){
			bolt3.field_78798_e = -1.5F;
		}
		
		if(frame == 11){
			bolt3.field_78808_h = -90F/rotFix;
			bolt3.field_78798_e = -2F;
		}
		
		if(frame == 10){
			bolt3.field_78798_e = -1.5F;
		}
		
		if(frame == 9){
			bolt3.field_78798_e = -1F;
		}
		
		if(frame == 8){
			bolt3.field_78798_e = -0.5F;
		}
		
		// Frame 7 ends with field_78798_e -0.5, roll -70 over rotFix and field_78797_d -0.75,
		// while field_78800_c keeps the 0.525 from the frame-14-or-7 block.
		if(frame == 7){
			bolt3.field_78798_e = -0.5F;
			bolt3.field_78808_h = -70F/rotFix;
			bolt3.field_78797_d = -0.75F;
		}
		
		if(frame == 6){
			bolt3.field_78798_e = -0.1F;
		}
		
		// Frames 3 and below zero the roll and set field_78800_c to 0.625; frames 1 and below then
		// overwrite it with 0.75 and set field_78798_e to -0.1, which with the zero roll is the
		// same state fixAnimation produces.
		if(frame <= 3){
			bolt3.field_78808_h = 0F/rotFix;
			bolt3.field_78800_c = 0.625F;
			bolt3.field_78797_d = -0.9F;
		}
		
		if(frame <= 1){
			bolt3.field_78800_c = 0.75F;
			bolt3.field_78797_d = -0.9F;
			bolt3.field_78798_e = -0.1F;
		}
		
	}
	/**
	 * Replays fireAnimation, tilt and bolt together, for a reload frame, passing the client's
	 * current player. Frames below 11 pass through unchanged; from 11 on, the frame is shifted
	 * down by 28 and held at 11 when the result falls below 11, so frames 11 to 38 all map to 11
	 * and 45 maps to 17.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void reloadAnimation(int frame,int ammoType){
		Minecraft mc = Minecraft.func_71410_x();
		frame = frame < 11 ? frame : frame - 28 < 11 ? 11 : frame - 28;
		// Dividing by 1.5 and truncating here, then scaling by 1.5 inside fireAnimation, does not
		// return the same frame: 5 becomes 3 then 4, 11 becomes 7 then 10, and 17 becomes 11 then
		// 16.
		this.fireAnimation((int) (frame / 1.5F), mc.field_71439_g);
		
	}
	
	/**
	 * Puts bolt3 back to the transform it was built with: zero roll and position 0.75, -0.9, -0.1.
	 * This is needed because fireAnimation writes bolt3 only on some frames and otherwise leaves
	 * the last pose in place.
	 */
	@Override
	public void fixAnimation(){
		bolt3.field_78808_h = 0F/rotFix;
		bolt3.field_78798_e = -0.1F;
		bolt3.field_78800_c = 0.75F;
		bolt3.field_78797_d = -0.9F;
		bolt3.field_78798_e = -0.1F;
	}
	
	/**
	 * Resets the bolt through fixAnimation and draws nothing itself.
	 */
	@Override
	public void renderEmpty(){
		this.fixAnimation();
	}

	/**
	 * Draws the rifle for a given stack without the reticle, round or clip that render adds: base
	 * render and pose, every body part, the suppressor, the scope set for the attachment, then an
	 * end plate under scope.png. It does not check the entity or bind the gun texture before the
	 * body, and it casts stack's item to ItemGun without a check, so the stack must be non-null
	 * and hold an ItemGun.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void renderNormal(Entity entity, float limbSwing,
			float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, int ammoType, ItemStack stack) 
	{
		Minecraft mc = Minecraft.func_71410_x();
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,headPitch, scale, entity);
		
	    this.gun1.func_78785_a(scale);
	    this.gun2.func_78785_a(scale);
	    this.gun3.func_78785_a(scale);
	    this.gun4.func_78785_a(scale);
	    this.gun5.func_78785_a(scale);
	    this.gun6.func_78785_a(scale);
	    this.gun7.func_78785_a(scale);
	    this.gun8.func_78785_a(scale);
	    this.gun9.func_78785_a(scale);
	    this.gun12.func_78785_a(scale);
	    this.gun14.func_78785_a(scale);
	    this.gun15.func_78785_a(scale);
	    this.gun16.func_78785_a(scale);
	    this.gun22.func_78785_a(scale);
	    this.bolt3.func_78785_a(scale);
	    this.barrel1.func_78785_a(scale);
	    this.barrel2.func_78785_a(scale);
	    this.sight2.func_78785_a(scale);
	    this.sight3.func_78785_a(scale);
	    this.sight.func_78785_a(scale);
	    this.handle1.func_78785_a(scale);
	    this.handle2.func_78785_a(scale);
	    this.handle3.func_78785_a(scale);
	    this.trigger.func_78785_a(scale);
	    this.gun17.func_78785_a(scale);
	    this.gun18.func_78785_a(scale);
	    this.gun19.func_78785_a(scale);
	    this.sight10.func_78785_a(scale);
	    this.sight11.func_78785_a(scale);
	    this.sight13.func_78785_a(scale);
	    this.sight14.func_78785_a(scale);
	    this.sight15.func_78785_a(scale);
	    this.sight16.func_78785_a(scale);
	    this.gun10.func_78785_a(scale);
	    this.gun23.func_78785_a(scale);
	    this.gun26.func_78785_a(scale);
	    this.gun27.func_78785_a(scale);
	    this.gun28.func_78785_a(scale);
	    this.gun29.func_78785_a(scale);
	    this.gun35.func_78785_a(scale);
	    this.gun36.func_78785_a(scale);
	    this.gun37.func_78785_a(scale);
	    this.gun39.func_78785_a(scale);
	    this.gun41.func_78785_a(scale);
	    this.barrel3.func_78785_a(scale);
	    this.gun50.func_78785_a(scale);
	    this.gun51.func_78785_a(scale);
	    this.gun52.func_78785_a(scale);
	    this.gun53.func_78785_a(scale);
	    this.gun54.func_78785_a(scale);
	    this.gun56.func_78785_a(scale);
	    this.gun58.func_78785_a(scale);
	    this.gun61.func_78785_a(scale);
	    this.gunlol.func_78785_a(scale);
	    this.sight17.func_78785_a(scale);
	    this.sight18.func_78785_a(scale);
	    this.sight19.func_78785_a(scale);
	    this.sight20.func_78785_a(scale);
	    this.sight21.func_78785_a(scale);
	    this.sight22.func_78785_a(scale);
	    this.barrel8.func_78785_a(scale);
	    this.barrel9.func_78785_a(scale);
	    this.barrel10.func_78785_a(scale);
	    this.barrel11.func_78785_a(scale);
	    this.barrel12.func_78785_a(scale);
	    this.barrel13.func_78785_a(scale);
	    this.barrel14.func_78785_a(scale);
	    this.barrel15.func_78785_a(scale);
	    this.barrel16.func_78785_a(scale);
	    ItemGun gun = (ItemGun) stack.func_77973_b();
	    if(gun == null) return;
	    
	    if(gun.hasSuppressor(stack))
			this.suppress.func_78785_a(scale);
	    
	    if(gun.hasScope(stack)){
	    	ItemAttachment attach = (ItemAttachment) GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("sightAttach"));
			if(attach == WWII.zf42scope){
	        	this.scope1.func_78785_a(scale);
	        	this.scope2.func_78785_a(scale);
	        	this.scope1H.func_78785_a(scale);
	        	this.scope2H.func_78785_a(scale);
	        	this.scope1H2.func_78785_a(scale);
	        	this.scope2H2.func_78785_a(scale);
	        	this.scope1H3.func_78785_a(scale);
	        	this.scope2H3.func_78785_a(scale);
	        	this.scope4.func_78785_a(scale);
	        	this.scope5.func_78785_a(scale);
	        	this.scope6.func_78785_a(scale);
	        	this.scope7.func_78785_a(scale);
	        	this.scope9.func_78785_a(scale);
	        	this.scope10.func_78785_a(scale);
	        	this.scope11.func_78785_a(scale);
	        	this.scope12.func_78785_a(scale);
	        	this.scope13.func_78785_a(scale);
	        	this.scope14.func_78785_a(scale);
	        	this.scope15.func_78785_a(scale);
	        	this.scope16.func_78785_a(scale);
        	} else if(attach == WWII.zf41scope){
        		this.scope17.func_78785_a(scale);
    			this.scope18.func_78785_a(scale);
    			this.scope19.func_78785_a(scale);
    			this.scope21.func_78785_a(scale);
    			this.scope22.func_78785_a(scale);
    			this.scope23.func_78785_a(scale);
    			this.scope24.func_78785_a(scale);
    			this.scope26.func_78785_a(scale);
    			this.scope27.func_78785_a(scale);
    			this.scope28.func_78785_a(scale);
    			this.scope29.func_78785_a(scale);
    			this.scope30.func_78785_a(scale);
    			this.scope31.func_78785_a(scale);
    			this.scope32.func_78785_a(scale);
    			this.scope33.func_78785_a(scale);
        	}
	    	// After the scope set, scope.png is bound for the end plate; zf42scope gets scope8,
	    	// and any other attachment, zf41scope included, gets scope25.
	    	bindTexture(new ResourceLocation("ww2:textures/model/guns/scopes/scope.png"));
	    	
	    	if(attach == WWII.zf42scope){
	    		this.scope8.func_78785_a(scale);
	    	} else {
	    		this.scope25.func_78785_a(scale);
	    	}
	    }

	}
	/**
	 * Hand position table, three floats per row, installed as handPos in the constructor. It
	 * starts and ends on 11, 2.8, -1.4, so the sequence returns to its first pose.
	 */
	static public float handPos2[][] = {{11,2.8F,-1.4f},{11,2.8F,-1.4f},{11,2.8F,-1.4f},{11,2.8F,-1.4f},
		{11,3F,-1f},{11,3.5F,-0.5f},{11,4F,0f},{11,4F,0.5f},{11,4F,1f},{11,4F,1.5f},{10,4F,2}, {9,4F,2}, 
		{9,4F,2},{9.5F,4F,2},{10,4F,2},{10.5F,4F,2},{11,4F,1.5f},{11,3.5F,1.5f},{11,3.5F,0.5f},{11,3F,0f},{11,2.6F,0.5f},{11,1F,0f},
		{11,0.4F,-0.5f},{11,0.4F,-1f},{11,0.4F,-1.4f},{11,0.4F,-1.4f},{11,0.4F,-1.4f},{11,0.4F,-1.4f},{11,0.8F,2},{11,1.4F,2}, {11,2F,2},{11,2.6F,2}, {11,3F,2},
		{11,3.2F,2},{11,3.8F,2},{11,4F,2},{11,4F,1.5f},{11,4F,1f},{11,4F,0.5f},{11,4F,1f},{11,4F,1.5f},{14,4F,2}, {13,4F,2}, {12,4F,2}, {11,4F,2},
		{11,4F,2},{11,4F,2},{11,4F,1.5f},{11,3.5F,1F},{11,3F,0.5f},{11,2.8F,0},{11,2.8F,-0.5f},{11,2.8F,-1f},{11,2.8F,-1.4f}};
	/**
	 * Rotation rows installed as handRot; like handPos2, it starts and ends on the same row, 3.1,
	 * 3.1, -4.3.
	 */
	static public float handRot2[][] = {{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},
		{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-4.1F},{3.1F,3.1F,-4F},{3.1F,3.1F,-3.9F},{3.1F,3.1F,-3.8F}, {3.1F,3.1F,-3.7F}, {3.1F,3.1F,-3.6F},
		{3.1F,3.1F,-3.5F},{3.1F,3.1F,-3.4F},{2.8F,3.1F,-3.2F},{2.8F,3.1F,-3.3F},{2.9F,3.1F,-3.3F},{3.1F,3.1F,-3.3F},{3.1F,3.1F,-3.3F},{3.1F,3.1F,-3.4F},{3.1F,3.1F,-3.8F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-4.6F},
		{3.1F,3.1F,-5F} ,{3.1F,3.1F,-5F,} ,{3.1F,3.1F,-5F},{3.1F,3.1F,-5F},{3.1F,3.1F,-5F},{3.1F,3.1F,-4.6F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-3.8F},{3.1F,3.1F,-3.4F},
		{3F,3.1F,-3.2F},{2.9F,3.1F,-3.2F},{2.8F,3.1F,-3.2F},{2.6F,3.1F,-3.2F},{2.4F,3.1F,-3.2F},{2.4F,3.1F,-3.2F},{2.4F,3.1F,-3.2F},{2.5F,3.1F,-3.2F},{2.7F,3.1F,-3.2F},{2.8F,3.1F,-3.2F},{2.8F,3.1F,-3.2F},
		{2.8F,3.1F,-3.3F},{2.9F,3.1F,-3.4F},{3F,3.1F,-3.5F},{3.1F,3.1F,-3.6F},{3.1F,3.1F,-3.7F},{3.1F,3.1F,-3.8F},{3.1F,3.1F,-3.9F},{3.1F,3.1F,-4F},{3.1F,3.1F,-4.1F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-4.3F}};
	/**
	 * Hand positions installed as firePos. From the row 11, 2.8, -1.4 the first value climbs to 15
	 * in the middle of the table and then returns to the starting row.
	 */
	public static float[][] firePos2 = {{11, 2.8F, -1.4f}, {11, 3F, -1f}, {11, 3.5F, -0.5f}, {11, 4F, 0.5f}, {11, 4F, 1.5f}, {11, 4F, 2F}, {11, 4F, 2F}, {11, 4F, 2F}, {11, 4F, 2F}, {11, 4F, 2F}, {13, 4F, 2F}, {15, 4F, 2F}, 
		{14, 4F, 2F}, {13, 4F, 2F}, {12, 4F, 2F}, {11, 4F, 2F}, {11, 4F, 1.5F}, {11, 3.5F, 1F}, {11, 3F, 0.5F}, {11, 2.8F, -0.5F}, 
		{11, 2.8F, -1F}, {11, 2.8F, -1.4f}};
	/**
	 * Rotations installed as fireRot; it starts and ends on 3.1, 3.1, -4.3 and holds 2.8, 3.1,
	 * -3.2 through the middle.
	 */
	public static float[][] fireRot2 = {{3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4F}, {3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -3.7F}, {3.1F, 3.1F, -3.5F}, { 3F, 3.1F, -3.3F}, {2.8F, 3.1F, -3.2F},
		{2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, { 3F, 3.1F, -3.5F}, {3.1F, 3.1F, -3.6F}, {3.1F, 3.1F, -3.8F}, 
		{3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.3F}};
	
	
	/**
	 * Installed through super.handPosC. It matches handPos2 up to the row 11, 4, 1, then inserts
	 * rows whose second value rises to 5 and 6 before rejoining the handPos2 ending, so it has
	 * more rows than handPos2.
	 */
	static public float handPosC[][] = {{11,2.8F,-1.4f},{11,2.8F,-1.4f},{11,2.8F,-1.4f},{11,2.8F,-1.4f},
		{11,3F,-1f},{11,3.5F,-0.5f},{11,4F,0f},{11,4F,0.5f},{11,4F,1f},{11,4F,1.5f},{10,4F,2}, {9,4F,2}, 
		{9,4F,2},{9.5F,4F,2},{10,4F,2},{10.5F,4F,2},{11,4F,1.5f},{11,3.5F,1.5f},{11,3.5F,0.5f},{11,3F,0f},{11,2.6F,0.5f},{11,1F,0f},
		{11,0.4F,-0.5f},{11,0.4F,-1f},{11,0.4F,-1.4f},{11,0.4F,-1.4f},{11,0.4F,-1.4f},{11,0.4F,-1.4f},{11,0.8F,2},{11,1.4F,2}, {11,2F,2},{11,2.6F,2}, {11,3F,2},
		{11,3.2F,2},{11,3.8F,2},{11,4F,2},{11,4F,1.5f},{11,4F,1f},{11,5,1f},
		{11,6,1f},{11,6,1f},{11,6,1f},{11,6,1f},{11,6,1f},
		{11,5,1f},{11,4F,0.5f},{11,4F,1f},{11,4F,1.5f},{14,4F,2}, {13,4F,2}, {12,4F,2}, {11,4F,2},
		{11,4F,2},{11,4F,2},{11,4F,1.5f},{11,3.5F,1F},{11,3F,0.5f},{11,2.8F,0},{11,2.8F,-0.5f},{11,2.8F,-1f},{11,2.8F,-1.4f}};
	/**
	 * Installed through super.handRotC. It follows handRot2 through the 2.4, 3.1, -3.2 rows, then
	 * adds a run where the third value swings from -3 to -3.8 and back to -3.2 before the ending
	 * both tables share.
	 */
	static public float handRotC[][] = {{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.3F},
		{3.1F,3.1F,-4.3F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-4.1F},{3.1F,3.1F,-4F},{3.1F,3.1F,-3.9F},{3.1F,3.1F,-3.8F}, {3.1F,3.1F,-3.7F}, {3.1F,3.1F,-3.6F},
		{3.1F,3.1F,-3.5F},{3.1F,3.1F,-3.4F},{2.8F,3.1F,-3.2F},{2.8F,3.1F,-3.3F},{2.9F,3.1F,-3.3F},{3.1F,3.1F,-3.3F},{3.1F,3.1F,-3.3F},{3.1F,3.1F,-3.4F},{3.1F,3.1F,-3.8F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-4.6F},
		{3.1F,3.1F,-5F} ,{3.1F,3.1F,-5F,} ,{3.1F,3.1F,-5F},{3.1F,3.1F,-5F},{3.1F,3.1F,-5F},{3.1F,3.1F,-4.6F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-3.8F},{3.1F,3.1F,-3.4F},
		{3F,3.1F,-3.2F},{2.9F,3.1F,-3.2F},{2.8F,3.1F,-3.2F},{2.6F,3.1F,-3.2F},{2.4F,3.1F,-3.2F},{2.4F,3.1F,-3.2F},{2.4F,3.1F,-3.2F},{2.4F,3.1F,-3F},{2.4F,3.1F,-3.4F},{2.4F,3.1F,-3.6F},{2.4F,3.1F,-3.7F},{2.4F,3.1F,-3.8F},{2.4F,3.1F,-3.7F},{2.4F,3.1F,-3.6F},{2.5F,3.1F,-3.5F},{2.6F,3.1F,-3.4F},{2.7F,3.1F,-3.3F},{2.8F,3.1F,-3.2F},
		{2.8F,3.1F,-3.2F},{2.8F,3.1F,-3.3F},{2.9F,3.1F,-3.4F},{3F,3.1F,-3.5F},{3.1F,3.1F,-3.6F},{3.1F,3.1F,-3.7F},{3.1F,3.1F,-3.8F},{3.1F,3.1F,-3.9F},{3.1F,3.1F,-4F},{3.1F,3.1F,-4.1F},{3.1F,3.1F,-4.2F},{3.1F,3.1F,-4.3F}};
	
}
