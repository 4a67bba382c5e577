/*
 * Adapts a gun item to the machine-gun model interface by handing drawing to a Wavefront OBJ gun
 * renderer, while animating ejected shell casings itself. setGun must run before render or
 * renderBullet, because it creates the renderer and loads the hand and fire animation tables.
 * renderBullet spawns, moves and drops casings across repeated calls. It keeps three lists:
 * bulletArray and bulletAlive, inherited, and trns, held here. They stay aligned index by index.
 */
package ww2.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.obj.GroupObject;

import org.lwjgl.opengl.GL11;

import ww2.items.ItemGun;
import ww2.items.Type;
import ww2.models.mgs.ModelMGBase;
import ww2.renders.AnimationType;
import ww2.renders.ReloadAnimations;
import ww2.renders.RenderWavefrontObjGun;

public class ObjModelPlaceholder extends ModelMGBase{

	public ItemGun gun;
	public boolean firstPerson = true;
	public boolean hide;	
	public ItemStack stack;
	
	/**
	 * Created in setGun; both render and renderBullet dereference it.
	 */
	RenderWavefrontObjGun render;
	
	public void setGun(ItemGun gun)
	{
		this.gun = gun;
		this.render = new RenderWavefrontObjGun(gun);
		
		AnimationType anType = this.gun.animType;
		// Index 2 of the table supplies hand positions and index 3 hand rotations; the clip
		// animation fills the matching C variants.
		float[][][] an = AnimationType.getAnim(anType);
		
		handPos = an[2];
		handPosC = AnimationType.getClipAnim()[2];
		handRot = an[3];
		handRotC = AnimationType.getClipAnim()[3];
		
		// A delay of 30 or more selects the bolt-rifle fire pose and casing timing. For example,
		// delay 30 gives spawnTime 14 and spawnTimeR 42, while delay 10 gives spawnTime 6 and
		// spawnTimeR -1.
		if(gun.delay >= 30)//TODO add variable field to hold this value instead :3
		{
			firePos = ReloadAnimations.boltRifleFirePos;
			fireRot = ReloadAnimations.boltRifleFireRot;
			this.spawnTime = 14;
			this.spawnTimeR = 42;
			this.speedz = 2;
		}
		else
		{
			this.spawnTime = 6;
			this.spawnTimeR = -1;
			this.speedz = 2;
		}
		// Runs after the delay branch, so shotguns get the shotgun fire pose even when their delay
		// is 30 or more.
		if(gun.gtype == Type.shotgun)
		{
			firePos = ReloadAnimations.shotgunFirePos;
			fireRot = ReloadAnimations.shotgunFireRot;
		}
	}
	
	@Override
	public void fireAnimation(int i,EntityPlayer p){};
	@Override
	public void reloadAnimation(int time, int anim){};
	@Override
	public void fixAnimation(){}
	
	@Override
	public void renderEmpty() {}
		
	@Override
	@SideOnly(Side.CLIENT)
	public void render(Entity ent, float f, float f1, float par4, float f2,
				float f3, float par7, int i, int heldAmmo) 
	{
		// Nothing is drawn until a stack is assigned; hide is inverted into the renderer's
		// visibility flag.
		if(stack != null)
			render.render(stack, gun, !hide, firstPerson, this);
	}
	
	@Override
	public void renderNormal(Entity p, float par2, float par3, float par4,
			float par5, float par6, float par7, int i, ItemStack stack) 
	{
		// Ignores its own stack argument, so the stack field decides what is drawn; heldAmmo is
		// fixed at 1.
		render(p,par2,par3,par4,par5,par6,par7,i,1);
	}
	
	@Override
	public void renderTripod(Entity p, float par2, float par3, float par4,
			float par5, float par6, float par7, int i, int par9) 
	{}
	
	@Override
	public void renderSimple(Entity p, float par2, float par3, float par4,
			float par5, float par6, float par7, int i, int par9) 
	{}

	@Override
	public int getAnimLength() {
		return gun != null ? AnimationType.getAnim(this.gun.animType)[0].length : 0;
	}
	public int getAnimLengthC() {
		// Reads the fifth animation table when one exists, else returns 0; unlike getAnimLength it
		// needs gun set.
		return AnimationType.getAnim(this.gun.animType).length > 4 ? AnimationType.getAnim(this.gun.animType)[4].length : 0;
	}
	
