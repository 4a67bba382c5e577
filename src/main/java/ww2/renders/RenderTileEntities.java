/*
 * Draws hedgehog, sandbag and crate tile entities after the world render by caching them in OpenGL
 * display lists keyed by tile class. A world load clears or creates each class's tile list in the
 * static maps and flags that class for rebuild. On each RenderWorldLastEvent, any flagged class
 * has its list recompiled from its tiles with world coordinates baked in, and the flag is cleared.
 * Every list is then replayed, translated by the negated interpolated player position. The
 * per-type render methods bind a texture, set light from the world, and apply a metadata-driven
 * rotation before drawing a shared model instance.
 */
package ww2.renders;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.blocks.BlockSandbag;
import ww2.handlers.WWIIDataHandler;
import ww2.models.blocks.ModelCrate;
import ww2.models.blocks.ModelHedgehog;
import ww2.models.blocks.ModelSandbags;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileHedgehog;
import ww2.tileentity.TileSandbag;

public class RenderTileEntities {

	/**
	 * Tiles to draw per class. These static maps are shared by every instance, and an entry exists
	 * only after createMap has run for that class.
	 */
	public static HashMap<Class<? extends TileEntity>, ArrayList<TileEntity>> tileEntities = new HashMap();
	/**
	 * Per-class rebuild flag: true means the next render event recompiles that class's display
	 * list before replaying it.
	 */
	public static HashMap<Class<? extends TileEntity>, Boolean> update = new HashMap();
	/**
	 * Display list id per class, allocated on the first rebuild and then reused, so each recompile
	 * overwrites the same list.
	 */
	public static HashMap<Class<? extends TileEntity>, Integer> list = new HashMap();

	ResourceLocation hedge = new ResourceLocation("ww2:textures/blocks/hedgehog.png");
	ResourceLocation crate = new ResourceLocation("ww2:textures/blocks/crate.png");
	ResourceLocation crate2 = new ResourceLocation("ww2:textures/blocks/crate2.png");
	ResourceLocation sndbg = new ResourceLocation("ww2:textures/blocks/sandbags.png");

	ModelHedgehog mdlhdg = new ModelHedgehog();
	ModelCrate mdlcrt = new ModelCrate();
	ModelSandbags mdlsndbg = new ModelSandbags();

	/**
	 * Id of the second crate display list; 0 means not yet allocated, which is checked before
	 * GLAllocation is called.
	 */
	public int metalList;

	public int updateTime = 100;

	public void createMaps(){
		createMap(TileHedgehog.class);
		createMap(TileCrate.class);
		createMap(TileSandbag.class);
	}

	private void createMap(Class<? extends TileEntity> cl){
		// An existing list is cleared in place, so any holder of that reference sees it emptied;
		// otherwise a new list is stored.
		if(tileEntities.containsKey(cl))tileEntities.get(cl).clear();
		else tileEntities.put(cl, new ArrayList());
		update.put(cl, true);
	}

	public ArrayList<TileEntity> getList(Class<? extends TileEntity> cl){
		// An unknown class gets a fresh empty list that is not stored, so adding to it changes
		// nothing in tileEntities.
		return tileEntities.get(cl) != null ? tileEntities.get(cl) : new ArrayList();
	}

	public Boolean update(Class<? extends TileEntity> cl){
		// Classes never registered read as false, so they are never rebuilt.
		return update.get(cl) != null ? update.get(cl) : false;
	}

	public void setUpdate(Class<? extends TileEntity> cl, boolean b){
		// Only classes already in the map change; an unregistered class is ignored rather than
		// added.
		if(update.get(cl) != null)update.put(cl, b);
	}

	/**
	 * Frames to skip: while positive, each render event decrements it and returns before drawing
	 * anything, so a value of 3 suppresses three frames.
	 */
	public static int canUpdate = 0;

	@SubscribeEvent
	public void loadWorld(WorldEvent.Load event){
		// A new world drops every cached tile and forces all three lists to recompile on the next
		// frame.
		createMaps();
	}

