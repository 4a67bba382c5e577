/*
 * Lets the player step through one base's spawn lists and add or remove entries. In init it loads
 * the base at index selBase from WWIIDataHandler.bases, stores the player's position in prevPos,
 * and sends the first spawn's coordinates to the server in a PacketOpenGui with id 2016. The type
 * field picks the list (spawns or enSpawns) that the arrow, delete and add buttons act on, and
 * selSpawn indexes into it. Each rebuild by setButtons sends the selected spawn again. Add and
 * delete write the base back into the static list and send a fresh WWIIDataHandler; closing sends
 * prevPos with the same id, followed by a PacketMisc.
 */
package ww2.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.entity.EntityCamera;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGui;

@SideOnly(Side.CLIENT)
public class GuiBaseSpawns extends GuiScreen {
	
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
	 * Which list is edited: 0 selects base.spawns, 1 selects base.enSpawns; button 11 flips
	 * between the two.
	 */
	private int type = 0;
	private GuiButton change, left, right, doneButton;
	private WWIIDataHandler data;
	private int page = 0, maxPages = 0;

	private float xSize_lo;

	private float ySize_lo;

	private RenderItem itemRender;
	/**
	 * Index into WWIIDataHandler.bases of the edited base; static, set by the constructor and read
	 * again in init.
	 */
	public static int selBase = 0;
	/**
	 * Set in init from selBase; every list read and edit in this screen goes through this object.
	 */
	WW2Base base;

	private int editingName = -1;
	EntityCamera cam = null;
	private GuiButton lde, rde,spawn,del;

	@Override
	public boolean func_73868_f() {
		/** Whether this screen should pause the game while it is displayed */
		return false;
	}

	public GuiBaseSpawns(int bs) {
		super();
		itemRender = new RenderItem();

		data = new WWIIDataHandler();

		selBase = bs;
	}

	private int stackSize = 1;
	/**
	 * Captured once in init, one block below the player's y; used both as the coordinates for a
	 * new spawn and as the target sent on close.
	 */
	Position prevPos;

	/**
	 * Index into the list chosen by type; the arrow buttons wrap it, toggling type resets it to 0,
	 * and adding points it at the new entry.
	 */
	private int selSpawn = 0;

	/**
	 * Adds buttons (and other controls) to the screen in question.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// Needs selBase to be a valid index into the bases list; the constructor has already set
		// the static value when init runs.
		base = WWIIDataHandler.bases.get(selBase);

		prevPos = new Position(this.field_146297_k.field_71439_g.field_70165_t, this.field_146297_k.field_71439_g.field_70163_u - 1.0D, this.field_146297_k.field_71439_g.field_70161_v);
		// Sends the first normal spawn at once, before setButtons sends it again for the current
		// selection.
		if (!base.spawns.isEmpty()) {
			Position pos = base.spawns.get(0);
			WWII.ww2Channel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 2016, pos.x, pos.y, pos.z));
		}

		// Layout uses the scaled resolution rather than the guiLeft/guiTop frame below: the arrows
		// and exit fill the bottom 20 pixels, and add and remove sit near the top centre.
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);

		int scaledWidth = scaledresolution.func_78326_a();
		int scaledHeight = scaledresolution.func_78328_b();

		this.guiLeft = (this.field_146294_l - this.xSize) / 2;
		this.guiTop = (this.field_146295_m - this.ySize) / 2;

		guiX = (this.field_146294_l - this.xSize) / 2;
		guiY = (this.field_146295_m - this.ySize) / 2;

		int buttonWidth = xSize / 2 - 10;

		/* Previous button */
		this.left = new GuiButton(1, 50, scaledHeight - 20, 60, 20, "<");

		/* Next button */
		this.right = new GuiButton(2, scaledWidth - 100, scaledHeight - 20, 60, 20, ">");

		/* Exit button */
		this.doneButton = new GuiButton(3, scaledWidth / 2 - 50, scaledHeight - 20, 100, 20, "Exit");

		spawn = new GuiButton(10, scaledWidth / 2 - 100, 20, 200, 20, "Add Player Position as Spawn");
		del = new GuiButton(12, scaledWidth / 2 - 50, 45, 100, 20, "Remove Spawn");

		Keyboard.enableRepeatEvents(true);

