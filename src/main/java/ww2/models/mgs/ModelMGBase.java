/*
 * Base for machine-gun models: subclasses supply renderTripod and may override renderSimple, while
 * renderBullet animates small bullet boxes. The boxes and their ages are kept in the
 * EntityMachineGun's parallel lists bulletArray and bulletAlive, so the entity holds them from
 * frame to frame and the model only spawns, moves, draws and drops them.
 */
package ww2.models.mgs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.entity.EntityMachineGun;
import ww2.models.ModelGunBase;
import ww2.models.WW2ModelRenderer;

public abstract class ModelMGBase extends ModelGunBase{

	public int entityID;

	/**
	 * Renders the tripod with the standard coords
	 */
	public abstract void renderTripod(Entity entity, float rotateX, float rotateY, float rotateZ, float rotateXR, float rotateYR, float rotateZR, int attachs, int gunType);
	
	/**
	 * Renders a simple gun
	 */
	public void renderSimple(Entity entity, float rotateX, float rotateY, float rotateZ, float rotateXR, float rotateYR, float rotateZR, int attachs, int gunType){
	}
	
	
	/**
	 * Lets the machine gun render some bullets
	 * @param stage the firing stage; 7 spawns a new bullet
	 * @param mg the machine gun holding the bullets
	 */
	@SideOnly(Side.CLIENT)
	public void renderBullet(int stage, EntityMachineGun mg){
		Minecraft mc = Minecraft.func_71410_x();
		// Seeded from the clock, so calls within the same millisecond draw the same spawn offset
		// and jitter.
		Random rand = new Random(System.currentTimeMillis());
		if(stage == 7){
			WW2ModelRenderer bullet = new WW2ModelRenderer(this, 0, 0);
			bullet.addBox(0F, 0F, 0F, 3, 1, 1.5F);
			// Spawn x is 5 to 7, while y 2 and z 8 are fixed.
			bullet.func_78793_a(5 + rand.nextInt(3), 2, 8);
			bullet.setTextureSize(32, 32);
			bullet.field_78809_i = true;
			
			mg.bulletArray.add(bullet);
			// Age 0 goes in at the same index as the part, and both lists must stay aligned.
			mg.bulletAlive.add(0);
		}
		for(int index = 0; index < mg.bulletArray.size(); index++){
			GL11.glPushMatrix();
			mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/bullet.png"));
			WW2ModelRenderer bullet = mg.bulletArray.get(index);
			// Above stage 1, each rotation axis has a one-in-two chance of shifting by -2 to 2;
			// stages 0 and 1 reset all three to zero.
			if(stage > 1){
				if(rand.nextInt(2) == 0){
					bullet.field_78795_f += (float)(rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1));
				}
				if(rand.nextInt(2) == 0){
					bullet.field_78796_g += (float)(rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1));
				}
				if(rand.nextInt(2) == 0){
					bullet.field_78808_h += (float)(rand.nextInt(3) * (rand.nextInt(2) == 0 ? -1 : 1));
				}
			}
			else{
				bullet.field_78795_f = 0;
				bullet.field_78796_g = 0;
				bullet.field_78808_h = 0;
			}
			int alive = mg.bulletAlive.get(index);
			// Age 0 does not move; ages 1 and 2 move x by 5 to 14 and lower y by 1 to 5; from age
			// 3 the x step shrinks and the y rise grows by age/5, e.g. age 20 gives x +1 to 10 and
			// y +8 to 15.
			if(alive > 0){
				if(alive < 3){
					bullet.field_78800_c += (float)(5 + rand.nextInt(10));
					bullet.field_78797_d -= (float)(1 + rand.nextInt(5));
				}
				else{
					bullet.field_78800_c += (float)(5 + rand.nextInt(10) - (alive/5));
					bullet.field_78797_d += (float)(4 + rand.nextInt(8) + (alive/5));
				}
			}
			// Stage 0 still ages and moves bullets but draws nothing; 0.0625 is 1/16.
			if(stage > 0){
				bullet.func_78785_a(0.0625F);
			}
			mg.bulletAlive.set(index, mg.bulletAlive.get(index) + 1);
			// Tests the age read before the increment, so a bullet is dropped on the pass where it
			// reads 51, from both lists together.
			if(alive > 50){
				mg.bulletArray.remove(index);
				mg.bulletAlive.remove(index);
			}
			GL11.glPopMatrix();
		}
	}
}