	Minecraft mc = Minecraft.func_71410_x();

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onWorldRender(RenderWorldLastEvent event)
	{
		if (canUpdate > 0) {
			canUpdate--;
			return;
		}

		EntityPlayer player = this.mc.field_71439_g;
		// Interpolates between two player fields by partialTicks; for example, 10 and 11 at 0.25
		// gives 10.25. The negated result is the translation used when replaying the lists.
		double pX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.partialTicks;
		double pY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.partialTicks;
		double pZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.partialTicks;

		new WWIIDataHandler();
		WW2Player.get(player);

		ArrayList<TileEntity> hedgehogs = tileEntities.get(TileHedgehog.class);
		ArrayList<TileEntity> crates = tileEntities.get(TileCrate.class);
		ArrayList<TileEntity> sandbags = tileEntities.get(TileSandbag.class);

		// read before the wooden crate list resets the flag, so the metal list is rebuilt too
		boolean uc = update(TileCrate.class);

		if(update(TileHedgehog.class)){
			if(list.get(TileHedgehog.class) == null)list.put(TileHedgehog.class, GLAllocation.func_74526_a(1));
			// Everything issued until glEndList is recorded with the tiles' world coordinates
			// fixed in, so later frames only need glCallList.
			GL11.glNewList(list.get(TileHedgehog.class), 4864);
			GL11.glPushMatrix();
			this.mc.field_71460_t.func_78463_b(event.partialTicks);
			RenderHelper.func_74519_b();
			for(int i = 0; i < hedgehogs.size(); i++){
				TileHedgehog tile = (TileHedgehog)hedgehogs.get(i);
				if(tile != null){
					// A hedgehog is recorded only if it is not dead and the world still holds the
					// tile's own block at its coordinates.
					if(!tile.dead && tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e) == tile.func_145838_q()){
						renderHedgehog(tile);
					}
				}
			}
			this.mc.field_71460_t.func_78483_a(event.partialTicks);
			GL11.glPopMatrix();
			GL11.glEndList();
			// Once cleared, tile changes stay invisible in this list until something sets the flag
			// true again.
			setUpdate(TileHedgehog.class, false);
		}
		// Runs every frame, rebuilt or not. Translating by minus the player position turns the
		// baked world coordinates into camera-relative ones.
		GL11.glPushMatrix();
	      GL11.glTranslated(-pX, -pY, -pZ);
	      GL11.glCallList(list.get(TileHedgehog.class));
	      GL11.glPopMatrix();

		if(update(TileSandbag.class)){
			if(list.get(TileSandbag.class) == null)list.put(TileSandbag.class, GLAllocation.func_74526_a(1));
			GL11.glNewList(list.get(TileSandbag.class), 4864);
			GL11.glPushMatrix();
			this.mc.field_71460_t.func_78463_b(event.partialTicks);
			RenderHelper.func_74519_b();
			for(int i = 0; i < sandbags.size(); i++){
				TileSandbag tile = (TileSandbag)sandbags.get(i);
				// Sandbags are filtered only by the dead flag, with no check of the block at their
				// position.
				if(!tile.dead){
					renderSandbag(tile);
				}
			}
			this.mc.field_71460_t.func_78483_a(event.partialTicks);
			GL11.glPopMatrix();
			GL11.glEndList();
			setUpdate(TileSandbag.class, false);
		}

		GL11.glPushMatrix();
	      GL11.glTranslated(-pX, -pY, -pZ);
	      GL11.glCallList(list.get(TileSandbag.class));
	      GL11.glPopMatrix();

	    if(update(TileCrate.class)){
	    	if(list.get(TileCrate.class) == null)list.put(TileCrate.class, GLAllocation.func_74526_a(1));
	    	GL11.glNewList(list.get(TileCrate.class), 4864);
	    	GL11.glPushMatrix();
			this.mc.field_71460_t.func_78463_b(event.partialTicks);
			RenderHelper.func_74519_b();
	    	for(int i = 0; i < crates.size(); i++){
	    		TileCrate tile = (TileCrate)crates.get(i);
	    		Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
	    		// The first crate list takes every live crate whose block is not WWII.crate2;
	    		// tiles on WWII.crate2 go to the second list below.
	    		if(block != WWII.crate2 && !tile.dead){
	    			renderCrate(tile);
	    		}
	    	}
			this.mc.field_71460_t.func_78483_a(event.partialTicks);
	    	GL11.glPopMatrix();
	    	GL11.glEndList();
	    	setUpdate(TileCrate.class, false);
	    }

	    GL11.glPushMatrix();
	    GL11.glTranslated(-pX, -pY, -pZ);
	    GL11.glCallList(list.get(TileCrate.class));
	    GL11.glPopMatrix();


