/*
 * Edits the WW2Class at position index in WWIIDataHandler.classes directly, and every button
 * changes that shared object. The labels are rewritten from the class after each click, each key
 * and each tick. Changing page or weapon does not alter this screen; it asks the server to open
 * GUI 8 again with the same class index, which builds a new screen and container. Closing the
 * screen sends the whole data handler to the server.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ChatAllowedCharacters;

import ww2.WWII;
import ww2.gui.container.ContainerCreateClass;
import ww2.handlers.ClassType;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketOpenGui;

/**
 * Class editor: the item slots of ContainerCreateClass plus buttons for the name (click, type,
 * Enter), side, type, paratrooper, slots and points, and the pages (re-opened as GUI 8 with y =
 * page, z = weapon). The class goes to the server with WWIIDataHandler when the screen closes.
 */
@SideOnly(Side.CLIENT)
public class GuiClassCreation extends GuiContainer {

	private ContainerCreateClass container;
	private int index;
	private boolean editingName;

	public GuiClassCreation(InventoryPlayer inv, int x, int y, int z) {
		super(new ContainerCreateClass(inv, WWIIDataHandler.classes.get(x), y, z));
		container = (ContainerCreateClass) this.field_147002_h;
		index = x;
		// drawChest covers rows * 18 + 113 pixels, so the height grows 18 per slot row of the
		// container.
		this.field_147000_g = 114 + container.rows * 18;
	}

	/**
	 * The class is looked up again on each use. index is the x given to the constructor.
	 */
	private WW2Class getClas() {
		return WWIIDataHandler.classes.get(index);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.clear();
		int x = this.field_147003_i - 104;
		String[] labels = {"", "", "", "", "Slots -", "Slots +", "Points -", "Points +"};
		for(int i = 0; i < labels.length; i++)
			this.field_146292_n.add(new GuiButton(i + 1, x + (i > 3 ? i % 2 * 51 : 0), this.field_147009_r + (i > 3 ? 88 + (i - 4) / 2 * 22 : i * 22), i > 3 ? 49 : 100, 20, labels[i]));
		int y = this.field_147009_r + this.field_147000_g + 2;
		this.field_146292_n.add(new GuiButton(10, this.field_147003_i, y, 56, 20, "Weapons"));
		this.field_146292_n.add(new GuiButton(12, this.field_147003_i + 58, y, 14, 20, "<"));
		this.field_146292_n.add(new GuiButton(11, this.field_147003_i + 72, y, 46, 20, "Parts"));
		this.field_146292_n.add(new GuiButton(13, this.field_147003_i + 118, y, 14, 20, ">"));
		this.field_146292_n.add(new GuiButton(14, this.field_147003_i + 134, y, 42, 20, "Armour"));
		this.field_146292_n.add(new GuiButton(15, this.field_147003_i + 178, y, 40, 20, "Done"));
		setLabels();
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		// Refreshing every tick keeps the labels in step with the class even without a click.
		setLabels();
	}

	/**
	 * Relies on the first four buttons in the list being name, side, type and paratrooper, so the
	 * order of the adds above must stay.
	 */
	private void setLabels() {
		WW2Class clas = getClas();
		((GuiButton) this.field_146292_n.get(0)).field_146126_j = editingName ? ">" + clas.cname + "<" : clas.cname;
		((GuiButton) this.field_146292_n.get(1)).field_146126_j = "Side: " + (clas.side == 2 ? "Axis" : "Allies");
		((GuiButton) this.field_146292_n.get(2)).field_146126_j = "Type: " + clas.type;
		((GuiButton) this.field_146292_n.get(3)).field_146126_j = "Paratrooper: " + (clas.paratrooper ? "Yes" : "No");
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		WW2Class clas = getClas();
		int id = button.field_146127_k;
		// Side flips between 1 and 2, and any other value becomes 1. Type cycles through ClassType
		// by its value modulo the number of types. Slots and points cannot go below 0, and slots 0
		// shows as "any".
		if(id == 1)
			editingName = !editingName;
		else if(id == 2)
			clas.side = clas.side == 1 ? 2 : 1;
		else if(id == 3)
			clas.type = ClassType.getClassType((ClassType.getValue(clas.type) + 1) % ClassType.values().length);
		else if(id == 4)
			clas.paratrooper = !clas.paratrooper;
		else if(id == 5 || id == 6)
			clas.maxSlots = Math.max(0, clas.maxSlots + (id == 5 ? -1 : 1));
		else if(id == 7 || id == 8)
			clas.sPoints = Math.max(0F, clas.sPoints + (id == 7 ? -0.5F : 0.5F));
		else if(id == 15)
			this.field_146297_k.field_71439_g.func_71053_j();
		else
		{
			// Weapons, Parts (with < and > stepping the weapon 0-9) and Armour re-open this screen.
			int page = id == 10 ? 0 : id == 14 ? 2 : 1;
			// Steps wrap from 0 to 9: "<" adds 9 modulo 10, so weapon 0 becomes 9. All other
			// buttons keep the current weapon.
			int weapon = id == 12 ? (container.weapon + 9) % 10 : id == 13 ? (container.weapon + 1) % 10 : container.weapon;
			// GUI 8 is opened with x = class index, y = page and z = weapon, as this screen's
			// constructor reads them.
			WWII.ww2Channel.sendToServer(new PacketOpenGui(this.field_146297_k.field_71439_g, 8, index, page, weapon));
		}
		setLabels();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Outside name editing, and always for key 1 (Escape in LWJGL), the normal key handling
		// runs, so Escape still closes the screen while editing.
		if(!editingName || keyCode == 1)
		{
			super.func_73869_a(typedChar, keyCode);
			return;
		}
		// A typed character is appended only when chat allows it and the name is under 24
		// characters. Back on an empty name does nothing.
		WW2Class clas = getClas();
		// 28 is Return, 14 Back.
		if(keyCode == 28)
			editingName = false;
		else if(keyCode == 14 && clas.cname.length() > 0)
			clas.cname = clas.cname.substring(0, clas.cname.length() - 1);
		else if(ChatAllowedCharacters.func_71566_a(typedChar) && clas.cname.length() < 24)
			clas.cname += typedChar;
		setLabels();
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		WWII.ww2Channel.sendToServer(new WWIIDataHandler());
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		WW2Class clas = getClas();
		// Weapons 0-4 are primaries 1-5 and weapons 5-9 are secondaries 1-5, so weapon 7 shows
		// "secondary 3".
		String title = container.page == 0 ? "Primaries, secondaries, melee, grenades" : container.page == 2 ? "Armour sets: helm, chest, legs, boots" : "Ammo and parts of " + (container.weapon < 5 ? "primary " + (container.weapon + 1) : "secondary " + (container.weapon - 4));
		this.field_146289_q.func_78276_b(title, 8, 6, 4210752);
		// Drawn at x -104, under the left button column, in the panel's coordinates.
		this.field_146289_q.func_78276_b("Slots: " + (clas.maxSlots == 0 ? "any" : clas.maxSlots) + "  Points: " + clas.sPoints, -104, 144, 16777215);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GuiCrate.drawChest(this, this.field_146297_k, this.field_147003_i, this.field_147009_r, container.rows);
	}
}
