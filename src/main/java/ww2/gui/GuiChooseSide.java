/*
 * Shows a full-screen menu where the player picks side 1 or side 2 by clicking the left or right
 * half of the screen. Each frame it draws a background, two flag images, a title and two posed
 * soldier figures. Each figure wears fixed default gear, replaced by the first matching class's
 * armour and first gun when such a class exists. A click writes the side into the player's
 * WW2Player record, resets selClas, notifies the server and closes the screen. Depending on
 * WWIIDataHandler.gameType, it then sends a PacketKill, opens GUI 12, or both. renderPlayer sets
 * the shared side field from the mouse position, and func_73876_c eases the s1 and s2 turn angles
 * from it.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.packet.PacketKill;
import ww2.packet.PacketWW2Player;

@SideOnly(Side.CLIENT)
public class GuiChooseSide extends GuiScreen
{
	private static final ResourceLocation texturepath = new ResourceLocation("ww2:textures/gui/chooseside.png");
	private static final ResourceLocation bkgrnd = new ResourceLocation("ww2:textures/gui/background.png");
	private GuiButton axis;
	private GuiButton allies;
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	private int am = 1;
	private int sz = 1;
	private RenderItem itemRender;
	private int xSize = 176;
	private int ySize = 166;
	private int guiX;
	private int guiY;
	protected int guiLeft;
	protected int guiTop;
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Both pairs centre a 176x166 box on the screen; for a 427x240 screen that gives guiX =
        // 125 and guiY = 37.
        guiX = (this.field_146294_l - xSize) / 2;
        guiY = (this.field_146295_m - ySize) / 2;
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        int w = (this.field_146294_l - 240) / 2;
        int h = (this.field_146295_m - 100) / 2;
        // Two invisible areas spanning a 240-pixel strip centred horizontally, with ids 1 and 2
        // chosen to match the side numbers func_146284_a assigns.
        allies = new GuiInvisButton(1, w, h, 100, 130, "");
        axis = new GuiInvisButton(2, w + 120, h, 120, 130, "");
        this.field_146292_n.clear();
    }
	
    @Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;
		WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
		int prevSide = wwp.side;
		// A click exactly on the centre column matches neither test and changes nothing; any other
		// click picks side 1 on the left half or side 2 on the right half.
		if(mouseX < guiXCentre || mouseX > guiXCentre)
		{
			wwp.side = (mouseX < guiXCentre) ? 1 : 2;
			wwp.selClas = -1;
			this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("ww2:click"), 1.0F));
			// The side and the cleared selClas are sent before the screen closes, so the server
			// holds the new choice before any follow-up GUI or packet.
			WWII.ww2Channel.sendToServer(new PacketWW2Player(this.field_146297_k.field_71439_g, true));
			this.field_146297_k.field_71439_g.func_71053_j();
			// First pick in Assault, Engagement or Escort opens GUI 12 without a kill. In TDM a
			// first pick skips this branch and, since 0 differs from the new side, falls into the
			// next one and sends the PacketKill.
			if(prevSide == 0 && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") || WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
			{
				this.field_146297_k.field_71439_g.openGui(WWII.instance, 12, this.field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
			}
			else if(prevSide != wwp.side && (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") || WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
			{
				WWII.ww2Channel.sendToServer(new PacketKill(this.field_146297_k.field_71439_g, 3));				
				 if(!WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
				 {
					 this.field_146297_k.field_71439_g.openGui(WWII.instance, 12, this.field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
				 }
			}
		}
	}
    
	protected int paneWidth = 256;
	protected int paneHeight = 202;
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		// Eases s1 toward 45 at 10 per call and back to 0 at 15 per call, both clamped: 0, 10, 20,
		// 30, 40, 45 on the way up and 45, 30, 15, 0 on the way down. Side comes from
		// renderPlayer's last mouse test.
		if(side == 1)
		{
			if(s1 < 45.0F)s1 += 10.0F;
			if(s1 > 45.0F)s1 = 45.0F;
		}
		else
		{
			if(side == 1)side = 0;
			if(s1 > 0.0F)s1 -= 15.0F;
			if(s1 < 0.0F)s1 = 0.0F;
		}
		// Same easing for s2 on the right figure, driven by side being 2.
		if(side == 2)
		{
			if(s2 < 45.0F)s2 += 10.0F;
			if(s2 > 45.0F)s2 = 45.0F;
		}
		else
		{
			if(s2 > 0.0F)s2 -= 15.0F;
			if(s2 < 0.0F)s2 = 0.0F;
		}
	}
	
	protected void func_146284_a(GuiButton guibutton)
    {
        // Disabled buttons are ignored.
        if (guibutton.field_146124_l)
        {
    		WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
    		int prevSide = wwp.side;
        	// The button id becomes the side, so ids 1 and 2 from the init method map straight to
        	// sides 1 and 2. Like the mouse handler, this path also resets selClas to -1.
        	wwp.side = guibutton.field_146127_k;
        	wwp.selClas = -1;
    		WWII.ww2Channel.sendToServer(new PacketWW2Player(this.field_146297_k.field_71439_g, true));
    		this.field_146297_k.field_71439_g.func_71053_j();
			// Same follow-up rules as func_73864_a: GUI 12 on a first pick in the three objective
			// modes, otherwise a PacketKill on a real change, plus GUI 12 outside TDM.
			if(prevSide == 0 && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") || WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
			{
				this.field_146297_k.field_71439_g.openGui(WWII.instance, 12, this.field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
			}
			else if(prevSide != wwp.side && (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Engagement") || WWIIDataHandler.gameType.equalsIgnoreCase("Escort")))
			{
				WWII.ww2Channel.sendToServer(new PacketKill(this.field_146297_k.field_71439_g, 3));			
				 if(!WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))
				 {
					 this.field_146297_k.field_71439_g.openGui(WWII.instance, 12, this.field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
				 }
			}
        }
    }
    
	EntitySoldier soldier = null;
	 EntitySoldier soldier2 = null;
	private float xSizeFloat;
	private float ySizeFloat;
	private float s1;
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		xSizeFloat = mouseX;
		ySizeFloat = mouseY;
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;
        
		this.field_146297_k.field_71446_o.func_110577_a(bkgrnd);
        // Covers the whole screen, since the rectangle is the full width and height.
        this.drawFullRect(0, 0, 0, 0, field_146294_l, field_146295_m);
        
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/countries/usbase.png"));
        // Flags sit a quarter and three quarters across: on a 427-wide screen guiXCentre is 213,
        // so they are drawn at x 76 and x 289, each 50x50.
        drawFullRect(guiXCentre / 2 - 30, 30, 0, 0, 50, 50);
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/countries/germanbase.png"));
        drawFullRect((guiXCentre / 2) + (guiXCentre) - 30, 30, 0, 0, 50, 50);
		field_146289_q.func_78261_a("Choose a Side", (guiXCentre - 40), 30, 14737632);
		
		// Both preview soldiers are made once in the player's world and reused across frames; only
		// the name and gear are refreshed each draw.
		if(soldier == null) soldier = new EntitySoldier(this.field_146297_k.field_71439_g.field_70170_p);
		soldier.player = true;
		soldier.playerName = this.field_146297_k.field_71439_g.func_70005_c_();
		if(soldier2 == null) soldier2 = new EntitySoldier(this.field_146297_k.field_71439_g.field_70170_p);
		soldier2.player = true;
		soldier2.playerName = this.field_146297_k.field_71439_g.func_70005_c_();
		int left = guiLeft;
		int top = guiTop;
		WW2Class clas = null;
		WW2Class clas2 = null;
		// Takes the first non-null class whose side is 1; the next loop does the same for side 2.
		// With no match the default gear stays.
		for(WW2Class cl : WWIIDataHandler.classes)
		{
			if(cl != null && cl.side == 1)
			{
				clas = cl;
				break;
			}
		}
		for(WW2Class cl : WWIIDataHandler.classes)
		{
			if(cl != null && cl.side == 2)
			{
				clas2 = cl;
				break;
			}
		}
		// The default US gear and rifle are set every frame, before any class-based gear, so a
		// class without usable armour or gun still shows this kit.
		soldier.func_70062_b(4, new ItemStack(WWII.usHelm));
		soldier.func_70062_b(3, new ItemStack(WWII.usShirt));
		soldier.func_70062_b(2, new ItemStack(WWII.usPants));
		soldier.func_70062_b(1, new ItemStack(WWII.usBoots));
		soldier.func_70062_b(0, new ItemStack(WWII.garand));
		((ItemGun)soldier.func_70694_bm().func_77973_b()).createNBTData(soldier.func_70694_bm());
		if(clas != null)
		{
    		ItemStack[] armor = new ItemStack[4];
    		armor = new ItemStack[4];
    		ArrayList<ItemStack[]> armors = new ArrayList<ItemStack[]>();
    		int pos = 0;
    		// Packs each armour row that has at least one registered item into its own 4-slot
    		// array; pos only advances after a row placed something, so rows whose four names all
    		// fail to resolve are skipped.
    		for(int x = 0; x < clas.armor.length; x ++)
    		{
    			boolean posed = false;
    			for(int i = 0; i < 4; i++)
    			{
    				Item item = GameRegistry.findItem("ww2", clas.armor[x][i]);
    				if(item != null)
    				{
    					if(armors.isEmpty() || pos >= armors.size())
    						armors.add(new ItemStack[4]);
    					armors.get(pos)[i] = new ItemStack(item);
    					posed = true;
    				}
    			}
    			if(posed)
    				pos++;
    		}
    		Random rand = new Random();
    		if(!armors.isEmpty())
    		{
    			int po = 0;
    			// Only the first packed set is shown. Its columns go in reverse: column 0 to slot
    			// 4 and column 3 to slot 1.
    			armor = armors.get(po);
				soldier.func_70062_b(1, armor[3]);
				soldier.func_70062_b(2, armor[2]);
				soldier.func_70062_b(3, armor[1]);
				soldier.func_70062_b(4, armor[0]);
    		}
			// The first primary name that resolves to an ItemGun replaces the held rifle, and its
			// NBT data is built as for the default gun.
			for(int i = 0; i < clas.primaries.length; i++)
			{
				if(GameRegistry.findItem("ww2", clas.primaries[i]) != null && GameRegistry.findItem("ww2", clas.primaries[i]) instanceof ItemGun)
				{
					soldier.func_70062_b(0, new ItemStack(GameRegistry.findItem("ww2", clas.primaries[i])));
					((ItemGun)soldier.func_70694_bm().func_77973_b()).createNBTData(soldier.func_70694_bm());
					break;
				}
			}
		}
		// On a 427x240 screen this draws the left figure at x 101, y 220 with scale 66 (667 / 10);
		// the mouse x decides which figure turns.
		renderPlayer((guiXCentre / 2) + 25 - 30, guiYCentre + 100, (field_146294_l + field_146295_m) / 10, (int) mouseX, 0.0F, soldier);
		
		soldier2.func_70062_b(4, new ItemStack(WWII.germanHelm));
		soldier2.func_70062_b(3, new ItemStack(WWII.germanShirt));
		soldier2.func_70062_b(2, new ItemStack(WWII.germanPants));
		soldier2.func_70062_b(1, new ItemStack(WWII.germanBoots));
		soldier2.func_70062_b(0, new ItemStack(WWII.kar98));
		((ItemGun)soldier2.func_70694_bm().func_77973_b()).createNBTData(soldier2.func_70694_bm());
		if(clas2 != null)
		{
    		ItemStack[] armor = new ItemStack[4];
    		armor = new ItemStack[4];
    		ArrayList<ItemStack[]> armors = new ArrayList<ItemStack[]>();
    		int pos = 0;
    		for(int x = 0; x < clas2.armor.length; x ++)
    		{
    			boolean posed = false;
    			for(int i = 0; i < 4; i++)
    			{
    				Item item = GameRegistry.findItem("ww2", clas2.armor[x][i]);
    				if(item != null)
    				{
    					if(armors.isEmpty() || pos >= armors.size())
    						armors.add(new ItemStack[4]);
    					armors.get(pos)[i] = new ItemStack(item);
    					posed = true;
    				}
    			}
    			if(posed)
    				pos++;
    		}
    		Random rand = new Random();
    		if(!armors.isEmpty())
    		{
    			int po = 0;
    			armor = armors.get(po);
				soldier2.func_70062_b(1, armor[3]);
				soldier2.func_70062_b(2, armor[2]);
				soldier2.func_70062_b(3, armor[1]);
				soldier2.func_70062_b(4, armor[0]);
    		}

			for(int i = 0; i < clas2.primaries.length; i++)
			{
				if(GameRegistry.findItem("ww2", clas2.primaries[i]) != null && GameRegistry.findItem("ww2", clas2.primaries[i]) instanceof ItemGun)
				{
					soldier2.func_70062_b(0, new ItemStack(GameRegistry.findItem("ww2", clas2.primaries[i])));
					((ItemGun)soldier2.func_70694_bm().func_77973_b()).createNBTData(soldier2.func_70694_bm());
					break;
				}
			}
		}
		// The right figure is offset by guiXCentre, so on a 427-wide screen it lands at x 314. Its
		// sideIndex of 1.0 selects the mirrored turning rules.
		renderPlayer((guiXCentre / 2) + 25 + guiXCentre - 30, guiYCentre + 100, (field_146294_l + field_146295_m) / 10, (int) mouseX, 1.0F, soldier2);
	}
	
	 private float ps1 = 0.0F;
	 private float s2;
	 private float ps2 = 0.0F;
    private int side = 0;
	/**
	 * Draws one entity at screen point (x, y) with the given scale and turns it toward the viewer
	 * when the mouse is over its half. The five angle fields are saved first and restored after
	 * drawing, so the per-frame offsets never pile up on the reused soldier.
	 */
	public void renderPlayer(int x, int y, int scale, float mouseX, float sideIndex, EntityLivingBase entity)
    {
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, 50.0F);
        // A negative X scale together with the 180-degree Z turn below makes the model stand
        // upright in screen space, where y grows downward.
        GL11.glScalef((float)(-scale), (float)scale, (float)scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        float f2 = entity.field_70761_aq;
        float f3 = entity.field_70177_z;
        float f4 = entity.field_70125_A;
        float f5 = entity.field_70758_at;
        float f6 = entity.field_70759_as;
        // The call between the two opposite 135-degree turns runs under the turned matrix, while
        // the model itself ends up unturned.
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        // The left figure starts 48 degrees off and gains s1, so a hovered left figure goes from
        // -48 to -3 as s1 rises to 45. The right figure starts at +44 and loses s2, reaching -1.
        if(sideIndex == 0.0F)
        {
        	entity.field_70761_aq -= 48.0F;
        	entity.field_70759_as -= 48.0F;
        	// When the mouse is not on this figure's half, side is cleared only if it still names
        	// this figure, so the other figure's claim is kept.
        	if(mouseX < guiXCentre)
        	{
        		side = 1;
        		entity.field_70761_aq += s1;
            	entity.field_70759_as += s1;
        	}
        	else
        	{
        		if(side == 1)
        		side = 0;
        		entity.field_70761_aq += s1;
            	entity.field_70759_as += s1;
        	}
        }
        else
        {
        	entity.field_70761_aq += 44.0F;
        	entity.field_70759_as += 44.0F;
        	if(mouseX > guiXCentre)
        	{
        		side = 2;
        		entity.field_70761_aq -= s2;
            	entity.field_70759_as -= s2;
        	}
        	else
        	{
        		if(side == 2)
        			side = 0;
        		entity.field_70761_aq -= s2;
            	entity.field_70759_as -= s2;
        	}
        }
        ps1 = s1;
        ps2 = s2;

        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        // Rendered at the origin because the matrix has already been moved to (x, y) and raised by
        // the entity's offset.
        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        entity.field_70761_aq = f2;
        entity.field_70177_z = f3;
        entity.field_70125_A = f4;
        entity.field_70758_at = f5;
        entity.field_70759_as = f6;
        GL11.glPopMatrix();
        // Undoes the lighting and texture-unit state changed for the entity render, so later GUI
        // drawing is not affected.
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }
    
    // Stretches the whole bound texture over the given rectangle
    public void drawFullRect(int x, int y, int u, int v, int width, int height)
    {
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Texture coordinates always run 0 to 1, so the whole image is scaled to width x height at
        // the screen's current z level.
        tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
        tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0D, 0.0D);
        tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0D, 0.0D);
        tessellator.func_78381_a();
    }
}
