/*
 * Builds and draws a gun model from 38 WW2ModelRenderer parts, along with the keyframe tables that
 * go with it. The constructor creates every part and sets its rotation point and rotation. It then
 * attaches A2 through A12 to A1, so render and renderNormal draw 27 parts directly and the rest
 * through A1. fireAnimation, reloadAnimation, fixAnimation and renderEmpty share one piece of
 * state, A1's z rotation point, and pick one of two fixed values for it from the shot id, the ammo
 * count or the reload stage. The four static 48-row tables are read here only by getAnimLength and
 * by the handPos/handRot assignment.
 */
package ww2.models.pistols;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import ww2.items.ItemGun;
import ww2.models.ModelGunBase;
import ww2.models.WW2ModelRenderer;

public class ModelType14 extends ModelGunBase
 {
	 //fields
	WW2ModelRenderer H1;
	WW2ModelRenderer R1;
	WW2ModelRenderer R2;
	WW2ModelRenderer TG1;
	WW2ModelRenderer TG2;
	WW2ModelRenderer TG3;
	WW2ModelRenderer TG4;
	WW2ModelRenderer TG10;
	WW2ModelRenderer TG5;
	WW2ModelRenderer TG6;
	WW2ModelRenderer TG7;
	WW2ModelRenderer TG8;
	WW2ModelRenderer TG9;
	WW2ModelRenderer T1;
	WW2ModelRenderer B1;
	WW2ModelRenderer B2;
	WW2ModelRenderer R4;
	WW2ModelRenderer R3;
	WW2ModelRenderer R5;
	WW2ModelRenderer S1;
	WW2ModelRenderer S2;
	WW2ModelRenderer S3;
	WW2ModelRenderer S4;
	/**
	 * A1's position is the only one that changes after construction: fixAnimation and renderEmpty
	 * rewrite its z rotation point, and A2 to A12 are its children, so they move with it.
	 */
	WW2ModelRenderer A1;
	/**
	 * A2 to A12 never get a rotation point of their own and are absent from both draw lists; they
	 * are drawn only because the constructor attaches them to A1.
	 */
	WW2ModelRenderer A2;
	WW2ModelRenderer A3;
	WW2ModelRenderer A4;
	WW2ModelRenderer A5;
	WW2ModelRenderer A6;
	WW2ModelRenderer A7;
	WW2ModelRenderer A8;
	WW2ModelRenderer A9;
	WW2ModelRenderer A10;
	WW2ModelRenderer A11;
	WW2ModelRenderer A12;
	WW2ModelRenderer B3;
	WW2ModelRenderer B4;
	WW2ModelRenderer S5;

  /**
   * The frame count comes from animPos alone, which has 48 rows; animRot, handPos2 and handRot2
   * also have 48 rows each, so the value is the same whichever table it is checked against.
   */
  @Override
  public int getAnimLength()
  {
    return animPos.length;
  }

  /**
   * Each row is an x, y, z triple, and x stays 0.5 throughout. From row 0 (3, 1.0), y climbs 2 per
   * row while z falls, reaching (21, -7.5) at row 10, and holds there through row 14. At row 15 z
   * jumps to -3.0, and y then steps down 1 per row back to (3, 1.0) at row 32. Rows 33 to 47 hold
   * (3, 1.6), so the last row does not equal row 0.
   */
  public static float[][] animPos = {
		  {0.5F, 3.0F, 1.0F},
		  {0.5F, 5.0F, 0.5F},
		  {0.5F, 7.0F, 0.0F},
		  {0.5F, 9.0F, -0.5F},
		  {0.5F, 11.0F, -1.5F},
		  {0.5F, 13.0F, -2.5F},
		  {0.5F, 15.0F, -3.5F},
		  {0.5F, 17.0F, -4.5F},
		  {0.5F, 19.0F, -5.5F},
		  {0.5F, 21.0F, -6.5F},
		  {0.5F, 21.0F, -7.5F},
		  {0.5F, 21.0F, -7.5F},
		  {0.5F, 21.0F, -7.5F},
		  {0.5F, 21.0F, -7.5F},
		  {0.5F, 21.0F, -7.5F},
		  {0.5F, 20.0F, -3.0F},
		  {0.5F, 19.0F, -3.0F},
		  {0.5F, 18.0F, -3.0F},
		  {0.5F, 17.0F, -3.0F},
		  {0.5F, 16.0F, -2.5F},
		  {0.5F, 15.0F, -2.5F},
		  {0.5F, 14.0F, -2.5F},
		  {0.5F, 13.0F, -2.0F},
		  {0.5F, 12.0F, -2.0F},
		  {0.5F, 11.0F, -1.5F},
		  {0.5F, 10.0F, -1.5F},
		  {0.5F, 9.0F, -1.0F},
		  {0.5F, 8.0F, -1.0F},
		  {0.5F, 7.0F, -0.6F},
		  {0.5F, 6.0F, -0.3F},
		  {0.5F, 5.0F, 0.0F},
		  {0.5F, 4.0F, 0.5F},
		  {0.5F, 3.0F, 1.0F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F},
		  {0.5F, 3.0F, 1.6F}
  };
  /**
   * All 48 rows are the same triple (-16, 0, 0), so nothing here changes from frame to frame; only
   * the row count lines up with animPos.
   */
  public static float[][] animRot = {
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F},
		  {-16F, 0.0F, 0.0F}
  };

  
	/**
	 * Each part is built in three steps: addShape with eight offset triples and three trailing
	 * numbers, a rotation point via func_78793_a, and setRotation called on the part itself. The A
	 * parts are linked only at the end, once all of them exist.
	 */
	public ModelType14()
	{
		// field_78090_t and field_78089_u are the model's texture width and height, here 64 by 32.
		field_78090_t = 64;
		field_78089_u = 32;

		// The inherited handRot and handPos fields are pointed at the static arrays, not copies,
		// so every instance shares the same rows. The arrays are already filled here even though
		// they are written below the constructor, because static initializers run when the class
		// is initialized, before any instance exists.
		handRot = handRot2;
		handPos = handPos2;

		smokePos = 20F;

		// H1 is the only part created with the pair (32, 15); every other part uses (0, 0).
		H1 = new WW2ModelRenderer(this, 32, 15);
		H1.addShape(0F, 0F, 0F, new float[][]{
			{0F, 2F, -1F},
			{0F, 2F, -1F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 2F, -1F},
			{0F, 2F, -1F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 1.0, 1.0, 1.0);
		// func_78793_a sets the part's rotation point, and the rotation set next turns the part
		// about that point.
		H1.func_78793_a(0F, 0F, -1F);
		H1.setRotation(0F, 0F, 0F);
		
		R1 = new WW2ModelRenderer(this, 0, 0);
		R1.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 1.0, 0.6, 3.0);
		R1.func_78793_a(0F, -0.6F, -2F);
		R1.setRotation(0F, 0F, 0F);
		
		R2 = new WW2ModelRenderer(this, 0, 0);
		R2.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0.2F},
			{0F, 0F, 0.2F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.5, 0.5, 1.0);
		R2.func_78793_a(0.25F, 0F, -1.8F);
		R2.setRotation(0F, 0F, 0F);

		TG1 = new WW2ModelRenderer(this, 0, 0);
		TG1.addShape(0F, 0F, 0F, new float[][]{
			{-0.3F, 0F, 0F},
			{0.3F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{-0.3F, 0F, -0.1F},
			{0.3F, 0F, -0.1F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 1.0, 0.3, 1.0);
		TG1.func_78793_a(0F, 0F, 0F);
		TG1.setRotation(0F, 0F, 0F);
		
		TG2 = new WW2ModelRenderer(this, 0, 0);
		TG2.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, -0.4F},
			{0F, 0F, -0.4F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, -1F},
			{0F, 0F, -1F}
		}, 0.4, 0.4, 0.4);
		TG2.func_78793_a(0.3F, 0F, 1F);
		TG2.setRotation(0F, 0F, 0F);

		TG3 = new WW2ModelRenderer(this, 0, 0);
		TG3.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0.3F, -0.3F},
			{0F, 0.3F, -0.3F},
			{0F, 0F, -0.2F},
			{0F, 0F, -0.2F},
			{0F, 0.2F, -0.2F},
			{0F, 0.2F, -0.2F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.4, 0.4);
		TG3.func_78793_a(0.3F, 0.3F, -0.2F);
		TG3.setRotation(0F, 0F, 0F);

		TG4 = new WW2ModelRenderer(this, 0, 0);
		TG4.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0.1F, -0.3F},
			{0F, 0.1F, -0.3F},
			{0F, 0.2F, -0.3F},
			{0F, 0.2F, -0.3F},
			{0F, -0.232F, -0.2F},
			{0F, -0.232F, -0.2F},
			{0F, -0.2F, -0.2F},
			{0F, -0.2F, -0.2F}
		}, 0.4, 0.19999999999999996, 0.4);
		TG4.func_78793_a(0.3F, 1F, 0F);
		TG4.setRotation(0F, 0F, 0F);

		TG10 = new WW2ModelRenderer(this, 0, 0);
		TG10.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.1, 0.5);
		TG10.func_78793_a(0.3F, 1.2F, 0.1F);
		TG10.setRotation(0F, 0F, 0F);

		TG5 = new WW2ModelRenderer(this, 0, 0);
		TG5.addShape(0F, 0F, 0F, new float[][]{
			{0F, -0.1F, -0.2F},
			{0F, -0.1F, -0.2F},
			{0F, -0.1F, -0.2F},
			{0F, -0.1F, -0.2F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.09999999999999998, 0.5);
		TG5.func_78793_a(0.3F, 1.2F, 0.6F);
		TG5.setRotation(0F, 0F, 0F);

		TG6 = new WW2ModelRenderer(this, 0, 0);
		TG6.addShape(0F, 0F, 0F, new float[][]{
			{0F, -0.3F, 0F},
			{0F, -0.3F, 0F},
			{0F, -0.3F, -0F},
			{0F, -0.3F, -0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.09999999999999998, 0.5);
		TG6.func_78793_a(0.3F, 1.1F, 0.9F);
		TG6.setRotation(0F, 0F, 0F);
		
		TG7 = new WW2ModelRenderer(this, 0, 0);
		TG7.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.09999999999999998, 0.3);
		TG7.func_78793_a(0.3F, 0.3F, 1.3F);
		// TG7, TG8 and TG9 share one shape and an x of 0.3, and are turned about x by growing
		// amounts in radians. TG7 gets -0.541 (about -31 degrees), TG8 -1.5707963 (-90 degrees)
		// and TG9 -2.2340214 (about -128 degrees). Their rotation points step along y from 0.3 to
		// 0.453 to 0.7.
		TG7.setRotation(-0.54105204F, 0F, 0F);
		
		TG8 = new WW2ModelRenderer(this, 0, 0);
		TG8.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.09999999999999998, 0.3);
		TG8.func_78793_a(0.3F, 0.453F, 1.555F);
		TG8.setRotation(-1.5707963F, 0F, 0F);
		
		TG9 = new WW2ModelRenderer(this, 0, 0);
		TG9.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.4, 0.09999999999999998, 0.3);
		TG9.func_78793_a(0.3F, 0.7F, 1.555F);
		TG9.setRotation(-2.2340214F, 0F, 0F);
		
		T1 = new WW2ModelRenderer(this, 0, 0);
		T1.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.3500000000000001, 0.8, 0.17);
		T1.func_78793_a(0.325F, 0.2F, 0.15F);
		T1.setRotation(0F, 0F, 0F);

		B1 = new WW2ModelRenderer(this, 0, 0);
		B1.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.2, 0.4, 2.45);
		// B1, B3 and B4 share a rotation point y of -0.7, a z of 1 and the trailing values 0.4 and
		// 2.45; they differ in x (0.4, 0.3 and 0.6). B2 sits at the same point as B3.
		B1.func_78793_a(0.4F, -0.7F, 1F);
		B1.setRotation(0F, 0F, 0F);

		B2 = new WW2ModelRenderer(this, 0, 0);
		B2.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0.1F, 0.1F, 0F},
			{-0.1F, 0.1F, 0F},
			{0.1F, -0.1F, 0F},
			{-0.1F, -0.1F, 0F}
		}, 0.4, 0.4, 0.19999999999999996);
		B2.func_78793_a(0.3F, -0.7F, 1F);
		B2.setRotation(0F, 0F, 0F);

		R4 = new WW2ModelRenderer(this, 0, 0);
		R4.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{-0.2F, 0F, 0F},
			{0.2F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{-0.2F, 0F, 0F},
			{0.2F, 0F, 0F}
		}, 1.0, 0.2, 2.0);
		R4.func_78793_a(0F, -0.8F, -1F);
		R4.setRotation(0F, 0F, 0F);
		
		R3 = new WW2ModelRenderer(this, 0, 0);
		R3.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0.2F},
			{0F, 0F, 0.2F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 1.0, 0.2, 1.0);
		R3.func_78793_a(0F, -0.8F, -2F);
		R3.setRotation(0F, 0F, 0F);
		
		R5 = new WW2ModelRenderer(this, 0, 0);
		R5.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0.15F},
			{0F, 0F, 0.15F},
			{-0.2F, 0F, 0F},
			{0.2F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{-0.2F, 0F, 0F},
			{0.2F, 0F, 0F}
		}, 1.0, 0.1, 0.85);
		R5.func_78793_a(0F, -0.9F, -2F);
		R5.setRotation(0F, 0F, 0F);
		
		// S1 and S2 have a rotation point z of 3, the largest of any part.
		S1 = new WW2ModelRenderer(this, 0, 0);
		S1.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{-0.05F, 0F, 0F},
			{0.05F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{-0.05F, 0F, 0F},
			{0.05F, 0F, 0F}
		}, 0.2, 0.1, 0.4);
		S1.func_78793_a(0.4F, -0.8F, 3F);
		S1.setRotation(0F, 0F, 0F);
		
		S2 = new WW2ModelRenderer(this, 0, 0);
		S2.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, -0.2F},
			{0F, 0F, -0.2F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0.15F},
			{0F, 0F, 0.15F}
		}, 0.05, 0.2, 0.4);
		S2.func_78793_a(0.475F, -1F, 3F);
		S2.setRotation(0F, 0F, 0F);
		
		S3 = new WW2ModelRenderer(this, 0, 0);
		S3.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.1, 0.1, 0.85);
		// S3 and S4 are identical apart from the rotation point's x: 0.35 here and 0.55 for S4.
		S3.func_78793_a(0.35F, -1F, -2F);
		S3.setRotation(0F, 0F, 0F);
		
		S4 = new WW2ModelRenderer(this, 0, 0);
		S4.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.1, 0.1, 0.85);
		S4.func_78793_a(0.55F, -1F, -2F);
		S4.setRotation(0F, 0F, 0F);
		
		// The z of -2.3 set here lasts only until the first call to fixAnimation (-2.25) or
		// renderEmpty (-3.25), which overwrite it.
		A1 = new WW2ModelRenderer(this, 0, 0);
		A1.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0.1F, 0F},
			{-0.2F, 0.1F, 0F},
			{0F, -0.1F, 0F},
			{-0.2F, -0.1F, 0F},
			{0F, 0.1F, 0F},
			{-0.2F, 0.1F, 0F},
			{0F, -0.1F, 0F},
			{-0.2F, -0.1F, 0F}
		}, 0.2, 0.4, 2.5);
		A1.func_78793_a(0.5F, -0.65F, -2.3F);
		A1.setRotation(0F, 0F, 0F);
		
		// A2 and A3 are placed by the addShape offset alone, -0.3 and 0.2 on x, with mirrored
		// corner rows. As children of A1, these offsets are relative to A1's rotation point.
		A2 = new WW2ModelRenderer(this, 0, 0);
		A2.addShape(-0.3F, -0.1F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F},
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F}
		}, 0.1, 0.6, 2.5);
		A2.setRotation(0F, 0F, 0F);
		
		A3 = new WW2ModelRenderer(this, 0, 0);
		A3.addShape(0.2F, -0.1F, 0F, new float[][]{
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F},
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F}
		}, 0.1, 0.6, 2.5);
		A3.setRotation(0F, 0F, 0F);
		
		// A4 to A12 form three layers of three pieces. A4, A7 and A10 have z offsets of -0.01,
		// 0.09 and 0.19, a step of 0.1. A5/A8/A11 and A6/A9/A12 repeat those z values at x offsets
		// of -0.5 and 0.3, with mirrored corner rows.
		A4 = new WW2ModelRenderer(this, 0, 0);
		A4.addShape(-0.3F, -0.25F, -0.01F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.6, 0.9, 0.05);
		A4.setRotation(0F, 0F, 0F);
		
		A5 = new WW2ModelRenderer(this, 0, 0);
		A5.addShape(-0.5F, -0.25F, -0.01F, new float[][]{
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F}
		}, 0.2, 0.9, 0.05);
		A5.setRotation(0F, 0F, 0F);
		
		A6 = new WW2ModelRenderer(this, 0, 0);
		A6.addShape(0.3F, -0.25F, -0.01F, new float[][]{
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F}
		}, 0.2, 0.9, 0.05);
		A6.setRotation(0F, 0F, 0F);
		
		A7 = new WW2ModelRenderer(this, 0, 0);
		A7.addShape(-0.3F, -0.25F, 0.09F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.6, 0.9, 0.05);
		A7.setRotation(0F, 0F, 0F);
		
		A8 = new WW2ModelRenderer(this, 0, 0);
		A8.addShape(-0.5F, -0.25F, 0.09F, new float[][]{
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F}
		}, 0.2, 0.9, 0.05);
		A8.setRotation(0F, 0F, 0F);
		
		A9 = new WW2ModelRenderer(this, 0, 0);
		A9.addShape(0.3F, -0.25F, 0.09F, new float[][]{
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F}
		}, 0.2, 0.9, 0.05);
		A9.setRotation(0F, 0F, 0F);
		
		A10 = new WW2ModelRenderer(this, 0, 0);
		A10.addShape(-0.3F, -0.25F, 0.19F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.6, 0.9, 0.05);
		A10.setRotation(0F, 0F, 0F);
		
		A11 = new WW2ModelRenderer(this, 0, 0);
		A11.addShape(-0.5F, -0.25F, 0.19F, new float[][]{
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F}
		}, 0.2, 0.9, 0.05);
		A11.setRotation(0F, 0F, 0F);
		
		A12 = new WW2ModelRenderer(this, 0, 0);
		A12.addShape(0.3F, -0.25F, 0.19F, new float[][]{
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F},
			{0F, -0.3F, 0F},
			{0F, 0F, 0F},
			{0F, 0.3F, 0F},
			{0F, 0F, 0F}
		}, 0.2, 0.9, 0.05);
		A12.setRotation(0F, 0F, 0F);
		
		B3 = new WW2ModelRenderer(this, 0, 0);
		B3.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F},
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F}
		}, 0.1, 0.4, 2.45);
		B3.func_78793_a(0.3F, -0.7F, 1F);
		B3.setRotation(0F, 0F, 0F);

		B4 = new WW2ModelRenderer(this, 0, 0);
		B4.addShape(0F, 0F, 0F, new float[][]{
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F},
			{0F, -0.1F, 0F},
			{0F, 0F, 0F},
			{0F, 0.1F, 0F},
			{0F, 0F, 0F}
		}, 0.1, 0.4, 2.45);
		B4.func_78793_a(0.6F, -0.7F, 1F);
		B4.setRotation(0F, 0F, 0F);
		
		S5 = new WW2ModelRenderer(this, 0, 0);
		S5.addShape(0F, 0F, 0F, new float[][]{
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F},
			{0F, 0F, 0F}
		}, 0.1, 0.1, 0.05);
		S5.func_78793_a(0.45F, -0.93F, -1.98F);
		S5.setRotation(0F, 0F, 0F);
		
		// Once added as children, A2 to A12 are drawn inside A1's render call with A1's rotation
		// point and angles applied. That is why they are missing from the draw lists, and why
		// moving A1 moves all eleven.
		A1.addChild(A2);
		A1.addChild(A3);
		A1.addChild(A4);
		A1.addChild(A5);
		A1.addChild(A6);
		A1.addChild(A7);
		A1.addChild(A8);
		A1.addChild(A9);
		A1.addChild(A10);
		A1.addChild(A11);
		A1.addChild(A12);
	}

  /**
   * Draws the model at double size: it first runs the inherited render and rotation-angle steps,
   * then each top-level part.
   */
  @Override
  public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, int ammoType, int index)
  {
	// Both inherited steps run before the scale is applied. func_78087_a resolves to this class's
	// override, which only passes the call through to ModelGunBase.
	super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	// Doubles x, y and z for every part drawn after it; the scale is still on the current OpenGL
	// matrix when the method returns.
	GL11.glScalef(2F, 2F, 2F);

	// These 27 calls match renderNormal's list part for part. A new top-level part must be added
	// to both lists, or attached to A1, to be drawn.
	H1.func_78785_a(scale);
	R1.func_78785_a(scale);
	R2.func_78785_a(scale);
	TG1.func_78785_a(scale);
	TG2.func_78785_a(scale);
	TG3.func_78785_a(scale);
	TG4.func_78785_a(scale);
	TG10.func_78785_a(scale);
	TG5.func_78785_a(scale);
	TG6.func_78785_a(scale);
	TG7.func_78785_a(scale);
	TG8.func_78785_a(scale);
	TG9.func_78785_a(scale);
	T1.func_78785_a(scale);
	B1.func_78785_a(scale);
	B2.func_78785_a(scale);
	R4.func_78785_a(scale);
	R3.func_78785_a(scale);
	R5.func_78785_a(scale);
	S1.func_78785_a(scale);
	S2.func_78785_a(scale);
	S3.func_78785_a(scale);
	S4.func_78785_a(scale);
	// Draws A1 and, through it, A2 to A12 at whatever z fixAnimation or renderEmpty last set.
	A1.func_78785_a(scale);
	B3.func_78785_a(scale);
	B4.func_78785_a(scale);
	S5.func_78785_a(scale);
  }

  /**
   * Writes x, y and z straight into the rotation angle fields, which ModelRenderer treats as
   * radians. The constructor's setRotation calls take three arguments and are made on the parts,
   * so they go to WW2ModelRenderer's own method, not this one.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  /**
   * Adds nothing to ModelGunBase's version; render and renderNormal call it through this override.
   */
  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
  }

  /**
   * Picks A1's z from the shot id and the held stack's ammo. With id 6, A1 moves to -3.25, and the
   * ammo check cannot move it back because fixAnimation needs an id below 6. Id 2 with 5 rounds
   * gives -2.25, and id 2 with 0 rounds gives -3.25. Id 7 with rounds left changes nothing, so A1
   * keeps its previous z. With a null player or stack, or a non-gun item, only the id 6 check
   * applies.
   */
  @Override
  public void fireAnimation(int id, EntityPlayer player) {
	  if(id == 6) {
		  renderEmpty();
	  }
	  // stack here is the inherited field. getAmmo is called only after the null and type checks,
	  // and any count of zero or less takes the empty branch.
	  if(player != null && stack != null && stack.func_77973_b() instanceof ItemGun) {
			ItemGun gun = (ItemGun) stack.func_77973_b();
			if(gun.getAmmo(stack) > 0) {
				if(id < 6) {
					fixAnimation();
				}
			} else renderEmpty();
	}
  }

  /**
   * Stages below 8, negatives included, set A1 to -2.25; from stage 8 on, A1 stays where it was.
   */
  @Override
  public void reloadAnimation(int stage, int ammoType) {
	  if(stage < 8) fixAnimation();
  }

  /**
   * Puts A1, and with it A2 to A12, at z -2.25, which is 0.05 greater than the constructor's -2.3.
   */
  @Override
  public void fixAnimation() {
	  A1.field_78798_e = -2.25F;
  }

  /**
   * Puts A1 and its children at z -3.25, exactly 1.0 lower than fixAnimation's -2.25, so the two
   * methods switch one group of parts between two fixed positions.
   */
  @Override
  public void renderEmpty() {
	  A1.field_78798_e = -3.25F;
  }

	/**
	 * Each row is an x, y, z triple, with z fixed at -4.8. x is 20.8 for rows 0 to 14 and drops to
	 * 12.8 from row 15, the same row where animPos leaves its held z of -7.5. y stays -4.6 through
	 * row 21, rises 0.8 per row to 0.2 at row 27, and is 0.6 for rows 28 to 31. It then holds -0.2
	 * from row 32 to 43 and falls 0.8 per row to -3.4 at row 47.
	 */
	public static float[][] handPos2 = new float[][]{
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{20.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -4.6F, -4.8F},
		{12.8F, -3.8F, -4.8F},
		{12.8F, -3.0F, -4.8F},
		{12.8F, -2.2F, -4.8F},
		{12.8F, -1.4F, -4.8F},
		{12.8F, -0.6F, -4.8F},
		{12.8F, 0.2F, -4.8F},
		{12.8F, 0.6F, -4.8F},
		{12.8F, 0.6F, -4.8F},
		{12.8F, 0.6F, -4.8F},
		{12.8F, 0.6F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -0.2F, -4.8F},
		{12.8F, -1.0F, -4.8F},
		{12.8F, -1.8F, -4.8F},
		{12.8F, -2.6F, -4.8F},
		{12.8F, -3.4F, -4.8F},
	};
	/**
	 * y is 3.3 in every row, and row 0 differs from rows 1 to 22 only in x (3.8 versus 3.9). z
	 * climbs 0.1 per row from -5.6 at row 22 to -4.6 at row 32, then faster to -2.6 at rows 37 and
	 * 38, while x dips to 3.0 at row 35. z then falls back to -6.0 at row 47, below the starting
	 * -5.6.
	 */
	public static float[][] handRot2 = new float[][]{
		{3.8F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.6F},
		{3.9F, 3.3F, -5.5F},
		{3.9F, 3.3F, -5.4F},
		{3.9F, 3.3F, -5.3F},
		{3.9F, 3.3F, -5.2F},
		{3.9F, 3.3F, -5.1F},
		{3.9F, 3.3F, -5.0F},
		{3.9F, 3.3F, -4.9F},
		{3.9F, 3.3F, -4.8F},
		{3.9F, 3.3F, -4.7F},
		{3.9F, 3.3F, -4.6F},
		{3.6F, 3.3F, -4.0F},
		{3.3F, 3.3F, -3.5F},
		{3F, 3.3F, -3.0F},
		{3.3F, 3.3F, -2.7F},
		{3.6F, 3.3F, -2.6F},
		{3.4F, 3.3F, -2.6F},
		{3.4F, 3.3F, -2.7F},
		{3.4F, 3.3F, -2.8F},
		{3.4F, 3.3F, -3.3F},
		{3.4F, 3.3F, -3.8F},
		{3.4F, 3.3F, -4.3F},
		{3.5F, 3.3F, -4.8F},
		{3.6F, 3.3F, -5.2F},
		{3.7F, 3.3F, -5.6F},
		{3.9F, 3.3F, -6.0F},
	};
  /**
   * Draws the same parts, in the same order and at the same double scale, as render. Here the
   * stack parameter hides the inherited stack field that fireAnimation reads.
   */
  @Override
  public void renderNormal(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, int ammoType, ItemStack stack) {
	super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	GL11.glScalef(2F, 2F, 2F);

	H1.func_78785_a(scale);
	R1.func_78785_a(scale);
	R2.func_78785_a(scale);
	TG1.func_78785_a(scale);
	TG2.func_78785_a(scale);
	TG3.func_78785_a(scale);
	TG4.func_78785_a(scale);
	TG10.func_78785_a(scale);
	TG5.func_78785_a(scale);
	TG6.func_78785_a(scale);
	TG7.func_78785_a(scale);
	TG8.func_78785_a(scale);
	TG9.func_78785_a(scale);
	T1.func_78785_a(scale);
	B1.func_78785_a(scale);
	B2.func_78785_a(scale);
	R4.func_78785_a(scale);
	R3.func_78785_a(scale);
	R5.func_78785_a(scale);
	S1.func_78785_a(scale);
	S2.func_78785_a(scale);
	S3.func_78785_a(scale);
	S4.func_78785_a(scale);
	A1.func_78785_a(scale);
	B3.func_78785_a(scale);
	B4.func_78785_a(scale);
	S5.func_78785_a(scale);
  }
}