		// Uses the flag value read before the first crate list cleared it. A block that is neither
		// crate block passes both filters and is drawn in both lists.
		if(uc){
			if(metalList == 0)metalList = GLAllocation.func_74526_a(1);
			GL11.glNewList(metalList, 4864);
	    	GL11.glPushMatrix();
			this.mc.field_71460_t.func_78463_b(event.partialTicks);
			RenderHelper.func_74519_b();
	    	for(int i = 0; i < crates.size(); i++){
	    		TileCrate tile = (TileCrate)crates.get(i);
	    		Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
	    		if(block != WWII.crate && !tile.dead){
	    			renderCrate(tile);
	    		}
	    	}
			this.mc.field_71460_t.func_78483_a(event.partialTicks);
	    	GL11.glPopMatrix();
	    	GL11.glEndList();
	    	// The flag is already false here, because the first crate list ran whenever uc was
	    	// true.
	    	setUpdate(TileCrate.class, false);
		}

		GL11.glPushMatrix();
	    GL11.glTranslated(-pX, -pY, -pZ);
	    GL11.glCallList(metalList);
	    GL11.glPopMatrix();
	}

	public void renderCrate(TileCrate tile){
		Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
		// WWII.crate2 gets its own texture; every other block uses the crate texture.
		mc.field_71446_o.func_110577_a(block == WWII.crate2 ? crate2 : crate);
		int light = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, 0);
        // The packed light value splits into low and high 16-bit halves; for example, 15728880
        // gives 240 and 240, which become the two coordinates passed to OpenGlHelper.func_77475_a.
        int lightX = light % 65536;
        int lightY = light / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightX / 1.0F, lightY / 1.0F);
		GL11.glColor4f(1,1,1,1);
		int meta = tile.func_145832_p();

		GL11.glPushMatrix();
		// Centres the model horizontally in the block and lowers it half a block, so the rotation
		// below turns it about the block's vertical centre line with no extra offset.
		GL11.glTranslated(tile.field_145851_c + 0.5F, tile.field_145848_d + -0.5F, tile.field_145849_e + 0.5F);
		// Metadata 1, 2 and 3 turn the model by -90, -180 and 90 degrees; 0 or any other value
		// leaves it unrotated.
		if(meta == 1){
			GL11.glRotatef(-90F, 0, 1, 0);
		}else if(meta == 2){
			GL11.glRotatef(-180F, 0, 1, 0);
		}else if(meta == 3){
			GL11.glRotatef(90F, 0, 1, 0);
		}
		mdlcrt.func_78088_a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	public void renderHedgehog(TileHedgehog tile){
		mc.field_71446_o.func_110577_a(hedge);
		int light = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, 0);
        int lightX = light % 65536;
        int lightY = light / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightX / 1.0F, lightY / 1.0F);
		GL11.glColor4f(1,1,1,1);
		int meta = tile.func_145832_p();

		GL11.glPushMatrix();
		// The hedgehog is placed at the block corner, so each rotation swings it out of the cell,
		// and the following translate, in the rotated frame, moves it back. For meta 2 a model
		// point p maps to 1 - p; for meta 1, (x, z) maps to (1 - z, x).
		GL11.glTranslated(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);

		if(meta == 1){
			GL11.glRotatef(-90F, 0, 1, 0);
			GL11.glTranslatef(0, 0, -1);
		}else if(meta == 2){
			GL11.glRotatef(-180F, 0, 1, 0);
			GL11.glTranslatef(-1, 0, -1);
		}else if(meta == 3){
			GL11.glRotatef(90F, 0, 1, 0);
			GL11.glTranslatef(-1,0,0);
		}
		// Scaling after the positioning steps doubles the model only, not the offsets above.
		GL11.glScalef(2, 2, 2);
		mdlhdg.func_78088_a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	public void renderSandbag(TileSandbag tile){
		mc.field_71446_o.func_110577_a(sndbg);
		int light = tile.func_145831_w().func_72802_i(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, 0);
        int lightX = light % 65536;
        int lightY = light / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightX / 1.0F, lightY / 1.0F);
		GL11.glColor4f(1,1,1,1);
		int meta = tile.func_145832_p();

		GL11.glPushMatrix();
		// Raised 0.85 blocks from the block's base before orientation is applied.
		GL11.glTranslated(tile.field_145851_c, tile.field_145848_d + 0.85F, tile.field_145849_e);

		boolean top = false;
		// Metadata 8 and up carries a top flag; subtracting 8 leaves the orientation, so 10
		// becomes top with orientation 2.
		if(meta >= 8){
			top = true;
			meta -= 8;
		}

		// Orientations 0 and 2 share one rotation and give the same placement. As in the hedgehog,
		// the translate keeps the rotated model inside the block.
		if(meta == 0 || meta == 2){
			GL11.glRotatef(-90F, 0, 1, 0);
			GL11.glTranslatef(0, 0, -1);
		}

		int type = (meta == 0 || meta == 2) ? 1 : 0; //0 : z, 1 : x;

		// One model instance serves every sandbag, so these flags are reset before this tile sets
		// its own.
		mdlsndbg.full = false;
		mdlsndbg.rfull = false;
		mdlsndbg.lfull = false;
		mdlsndbg.left = false;
		mdlsndbg.right = false;
		mdlsndbg.top = top;
		mdlsndbg.full = tile.func_145838_q() != WWII.sandbaghf;

		if(meta == 0 || meta == 2){
			// For type 1 the left neighbour is at x - 1, otherwise at z + 1; it counts only if
			// that position holds a TileSandbag.
			mdlsndbg.left = tile.func_145831_w().func_147438_o(tile.field_145851_c - 1, tile.field_145848_d, tile.field_145849_e) instanceof TileSandbag;
			if(mdlsndbg.left){
				mdlsndbg.ltop = tile.func_145831_w().func_72805_g(tile.field_145851_c - 1, tile.field_145848_d, tile.field_145849_e) >= 8;
				// A neighbour counts as full when its BlockSandbag is full or its metadata has the
				// top flag. The cast relies on the block at a TileSandbag position being a
				// BlockSandbag; otherwise it throws ClassCastException.
				mdlsndbg.lfull = ((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c - 1, tile.field_145848_d, tile.field_145849_e)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c - 1, tile.field_145848_d, tile.field_145849_e) >= 8;
			}
		}else{
			mdlsndbg.left = tile.func_145831_w().func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e + 1) instanceof TileSandbag;
			if(mdlsndbg.left){
				mdlsndbg.ltop = tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e + 1) >= 8;
				mdlsndbg.lfull = ((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e + 1)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e + 1) >= 8;
			}
		}

		if(meta == 0 || meta == 2){
			// The right neighbour is at x + 1, mirrored by z - 1 in the else branch.
			TileEntity sb = tile.func_145831_w().func_147438_o(tile.field_145851_c + 1, tile.field_145848_d, tile.field_145849_e);
			if(sb != null && sb instanceof TileSandbag){
				// Masking with 7 drops the top flag before the orientation test, so a neighbour
				// with metadata 10 reads as 2 and type 1. right is set only when the neighbour's
				// type differs from this tile's.
				int other = ((sb.func_145832_p() & 7) == 0 || (sb.func_145832_p() & 7) == 2) ? 1 : 0; //0 : z, 1 : x
				mdlsndbg.right = type != other;

				if(mdlsndbg.right){
					mdlsndbg.rtop = tile.func_145831_w().func_72805_g(tile.field_145851_c + 1, tile.field_145848_d, tile.field_145849_e) >= 8;
					mdlsndbg.rfull = ((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c + 1, tile.field_145848_d, tile.field_145849_e)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c + 1, tile.field_145848_d, tile.field_145849_e) >= 8;
				}
			}
		}else{
			TileEntity sb = tile.func_145831_w().func_147438_o(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e - 1);
			if(sb != null && sb instanceof TileSandbag){
				int other = ((sb.func_145832_p() & 7) == 0 || (sb.func_145832_p() & 7) == 2) ? 1 : 0; //0 : z, 1 : x
				mdlsndbg.right = type != other;

				if(mdlsndbg.right){
					mdlsndbg.rtop = tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e - 1) >= 8;
					mdlsndbg.rfull = ((BlockSandbag)tile.func_145831_w().func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e - 1)).full || tile.func_145831_w().func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e - 1) >= 8;
				}
			}
		}

		// Draws the shared model with the flags just set, and the pop restores the matrix pushed
		// before the translation.
		mdlsndbg.func_78088_a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
}