	/**
	 * One entry per casing: slots 0 and 1 are translation steps, slots 3 to 5 accumulated rotation
	 * angles in degrees.
	 */
	ArrayList<Integer[]> trns = new ArrayList<Integer[]>();
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderBullet(int i, int delay, int heldAmmo)
	{
		//Method for rendering shell casings.
		
		GroupObject bullet = render.getCasing();
		if(bullet == null || gun == null)
			return;
		
		float f = gun.rotation[1];
		// Yaw ranges near 90 or 270 degrees, of either sign, count as side-facing, so casing
		// travel moves onto the Z axis; op flips the travel direction.
		boolean rotate = (f > 45 && f < 135) || (f > 225 && f < 315) || (f < -45 && f > -135) || (f < -225 && f > -315);
		boolean op = (f > 45 && f < 135) || (f < -225 && f > -315) || (f > 135 && f < 225) || (f < -135 && f > -225);
		// Signs of the gun's scale, so a mirrored axis reverses casing motion.
		int xVal = modValue(gun.scale[0]);
		int yVal = modValue(gun.scale[1]);
		int zVal = modValue(gun.scale[2]);
				
		Random rand = new Random(System.currentTimeMillis());
		
		// A casing is added only on the firing tick, and only if the newest one has lived at least
		// two calls, so repeated calls on the same tick add no duplicates.
		if(i == delay && (bulletAlive.isEmpty() || (Integer) bulletAlive.get(bulletAlive.size()-1)>= 2))
	    {
			bulletArray.add(bullet);
			bulletAlive.add(0);
			trns.add(new Integer[]{0,0,0,0,0,0});
		}
				
		for(int index = 0; index < bulletArray.size(); index++)
		{
	    	GL11.glPushMatrix();
	    	GroupObject casing = (GroupObject) bulletArray.get(index);
	    	Integer[] trn = trns.get(index);
		    		    		        
	    	if(i > 1)
		    {
	    		// Each axis independently, with even odds, turns by -14 to 14 degrees per call,
	    		// making the casing tumble.
	    		if(rand.nextInt(2) == 0)
	    			trn[3]+=rand.nextInt(15)*(rand.nextInt(2) == 0 ? -1 : 1);
	    		if(rand.nextInt(2) == 0)
	    			trn[4]+=rand.nextInt(15)*(rand.nextInt(2) == 0 ? -1 : 1);
	    		if(rand.nextInt(2) == 0)
	    			trn[5]+=rand.nextInt(15)*(rand.nextInt(2) == 0 ? -1 : 1);	    		
		    }
		    
		    if(gun != null)
		    {	    		
		    	if(rotate)
		    	{
		    		GL11.glTranslatef(0,yVal*trn[1],xVal*trn[0] * (op ? -1 : 1));
		    		GL11.glRotatef(trn[5], 1.0f, 0.0f, 0.0f);
		    		GL11.glRotatef(trn[4], 0.0f, 1.0f, 0.0f);
		    		GL11.glRotatef(trn[3], 0.0f, 0.0f, 1.0f);        
		    	}
		    	else
		    	{
		    		// Integer arithmetic: xVal 1, trn[0] 7 and op false translate X by 7/2 = 3.
		    		GL11.glTranslatef(xVal*trn[0] * (op ? -1 : 1) / 2,yVal*trn[1] / 2,0);
		    		GL11.glRotatef(trn[3], 1.0f, 0.0f, 0.0f);
		    		GL11.glRotatef(trn[4], 0.0f, 1.0f, 0.0f);
		    		GL11.glRotatef(trn[5], 0.0f, 0.0f, 1.0f);        
		    	}
		    }		    
		    casing.render();
					    
		    // Age before this call's increment. At age 1 or 2 with speedz 2, trn[0] grows by 2 to
		    // 5 and trn[1] drops by 1 to 2. From age 3 on, trn[1] grows by 4 to 8. At age 0 the
		    // casing does not move.
		    int z = (Integer) bulletAlive.get(index);
		    
		    if(z > 0)
		    {	       
		        if(z < 3)// bullet moving up
		        {
		        	trn[0]+=speedz+rand.nextInt(2*speedz);
		        	trn[1]-=1+rand.nextInt(speedz);	        	
	        	}
		        else// bullet  moving down
		        {
		        	trn[0]+=speedz+rand.nextInt(2*speedz);
		        	trn[1]+=4+rand.nextInt(speedz+3);	        	
	        	}
		    }
		    
		    bulletAlive.set(index, (Integer) bulletAlive.get(index)+1);
	        
	        // All three lists lose the same index so they stay aligned; the matrix pop still
	        // follows, keeping the GL stack balanced.
	        if(z > 50)
	        {
	        	bulletArray.remove(index);
	        	bulletAlive.remove(index);	
	        	trns.remove(index);
	        }
		    GL11.glPopMatrix();
		}		
	}
	
	public int modValue(float f)
	{
		// Returns the sign as -1, 0 or 1.
		return f < 0 ? -1 : (f > 0 ? 1 : 0);
	}
}
