/*
 * Client-side screen that lists every entry of the static WWIIDataHandler.classes list, four per
 * page, each with a name button, an "Edit Cost" button and an "x" delete button. setButtons
 * rebuilds all buttons from that shared list and counts pages. The draw method then enables, shows
 * and repositions only the rows on the current page and hides the rest. Clicks are routed by
 * button id: 1 to 4 are the fixed paging, exit and add buttons, and the 1000, 2000 and 3000
 * offsets mark a row's name, delete and cost buttons. Adding or deleting edits the static list,
 * sends a new WWIIDataHandler to the server, then rebuilds the buttons.
 */
package ww2.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.handlers.Position;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketOpenGui;

@SideOnly(Side.CLIENT)
public class GuiOPClassList extends GuiScreen
{
	public	boolean func_73868_f(){
		return false;
	}

	private	int			xSize		= 176, ySize = 166, guiX, guiY;
	private	int			type		= 0;

	private	GuiButton	left, right, doneButton, newButton;
	private	WWIIDataHandler		data;
	private	int			page		= 0, maxPages = 0;
	private float		xSize_lo, ySize_lo;

	private RenderItem	itemRender;

	private	int			editingName	= -1;
	private	GuiButton	lde, rde;

	public GuiOPClassList(){
		super();
		itemRender	= new RenderItem();
		data		= new WWIIDataHandler();
	}

	private int stackSize = 1;

	/**
	 * Centres the 176x166 frame; a 427-wide screen gives guiX = (427 - 176) / 2 = 125. It then
	 * places the fixed buttons relative to that corner and calls setButtons last, because the row
	 * buttons need guiX and guiY.
	 */
	@Override
	public	void	func_73866_w_(){
		super.func_73866_w_();
		this.guiLeft = (this.field_146294_l - this.xSize) / 2;
		this.guiTop = (this.field_146295_m - this.ySize) / 2;
		guiX = (this.field_146294_l - this.xSize) / 2;
		guiY = (this.field_146295_m - this.ySize) / 2;

		int	size	= xSize / 2 - 10;

		left	= new GuiButton(1, guiX + 30, 170 + guiY, xSize - 160, 20, "<");
		right	= new GuiButton(2, guiX + 128, 170 + guiY, xSize - 160, 20, ">");
		doneButton = new GuiButton(3, guiX + 49, 170 + guiY, xSize - 100, 20, "Exit");
		newButton = new GuiButton(4, guiX + 149, guiY - 20, xSize - 100, 20, "New");


		setButtons();
	}

	/**
	 * Parallel lists where index i belongs to WWIIDataHandler.classes index i; the draw loop
	 * indexes all three by class index, so they must be rebuilt whenever that list changes.
	 */
	private ArrayList<GuiButton>	nameButtons		= new ArrayList<GuiButton>();
	private ArrayList<GuiButton>	costButtons		= new ArrayList<GuiButton>();
	private ArrayList<GuiButton>	delButtons		= new ArrayList<GuiButton>();

	public static	String[]	sideName = {
			"Players", "Allies", "Axis"
	};

	/**
	 * Clears both its own lists and the screen's button list first, so repeated calls after an add
	 * or delete never duplicate buttons. The y positions set here are provisional (40 * i); the
	 * draw method moves visible rows into their page slot.
	 */
	public void setButtons(){
		nameButtons.clear();
		costButtons.clear();
		delButtons.clear();
		this.field_146292_n.clear();

		int	i	= 0;
		maxPages = 0;
		int cP = 0;

		this.field_146292_n.add(left);
		this.field_146292_n.add(right);
		this.field_146292_n.add(doneButton);
		this.field_146292_n.add(newButton);

		for(WW2Class clas : WWIIDataHandler.classes){

			GuiButton	nameButton	= new GuiButton(1000 + i,
					guiX - 18,
					12 + guiY + 40 * i,
					xSize - 20, 20,
					clas.cname);

			nameButtons.add(nameButton);
			this.field_146292_n.add(nameButton);

			GuiButton delete = new GuiButton(2000 + i, guiX + 178, guiY + 28 + 40 * i, xSize - 160, 20, "x");

			this.field_146292_n.add(delete);
			delButtons.add(delete);

			GuiButton	cost	= new GuiButton(3000 + i,
					guiX - 18,
					32 + guiY + 40 * i,
					xSize - 120, 16,
					"Edit Cost");

			this.field_146292_n.add(cost);
			costButtons.add(cost);


			// cP resets to 1 on reaching 5, so maxPages counts extra pages: 4 classes give 0, 5 to
			// 8 give 1, and 9 give 2.
			cP++;

			if(cP == 5){
				cP = 1;
				maxPages++;
			}


			i++;
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton){
		
		Position pl = new Position(
				this.field_146297_k.field_71439_g.field_70165_t,
				this.field_146297_k.field_71439_g.field_70163_u,
				this.field_146297_k.field_71439_g.field_70161_v);

		// Only enabled buttons act, and the draw loop disables off-page rows, so hidden buttons
		// cannot fire.
		if (guibutton.field_146124_l){
			if (guibutton.field_146127_k == 0){
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}

			else if (guibutton.field_146127_k == 1){
				// Paging wraps around: going back from page 0 lands on maxPages.
				if(page <= 0)
					page = maxPages;
				else
					page -= 1;
			}
			else if (guibutton.field_146127_k == 2){
				// Going forward past the last page returns to page 0.
				if(page >= maxPages)
					page= 0;
				else
					page += 1;
			}

			else if (guibutton.field_146127_k == 3){
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			}
			else if (guibutton.field_146127_k == 4){

				// Appends a default class, sends the whole data set to the server, then rebuilds
				// so the new row gets its buttons.
				WW2Class clas = new WW2Class();

				WWIIDataHandler.classes.add(clas);

				WWII.ww2Channel.sendToServer(new WWIIDataHandler());

				setButtons();
			}else if(guibutton.field_146127_k >= 3000){
				int	id	= guibutton.field_146127_k - 3000;
				// Opens gui 14 with the class index passed in the first coordinate argument.
				field_146297_k.field_71439_g.openGui(WWII.instance, 14, field_146297_k.field_71441_e, id, 0, 0);
			}else if(guibutton.field_146127_k >= 2000){

				int	id	= guibutton.field_146127_k - 2000;

				// Removes by index, which shifts later classes down; setButtons below reassigns
				// ids so they match the new positions.
				WWIIDataHandler.classes.remove(id);

				WWII.ww2Channel.sendToServer(new WWIIDataHandler());

				setButtons();
			}else  if (guibutton.field_146127_k >= 1000){
				int	id	= guibutton.field_146127_k - 1000;

				// Asks the server, through PacketOpenGui, to open gui 8 for the class at this
				// index.
				WWII.ww2Channel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 8, id, 0,0));
			}
		}

	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// var4 and var5 centre the 256x202 pane and serve as anchors for the side labels and the
		// page text.
		int var4 = (this.field_146294_l - this.paneWidth) / 2;
		int var5 = (this.field_146295_m - this.paneHeight) / 2;

