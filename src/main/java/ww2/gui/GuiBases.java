/*
 * Provides a paged editor for the shared WWIIDataHandler.bases list, four bases per page.
 * setButtons rebuilds every button from the list, giving each an id of 1000, 2000, 3000, 4000,
 * 6000 or 7000 plus the base's absolute index. The type field chooses whether rows show delete,
 * side and spawn-editor buttons or one of two dependency buttons. Names live in two lists: names
 * holds the current page's labels by row, and anames holds every name by absolute index.
 * changeName copies anames into the bases, clears dependency indices past the end and sends a
 * fresh WWIIDataHandler; every edit ends in it, and so does closing the screen.
 */
package ww2.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

@SideOnly(Side.CLIENT)
public class GuiBases extends GuiScreen {
	/** The X size of the window in pixels. */
	private int xSize = 176;

	/** The Y size of the window in pixels. */
	private int ySize = 166;

	private int guiX, guiY;

	/** Starting X position for the Gui. */
	protected int guiLeft;

	/** Starting Y position for the Gui. */
	protected int guiTop;

	/**
	 * Row mode: 0 shows delete, side and spawn buttons, 1 shows the requires button and 2 the
	 * enRequires button; button 4 cycles 0, 1, 2 and back to 0.
	 */
	private int type = 0;
	private GuiButton change, left, right, doneButton;
	private WWIIDataHandler data;
	/**
	 * page is the zero-based page shown; maxPages is the index of the last page, recounted by each
	 * setButtons.
	 */
	private int page = 0, maxPages = 0;

	private float xSize_lo;

	private float ySize_lo;

	private RenderItem itemRender;
	/**
	 * Row on the current page (0 to 3) whose name is being typed, or -1 when none; it is not an
	 * index into bases.
	 */
	private int editingName = -1;
	private GuiButton lde, rde;

	@Override
	public boolean func_73868_f() {
		/** Whether this screen should pause the game while it is displayed */
		return false;
	}

	public GuiBases() {
		super();
		itemRender = new RenderItem();

		data = new WWIIDataHandler();
	}

	private int stackSize = 1;
	/**
	 * Names of the bases on the current page, by row; keyTyped edits these, and func_73876_c
	 * copies them into the name button labels.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	/**
	 * Every base's name by absolute index; keyTyped mirrors edits here from names, and changeName
	 * writes these into the bases.
	 */
	private ArrayList<String> anames = new ArrayList<String>();
	private ArrayList<GuiButton> nameButtons = new ArrayList<GuiButton>();
	/**
	 * Filled per base on the current page; only the lists matching type are added to the screen.
	 */
	private ArrayList<GuiButton> delButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> sideButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> spawnButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> enSpawnButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> depButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> enDepButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> ldepButtons = new ArrayList<GuiButton>();
	private ArrayList<GuiButton> rdepButtons = new ArrayList<GuiButton>();

