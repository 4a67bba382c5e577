/*
 * Client-side screen for picking a class of the player's current side, with a preview of a soldier
 * dressed in that class's gear. setButtons builds one clickable text row per class of the side,
 * labelled with a slot count taken from the players in the client world. Clicking a row sets
 * selClas, clears the preview soldier and rebuilds the rows. The "Choose Class" button (id 1)
 * checks the slot count again, stores the choice on the player's WW2Player data, sends it to the
 * server in a packet and opens GUI 13. func_73866_w_ must create done before setButtons, because
 * setButtons adds done to the button list.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.handlers.Position;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.packet.PacketWW2Player;

@SideOnly(Side.CLIENT)
public class GuiClassSelection extends GuiScreen {

	/**
	 * Pane size in pixels; guiLeft/guiTop and guiX/guiY centre a pane of this size on the screen.
	 */
	private int xSize   = 176;
	private int ySize   = 166;
	private int guiX;
	private int guiY;
	private int type    = 0;
	private GuiButton done;
	private GuiButton right;
	private WWIIDataHandler data;
	private int page = 0;
	private int maxPages = 0;
	private float xSize_lo;
	private float ySize_lo;
	private RenderItem itemRender;
	private int editingName = -1;

	/**
	 * isFirst is kept in first, which later chooses 5 or 0 as an argument when GUI 13 is opened.
	 */
	public GuiClassSelection(boolean isFirst) {
		this.itemRender = new RenderItem();
		this.data = new WWIIDataHandler();
		first = isFirst;
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	private boolean first = false;

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		this.guiLeft = (this.field_146294_l - this.xSize) / 2;
		this.guiTop = (this.field_146295_m - this.ySize) / 2;
		this.guiX = (this.field_146294_l - this.xSize) / 2;
		this.guiY = (this.field_146295_m - this.ySize) / 2;
		int buttonWidth = (this.xSize / 2) - 10;
		// The button is anchored to the scaled height, 50 pixels above the bottom edge, so it
		// stays in the left panel at any window size; lined = false makes it use the vanilla
		// widget texture.
		done = new GuiColoredButton(1, 20, h - 50, 80, 20, "Choose Class", new Position(0.5F, 0.1F, 0.1F));
		((GuiColoredButton)done).lined = false;
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		// An earlier choice is restored only if it is still a valid index and belongs to the
		// player's current side, so a class from another side is never preselected.
		if(wwp.selClas >= 0 && wwp.selClas < WWIIDataHandler.classes.size() && WWIIDataHandler.classes.get(wwp.selClas).side == wwp.side)
			selClas = wwp.selClas;

		setButtons();
	}

	private GuiButton lde;
	private GuiButton rde;

	protected int guiLeft;
	protected int guiTop;

	private int stackSize = 1;

	private ArrayList<GuiButton> nameButtons = new ArrayList<GuiButton>();

	/**
	 * Index into WWIIDataHandler.classes, or -1 when nothing is chosen.
	 */
	int selClas = -1;

	public static String[] sideName = new String[] { "Players", "Allies", "Axis" };

	/**
	 * Runs on init and after every class click, rebuilding all controls so highlights and slot
	 * counts are current; both lists are cleared first so buttons are never duplicated.
	 */
	public void setButtons() {
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		this.nameButtons.clear();
		this.field_146292_n.clear();
		int i = 0;
		int x = 0;
		this.maxPages = 0;
		int curPage = 0;
		this.field_146292_n.add(done);

		WW2Player wwp = WW2Player.get(this.field_146297_k.field_71439_g);

		// one button per class of the player's side, id = 1000 + class index
		for(WW2Class clas : WWIIDataHandler.classes) {
			// The class's index in WWIIDataHandler.classes is used for the button id, so ids line
			// up with list indices. Rows use a running count of this side's classes.
			if(WWIIDataHandler.classes.get(i).side == wwp.side) {
				// Counts every player in the client world with this class selected, the local
				// player included, for the label only.
				int amount = 0;
				for(int k = 0; k < field_146297_k.field_71441_e.field_73010_i.size(); k++) {
					EntityPlayer p = (EntityPlayer)field_146297_k.field_71441_e.field_73010_i.get(k);
					WW2Player wp = WW2Player.get(p);
					if(wp.selClas == i)
						amount++;
				}
				// A selected class gets a dark gray prefix, and a full class gets a dark red one;
				// maxSlots 0 means unlimited and adds no count. With maxSlots 4 and 4 players, the
				// label ends in "(4/4)" and is red.
				String text = (selClas == i ? EnumChatFormatting.DARK_GRAY : "") + "" + (clas.maxSlots > 0 && amount >= clas.maxSlots ? EnumChatFormatting.DARK_RED : "") + clas.cname + (clas.maxSlots > 0 ? "(" + amount + "/" + clas.maxSlots + ")" : "");
				int fh = field_146289_q.field_78288_b;
				// Id is 1000 + i. Rows are 2 font heights apart by this side's row count, so with a
				// font height of 9, row 3 sits at y 76.
				GuiInvisButton nameButton = new GuiInvisButton(1000 + i, 20, 22 + (fh * 2) * x, field_146289_q.func_78256_a(text), fh, text);
				nameButton.drawText = true;
				nameButtons.add(nameButton);
				this.field_146292_n.add(nameButton);
				x++;
			}
			i++;
		}

	}

	EntitySoldier soldier;

	@Override
	protected void func_146284_a(GuiButton button) {
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		if(button.field_146124_l) {
			if(button.field_146127_k >= 1000) {
				int id = button.field_146127_k - 1000;

				// This count leaves out the local player, so a player who already holds a full
				// class can still pick it again.
				int amount = 0;
				for(int k = 0; k < field_146297_k.field_71441_e.field_73010_i.size(); k++) {
					EntityPlayer p = (EntityPlayer)field_146297_k.field_71441_e.field_73010_i.get(k);
					WW2Player wp = WW2Player.get(p);
					if(wp.selClas == id && p != field_146297_k.field_71439_g)
						amount++;
				}

				WW2Class clas = WWIIDataHandler.classes.get(id);
				// With maxSlots 2 and two other players in the class, amount 2 is not below 2, so
				// the selection stays as it was and the label shows "(2/2)" in red.
				if(clas.maxSlots == 0 || amount < clas.maxSlots)
					selClas = id;
				else
					button.field_146126_j = (clas.maxSlots > 0 && amount >= clas.maxSlots ? EnumChatFormatting.DARK_RED : "") + clas.cname + (clas.maxSlots > 0 ? "(" + amount + "/" + clas.maxSlots + ")" : "");
				// Clearing the soldier makes the next draw build a fresh preview, so the new
				// class's armor is rolled.
				soldier = null;
				setButtons();
			} else if(button.field_146127_k == 1) {
				// Confirming without a valid selection does nothing.
				if(selClas == -1 || selClas >= WWIIDataHandler.classes.size())
					return;
				WW2Class clas = WWIIDataHandler.classes.get(selClas);
				int amount = 0;
				for(int k = 0; k < field_146297_k.field_71441_e.field_73010_i.size(); k++) {
					EntityPlayer p = (EntityPlayer)field_146297_k.field_71441_e.field_73010_i.get(k);
					WW2Player wp = WW2Player.get(p);
					if(wp.selClas == selClas && p != field_146297_k.field_71439_g)
						amount++;
				}
				// Slots are counted again at confirm time because others may have taken the class
				// since the row was clicked.
				if(clas.maxSlots != 0 && amount >= clas.maxSlots) {
					for(GuiButton nameButton : nameButtons)
						if(nameButton.field_146127_k == 1000 + selClas)
							nameButton.field_146126_j = (clas.maxSlots > 0 && amount >= clas.maxSlots ? EnumChatFormatting.DARK_RED : "") + clas.cname + (clas.maxSlots > 0 ? "(" + amount + "/" + clas.maxSlots + ")" : "");
				} else {
					// The choice is stored locally first, because the packet is built from the
					// local player.
					wwp.selClas = selClas;
					PacketWW2Player msg = new PacketWW2Player(field_146297_k.field_71439_g);
					WWII.ww2Channel.sendToServer(msg);

					// Closes this screen, then opens GUI 13 with the class index as x and 5 on a
					// first selection or 0 otherwise as y.
					this.field_146297_k.field_71439_g.func_71053_j();
					this.field_146297_k.field_71439_g.openGui(WWII.instance, 13, this.field_146297_k.field_71439_g.field_70170_p, wwp.selClas, first ? 5 : 0, 0);
				}
			}
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.field_71446_o.func_110577_a(bkgrnd);
		this.drawFullRect(0, 0, 0, 0, field_146294_l, field_146295_m);

		int paneLeft = (this.field_146294_l - paneWidth) / 2;
		int paneTop = (this.field_146295_m - paneHeight) / 2;

		GL11.glPushMatrix();
		GL11.glScalef(1f, 1f, 1f);
		int xSizeOfTexture = 176;
		int ySizeOfTexture = 130;
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;
		this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/classes.png"));
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		this.func_73729_b(0, 0, 0, 0, 200, h);
		// The soldier lives across frames, so armor picked once stays on until a click clears it.
		if(this.soldier == null) {
			this.soldier = new EntitySoldier(this.field_146297_k.field_71439_g.field_70170_p);
		}
		this.soldier.player = true;
		this.soldier.playerName = this.field_146297_k.field_71439_g.func_70005_c_();
		WW2Class clas = (selClas < 0 || selClas >= WWIIDataHandler.classes.size()) ? null : WWIIDataHandler.classes.get(selClas);
		if(clas != null) {
			// Armor is rolled only while all four armor slots are empty, so the preview does not
			// change set every frame.
			boolean empty = true;
			for(int i = 0; i < 4; i++) {
				if(this.soldier.func_71124_b(i + 1) != null) {
					empty = false;
					break;
				}

			}
			// dress the preview soldier in a random armor set of the class
			if(empty) {
				ItemStack[] armor = new ItemStack[4];
				armor = new ItemStack[4];
				ArrayList<ItemStack[]> armors = new ArrayList<ItemStack[]>();
				int pos = 0;
				// Each row of clas.armor is one set of four item names; unregistered names are
				// skipped, and a row with no found item adds no set, so pos counts only usable
				// sets.
				for(int x = 0; x < clas.armor.length; x++) {
					boolean posed = false;
					for(int i = 0; i < 4; i++) {
						String s = clas.armor[x][i];
						Item item = GameRegistry.findItem("ww2", s);
						if(item != null) {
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
				if(!armors.isEmpty()) {
					// One set is chosen at random; the array order is reversed onto equipment
					// slots, so armor[0] goes to slot 4 and armor[3] to slot 1.
					armor = armors.get(rand.nextInt(armors.size()));
					this.soldier.func_70062_b(1, armor[3]);
					this.soldier.func_70062_b(2, armor[2]);
					this.soldier.func_70062_b(3, armor[1]);
					this.soldier.func_70062_b(4, armor[0]);
				}
			}
			// hold the first primary weapon that exists
			for(int i = 0; i < clas.primaries.length; i++) {
				if(getStack(clas.primaries[i]) != null) {
					this.soldier.func_70062_b(0, getStack(clas.primaries[i]));
					if(this.soldier.func_70694_bm().func_77973_b() instanceof ItemGun)
						((ItemGun)this.soldier.func_70694_bm().func_77973_b()).createNBTData(this.soldier.func_70694_bm());
					break;
				}
			}

			// mouseX goes in as renderPlayer's partialTicks, turning the soldier as the mouse
			// moves; scale is (width + height) / 10, so a 480x270 screen gives 75.
			this.renderPlayer(guiXCentre + 50, guiYCentre + 100, (this.field_146294_l + this.field_146295_m) / 10, mouseX, this.soldier);
		}

		int pos = 0;
		int x = 0;
		int shown = 0;

		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);

		GL11.glPopMatrix();

		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.xSize_lo = (float)mouseX;
		this.ySize_lo = (float)mouseY;
		int left = guiLeft;
		int top = guiTop;

	}

	/**
	 * Ignores u and v and maps the whole bound texture from 0 to 1 across the rectangle, which
	 * stretches the background over the full screen.
	 */
	public void drawFullRect(int x, int y, int u, int v, int width, int height) {
		float uScale = 1f / 256F;
		float vScale = 1f / 256F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, 0.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, 1.0D, 1.0D);
		tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, 1.0D, 0.0D);
		tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}

	protected int paneWidth = 256;
	protected int paneHeight = 202;

	private static final ResourceLocation bkgrnd = new ResourceLocation("ww2:textures/gui/background.png");

	/**
	 * Looks the name up in the "ww2" item domain and returns a one-item stack, or null if no such
	 * item is registered.
	 */
	public ItemStack getStack(String s) {
		return GameRegistry.findItem("ww2", s) != null ? new ItemStack(GameRegistry.findItem("ww2", s)) : null;
	}

	/**
	 * Saves the entity's rotations, sets its body and head yaw to 80 - partialTicks / 4, renders
	 * it, then restores them; mouseX 100 gives yaw 55.
	 */
	public void renderPlayer(int x, int y, int scale, float partialTicks, EntityLivingBase entity) {
		int guiXCentre = this.field_146294_l / 2;
		int guiYCentre = this.field_146295_m / 2;
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, 50.0F);
		GL11.glScalef((float) (-scale), (float) scale, (float) scale);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		float f2 = entity.field_70761_aq;
		float f3 = entity.field_70177_z;
		float f4 = entity.field_70125_A;
		float f7 = entity.field_70758_at;
		float f8 = entity.field_70759_as;
		// Turning by 135 degrees before enabling lighting and back again fixes the light direction
		// relative to the model, not the view.
		GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
		float rand = -partialTicks / 4.0f;
		float pYaw = 80.0F + rand;
		entity.field_70761_aq = pYaw;
		entity.field_70177_z = pYaw;
		entity.field_70126_B = pYaw;
		entity.field_70759_as = pYaw;
		entity.field_70758_at = pYaw;
		GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
		RenderManager.field_78727_a.field_78735_i = 180.0F;
		RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		entity.field_70761_aq = f2;
		entity.field_70177_z = f3;
		entity.field_70125_A = f4;
		entity.field_70758_at = f7;
		entity.field_70759_as = f8;
		GL11.glPopMatrix();
		// Turns lighting off, disables texturing on the lightmap unit and returns to the default
		// unit, so later GUI drawing is not lit or lightmapped.
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}

}
