/*
 * A client-side weapon loadout screen. On opening, it maps the player's saved primary and
 * secondary item names to list indices, then shows a paged grid of item buttons, 21 per page in
 * columns of seven. The grid comes from the weapons list in western mode, or otherwise from the
 * primaries or secondaries list chosen by the sec toggle. Item buttons store a selected index, and
 * the paging and toggle buttons change page or sec and rebuild the grid through addButtons.
 * "Choose" writes the names back to the WW2Player, sends both indices to the server in a
 * PacketMisc and closes the screen.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.packet.PacketMisc;

@SideOnly(Side.CLIENT)
public class GuiTDM extends GuiScreen
	{
    /**
     * Notional window size, used only to centre guiX/guiY and guiLeft/guiTop and to size the
     * buttons.
     */
    private int xSize = 176;
    /** The Y size of the inventory window in pixels. */
    private int ySize = 166;
	
	    /** Starting X position for the Gui. Inconsistent use for Gui backgrounds. */
    private int guiX;

    /** Starting Y position for the Gui. Inconsistent use for Gui backgrounds. */
    private int guiY;
	
	private GuiButton buy;
	private GuiButton left;
	private GuiButton right;
	private GuiButton up;
	private GuiButton down;
    private GuiButton doneButton;
	private GuiButton swi;
	private int country;
	private GuiButton us;
	private GuiButton ge;
	private GuiButton uk;
	/**
	 * Zero-based page index; page p shows list entries p*21 through p*21+20.
	 */
	private int page = 0;
	private float xSize_lo;
	private float ySize_lo;
	protected int guiLeft;
	protected int guiTop;
	
	/**
	 * Returning false keeps the game running while this screen is open.
	 */
	public boolean func_73868_f()
    {
    	return false;
    }
	
	public GuiTDM()
	{
		// Each screen gets its own item renderer, used by every renderItem overload.
		itemRender = new RenderItem();
	}
	
	private int stackSize = 1;
	
	/**
	 * selItem indexes weapons in western mode and primaries otherwise; selSItem indexes
	 * secondaries. Both are positions in the lists after reising and type14 are removed.
	 */
	private int selItem;
	private int selSItem;
	
	/**
	 * True while the secondaries list is shown instead of the primaries.
	 */
	private boolean sec;
	
	/**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        // Runs when the screen opens and again on resize, so the saved selection is looked up
        // again each time.
        super.func_73866_w_();
        WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
        
        // Removing these two items before the lookups keeps the indices found below in step with
        // the lists the grid is built from.
        CommonProxy.primaries.remove(WWII.reising);
        CommonProxy.secondaries.remove(WWII.type14);
        
        if (wwp.selPrim != null && !wwp.selPrim.isEmpty()) {
        	// The stored name is resolved in the "ww2" registry domain; if that item is not in the
        	// list, indexOf gives -1 and the selection falls back to 0.
        	int index = (WWIIDataHandler.western ? CommonProxy.weapons : CommonProxy.primaries).indexOf(GameRegistry.findItem("ww2", wwp.selPrim));
        	selItem = index >= 0 ? index : 0;
        }
        
        if (wwp.selSeco != null && !wwp.selSeco.isEmpty()) {
        	int index = CommonProxy.secondaries.indexOf(GameRegistry.findItem("ww2", wwp.selSeco));
        	selSItem = index >= 0 ? index : 0;
        }
        
        // For example, a 427-pixel-wide screen gives (427-176)/2 = 125 as the left edge.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        
        // Calculate starting x and y of the gui.
        this.guiX = (this.field_146294_l - this.xSize) / 2;
        this.guiY = (this.field_146295_m - this.ySize) / 2;

        // Width for the doubled gui buttons.
        int buttonWidth = this.xSize / 2 - 10;

       
        this.buy= new GuiButton(0, this.guiX + 80, guiY + 143, xSize - 100, 20, "Choose");
        
        this.left = new GuiButton(1, this.guiX + 30, guiY + 85, xSize - 160, 20, "<");
        this.right = new GuiButton(2, this.guiX + 128, guiY + 85, xSize - 160, 20, ">");
        this.doneButton = new GuiButton(3, this.guiX + 49, guiY + 110, xSize - 100, 20, "Exit");
        
        // up and down reuse ids 1 and 2, because the action handler dispatches by id: 1 means next
        // page and 2 means previous page.
        this.up= new GuiButton(1, this.guiX - 5, guiY + 143, xSize - 160, 20, ">");
        this.down = new GuiButton(2, this.guiX - 25, guiY + 143, xSize - 160, 20, "<");
        
        
        

        addButtons();
    }

    /**
     * Rebuilds the whole button list from the current page and sec; init calls it, and so does
     * every page or list change.
     */
    public void addButtons() {
    	  // Recreated on each rebuild so its label names the list the button switches to; id 3 is
    	  // the toggle.
    	  this.swi = new GuiButton(3, guiX + 80, guiY, xSize - 100, 20, sec ? "Primary" : "Secondary");
    	  
        // Clearing first keeps repeated rebuilds from stacking old item buttons.
        this.field_146292_n.clear();
        this.field_146292_n.add(this.buy);
        // Western mode has only the single weapons list, so the toggle is left out there.
        if (!WWIIDataHandler.western) {
        	this.field_146292_n.add(this.swi);
        }
        this.buy.field_146124_l = false;
        this.field_146292_n.add(this.up);
        this.field_146292_n.add(this.down);
        
        // Repeats the removal from init so every rebuild works from lists without these two items.
        if (CommonProxy.primaries.contains(WWII.reising)) {
        	CommonProxy.primaries.remove(WWII.reising);
        }
        if (CommonProxy.secondaries.contains(WWII.type14)) {
        	CommonProxy.secondaries.remove(WWII.type14);
        }
        
        ArrayList<Item> items = WWIIDataHandler.western ? CommonProxy.weapons : sec ? CommonProxy.secondaries : CommonProxy.primaries;
        ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < items.size(); i++)
		{
        	// In western mode only guns with western damage are offered
        	if (WWIIDataHandler.western) {
        		if (!(items.get(i) instanceof ItemGun) || ((ItemGun)items.get(i)).westDamage <= 0) {
		    		continue;
		    	}
        	}
			stacks.add(new ItemStack(items.get(i)));
		}
        
        // times is the row within a column (1 to 7) and row is the column number. For example,
        // slot 0 lands at x guiX+11 and y guiY+18, and slot 7 starts column two at x guiX+41 and y
        // guiY+18.
        int times = 1;
        int row = 1;
        boolean set = false;
        for (int i = page * 21; i < ((page + 1) * 21); i ++)
    	{
    		// Slots past the end of the list still advance the layout but add no button, so the
    		// last page may be only partly filled.
    		if (i < stacks.size())
    		{
    			// The id uses the absolute index i (in western mode the gun's index in weapons), not
    			// the slot on the page. So a selection stays valid across pages.
    			this.field_146292_n.add(new GuiItemButton(2000 + (WWIIDataHandler.western ? CommonProxy.weapons.indexOf(stacks.get(i).func_77973_b()) : i), this.guiX - 19 + row * 30, guiY + (times * 18), 20, 20, "", stacks.get(i)));
	    		
    		}
    		times++;
    		if (times >= 8)
    		{
    			times = 1;
    			row ++;
    		}
    	}
        

        
        this.buy.field_146124_l = true;
    }
    
    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton guibutton)
    {	
    	// This list, or secondaries when sec is set, gives the item count that bounds paging; the
    	// unfiltered primary list is also used below to resolve selItem.
    	ArrayList<Item> items = WWIIDataHandler.western ?  CommonProxy.weapons : CommonProxy.primaries;
        ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < items.size(); i++)
		{
			stacks.add(new ItemStack(items.get(i)));
		}
        
        ArrayList<Item> items2 = CommonProxy.secondaries;
        ArrayList<ItemStack> stacks2 = new ArrayList<ItemStack>();
        for (int i = 0; i < items2.size(); i++)
		{
			stacks2.add(new ItemStack(items2.get(i)));
		}
        
        if (this.sec) {
        	stacks = stacks2;
        }
        // Only enabled buttons act.
        if (guibutton.field_146124_l)
        {
        	// Item buttons carry 2000 plus the list index; the index is stored for whichever list
        	// is showing.
        	if (guibutton.field_146127_k >= 2000)
        	{
        		int id = guibutton.field_146127_k - 2000;
        		if (this.sec) {        			
        			selSItem = id;
        		} else {
        			selItem = id;
        		}
        	}
        	else if (guibutton.field_146127_k == 1)
        	{
        		// Next page wraps to 0 once page reaches size/21. With 30 items, 30/21 = 1, so
        		// pages 0 and 1 alternate.
        		if (page >= (stacks.size() / 21))
        		{
        			page = 0;
        		}
        		else
        			page ++;
        		
        		addButtons();
        	}
        	else if (guibutton.field_146127_k == 2)
        	{
        		// Previous page from page 0 wraps to the last page, size/21; with 30 items that is
        		// page 1.
        		if (page <= 0)
        		{
        			page = stacks.size() / 21;
        		}
        		else
        			page --;
        		
        		addButtons();
        	}
        	else if (guibutton.field_146127_k == 3)
        	{
        		// The two lists can have different page counts, so switching lists starts at page
        		// 0.
        		sec = !sec;
        		page = 0;
        		addButtons();
        	}
        	else if (guibutton.field_146127_k == 0) {
        		// The selected indices are turned back into registry names on the player. The
        		// secondary is saved only outside western mode, but both indices go in the packet
        		// with the value 5.
        		WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);
				wwp.selPrim = GameRegistry.findUniqueIdentifierFor(items.get(selItem)).name;
				if (!WWIIDataHandler.western) {
					wwp.selSeco = GameRegistry.findUniqueIdentifierFor(stacks2.get(selSItem).func_77973_b()).name;
				}
				WWII.ww2Channel.sendToServer(new PacketMisc(5, field_146297_k.field_71439_g, selItem, selSItem));
        		// Closes the screen once the choice has been sent.
        		field_146297_k.field_71439_g.func_71053_j();
        	}
        }
    }
	
	/**
     * Args: mouseX, mouseY, renderPartialTicks
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        
        // Centres a 256x202 pane that anchors the name text at (+70, +185). For example, a screen
        // height of 240 gives paneTop 19 and text at y 204.
        int paneLeft = (this.field_146294_l - this.paneWidth) / 2;
		int paneTop = (this.field_146295_m - this.paneHeight) / 2;
        
        GL11.glPushMatrix();

		GL11.glScalef(1f, 1f, 1F);

		int i = 176, j = 130;
		int centreX = this.field_146294_l;
		centreX /= 2;
		int centreY = this.field_146295_m;
		centreY /= 2;
		// Binds the background texture, which is drawn 250x150 with its corner at 120 left and 69
		// above the screen centre.
		this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/blank.png"));
		// Draw texture
		this.func_73729_b(centreX - 120, centreY - 69, 0, 0, 250, 150);
		
		GL11.glPopMatrix();
		
        ArrayList<Item> items2 = CommonProxy.primaries;
        
        // Uses the same list choice as addButtons, so the indices point into the list whose
        // buttons are shown.
        ArrayList<Item> items = WWIIDataHandler.western ? CommonProxy.weapons : sec ? CommonProxy.secondaries : CommonProxy.primaries;
       if (WWIIDataHandler.western) {
    	   // Western mode shows the selected weapon's name in dark gray.
    	   if (selItem >= 0 && items.get(selItem) != null)
           this.field_146289_q.func_78261_a(EnumChatFormatting.DARK_GRAY+items.get(selItem).func_77653_i(null), paneLeft + 70, paneTop + 185, 14737632);
       } else if (selItem >= 0 && !sec) {
    	   if (items.get(selItem) != null) 
    	   this.field_146289_q.func_78261_a(EnumChatFormatting.BOLD + "" + EnumChatFormatting.YELLOW +items.get(selItem).func_77653_i(null), paneLeft + 70, paneTop + 185, 14737632);
       } else {
    	   // Here items is secondaries, so it is indexed with selSItem.
    	   if (selSItem >= 0 && items.get(selSItem) != null) {
        	  Item it = (items).get(selSItem);
            	  this.field_146289_q.func_78261_a(EnumChatFormatting.BOLD + "" + EnumChatFormatting.YELLOW +it.func_77653_i(null), paneLeft + 70, paneTop + 185, 14737632);
            	  // List the guns this attachment fits, highlighting the selected primary
            	  if (it instanceof ItemAttachment) {
            		  ItemAttachment attachment = (ItemAttachment)(it);
            		  int pos = 0;
            		  // The selected primary is looked up in primaries so it can be compared with
            		  // each compatible gun; each entry is cast to ItemGun to get its short name,
            		  // one line every 10 pixels.
            		  Item primary = items2.get(selItem);
            		  for (Item gun : attachment.guns) {
            			  this.field_146289_q.func_78261_a(((primary!= null && gun == primary)? (EnumChatFormatting.GOLD) : (EnumChatFormatting.DARK_GRAY)) + " -"+((ItemGun)gun).getShortName(), paneLeft + 70, paneTop + 195+pos * 10, 14737632);
            			  pos++;
            		  }
            	  }
            	  // Bayonets list their guns the same way and at the same position as attachments.
            	  if (it instanceof ItemBayonet) {
            		  ItemBayonet bayonet = (ItemBayonet)(it);
            		  int pos = 0;
            		  Item primary = items2.get(selItem);
            		  for (Item gun : bayonet.guns) {
            			  this.field_146289_q.func_78261_a(((primary!= null && gun == primary)? (EnumChatFormatting.GOLD) : (EnumChatFormatting.DARK_GRAY)) + " -"+((ItemGun)gun).getShortName(), paneLeft + 70, paneTop + 195+pos * 10, 14737632);
            			  pos++;
            		  }
            	  }
           }
       }

        // The superclass draws the buttons, item buttons included, on top of the background and
        // text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.xSize_lo = (float)mouseX;
        this.ySize_lo = (float)mouseY;

        int k = this.guiLeft;
        int l = this.guiTop;

    }
    
    /**
     * Pane size used only to place the selected-item text in func_73863_a.
     */
    protected int paneWidth = 256;
	protected int paneHeight = 202;
	
	private net.minecraft.client.renderer.entity.RenderItem itemRender;
    

    /**
     * Defaults to the large (2x) size with no selection marker.
     */
    public void renderItem(ItemStack item, int x, int y)
    {
    	renderItem(item,x,y, true);
    }
    
    /**
     * Defaults to no selection marker.
     */
    public void renderItem(ItemStack item, int x, int y, boolean scaleLarge) {
    	renderItem(item,x,y, scaleLarge, false);
    }

    
    /**
     * Renders an item stack, optionally scaled up and marked as selected.
     */
    public void renderItem(ItemStack item, int x, int y, boolean scaleLarge, boolean disableLight)
    {
        // Lighting and normal rescaling are set before the RenderHelper lighting call, and the
        // matrix is pushed so the translations and scales below stay local to this item.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        net.minecraft.client.renderer.RenderHelper.func_74520_c();
        
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        
        // At large size, a selected item first gets an overlay with a green "[]" label at 2x,
        // shifted (-6, -7) in its own matrix; then the item itself is scaled 2x.
        if(scaleLarge)
        {
        	if(disableLight)
        	{
        		GL11.glPushMatrix();
				GL11.glTranslatef(-6F, -7f, .0F);
		        GL11.glScalef(2f, 2f, 2F);
				itemRender.func_94148_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), item, 0,
								   0, EnumChatFormatting.GREEN + "[]");
				
				GL11.glPopMatrix();
        	}
        	
	        GL11.glScalef(2f, 2f, 2F);
        }
        else
        {
        	// At small size, the marker is drawn at 1.4x, shifted (-2.75, -2.5), and the item is
        	// offset (6, 4.5) and scaled 1.1x.
        	if(disableLight)
        	{
        		GL11.glPushMatrix();
                GL11.glTranslatef(-2.75F, -2.5f, 0);
                GL11.glScalef(1.4f, 1.4f, 1F);
        		
        		itemRender.func_94148_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), item, 0,
						   0, EnumChatFormatting.GREEN + "[]");
        		GL11.glPopMatrix();
        	}
        	
	        GL11.glTranslatef(6f, 4.5f, 0);
	        GL11.glScalef(1.1f, 1.1f, 1F);
        }
        
        // Draws the stack at the origin of the transformed matrix.
        itemRender.func_77015_a(field_146297_k.field_71466_p, field_146297_k.func_110434_K(), item, 0,
                                0);
        
        // Restores lighting, turns off texturing on the lightmap unit, switches back to the
        // default unit and resets the colour to white so later GUI drawing is not tinted.
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glColor4f(1, 1, 1, 1);
    }