		GL11.glPushMatrix();
		GL11.glScalef(1.0F, 1.0F, 1.0F);
		int xSizeOfTexture = 176;
		int ySizeOfTexture = 130;
		int xCenter = this.field_146294_l / 2;
		int yCenter = this.field_146295_m / 2;
		
		this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/bases.png"));
		func_73729_b(xCenter - 120, yCenter - 80, 0, 0, 250, 210);
		

		
		int	p	= 0;
		int	ax	= 0;

		
		for(int i = 0; i < WWIIDataHandler.classes.size(); i++){
			// A class is on the current page when i / 4 equals page, so page 1 covers indices 4 to
			// 7. p cycles 0 to 3 and picks the row slot; index 6 gives p = 2 and a y offset of 80.
			if(i / 4 == page && ax < 4){
				func_73729_b(xCenter - 120 + 12, yCenter - 80 + 5 + 40 * p, 0, 213, 254, 43);
				int	j	= WWIIDataHandler.classes.get(i).side;

				// Side value 2 is labelled Axis in dark red, and any other value is labelled
				// Allies in blue.
				this.field_146289_q.func_78261_a((j == 2 ? EnumChatFormatting.DARK_RED : EnumChatFormatting.BLUE) + "Side: " + (j == 2 ? "Axis" : "Allies"), var4 + 178, var5 + 34 + 40 * p, 14737632);
				// Rebinds the panel texture and resets the colour after drawing text, so the next
				// row's background draws from bases.png again.
				this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/bases.png"));
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

				ax++;
				nameButtons.get(i).field_146124_l = true;
				nameButtons.get(i).field_146125_m = true;
				delButtons.get(i).field_146124_l = true;
				delButtons.get(i).field_146125_m = true;
				nameButtons.get(i).field_146129_i = guiY + 12 + 40 * p;
				delButtons.get(i).field_146129_i = guiY + 28 + 40 * p;

				costButtons.get(i).field_146124_l = true;
				costButtons.get(i).field_146125_m = true;
				costButtons.get(i).field_146129_i = guiY + 32 + 40 * p;
			}else{
				nameButtons.get(i).field_146124_l = false;
				nameButtons.get(i).field_146125_m = false;
				delButtons.get(i).field_146124_l = false;
				delButtons.get(i).field_146125_m = false;
				costButtons.get(i).field_146124_l = false;
				costButtons.get(i).field_146125_m = false;
			}
			p++;
			if(p == 4)
				p = 0;
		}

		GL11.glPopMatrix();

		// The base draw runs after the row backgrounds, so the buttons appear on top of them.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.xSize_lo	= (float) mouseX;
		this.ySize_lo	= (float) mouseY;

		// Shows the page as 1-based: page 0 with maxPages 2 reads "Page 1/3".
		this.field_146289_q.func_78261_a(EnumChatFormatting.BLUE + "Page " + (page + 1) + "/" + (maxPages + 1), var4 + 98, var5 + 208, 14737632);

		int i2 = guiLeft;
		int j2 = guiTop;

	}

	protected int	guiLeft;
	protected int	guiTop;

	protected int	paneWidth			= 256;
	protected int	paneHeight			= 202;
}