	/**
	 * Adds buttons (and other controls) to the screen in question.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		this.guiLeft = (this.field_146294_l - this.xSize) / 2;
		this.guiTop = (this.field_146295_m - this.ySize) / 2;

		guiX = (this.field_146294_l - this.xSize) / 2;
		guiY = (this.field_146295_m - this.ySize) / 2;

		int buttonWidth = xSize / 2 - 10;
		// Controls are placed relative to the centred 176 by 166 frame; the arrows, exit and mode
		// buttons sit below it at offsets 170 and 190.
		this.left = new GuiButton(1, guiX + 30, guiY + 170, xSize - 160, 20, "<");
		this.right = new GuiButton(2, guiX + 128, guiY + 170, xSize - 160, 20, ">");
		this.doneButton = new GuiButton(3, guiX + 49, guiY + 170, xSize - 100, 20, "Exit");
		this.change = new GuiButton(4, guiX + 128, guiY + 190, xSize - 100, 17, "Normal");
		Keyboard.enableRepeatEvents(true);

		/* Update the buttons */
		this.setButtons();
	}

	/** The side names. */
	public static String[] sideName = { "Players", "Allies", "Axis" };

	@SuppressWarnings("unchecked")
	public void setButtons() {
		// Pending name edits are written back to the bases before the lists are rebuilt.
		for (int n = 0; n < anames.size() && n < WWIIDataHandler.bases.size(); n++)
			WWIIDataHandler.bases.get(n).name = anames.get(n);
		// anames is rebuilt from the bases after the write-back, so a deleted base's name is gone
		// and the indices line up again.
		anames.clear();
		nameButtons.clear();
		names.clear();
		delButtons.clear();
		sideButtons.clear();
		spawnButtons.clear();
		enSpawnButtons.clear();
		depButtons.clear();
		enDepButtons.clear();
		field_146292_n.clear(); // Reset the GUI controls

		int i = 0;
		int pos = 0;
		maxPages = 0;

		int cP = 0;
		int nmpos = 0;

		for (WW2Base base : WWIIDataHandler.bases) {
			anames.add(base.name);
		}
		for (WW2Base base : WWIIDataHandler.bases) {
			// Keeps only the bases whose index divided by 4 equals page: on page 1, that is
			// indices 4 to 7.
			if (nmpos / 4 > page) {
				nmpos++;
				continue;
			} else if (nmpos / 4 < page) {
				nmpos++;
				continue;
			}
			names.add(base.name);
			nmpos++;
		}

		this.field_146292_n.add(this.left);
		this.field_146292_n.add(this.right);
		this.field_146292_n.add(this.change);
		this.field_146292_n.add(this.doneButton);
		// Runs before the loop below, which calls bases.get(requires); because changeName resets
		// indices at or past the list size, the labels never read past the end.
		this.changeName();

		for (WW2Base base : WWIIDataHandler.bases) {
			// maxPages ends as the last page index: cP counts 1 to 4, and each fifth base starts a
			// new page, so 4 bases give 0, 5 give 1 and 9 give 2.
			if (++cP == 5) {
				cP = 1;
				maxPages++;
			}
			if (pos / 4 > page) {
				pos++;
				continue;
			} else if (pos / 4 < page) {
				pos++;
				continue;
			}
			// Ids carry the absolute base index while the y offset uses the row i: base 5 on page
			// 1 gets id 1005 and is drawn in row 1.
			GuiButton nameButton = new GuiButton(1000 + pos, guiX - 18, guiY + 12 + 40 * i, xSize - 20, 20, base.name);
			nameButtons.add(nameButton);
			this.field_146292_n.add(nameButton);

			GuiButton delete = new GuiButton(2000 + pos, guiX + 178, guiY + 22 + 40 * i, xSize - 160, 20, "x");
			delButtons.add(delete);

			/* Side button */
			GuiButton sideButton = new GuiButton(3000 + pos, guiX - 18, guiY + 31 + 40 * i, xSize - 100, 17, "Side: " + sideName[base.originalSide]);
			sideButtons.add(sideButton);

			/* Spawn button */
			GuiButton spawnButton = new GuiButton(4000 + pos, guiX + 60, guiY + 31 + 40 * i, xSize - 110, 17, "Edit Base Spawn");
			spawnButtons.add(spawnButton);

			if (type == 0) {
				this.field_146292_n.add(delete);
				this.field_146292_n.add(sideButton);
				this.field_146292_n.add(spawnButton);
			}

			// Both dependency buttons sit where the side button sits, but each is added only in
			// its own mode, so only one of them is on screen at a time.
			GuiButton depButton = new GuiButton(6000 + pos, guiX - 18, guiY + 31 + 40 * i, xSize + 37, 17, "Requires: " + (base.requires == -1 ? "None" : WWIIDataHandler.bases.get(base.requires).name));
			depButtons.add(depButton);
			GuiButton enDepButton = new GuiButton(7000 + pos, guiX - 18, guiY + 31 + 40 * i, xSize + 37, 17, "EnRequires: " + (base.enRequires == -1 ? "None" : WWIIDataHandler.bases.get(base.enRequires).name));
			enDepButtons.add(enDepButton);
			if (type == 1)
				this.field_146292_n.add(depButton);
			else if (type == 2)
				this.field_146292_n.add(enDepButton);

			pos++;
			i++;
		}
	}

	/**
	 * Called when the screen is unloaded. Used to disable keyboard repeat
	 * events
	 */
	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
		changeName();
	}

	/**
	 * Copies anames into the bases by index, clears dependencies at or beyond the list size, and
	 * sends a new WWIIDataHandler.
	 */
	private void changeName() {
		// Names are copied only for indices anames covers, so a shorter anames leaves later bases'
		// names unchanged.
		for (int i = 0; i < WWIIDataHandler.bases.size(); i++) {
			if (i < anames.size())
				WWIIDataHandler.bases.get(i).name = anames.get(i);

			if (WWIIDataHandler.bases.get(i).requires >= WWIIDataHandler.bases.size())
				WWIIDataHandler.bases.get(i).requires = -1;
			if (WWIIDataHandler.bases.get(i).enRequires >= WWIIDataHandler.bases.size())
				WWIIDataHandler.bases.get(i).enRequires = -1;
		}
		WWIIDataHandler hndl = new WWIIDataHandler();
		WWII.ww2Channel.sendToServer(hndl);
	}

	/**
	 * Id ranges are tested from the highest down because each test uses >=; otherwise a 7000
	 * button would fall into a lower branch.
	 */
	protected void func_146284_a(GuiButton guibutton) {
		Position pos = new Position(this.field_146297_k.field_71439_g.field_70165_t, this.field_146297_k.field_71439_g.field_70163_u, this.field_146297_k.field_71439_g.field_70161_v);
		// prevPage is set to page at the end of each draw, so after a page change, button events
		// are ignored until the new page has been drawn.
		if (prevPage != page)
			return;
		if (guibutton.field_146124_l) {
			if (guibutton.field_146127_k == 0) {
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			} else if (guibutton.field_146127_k == 1) {
				editingName = -1;
				// The arrows wrap: left from page 0 goes to maxPages, and right past maxPages
				// returns to 0; editingName is dropped because rows now belong to another page.
				if (page <= 0)
					page = maxPages;
				else
					page--;
				setButtons();
			} else if (guibutton.field_146127_k == 2) {
				editingName = -1;
				if (page >= maxPages)
					page = 0;
				else
					page++;
				setButtons();
			} else if (guibutton.field_146127_k == 3) {
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			} else if (guibutton.field_146127_k == 4) {
				if (type < 2)
					type++;
				else
					type = 0;

				setButtons();
			} else if (guibutton.field_146127_k >= 7000) {
				// Acts only in mode 2, the mode in which this button is shown.
				if (type == 2) {
					int id = guibutton.field_146127_k - 7000;
					// Cycles enRequires through the other bases and then -1, skipping the base
					// itself: for base 1 of 3, the values run -1, 0, 2, -1, since a step onto 1
					// moves on to 2.
					if (WWIIDataHandler.bases.get(id).enRequires < WWIIDataHandler.bases.size() - 1) {
						WW2Base base = WWIIDataHandler.bases.get(id);
						if (WWIIDataHandler.bases.get(base.enRequires + 1) == base) {
							WWIIDataHandler.bases.get(id).enRequires++;
							if (WWIIDataHandler.bases.get(id).enRequires < WWIIDataHandler.bases.size() - 1)
								WWIIDataHandler.bases.get(id).enRequires++;
							else
								WWIIDataHandler.bases.get(id).enRequires = -1;
						} else
							WWIIDataHandler.bases.get(id).enRequires++;
					} else
						WWIIDataHandler.bases.get(id).enRequires = -1;
					this.changeName();
					setButtons();
				}
			} else if (guibutton.field_146127_k >= 6000) {
				if (type == 1) {
					int id = guibutton.field_146127_k - 6000;
					// Same cycle as for enRequires: for base 2 of 3, a step from 1 lands on the
					// base itself with no index beyond, so requires becomes -1.
					if (WWIIDataHandler.bases.get(id).requires < WWIIDataHandler.bases.size() - 1) {
						WW2Base base = WWIIDataHandler.bases.get(id);
						if (WWIIDataHandler.bases.get(base.requires + 1) == base) {
							WWIIDataHandler.bases.get(id).requires++;
							if (WWIIDataHandler.bases.get(id).requires < WWIIDataHandler.bases.size() - 1)
								WWIIDataHandler.bases.get(id).requires++;
							else
								WWIIDataHandler.bases.get(id).requires = -1;
						} else
							WWIIDataHandler.bases.get(id).requires++;
					} else
						WWIIDataHandler.bases.get(id).requires = -1;
					this.changeName();
					setButtons();
				}
			} else if (guibutton.field_146127_k >= 5000) {
				// Ids from 5000 to 5999 have no action.
				int id = guibutton.field_146127_k - 5000;
			} else if (guibutton.field_146127_k >= 4000) {
				int id = guibutton.field_146127_k - 4000;
				// Opens screen 20 of this mod, passing the base index as the first coordinate
				// argument.
				this.field_146297_k.field_71439_g.openGui(WWII.instance, 20, this.field_146297_k.field_71441_e, id, 0, 0);
			} else if (guibutton.field_146127_k >= 3000) {
				int id = guibutton.field_146127_k - 3000;
				int side = WWIIDataHandler.bases.get(id).originalSide;
				// Side cycles 0, 1, 2 and back to 0, matching the three entries of sideName; side
				// is stepped or reset along with originalSide.
				if (side < 2) {
					WWIIDataHandler.bases.get(id).originalSide++;
					WWIIDataHandler.bases.get(id).side++;
				} else {
					WWIIDataHandler.bases.get(id).originalSide = 0;
					WWIIDataHandler.bases.get(id).side = 0;
				}
				this.changeName();
				setButtons();
			} else if (guibutton.field_146127_k >= 2000) {
				int id = guibutton.field_146127_k - 2000;
				// An out-of-range id gives null, and the click then only resends and rebuilds.
				WW2Base bs = id >= 0 && id < WWIIDataHandler.bases.size() ? WWIIDataHandler.bases.get(id) : null;
				if (bs != null) {
					WWIIDataHandler.bases.remove(bs);
					// Removing the same index from anames keeps it aligned with bases, so
					// setButtons writes no stale name onto a shifted base.
					anames.remove(id);
					editingName = -1;
					// Dependencies follow their base down the list; those on the deleted base are cleared.
					for (WW2Base b : WWIIDataHandler.bases) {
						// Example, deleting index 1 of 4: requires 1 becomes -1, 3 becomes 2, and
						// 0 stays 0.
						b.requires = b.requires == id ? -1 : b.requires > id ? b.requires - 1 : b.requires;
						b.enRequires = b.enRequires == id ? -1 : b.enRequires > id ? b.enRequires - 1 : b.enRequires;
					}
				}
				this.changeName();
				setButtons();
				// setButtons has recounted maxPages, so a page left empty steps back: deleting the
				// only base on page 1 out of 5 leaves 4 bases and maxPages 0, and page returns to
				// 0.
				if (page > maxPages && page > 0)
					page--;
			} else if (guibutton.field_146127_k >= 1000) {
				int id = guibutton.field_146127_k - 1000;
				// editingName is relative to the current page, id is absolute
				editingName = editingName == id - page * 4 ? -1 : id - page * 4;
				// Ending an edit commits it to the bases and the server through changeName.
				if (editingName == -1)
					changeName();
			}
		}
	}

	/**
	 * Fired when a key is typed. This is the equivalent of
	 * KeyListener.keyTyped(KeyEvent e). Args : character (character on the key),
	 * keyCode (lwjgl Keyboard key code)
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		/* Default key test for ESC key or inventory key pressed */
		super.func_73869_a(typedChar, keyCode);

		// Enter (code 28) ends editing and commits, Backspace (code 14) drops the last character,
		// and allowed characters are appended while the name is under 24 characters, so names stop
		// at 24.
		if (editingName != -1) {
			String name = this.names.get(editingName);
			if (keyCode == 28) {
				this.editingName = -1;
				this.changeName();
				return;
			}
			if (keyCode == 14 && name.length() > 0) {
				this.names.set(editingName, name.substring(0, name.length() - 1));
			}
			if (ChatAllowedCharacters.func_71566_a(typedChar) & name.length() < 24)
				this.names.set(editingName, name + typedChar);
			// Each keystroke mirrors the row's name into anames at its absolute index, row plus
			// page times 4.
			anames.set(editingName + page * 4, names.get(editingName));
		} else if (keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i())
			this.field_146297_k.field_71439_g.func_71053_j();
	}

	/**
	 * Called from the main game loop to update the screen.
	 */
	@Override
	public void func_73876_c() {
		super.func_73876_c();
		if (!names.isEmpty() && !nameButtons.isEmpty()) {
			// Each tick copies names into the name buttons, wrapping the edited one as >name<;
			// both lists are filled from the same page, so their indices match.
			for (int i = 0; i < names.size(); i++) {
				String s = names.get(i);
				if (this.editingName == i) {
					StringBuilder sb = new StringBuilder(s);
					sb.insert(0, ">").append("<");
					s = sb.toString();
				}
				nameButtons.get(i).field_146126_j = s;
			}
		}

		if (type == 1)
			this.change.field_146126_j = "Dependancies";
		else if (type == 2)
			this.change.field_146126_j = "EnDependancies";
		else
			this.change.field_146126_j = "Normal";
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		final int paneX = (field_146294_l - paneWidth) / 2;
		final int paneY = (field_146295_m - paneHeight) / 2;

		GL11.glPushMatrix();

		GL11.glScalef(1, 1, 1);

		final int xSizeOfTexture = 176;
		final int ySizeOfTexture = 130;
		final int guiXCentre = (int) field_146294_l / 2;
		final int guiYCentre = (int) field_146295_m / 2;

		/* Draw the background */
		this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/bases.png"));

		// The background is copied 250 by 210 from the texture's origin, anchored 120 left of and
		// 80 above the screen centre.
		this.func_73729_b(guiXCentre - 120, guiYCentre - 80, 0, 0, 250, 210);
		int pos = 0, shown = 0;

		GL11.glPopMatrix();

		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.xSize_lo = mouseX;
		this.ySize_lo = mouseY;

		// Pages are shown one-based: page 0 with maxPages 1 reads Page 1/2.
		this.field_146289_q.func_78261_a(EnumChatFormatting.BLUE + "Page " + (page + 1) + "/" + (maxPages + 1), paneX + 98, paneY + 178, 14737632);

		int leftEdge = this.guiLeft;

		int topEdge = this.guiTop;

		// Recording the page here lets func_146284_a handle clicks again after a page change.
		prevPage = page;
	}

	int prevPage = 0;
	protected int paneWidth = 256;
	protected int paneHeight = 202;
}