		/* Update the buttons */
		this.setButtons();
	}

	/** The side names. */
	public static String[] sideName = { "Players", "Allies", "Axis" };

	@SuppressWarnings("unchecked")
	public void setButtons() {
		// The control list is rebuilt from the same six buttons on every call, so setButtons can
		// run after each edit without adding duplicates.
		field_146292_n.clear(); // Reset the GUI controls

		int i = 0;
		int pos = 0;
		maxPages = 0;

		int cP = 0;
		int nmpos = 0;

		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);

		int scaledWidth = scaledresolution.func_78326_a();
		int scaledHeight = scaledresolution.func_78328_b();

		// Recreated on each call so its label follows type.
		change = new GuiButton(11, 20, 20, 100, 20, type == 0 ? "Normal Spawn" : "Enemy Spawn");

		this.field_146292_n.add(del);
		this.field_146292_n.add(spawn);
		this.field_146292_n.add(this.change);
		this.field_146292_n.add(this.left);
		this.field_146292_n.add(this.right);
		this.field_146292_n.add(this.doneButton);
		
		// Remove is disabled when the chosen list is empty, and func_146284_a ignores disabled
		// buttons, so the delete branch never runs on an empty list.
		del.field_146124_l = type == 0 ? !base.spawns.isEmpty() : !base.enSpawns.isEmpty();

		// Arrows, toggles, adds and deletes all end here, so each of them resends the selected
		// spawn; selSpawn must be a valid index of the non-empty list at this point.
		if (type == 0 && !base.spawns.isEmpty()) {
			Position pos2 = base.spawns.get(selSpawn);
			WWII.ww2Channel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 2016, pos2.x, pos2.y, pos2.z));
		} else if (type == 1 && !base.enSpawns.isEmpty()) {
			Position pos2 = base.enSpawns.get(selSpawn);
			WWII.ww2Channel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 2016, pos2.x, pos2.y, pos2.z));
		}

	}

	/**
	 * Called when the screen is unloaded. Used to disable keyboard repeat
	 * events
	 */
	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);

		// Sends the position captured at init, the same packet id used for the selected spawn,
		// then shows the player again (the preview teleports hide him).
		WWII.ww2Channel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 2016, prevPos.x, prevPos.y, prevPos.z));
		WWII.ww2Channel.sendToServer(new PacketMisc(7, this.field_146297_k.field_71439_g, 1, 0));
	}

	/**
	 * Dispatches by button id: 0 and 3 close the screen, 1 and 2 step through spawns, 11 toggles
	 * the list, 12 removes an entry and 10 adds one.
	 */
	protected void func_146284_a(GuiButton guibutton) {
		if (guibutton.field_146124_l) {
			if (guibutton.field_146127_k == 0) {
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			} else if (guibutton.field_146127_k == 1) {
				// Left wraps from the first entry to the last: with 3 spawns and selSpawn 0, it
				// becomes 2.
				if (selSpawn <= 0)
					selSpawn = (type == 0 ? base.spawns.size() : base.enSpawns.size()) - 1;
				else
					selSpawn--;
				setButtons();
			} else if (guibutton.field_146127_k == 2) {
				// Right wraps from the last entry to the first: with 3 spawns and selSpawn 2, it
				// becomes 0.
				if (selSpawn >= (type == 0 ? base.spawns.size() : base.enSpawns.size()) - 1)
					selSpawn = 0;
				else
					selSpawn++;
				setButtons();
			} else if (guibutton.field_146127_k == 3) {
				FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
			} else if (guibutton.field_146127_k == 11) {
				if (type < 1)
					type++;
				else
					type = 0;

				// Reset because an index valid in one list may not exist in the other.
				selSpawn = 0;
				setButtons();
			} else if (guibutton.field_146127_k == 12) {
				if (type == 0) {
					if (selSpawn < base.spawns.size()) {
						base.spawns.remove(selSpawn);
						// Steps back after removal so the index stays inside the shorter list: 3
						// spawns with selSpawn 2 leave 2 spawns and selSpawn 1, while removing at
						// 0 keeps 0.
						if (selSpawn!=0)selSpawn--;
					}
				} else {
					if (selSpawn < base.enSpawns.size()) {
						base.enSpawns.remove(selSpawn);
						if (selSpawn!=0)selSpawn--;
					}
				}
				// The edited base is written into the static list first, then a new handler is
				// sent to the server to carry the change.
				WWIIDataHandler hndl = new WWIIDataHandler();
				WWIIDataHandler.bases.set(selBase, base);
				WWII.ww2Channel.sendToServer(hndl);
				setButtons();
			} else if (guibutton.field_146127_k == 10) {
				// A copy is stored so the list entry does not share the prevPos object; every add
				// uses the position captured at open, not where the player stands now.
				Position pPos = new Position(prevPos.x, prevPos.y, prevPos.z);
				if (type == 0){
					base.spawns.add(pPos);
					selSpawn  = base.spawns.indexOf(pPos);
				}else{
					base.enSpawns.add(pPos);
					selSpawn  = base.enSpawns.indexOf(pPos);
				}
				WWIIDataHandler hndl = new WWIIDataHandler();
				WWIIDataHandler.bases.set(selBase, base);
				WWII.ww2Channel.sendToServer(hndl);
				setButtons();
			}
		}
	}

	/**
	 * Called from the main game loop to update the screen.
	 */
	@Override
	public void func_73876_c() {
		super.func_73876_c();
		// Turns the player 2 degrees of yaw per tick and holds pitch at 0; at 20 ticks per second,
		// that is a full turn every 9 seconds.
		this.field_146297_k.field_71439_g.field_70177_z += 2;
		this.field_146297_k.field_71439_g.field_70125_A = 0;
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The default background is drawn only when the chosen list is empty, the same case in
		// which the no-spawns message below is shown.
		if (type == 0 && base.spawns.isEmpty() || type == 1 && base.enSpawns.isEmpty()) this.func_146278_c(0);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int paneX = (field_146294_l - paneWidth) / 2;
		int paneY = (field_146295_m - paneHeight) / 2;

		GL11.glPushMatrix();

		GL11.glScalef(1, 1, 1);

		final int xSizeOfTexture = 176;
		final int ySizeOfTexture = 130;
		final int guiXCentre = (int) field_146294_l / 2;
		final int guiYCentre = (int) field_146295_m / 2;

		int pos = 0, shown = 0;

		GL11.glPopMatrix();

		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.xSize_lo = mouseX;
		this.ySize_lo = mouseY;

		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);

		int scaledWidth = scaledresolution.func_78326_a();
		int scaledHeight = scaledresolution.func_78328_b();

		if (type == 0 && base.spawns.isEmpty() || type == 1 && base.enSpawns.isEmpty()) {
			String nospawns = EnumChatFormatting.DARK_RED + "This base has no spawnpoints";
			// Centres the message: x is half the scaled width minus half the string's width.
			this.field_146289_q.func_78261_a(nospawns, scaledWidth / 2 - this.field_146289_q.func_78256_a(nospawns) / 2, scaledHeight / 2, 14737632);
		}

		prevPage = 0;

	}

	int prevPage = 0;
	protected int paneWidth = 256;
	protected int paneHeight = 202;
}