/**
 * An inner class, so each button can read the screen's sec, selItem and selSItem and call its
 * renderItem. Its fields reuse GuiButton's names and hide the inherited ones; the constructor
 * fills both sets.
 */
@SideOnly(Side.CLIENT)
public class GuiItemButton extends GuiButton {
	 protected int field_146120_f;
	    protected int field_146121_g;
	    public int field_146128_h;
	    public int field_146129_i;
	    public String field_146126_j;
	    public int field_146127_k;
	    public boolean field_146124_l;
	    /**
	     * When false, only the item is drawn, with no button frame or label.
	     */
	    public boolean drawButton = false;
	    /** Button state: 0: No cursor on button; 1: cursor on button */
	    protected boolean field_82253_i;
	    
	    public ItemStack item;
	    /**
	     * Draws at 2x unless cleared.
	     */
	    public boolean scaleLarge = true;
	    
	    public GuiItemButton(int id, int x, int y, String text, ItemStack stack)
	    {
	        // Uses a default size of 200x20.
	        this(id, x, y, 200, 20, text, stack);
	    }

	    /**
	     * isDraw decides whether the button frame and label are drawn.
	     */
	    public GuiItemButton(int id, int x, int y, int width, int height, String text, ItemStack stack, boolean isDraw)
	    {
	        this(id,x,y,width,height,text,stack);
	        drawButton = isDraw;
	    }
	    
	    public GuiItemButton(int id, int x, int y, int width, int height, String text, ItemStack stack)
	    {
	    	super(id, x, y, width, height, text);
	        // These defaults are overwritten by the width and height arguments a few lines below.
	        this.field_146120_f = 200;
	        this.field_146121_g = 20;
	        this.field_146124_l = true;
	        this.field_146127_k = id;
	        this.field_146128_h = x;
	        this.field_146129_i = y;
	        this.field_146120_f = width;
	        this.field_146121_g = height;
	        this.field_146126_j = text;
	        item = stack;
	    }

	    /**
	     * Returns 0 if the button is disabled, 1 if the mouse is NOT hovering over this button and 2 if it IS hovering over this button.
	     */
	    public int func_146114_a(boolean hovered)
	    {
	        byte b0 = 1;

	        if (!this.field_146124_l)
	        {
	            b0 = 0;
	        }
	        else if (hovered)
	        {
	            b0 = 2;
	        }

	        return b0;
	    }

	    /**
	     * Fired when the mouse button is dragged. Equivalent of MouseListener.mouseDragged(MouseEvent e).
	     */
	    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}

	    /**
	     * Fired when the mouse button is released. Equivalent of MouseListener.mouseReleased(MouseEvent e).
	     */
	    public void func_146118_a(int mouseX, int mouseY) {}

	    /**
	     * Returns true if the mouse has been pressed on this control. Equivalent of MouseListener.mousePressed(MouseEvent
	     * e).
	     */
	    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	    {
	        // The hit test uses the unshifted position and size. For example, x 41, y 18 and size
	        // 20 accept clicks from x 41 to 60 and y 18 to 37.
	        return this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	    }

	    /**
	     * Whether the mouse cursor is currently over the button.
	     */
	    public boolean func_146115_a()
	    {
	        return this.field_146123_n;
	    }

	    /**
	     * Left empty, so hovering does nothing extra.
	     */
	    public void func_146111_b(int mouseX, int mouseY) {}

	    public void func_146113_a(SoundHandler soundHandler)
	    {
	        // Plays the standard button-press sound when clicked.
	        soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
	    }

	    public int func_146117_b()
	    {
	        return this.field_146120_f;
	    }

	    public int func_154310_c()
	    {
	        return this.field_146121_g;
	    }

	    /**
	     * Draws this button to the screen.
	     */
	    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	    {
	    	// The frame is drawn at the button position, shifted (-9, -6) and scaled 1.5x.
	    	if (this.drawButton)
	        {
	    		GL11.glPushMatrix();
				GL11.glTranslatef(this.field_146128_h, this.field_146129_i, 0);
	    		GL11.glTranslatef(-9, -6, 0);
	    		GL11.glScalef(1.5f, 1.5f, 1F);
	    		GL11.glTranslatef(3, 3, 0);
	    		
	            FontRenderer fontrenderer = mc.field_71466_p; 
	            mc.func_110434_K().func_110577_a(field_146122_a);
	            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	            // The hover box uses the same (-9, -6) shift as the drawn frame.
	            this.field_146123_n = mouseX >= this.field_146128_h - 9 && mouseY >= this.field_146129_i - 6 && mouseX < this.field_146128_h - 9 + this.field_146120_f && mouseY < this.field_146129_i - 6 + this.field_146121_g;
	            int k = this.func_146114_a(this.field_146123_n);
	            GL11.glEnable(GL11.GL_BLEND);
	            OpenGlHelper.func_148821_a(770, 771, 1, 0);
	            GL11.glBlendFunc(770, 771);
	            // The texture row comes from the hover state: 0 for disabled, 1 for normal, 2 for
	            // hovered. For example, hovered gives v = 46 + 2*20 = 86.
	            this.func_73729_b(0, 0, 0, 46 + k * 20, 10, 20);
	            this.func_73729_b(10, 0, 190, 46 + k * 20, 10, 20);
	            this.func_146119_b(mc, mouseX, mouseY);
	            int l = 14737632;
	
	            // Colour priority is an explicit packedFGColour first, then the disabled colour,
	            // then the hover colour.
	            if (this.packedFGColour != 0)
	            {
	                l = this.packedFGColour;
	            }
	            else if (!this.field_146124_l)
	            {
	                l = 10526880;
	            }
	            else if (this.field_146123_n)
	            {
	                l = 16777120;
	            }
	
	            this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
	            GL11.glPopMatrix();
	        }

	    	// The selected item is drawn highlighted
	    	GuiTDM.this.renderItem(item, this.field_146128_h - 7, this.field_146129_i - 8, this.scaleLarge, (field_146127_k - 2000) == (sec ? GuiTDM.this.selSItem : GuiTDM.this.selItem));
	    	// Lighting is switched off after the item so later GUI drawing is unlit.
	    	GL11.glDisable(GL11.GL_LIGHTING);
	    }

}
	private static final ResourceLocation RES_ITEM_GLINT = new ResourceLocation("textures/misc/enchanted_item_glint.png");
}
