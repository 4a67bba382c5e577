/*
 * Client-side loadout screen where a player spends a class's point budget (`sPoints`) on a primary
 * and secondary gun, their attachments, ammo type and pouch count, grenades and one melee weapon.
 * Every choice is kept as an index into the parallel arrays of the `WW2Class`. Each button id
 * encodes which list it belongs to and which entry it picks. The init method restores an earlier
 * choice from `WW2Player` when the same class is reopened, and `setButtons` rebuilds the buttons
 * for the current view. The action handler applies a change and reverts it if `getCost` then
 * exceeds `sPoints`, and Done copies everything back to `WW2Player` and sends a `PacketWW2Player`
 * to the server.
 */
package ww2.gui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.handlers.Position;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AttachmentType;
import ww2.items.ItemAmmo;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGrenade;
import ww2.items.ItemGun;
import ww2.items.ItemMelee;
import ww2.items.ItemSatchelCharge;
import ww2.items.Type;
import ww2.models.ObjModelPlaceholder;
import ww2.packet.PacketWW2Player;
import ww2.renders.RenderGrenadeItem;
import ww2.renders.RenderGun;
import ww2.renders.RenderWeapon;

/**
 * Exists only on the client through the `SideOnly` annotation. The fields below are the whole
 * selection state: `getCost` prices it, the draw method previews it and the Done branch of the
 * action handler copies it out.
 */
@SideOnly(Side.CLIENT)
public class GuiLoadout extends GuiScreen
{
	/** The X size of the inventory window in pixels. */
	private int xSize = 176;

	/** The Y size of the inventory window in pixels. */
	private int ySize = 166;
	/**
	 * Top-left corner of a 176x166 box centred on the screen; `guiY` also anchors the grip and
	 * stock attachment columns in both button builders.
	 */
	private int guiX;
	private int guiY;

	/** The index of the current page. */
	private int currentPage = 0;
	/**
	 * Indexes into `clas.primaries`, `clas.secondaries` and `clas.melee`. A value of -1 means
	 * nothing is chosen, and `getCost` then charges nothing for that slot.
	 */
	int selPrim = -1, selSecond = -1, selMelee = -1;

	/** 0 - player, 1 - primary, 2 - secondary */
	int view = 1;
	/**
	 * The class being equipped. Its arrays are read in parallel by index: `primaries[i]` goes with
	 * `primPrice[i]`, `primaryAttach[i]`, `primAttaPrice[i]`, `primaryAmmo[i]` and
	 * `primAmmoPrice[i]`, and the secondary and melee arrays are used the same way.
	 */
	private WW2Class clas;
	private RenderItem itemRender;

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	/**
	 * Set from the constructor; when true, pressing Done also opens GUI id 16 after sending the
	 * loadout.
	 */
	private boolean first = false;

	/**
	 * `classID` is the position of this class in `WWIIDataHandler.classes` (-1 if it is not in the
	 * list). The init method compares it with `WW2Player.selClas` to decide whether to restore the
	 * previous selection.
	 */
	public GuiLoadout(WW2Class clas, boolean firstTime)
	{
		this.clas = clas;
		itemRender = new RenderItem();
		classID = WWIIDataHandler.classes.indexOf(clas);
		first = firstTime;
	}

	/**
	 * Same values as `guiX` and `guiY`; the draw method uses them as the origin of the gun
	 * previews and the player model.
	 */
	protected int guiLeft, guiTop;

	// ==Buttons==//
	private GuiColoredButton primarys, secondarys, play, done;
	// There is a button for each gun
	private ArrayList<GuiButton> secondaryList = new ArrayList<GuiButton>(), primaryList = new ArrayList<GuiButton>();
	/**
	 * `attachList`, `grenList` and `meleeList` are filled by `setButtons` and its helpers, so that
	 * each frame the draw method can mark the chosen entry (`actDisabled`) without rebuilding the
	 * buttons. `primaryList` and `secondaryList` hold the gun buttons it shows or hides per view.
	 */
	private ArrayList<GuiColoredButton> attachList = new ArrayList<GuiColoredButton>(), grenList = new ArrayList<GuiColoredButton>(), meleeList = new ArrayList<GuiColoredButton>();
	// names selected at each point for attachments
	String[] primSelAt = new String[] { "", "", "", "" };
	/**
	 * Four slots for the primary: 0 barrel or bayonet, 1 sight, 2 grip, 3 stock. `primSelAt`
	 * stores the registry name chosen in each slot (`""` for none), and `primBuSelAt` stores the
	 * matching button id (3000 plus the attachment's index), with 0 meaning none.
	 */
	int[] primBuSelAt = new int[] { 0, 0, 0, 0 };
	/**
	 * Same four-slot layout for the secondary weapon, with button ids of 4000 plus the index into
	 * `secondaryAttach[selSecond]`.
	 */
	String[] secondSelAt = new String[] { "", "", "", "" };
	int[] secondBuSelAt = new int[] { 0, 0, 0, 0 };
	// Amount of grenades selected
	int[] grAm = new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * `grAm` above holds a count per grenade index of `clas.grenades`. `prPo` and `sePo` are how
	 * many ammo pouches are bought (1 after a weapon or ammo change), and `selAm`/`selAm2` index
	 * the chosen ammo in `primaryAmmo[selPrim]`/`secondaryAmmo[selSecond]`.
	 */
	int prPo = 1, sePo = 1, selAm = 0, selAm2 = 0;
	/**
	 * `melLength` and `grenLength` count only entries that resolve to registered items. They size
	 * the melee column and decide whether the "Explosives" and "Melee Weapons" headings are drawn.
	 */
	int classID = 0, melLength = 0, grenLength = 0;

	/**
	 * Key code 1 is LWJGL's Escape. It is routed through the Done branch so that escaping still
	 * stores and sends the loadout; the early return keeps the base handler from seeing the key.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		if (keyCode == 1)
		{
			func_146284_a(done);
			return;
		}
		super.func_73869_a(typedChar, keyCode);
	}

	/**
	 * Builds the fixed tab buttons, counts usable grenades and melee items, and calls `setButtons`
	 * once. If the player last used this same class, it restores that loadout and calls
	 * `setButtons` again so the attachment, ammo and pouch buttons of the restored weapons exist.
	 */
	@Override
	public void func_73866_w_()
	{
		// Widths and heights used for layout come from the GUI-scaled resolution, so the right
		// column at `w - 120` stays on screen at any GUI scale.
		ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();

		guiX = (field_146294_l - xSize) / 2;
		guiY = (field_146295_m - ySize) / 2;
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;

		// Loadout - Select weapons,grenades and melee tools
		this.primarys = new GuiColoredButton(1, w - 120, 0, 120, 15, "Primaries", new Position(0.5, 0.1F, 0.1F));
		this.secondarys = new GuiColoredButton(2, w - 120, 15, 120, 15, "Secondaries", new Position(0.5, 0.1F, 0.1F));
		((GuiColoredButton) secondarys).field_146124_l = false;
		// The Secondaries tab's `field_146124_l` starts false and turns true if any secondary name
		// resolves to a registered item. The rest of the screen reads this flag as "the class has
		// secondaries", to decide whether the tab is added and whether the gun column starts at y
		// 45 or 30.
		for (int i = 0; i < clas.secondaries.length; i++)
		{
			if (GameRegistry.findItem("ww2", clas.secondaries[i]) != null)
				((GuiColoredButton) secondarys).field_146124_l = true;
		}
		// When there is no Secondaries tab, View Player moves up into its row at y 15.
		this.play = new GuiColoredButton(0, w - 120, ((GuiColoredButton) secondarys).field_146124_l ? 30 : 15, 120, 15, "View Player", new Position(0.5, 0.1F, 0.1F));
		this.done = new GuiColoredButton(3, w - 120, h - 15, 120, 15, "Done", new Position(0.5, 0.1F, 0.1F));
		primarys.textScale = .8F;
		secondarys.textScale = .8F;
		play.textScale = .8F;
		done.textScale = .8F;

		// Counts reset before recounting, because this method can run more than once on the same
		// screen instance.
		melLength = 0;
		for (int i = 0; i < clas.melee.length; i++)
		{
			if (GameRegistry.findItem("ww2", clas.melee[i]) != null)
				melLength++;
		}
		grenLength = 0;
		for (int i = 0; i < clas.grenades.length; i++)
		{
			if (GameRegistry.findItem("ww2", clas.grenades[i]) != null)
				grenLength++;
		}
		setButtons();

		// Per-player data holding the last saved loadout; it is only read here if its `selClas`
		// equals this class's index.
		WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
		// If player was using this class, set the default weapons to the
		// selected
		if (wwp.selClas == this.classID)
		{
			// The `contains` check guarantees that `indexOf` then finds the name, so `selPrim` is
			// only set to a valid index here.
			if (wwp.selPrim != "" && Arrays.asList(clas.primaries).contains(wwp.selPrim))
				selPrim = Arrays.asList(clas.primaries).indexOf(wwp.selPrim);
			// If that uniqueIdenitfier cannot be found, just pick the first
			if (selPrim == -1 || GameRegistry.findItem("ww2", clas.primaries[selPrim]) == null)
			{
				// -1 can also be the result from it not containing the primary
				for (int i = 0; i < clas.primaries.length; i++)
				{
					// Fallback when the stored primary is missing or unregistered: take the first
					// registered primary. If no primary is registered at all, `selPrim` keeps
					// whatever value it had.
					if (GameRegistry.findItem("ww2", clas.primaries[i]) != null)
					{
						this.selPrim = i;
						break;
					}
				}
			}
			// Secondary and melee are restored only when the stored name is in the class lists;
			// there is no fallback, so otherwise they stay at -1.
			if (wwp.selSeco != "" && Arrays.asList(clas.secondaries).contains(wwp.selSeco))
				selSecond = Arrays.asList(clas.secondaries).indexOf(wwp.selSeco);
			if (wwp.selMel != "" && Arrays.asList(clas.melee).contains(wwp.selMel))
				selMelee = Arrays.asList(clas.melee).indexOf(wwp.selMel);
			// These are plain reference assignments, so from here on the screen and `WW2Player`
			// share the same array objects for attachments and grenade counts.
			primSelAt = wwp.prAt;
			secondSelAt = wwp.seAt;
			grAm = wwp.grAm;
			prPo = wwp.prPouchAm;
			sePo = wwp.sePouchAm;
			// A negative stored ammo index is clamped to 0, the first ammo entry.
			selAm = (wwp.selAm >= 0 ? wwp.selAm : 0);
			selAm2 = (wwp.selAm2 >= 0 ? wwp.selAm2 : 0);
			// Rebuilds the selected-button ids from the stored attachment names. For each
			// registered name it finds the matching index x in `primaryAttach[selPrim]` and stores
			// 3000+x in a slot chosen by attachment type. Example: a stored sight that is entry 2
			// of the list gives `primBuSelAt[1] = 3002`, and the draw loop then marks button 3002
			// as chosen.
			if (selPrim != -1 && GameRegistry.findItem("ww2", clas.primaries[selPrim]) != null)
			{
				// Correctly select attachments for the player's primary weapon
				// if there is any
				for (int i = 0; i < wwp.prAt.length; i++)
				{ // If there is a selected attachment
					// Skips slots with no stored name or with a name that no longer resolves to an
					// item.
					if (wwp.prAt[i].isEmpty() || wwp.prAt[i] == "" || GameRegistry.findItem("ww2", wwp.prAt[i]) == null)
						continue;
					// Then see if that attachment matches any of the allowed
					// ones
					for (int x = 0; x < clas.primaryAttach[selPrim].length; x++)
					{
						if (clas.primaryAttach[selPrim][x].equalsIgnoreCase(wwp.prAt[i]))
						{
							// Bayonets take the barrel slot 0, as they do in the action handler.
							if (GameRegistry.findItem("ww2", wwp.prAt[i]) instanceof ItemBayonet)
							{
								primBuSelAt[0] = 3000 + x;
							}
							else
							{
								// Slot by type: barrel 0, sight 1, grip 2, stock 3; the other
								// types map to higher numbers.
								ItemAttachment ia = (ItemAttachment) GameRegistry.findItem("ww2", wwp.prAt[i]);
								int id = ia.type == AttachmentType.barrel ? 0 : ia.type == AttachmentType.sight ? 1 : ia.type == AttachmentType.grip ? 2 : ia.type == AttachmentType.stock ? 3 : ia.type == AttachmentType.bolt ? 4 : 5;
								primBuSelAt[id] = 3000 + x;
							}
						}
					}
				}
			}
			// Same rebuild for the secondary weapon, using the 4000 id base that the secondary
			// attachment buttons carry.
			if (selSecond != -1 && GameRegistry.findItem("ww2", clas.secondaries[selSecond]) != null)
			{
				// Correctly select attachments for the player's secondary weapon
				// if there is any
				for (int i = 0; i < wwp.seAt.length; i++)
				{ // If there is a selected attachment
					if (wwp.seAt[i].isEmpty() || wwp.seAt[i] == "" || GameRegistry.findItem("ww2", wwp.seAt[i]) == null)
						continue;
					// Then see if that attachment matches any of the allowed
					// ones
					for (int x = 0; x < clas.secondaryAttach[selSecond].length; x++)
					{
						if (clas.secondaryAttach[selSecond][x].equalsIgnoreCase(wwp.seAt[i]))
						{
							if (GameRegistry.findItem("ww2", wwp.seAt[i]) instanceof ItemBayonet)
							{
								secondBuSelAt[0] = 4000 + x;
							}
							else
							{
								ItemAttachment ia = (ItemAttachment) GameRegistry.findItem("ww2", wwp.seAt[i]);
								int id = ia.type == AttachmentType.barrel ? 0 : ia.type == AttachmentType.sight ? 1 : ia.type == AttachmentType.grip ? 2 : ia.type == AttachmentType.stock ? 3 : ia.type == AttachmentType.bolt ? 4 : 5;
								secondBuSelAt[id] = 4000 + x;
							}
						}
					}
				}
			}
		}
		// The second build picks up the restored `selPrim`, `selSecond`, `selAm` and pouch counts,
		// which decide which attachment and ammo buttons exist.
		setButtons();
	}

	/**
	 * Rebuilds every button from the current state. Any change to the view, weapon, ammo or pouch
	 * count needs a call here, since those decide which buttons exist and where they sit (for
	 * example the pouch "+" shifts once the count reaches 10). The tab of the active view gets
	 * `actDisabled`.
	 */
	protected void setButtons()
	{
		ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();

		primaryList.clear();
		secondaryList.clear();
		meleeList.clear();
		grenList.clear();
		attachList.clear();
		// The screen's button list is emptied and refilled, so no buttons from a previous view or
		// weapon survive.
		this.field_146292_n.clear();
		this.field_146292_n.add(this.primarys);
		if (((GuiColoredButton) secondarys).field_146124_l)
			this.field_146292_n.add(this.secondarys);
		this.field_146292_n.add(this.play);
		this.field_146292_n.add(this.done);
		// All three tabs are cleared first, then only the active view's tab is marked.
		play.actDisabled = false;
		primarys.actDisabled = false;
		secondarys.actDisabled = false;
		if (view == 0)
			play.actDisabled = true;
		else if (view == 1)
			primarys.actDisabled = true;
		else
			secondarys.actDisabled = true;

		// Each helper adds buttons only when its own view (1 or 2) is active.
		setPrimaryButtons();
		setSecondaryButtons();

		// One row per grenade index at y = 20 + 15*i: id 5000+i adds one, id 5100+i removes one.
		// The row position uses the index in `clas.grenades`, so an unregistered entry leaves its
		// row empty. The draw method places the "x" count text with the same formula.
		for (int i = 0; i < clas.grenades.length; i++)
		{
			if (GameRegistry.findItem("ww2", clas.grenades[i]) != null)
			{
				Item gr = GameRegistry.findItem("ww2", clas.grenades[i]);
				GuiColoredButton button = new GuiColoredButton(5000 + i, 0, 20 + (i * 15), 105, 15, gr.func_77653_i(null), new Position(0.5, 0.5, 0.7));
				button.textScale = .8f;
				button.rightDisplay =  "+" + this.toText(clas.grenadesPrice[i]);
				this.field_146292_n.add(button);
				grenList.add(button);
				GuiColoredButton buttonm = new GuiColoredButton(5100 + i, 104, 20 + (i * 15), 10, 15, "-", new Position(0.5, 0.2, 0.2));
				buttonm.textScale = .8f;
				this.field_146292_n.add(buttonm);
			}
		}

		// Melee
		for (int i = 0; i < clas.melee.length; i++)
		{
			if (GameRegistry.findItem("ww2", clas.melee[i]) != null)
			{
				Item me = GameRegistry.findItem("ww2", clas.melee[i]);
				GuiColoredButton button = new GuiColoredButton(6000 + i, 0, h - (15 * melLength) + (meleeList.size() * 15), 130, 15, me.func_77653_i(null), new Position(0.5, 0.5, 0.7));
				button.textScale = .8f;
				button.rightDisplay = "+" + this.toText(clas.meleePrice[i]);
				meleeList.add(button);
				this.field_146292_n.add(button);
			}
		}

		if (view == 0)
		{
			for (int i = 0; i < primaryList.size(); i++)
			{
				primaryList.get(i).field_146125_m = false;
				primaryList.get(i).field_146124_l = false;
			}
			for (int i = 0; i < secondaryList.size(); i++)
			{
				secondaryList.get(i).field_146125_m = false;
				secondaryList.get(i).field_146124_l = false;
			}
		}
	}

	/**
	 * Active only in the primary view (1). It adds one card button per registered primary down the
	 * right column, and, once a primary is chosen, its attachment buttons grouped by type, the
	 * pouch +/− buttons and one button per registered ammo type.
	 */
	protected void setPrimaryButtons()
	{
		int pass = 0;
		ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		if (view == 1)
		{
			for (int i = 0; i < secondaryList.size(); i++)
			{
				secondaryList.get(i).field_146125_m = false;
				secondaryList.get(i).field_146124_l = false;
			}
			// Column start matches the draw method's card start, so these buttons cover the drawn
			// cards.
			int he = ((GuiColoredButton) secondarys).field_146124_l ? 45 : 30;
			for (int i = 0; i < clas.primaries.length; i++)
			{
				if (GameRegistry.findItem("ww2", clas.primaries[i]) != null)
				{
					ItemGun gun = (ItemGun) GameRegistry.findItem("ww2", clas.primaries[i]);
					// Card height is w/8 − 15 and each card starts that far below the previous
					// one. Example: w 480 gives cards 45 high at he, he+45, he+90. `pass` counts
					// only registered guns, while the id keeps the array index for the action
					// handler.
					GuiInvisButton button = new GuiInvisButton(1000 + i, w - 120, he + ((w / 8 * pass) - (15 * pass)), 120, (w / 8) - 15, gun.defaultDName);
					primaryList.add(button);
					this.field_146292_n.add(button);
					pass++;
				}
			}
			// Attachment, pouch and ammo buttons exist only when a primary is chosen, because they
			// all index into that primary's arrays.
			if (selPrim != -1)
			{
				// Sight
				int sAm = 0;
				// First pass counts registered sights, so the sight column can end at h/2 − 20.
				// Example: h 240 with three sights gives y 70, 80 and 90.
				for (int i = 0; i < clas.primaryAttach[selPrim].length; i++)
				{
					if (GameRegistry.findItem("ww2", clas.primaryAttach[selPrim][i]) != null)
					{
						Item at = GameRegistry.findItem("ww2", clas.primaryAttach[selPrim][i]);
						if (at instanceof ItemAttachment)
						{
							ItemAttachment attach = (ItemAttachment) at;

							if (attach.type == AttachmentType.sight)
							{
								sAm++;
							}
						}

					}
				}
				// One running row counter per column: `bp` barrel/bayonet (left, below centre),
				// `sp` sights (centre), `gp` grips (guiY+120) and `stp` stocks (right, guiY+110).
				// Each id is 3000 plus the index in `primaryAttach[selPrim]`, which the handler
				// and the price lookups use to index back.
				int bp = 0, sp = 0, gp = 0, stp = 0;
				for (int i = 0; i < clas.primaryAttach[selPrim].length; i++)
				{
					if (GameRegistry.findItem("ww2", clas.primaryAttach[selPrim][i]) != null)
					{
						Item at = GameRegistry.findItem("ww2", clas.primaryAttach[selPrim][i]);
						if (at instanceof ItemBayonet || (at instanceof ItemAttachment && ((ItemAttachment) at).type == AttachmentType.barrel))
						{
							// Bayonets are labelled by their `range` field: over 2.5 reads "Long
							// Bayonet", anything else "Bayonet".
							String name = at instanceof ItemBayonet ? (((ItemBayonet) at).range > 2.5f ? "Long Bayonet" : "Bayonet") : ((ItemAttachment) at).getDesc();
							GuiColoredButton button = new GuiColoredButton(3000 + i, w / 2 - 160, h / 2 + 10 + (bp * 10), 80, 10, name, new Position(0.3, 0.3, 0.3));
							button.textScale = .6F;
							button.rightDisplay = "+" + this.toText(clas.primAttaPrice[selPrim][i]);
							attachList.add(button);
							this.field_146292_n.add(button);
							bp++;

						}
						else
						{
							if (at instanceof ItemAttachment)
							{
								ItemAttachment attach = (ItemAttachment) at;

								if (attach.type == AttachmentType.sight)
								{
									GuiColoredButton button = new GuiColoredButton(3000 + i, w / 2 - 40, (h / 2 - 20) - (sAm * 10) + (sp * 10), 80, 10, attach.getDesc(), new Position(0.3, 0.3, 0.3));
									button.textScale = .6F;
									button.rightDisplay = "+" + this.toText(clas.primAttaPrice[selPrim][i]);
									attachList.add(button);
									this.field_146292_n.add(button);
									sp++;
								}
								else if (attach.type == AttachmentType.grip)
								{
									GuiColoredButton button = new GuiColoredButton(3000 + i, w / 2 - 60, guiY + 120 + (gp * 10), 80, 10, attach.getDesc(), new Position(0.3, 0.3, 0.3));
									button.textScale = .6F;
									button.rightDisplay = "+" + this.toText(clas.primAttaPrice[selPrim][i]);
									attachList.add(button);
									this.field_146292_n.add(button);
									gp++;

								}
								else if (attach.type == AttachmentType.stock)
								{
									GuiColoredButton button = new GuiColoredButton(3000 + i, w / 2 + 50, guiY + 110 + (stp * 10), 80, 10, attach.getDesc(), new Position(0.3, 0.3, 0.3));
									button.textScale = .6F;
									button.rightDisplay = "+" + this.toText(clas.primAttaPrice[selPrim][i]);
									attachList.add(button);
									this.field_146292_n.add(button);
									stp++;

								}
							}
						}
					}
				}

				// Pouch controls sit either side of the 20x20 pouch icon that the draw method puts
				// at (w/2+30, 50). The "+" moves 5 pixels further right once the count has two
				// digits, so it clears the wider "xNN" text.
				int x = w / 2 + 30;
				int y = 52;
				/** Pouch amount */
				GuiColoredButton button = new GuiColoredButton(7000, x + (prPo > 9 ? 40 : 35), y, 10, 15, "+", new Position(0.3, 0.5, 0.5));
				this.field_146292_n.add(button);
				GuiColoredButton button2 = new GuiColoredButton(7100, x - 10, y, 10, 15, "-", new Position(0.3, 0.5, 0.5));
				this.field_146292_n.add(button2);

				// Ammo
				he = 0;
				for (int i = 0; i < clas.primaryAmmo[selPrim].length; i++)
					if (GameRegistry.findItem("ww2", clas.primaryAmmo[selPrim][i]) != null)
						he++;
				for (int i = 0; i < clas.primaryAmmo[selPrim].length; i++)
				{
					if (GameRegistry.findItem("ww2", clas.primaryAmmo[selPrim][i]) != null)
					{
						ItemAmmo at = (ItemAmmo) GameRegistry.findItem("ww2", clas.primaryAmmo[selPrim][i]);
						GuiColoredButton amb = new GuiColoredButton(9000 + i, w / 2, h - (he * 10) + (i * 10), 80, 10, at.getDesc(), new Position(0.3, 0.3, 0.3));
						amb.textScale = .6F;
						amb.rightDisplay = "+" + this.toText(clas.primAmmoPrice[selPrim][i]);
						if (i == selAm)
							amb.actDisabled = true;
						else
							amb.actDisabled = false;
						this.field_146292_n.add(amb);
					}
				}
			}
		}
	}

	/**
	 * Mirror of the primary builder for view 2, with ids 2000 (guns), 4000 (attachments),
	 * 8000/8100 (pouch) and 10000 (ammo). The gun column always starts at 45, because view 2 is
	 * reached only through the Secondaries tab, which is added only when the class has a
	 * secondary.
	 */
	protected void setSecondaryButtons()
	{
		ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		int length = 0, pass = 0;
		for (int i = 0; i < clas.secondaries.length; i++)
		{
			if (GameRegistry.findItem("ww2", clas.secondaries[i]) != null)
				length++;
		}
		if (view == 2)
		{
			for (int i = 0; i < primaryList.size(); i++)
			{
				primaryList.get(i).field_146125_m = false;
				primaryList.get(i).field_146124_l = false;
			}
			for (int i = 0; i < clas.secondaries.length; i++)
			{
				if (GameRegistry.findItem("ww2", clas.secondaries[i]) != null)
				{
					ItemGun gun = (ItemGun) GameRegistry.findItem("ww2", clas.secondaries[i]);
					GuiInvisButton button = new GuiInvisButton(2000 + i, w - 120, 45 + ((w / 8 * pass) - (15 * pass)), 120, (w / 8) - 15, gun.defaultDName);
					secondaryList.add(button);
					this.field_146292_n.add(button);
					pass++;
				}
			}
			if (selSecond != -1)
			{
				// Counts sights for vertical centring and keeps one row counter per attachment
				// column, laid out as in the primary builder.
				int bp = 0, sp = 0, gp = 0, stp = 0, sAm = 0;
				for (int i = 0; i < clas.secondaryAttach[selSecond].length; i++)
				{
					if (GameRegistry.findItem("ww2", clas.secondaryAttach[selSecond][i]) != null)
					{
						Item at = GameRegistry.findItem("ww2", clas.secondaryAttach[selSecond][i]);
						if (at instanceof ItemAttachment)
						{
							ItemAttachment attach = (ItemAttachment) at;

							if (attach.type == AttachmentType.sight)
							{
								sAm++;
							}
						}

					}
				}
				for (int i = 0; i < clas.secondaryAttach[selSecond].length; i++)
				{
					if (GameRegistry.findItem("ww2", clas.secondaryAttach[selSecond][i]) != null)
					{
						Item at = GameRegistry.findItem("ww2", clas.secondaryAttach[selSecond][i]);
						if (at instanceof ItemBayonet || (at instanceof ItemAttachment && ((ItemAttachment) at).type == AttachmentType.barrel))
						{
							String name = at instanceof ItemBayonet ? (((ItemBayonet) at).range > 2.5f ? "Long Bayonet" : "Bayonet") : ((ItemAttachment) at).getDesc();
							GuiColoredButton button = new GuiColoredButton(4000 + i, w / 2 - 160, h / 2 + 10 + (bp * 10), 80, 10, name, new Position(0.3, 0.3, 0.3));
							button.textScale = .6F;
							button.rightDisplay = "+" + this.toText(clas.secoAttaPrice[selSecond][i]);
							attachList.add(button);
							this.field_146292_n.add(button);
							bp++;
						}
						else
						{
							if (at instanceof ItemAttachment)
							{
								ItemAttachment attach = (ItemAttachment) at;
								if (attach.type == AttachmentType.sight)
								{
									GuiColoredButton button = new GuiColoredButton(4000 + i, w / 2 - 40, (h / 2 - 20) - (sAm * 10) + (sp * 10), 80, 10, attach.getDesc(), new Position(0.3, 0.3, 0.3));
									button.textScale = .6F;
									button.rightDisplay = "+" + this.toText(clas.secoAttaPrice[selSecond][i]);
									attachList.add(button);
									this.field_146292_n.add(button);
									sp++;
								}
								else if (attach.type == AttachmentType.grip)
								{
									GuiColoredButton button = new GuiColoredButton(4000 + i, w / 2 - 60, guiY + 120 + (gp * 10), 80, 10, attach.getDesc(), new Position(0.3, 0.3, 0.3));
									button.textScale = .6F;
									button.rightDisplay = "+" + this.toText(clas.secoAttaPrice[selSecond][i]);
									attachList.add(button);
									this.field_146292_n.add(button);
									gp++;

								}
								else if (attach.type == AttachmentType.stock)
								{
									GuiColoredButton button = new GuiColoredButton(4000 + i, w / 2 + 50, guiY + 110 + (stp * 10), 80, 10, attach.getDesc(), new Position(0.3, 0.3, 0.3));
									button.textScale = .6F;
									button.rightDisplay = "+" + this.toText(clas.secoAttaPrice[selSecond][i]);
									attachList.add(button);
									this.field_146292_n.add(button);
									stp++;

								}
							}
						}
					}
				}
				// Pouch +/− for the secondary, in the same place as the primary ones, since only
				// one view shows at a time.
				int x = w / 2 + 30;
				int y = 52;
				/** Pouch amount */
				GuiColoredButton button = new GuiColoredButton(8000, x + (sePo > 9 ? 40 : 35), y, 10, 15, "+", new Position(0.3, 0.5, 0.5));
				this.field_146292_n.add(button);
				GuiColoredButton button2 = new GuiColoredButton(8100, x - 10, y, 10, 15, "-", new Position(0.3, 0.5, 0.5));
				this.field_146292_n.add(button2);

				// Ammo
				int he = 0;
				for (int i = 0; i < clas.secondaryAmmo[selSecond].length; i++)
					if (GameRegistry.findItem("ww2", clas.secondaryAmmo[selSecond][i]) != null)
						he++;
				for (int i = 0; i < clas.secondaryAmmo[selSecond].length; i++)
				{
					if (GameRegistry.findItem("ww2", clas.secondaryAmmo[selSecond][i]) != null)
					{
						ItemAmmo at = (ItemAmmo) GameRegistry.findItem("ww2", clas.secondaryAmmo[selSecond][i]);
						GuiColoredButton amb = new GuiColoredButton(10000 + i, w / 2, h - (he * 10) + (i * 10), 80, 10, at.getDesc(), new Position(0.3, 0.3, 0.3));
						amb.textScale = .6F;
						amb.rightDisplay = "+" + this.toText(clas.secoAmmoPrice[selSecond][i]);
						if (i == selAm2)
							amb.actDisabled = true;
						else
							amb.actDisabled = false;
						this.field_146292_n.add(amb);
					}

				}
			}
		}
	}

	/**
	 * Prints whole numbers without decimals and others rounded to two places. Example: 3.0 gives
	 * "3", 2.456 gives round(245.6)/100 = "2.46", and 1.5 gives "1.5".
	 */
	protected String toText(double value)
	{
		// Round to 2 decimal places
		int floored = (int) Math.floor(value);
		return value > floored && value < floored + 1 ? (float) (Math.round((float) value * 100.0F)) / 100.0F + "" : (int) value + "";
	}

	/**
	 * Total points spent: gun prices, plus ammo price times pouch count, plus each attachment
	 * whose name matches a slot (case-insensitively), plus grenade count times price for each
	 * grenade index, plus melee. Example: gun 10, ammo 2 with 3 pouches, and one 1.5 attachment
	 * gives 10 + 6 + 1.5 = 17.5.
	 */
	protected float getCost()
	{
		float primCost = selPrim == -1 ? 0f : clas.primPrice[selPrim];
		float secCost = selSecond == -1 ? 0f : clas.secoPrice[selSecond];
		float pAmCost = 0f, sAmCost = 0f, pAtCost = 0f, sAtCost = 0f, greCost = 0f, meCost = selMelee == -1 ? 0f : clas.meleePrice[selMelee];
		// Get costs of the selected ammos
		if (selPrim != -1)
		{
			// Pouches multiply the price of the chosen ammo type; zero pouches costs nothing for
			// ammo.
			pAmCost += (prPo) * (clas.primAmmoPrice[selPrim][selAm]);
			// Do attachments
			for (int i = 0; i < primSelAt.length; i++)
			{
				// Check each costing
				for (int x = 0; x < clas.primaryAttach[selPrim].length; x++)
				{
					if (clas.primaryAttach[selPrim][x].equalsIgnoreCase(primSelAt[i]))
						pAtCost += clas.primAttaPrice[selPrim][x];
				}
			}
		}
		if (selSecond != -1)
		{
			// Same ammo pricing for the secondary, using `selAm2` and `sePo`.
			sAmCost += (sePo) * (clas.secoAmmoPrice[selSecond][selAm2]);
			// Do attachments
			for (int i = 0; i < secondSelAt.length; i++)
			{
				// Check each costing
				for (int x = 0; x < clas.secondaryAttach[selSecond].length; x++)
				{
					if (clas.secondaryAttach[selSecond][x].equalsIgnoreCase(secondSelAt[i]))
						sAtCost += clas.secoAttaPrice[selSecond][x];
				}
			}
		}
		for (int i = 0; i < grAm.length; i++)
		{
			greCost += grAm[i] * clas.grenadesPrice[i];
		}

		return primCost + secCost + pAmCost + sAmCost + pAtCost + sAtCost + greCost + meCost;
	}

	/**
	 * Button ids are tested from the highest range down, so each range is caught before a lower
	 * one: 10002 lands in secondary ammo and 9001 in primary ammo. The exact 8100 and 8000 tests
	 * must come before the >=7100 test. Choices that can add cost are applied, then reverted if
	 * `getCost` exceeds `sPoints`. Melee, grenade and attachment clicks skip `setButtons`, because
	 * the draw method refreshes their marks and counts each frame.
	 */
	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146124_l)
		{
			if (button.field_146127_k >= 10000)
			{// secondary ammo selector
				// A new ammo type resets the pouch count to 1, so the new price is charged for a
				// single pouch.
				selAm2 = button.field_146127_k - 10000;
				sePo = 1;
				setButtons();
			}
			else if (button.field_146127_k >= 9000)
			{// primary ammo selector
				selAm = button.field_146127_k - 9000;
				prPo = 1;
				setButtons();
			}
			else if (button.field_146127_k == 8100)
			{// secondary pouch minus
				if (sePo > 0)
					sePo--;
				setButtons();
			}
			else if (button.field_146127_k == 8000)
			{// secondary pouch plus
				sePo++;
				// Budget guard. Example: `sPoints` 20, current cost 19 and ammo price 2: the
				// increment makes 21, so `sePo` is put back.
				if (getCost() > clas.sPoints)
					sePo--;
				setButtons();
			}
			else if (button.field_146127_k >= 7100)
			{// primary pouch minus
				int id = button.field_146127_k - 7100;
				if (prPo > 0)
					prPo--;
				setButtons();
			}
			else if (button.field_146127_k >= 7000)
			{// primary pouch plus
				int id = button.field_146127_k - 7000;
				prPo++;
				if (getCost() > clas.sPoints)
					prPo--;
				setButtons();
			}
			else if (button.field_146127_k >= 6000)
			{ // Melee
				int id = button.field_146127_k - 6000;
				// Clicking the chosen melee item clears it; clicking another one switches, but
				// only if the budget allows.
				if (!(id == selMelee))
				{
					int prevMe = selMelee;
					selMelee = id;
					if (getCost() > clas.sPoints)
						selMelee = prevMe;
				}
				else
					selMelee = -1;
			}
			else if (button.field_146127_k >= 5100)
			{ // grenade
				int id = button.field_146127_k - 5100;
				// Removing a grenade stops at zero and, since it cannot raise the cost, needs no
				// budget check.
				if (grAm[id] > 0)
					grAm[id]--;
			}
			else if (button.field_146127_k >= 5000)
			{ // grenade
				int id = button.field_146127_k - 5000;
				grAm[id]++;
				if (getCost() > clas.sPoints)
					grAm[id]--;
			}
			else if (button.field_146127_k >= 4000)
			{// secondary attachment selector
				// Attachment clicks toggle: if the slot already stores this button's id it is
				// cleared, otherwise the item's registry name and the button id are stored.
				// Bayonets and barrels use slot 0, sights 1, grips 2 and any other type 3. The
				// previous slot contents are kept so an over-budget choice can be undone.
				int id = button.field_146127_k - 4000;
				Item at = GameRegistry.findItem("ww2", clas.secondaryAttach[selSecond][id]);
				if (at != null)
				{
					if (at instanceof ItemBayonet || (at instanceof ItemAttachment && ((ItemAttachment) at).type == AttachmentType.barrel))
					{
						// If there is a bayonet
						String prevSel = secondSelAt[0];
						int prevBuSel = secondBuSelAt[0];
						if (secondBuSelAt[0] == button.field_146127_k)
						{
							secondSelAt[0] = "";
							secondBuSelAt[0] = 0;
						}
						else
						{
							secondSelAt[0] = GameRegistry.findUniqueIdentifierFor(at).name;
							secondBuSelAt[0] = button.field_146127_k;
						}
						if (getCost() > clas.sPoints)
						{
							secondSelAt[0] = prevSel;
							secondBuSelAt[0] = prevBuSel;
						}
					}
					else if (at instanceof ItemAttachment)
					{
						ItemAttachment atta = (ItemAttachment) at;
						int type = atta.type == AttachmentType.sight ? 1 : atta.type == AttachmentType.grip ? 2 : 3;
						String prevSel = secondSelAt[type];
						int prevBuSel = secondBuSelAt[type];
						if (secondBuSelAt[type] == button.field_146127_k)
						{
							secondSelAt[type] = "";
							secondBuSelAt[type] = 0;
						}
						else
						{
							secondSelAt[type] = GameRegistry.findUniqueIdentifierFor(at).name;
							secondBuSelAt[type] = button.field_146127_k;
						}
						if (getCost() > clas.sPoints)
						{
							secondSelAt[type] = prevSel;
							secondBuSelAt[type] = prevBuSel;
						}
					}
				}
			}
			else if (button.field_146127_k >= 3000)
			{// primary attachment selector
				// Primary attachment toggle, the same as the secondary one, indexing
				// `primaryAttach[selPrim]` by id minus 3000.
				int id = button.field_146127_k - 3000;
				Item at = GameRegistry.findItem("ww2", clas.primaryAttach[selPrim][id]);
				if (at != null)
				{
					if (at instanceof ItemBayonet || (at instanceof ItemAttachment && ((ItemAttachment) at).type == AttachmentType.barrel))
					{
						// If there is a bayonet
						String prevSel = primSelAt[0];
						int prevBuSel = primBuSelAt[0];
						if (primBuSelAt[0] == button.field_146127_k)
						{
							primSelAt[0] = "";
							primBuSelAt[0] = 0;
						}
						else
						{
							primSelAt[0] = GameRegistry.findUniqueIdentifierFor(at).name;
							primBuSelAt[0] = button.field_146127_k;
						}
						if (getCost() > clas.sPoints)
						{
							primSelAt[0] = prevSel;
							primBuSelAt[0] = prevBuSel;
						}
					}
					else if (at instanceof ItemAttachment)
					{
						ItemAttachment atta = (ItemAttachment) at;
						int type = atta.type == AttachmentType.sight ? 1 : atta.type == AttachmentType.grip ? 2 : 3;
						String prevSel = primSelAt[type];
						int prevBuSel = primBuSelAt[type];
						if (primBuSelAt[type] == button.field_146127_k)
						{
							primSelAt[type] = "";
							primBuSelAt[type] = 0;
						}
						else
						{
							primSelAt[type] = GameRegistry.findUniqueIdentifierFor(at).name;
							primBuSelAt[type] = button.field_146127_k;
						}
						if (getCost() > clas.sPoints)
						{
							primSelAt[type] = prevSel;
							primBuSelAt[type] = prevBuSel;
						}
					}
				}
			}
			else if (button.field_146127_k >= 2000)
			{
				// Secondary
				int id = button.field_146127_k - 2000;
				// Changing the secondary resets its attachments, ammo and pouch count. The arrays
				// are cloned before they are blanked in place; without the clones, an over-budget
				// revert would restore the blanked arrays.
				int preSelPo = sePo;
				int preSelAm = selAm2;
				// Selecting new weapon, reset ammo selection
				int prevSec = selSecond;
				String[] pSSA = secondSelAt.clone();
				int[] pSBSA = secondBuSelAt.clone();
				selAm2 = 0;
				sePo = 1;
				for (int i = 0; i < secondSelAt.length; i++)
				{
					secondSelAt[i] = "";
					secondBuSelAt[i] = 0;
				}
				if (id == selSecond)
					selSecond = -1;
				else
					selSecond = id;
				if (getCost() > clas.sPoints)
				{
					selSecond = prevSec;
					selAm2 = preSelAm;
					sePo = preSelPo;
					secondSelAt = pSSA;
					secondBuSelAt = pSBSA;
				}
				setButtons();
			}
			else if (button.field_146127_k >= 1000)
			{
				// Primary
				int id = button.field_146127_k - 1000;
				// Primary pick: the same save, reset, toggle and budget-revert sequence as the
				// secondary, ending with a rebuild for the new weapon's buttons.
				int preSelPo = prPo;
				int preSelAm = selAm;
				// Selecting new weapon, reset attachments and ammo selection
				int prevPrim = selPrim;
				String[] pPSA = primSelAt.clone();
				int[] pPBSA = primBuSelAt.clone();
				for (int i = 0; i < primSelAt.length; i++)
				{
					primSelAt[i] = "";
					primBuSelAt[i] = 0;
				}
				selAm = 0;
				prPo = 1;
				// Toggle selPrim
				if (selPrim == id)
					selPrim = -1;
				else
					selPrim = id;
				if (getCost() > clas.sPoints)
				{
					selPrim = prevPrim;
					selAm = preSelAm;
					prPo = preSelPo;
					primSelAt = pPSA;
					primBuSelAt = pPBSA;
				}
				setButtons();
			}
			else if (button.field_146127_k == 0)
			{
				// Player View
				this.view = 0;
				setButtons();
			}
			else if (button.field_146127_k == 1)
			{
				// Primary View
				this.view = 1;
				setButtons();
			}
			else if (button.field_146127_k == 2)
			{
				// Secondary View
				this.view = 2;
				setButtons();
			}
			else if (button.field_146127_k == 3)
			{
				// Done view
				field_146297_k.field_71439_g.func_71053_j();
				// Converts indexes back to names (`""` for none) and hands the arrays to
				// `WW2Player` by reference before sending the packet built from the player. On the
				// first opening, GUI id 16 is opened next.
				WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
				wwp.selClas = classID;
				wwp.selPrim = selPrim == -1 ? "" : clas.primaries[selPrim];
				wwp.selSeco = selSecond == -1 ? "" : clas.secondaries[selSecond];
				wwp.prAt = primSelAt;
				wwp.seAt = secondSelAt;
				wwp.grAm = grAm;
				wwp.prPouchAm = prPo;
				wwp.sePouchAm = sePo;
				wwp.selAm = selAm;
				wwp.selAm2 = selAm2;
				wwp.selMel = selMelee == -1 ? "" : clas.melee[selMelee];
				WWII.ww2Channel.sendToServer(new PacketWW2Player(field_146297_k.field_71439_g));
				if (first)
					field_146297_k.field_71439_g.openGui(WWII.instance, 16, field_146297_k.field_71439_g.field_70170_p, 0, 0, 0);
			}
		}
	}

	/**
	 * Draws a stretchable texture using the current GL_TEXTURE0.
	 */
	public void drawFullRect(int x, int y, int u, int v, int width, int height)
	{
		// Stretches the whole bound texture (UV 0 to 1) over the rectangle at depth
		// `field_73735_i`. Callers set that depth beforehand: the background is drawn at −100,
		// everything else at 0.
		float uScale = 1F / 256F;
		float vScale = 1F / 256F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((double) (x + 0), (double) (y + height), (double) this.field_73735_i, (double) ((float) 0), (double) ((float) 1));
		tessellator.func_78374_a((double) (x + width), (double) (y + height), (double) this.field_73735_i, (double) ((float) 1), (double) ((float) 1));
		tessellator.func_78374_a((double) (x + width), (double) (y + 0), (double) this.field_73735_i, (double) ((float) 1), (double) ((float) 0));
		tessellator.func_78374_a((double) (x + 0), (double) (y + 0), (double) this.field_73735_i, (double) ((float) 0), (double) ((float) 0));
		tessellator.func_78381_a();
	}

	@Override
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		// After the base class takes the new size, the buttons are rebuilt, since every position
		// comes from the scaled resolution.
		super.func_146280_a(mc, width, height);
		setButtons();
	}

	/**
	 * Per-card caches for the gun list, indexed by position in `primaries`/`secondaries` and
	 * shared by both views. Each entry is rebuilt when the item or model at that index changes.
	 */
	ItemStack[] stacks = new ItemStack[5];
	RenderGun[] rgs = new RenderGun[5];
	Object[][] datas = new Object[5][];

	/**
	 * Full-screen backdrop, drawn first each frame at depth −100.
	 */
	private static final ResourceLocation bkgrnd = new ResourceLocation("ww2:textures/gui/background.png");

	// Static Loadout - View weapon,armour and attachment choices
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Each frame where the cost is over budget and primary pouches remain, one primary pouch
		// is removed.
		if (this.getCost() > clas.sPoints & prPo > 0)
			prPo--;
		// Horizontal mouse position turns the player model: `rotate` = mouseX/4 − 50, so mouseX
		// 200 gives 0, and `renderPlayer` applies −45 + `rotate` degrees of yaw.
		rotate = (mouseX / 4) - 50;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(bkgrnd);
		// Height of the draw
		field_73735_i = -100.0f;
		drawFullRect(0, 0, 0, 0, field_146294_l, field_146295_m);
		// Switch to default before drawing the screen
		field_73735_i = 0.0f;
		field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/classes.png"));
		ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int w = scaledresolution.func_78326_a();
		int h = scaledresolution.func_78328_b();
		func_73729_b(0, 0, 0, 0, 200, h);
		field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/loadout/loadout.png"));
		func_73729_b(w - 120, 0, 0, 0, 200, h);
		long startTime = System.nanoTime() / 1000000;
		int left = guiLeft;
		int top = guiTop;

		// Draw rectangles for the guns and upgrades
		int he = ((GuiColoredButton) secondarys).field_146124_l ? 45 : 30;
		int slot = 0;
		// `slot` counts only registered guns, the same as `pass` in the button builders, so card
		// positions agree.
		if (view == 1 || view == 2)
			for (int x = 0; x < (view == 1 ? clas.primaries.length : clas.secondaries.length); x++)
			{
				if (GameRegistry.findItem("ww2", view == 1 ? clas.primaries[x] : clas.secondaries[x]) != null)
				{
					ItemGun weapon = (ItemGun) GameRegistry.findItem("ww2", view == 1 ? clas.primaries[x] : clas.secondaries[x]);
					// Do the displays
					// If this is selected
					if (x == (view == 1 ? selPrim : selSecond))
					{
						field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/loadout/selGun.png"));
					}
					else
						field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/loadout/cgun.png"));
					drawFullRect(w - 120, he + ((w / 8 * slot) - (15 * slot)), 0, 0, 120, (w / 8) - 15);
					// Draw the name of the weapon
					GL11.glPushMatrix();
					GL11.glTranslatef(w - 120, he + ((w / 8 * slot) - (15 * slot)), 0.0F);
					float scale = 0.8F;
					GL11.glScalef(scale, scale, scale);
					GL11.glTranslatef(-(w - 120), -(he + ((w / 8 * slot) - (15 * slot))), 0.0F);
					field_146289_q.func_78261_a(weapon.defaultDName, w - 120, he + ((w / 8 * slot) - (15 * slot)), 0xe0e0e0);
					GL11.glPopMatrix();
					// Draw the cost of the weapon
					GL11.glPushMatrix();
					// The price is right-aligned 6 pixels from the screen edge using its measured
					// width. The label is the gun price plus its first ammo type's price: gun 10
					// and ammo 2 show "+12".
					GL11.glTranslatef(w - (6 + field_146289_q.func_78256_a(toText((float) (view == 1 ? clas.primPrice[x] : clas.secoPrice[x])))), he + ((w / 8 * slot) - (15 * slot)), 0.0F);
					scale = 0.8F;
					GL11.glScalef(scale, scale, scale);
					GL11.glTranslatef(-(w - (6 + field_146289_q.func_78256_a(toText((float) (view == 1 ? clas.primPrice[x] : clas.secoPrice[x]))))), -(he + ((w / 8 * slot) - (15 * slot))), 0.0F);
					Float cost = (view == 1 ? clas.primPrice[x] : clas.secoPrice[x]);
					if (view == 1)
						cost += ((clas.primAmmoPrice[x][0]));
					else
						cost += ((clas.secoAmmoPrice[x][0]));
					field_146289_q.func_78261_a("+" + toText(cost), w - (6 + field_146289_q.func_78256_a(toText(cost))), he + ((w / 8 * slot) - (15 * slot)), 0xe0e0e0);
					GL11.glPopMatrix();
					// Draw the 3D weapon model
					GL11.glPushMatrix();
					// `slot` is advanced before the model is placed, so the model sits at the
					// bottom edge of its card. Pistols are anchored 60 pixels from the right edge,
					// other guns 40.
					slot++;
					int back = weapon.gtype == Type.pistol ? 60 : 40;
					GL11.glTranslatef(w - back, he + ((w / 8 * slot) - (15 * slot)), 0.0F);
					// Scales the model by 1/0.02 = 50 with Y flipped, since GUI y grows downward.
					// The next two translates cancel out, leaving the model origin at the anchor.
					float a = 1F / 0.02F;
					GL11.glScalef(a, -a, a);
					GL11.glTranslatef(-(w - back), -(he + ((w / 8 * slot) - (15 * slot))), 0.0F);
					GL11.glTranslatef(w - back, he + ((w / 8 * slot) - (15 * slot)), 0.0F);
					// Create data and models and stacks
					if (stacks[x] == null || stacks[x].func_77973_b() != weapon)
					{
						stacks[x] = new ItemStack(weapon);
						weapon.createNBTData(stacks[x]);
						stacks[x].field_77990_d.func_74768_a("sAmmo", 0);
						stacks[x].field_77990_d.func_74768_a("ammo", 1); // Show
																			// the
																			// rounds
																			// in
																			// the
																			// chamber
					}
					// A new gun renderer is built only when the cached one's model differs from
					// the weapon's.
					if (rgs[x] == null || rgs[x].model != weapon.model)
					{
						rgs[x] = new RenderGun(0.0F, 0.0F, 0.0F, weapon.texName, 0.0F);
						rgs[x].createModel(weapon);
					}
					if (datas[x] == null)
						datas[x] = new Object[] { null, soldier };
					// Placeholder models are unhidden, and on the first use they get this card's
					// stack.
					if (rgs[x].model instanceof ObjModelPlaceholder)
					{
						ObjModelPlaceholder mod = (ObjModelPlaceholder) rgs[x].model;
						mod.hide = false;
						if (mod.stack == null)
						{
							mod.stack = stacks[x];
							weapon.createNBTData(mod.stack);
						}
					}
					// The static flag is set only for the duration of the render call and cleared
					// right after.
					RenderItem.field_82407_g = true;
					rgs[x].renderItem(IItemRenderer.ItemRenderType.ENTITY, stacks[x], datas[x]);
					RenderItem.field_82407_g = false;
					GL11.glPopMatrix();
				}
			}

		// The base drawing runs after the gun cards, so buttons draw over them.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Display all grenades
		for (int i = 0; i < this.grenList.size(); i++)
			field_146289_q.func_78261_a("x" + grAm[grenList.get(i).field_146127_k - 5000], 116, 23 + 15 * (grenList.get(i).field_146127_k - 5000), 0xe0e0e0);
		// The grenade counts above are drawn beside each row's "−" button using the row index
		// taken from the button id. Headings appear only when something of that kind is
		// registered; the melee heading sits 10 pixels above the first melee row.
		if (grenLength > 0)
			field_146289_q.func_78261_a("Explosives", 20, 10, 0xe0e0e0);
		if (melLength > 0)
			field_146289_q.func_78261_a("Melee Weapons", 20, h - 15 * melLength - 10, 0xe0e0e0);
		// One soldier entity is created lazily in the player's world and reused; it is marked as a
		// player and given the player's name every frame.
		if (soldier == null)
			soldier = new EntitySoldier(field_146297_k.field_71439_g.field_70170_p);
		soldier.player = true;
		soldier.playerName = this.field_146297_k.field_71439_g.func_70005_c_();
		// The chosen melee button is marked with `actDisabled`, because melee clicks do not
		// rebuild the buttons.
		for (int i = 0; i < meleeList.size(); i++)
		{
			if (meleeList.get(i).field_146127_k - 6000 == selMelee)
				meleeList.get(i).actDisabled = true;
			else
				meleeList.get(i).actDisabled = false;
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Show the correct buttons depending on the view.
		if (view == 0)
		{
			// In the player view the gun buttons are hidden and disabled every frame, and the
			// soldier is drawn with the whole loadout.
			for (int i = 0; i < primaryList.size(); i++)
			{
				primaryList.get(i).field_146125_m = false;
				primaryList.get(i).field_146124_l = false;
			}
			for (int i = 0; i < secondaryList.size(); i++)
			{
				secondaryList.get(i).field_146125_m = false;
				secondaryList.get(i).field_146124_l = false;
			}
			// Render the player
			this.renderPlayer(left + 51, top + 75, 30, (float) (left + 51) - this.xSize, (float) (top + 75 - 50) - this.ySize, soldier, mouseX);
		}
		else if (view == 1)
		{
			// If view is set to 1 (primary)
			for (int i = 0; i < primaryList.size(); i++)
			{
				// Gun buttons are shown in this view. Formatting codes are stripped before the
				// gold prefix is added, so it does not pile up frame after frame.
				primaryList.get(i).field_146125_m = true;
				primaryList.get(i).field_146124_l = true;
				if (primaryList.get(i).field_146127_k - 1000 == selPrim)
				{
					primaryList.get(i).field_146126_j = EnumChatFormatting.func_110646_a(primaryList.get(i).field_146126_j);
					primaryList.get(i).field_146126_j = EnumChatFormatting.GOLD + primaryList.get(i).field_146126_j;
				}
				else
				{
					primaryList.get(i).field_146126_j = EnumChatFormatting.func_110646_a(primaryList.get(i).field_146126_j);
				}
			}
			for (int i = 0; i < secondaryList.size(); i++)
			{
				secondaryList.get(i).field_146125_m = false;
				secondaryList.get(i).field_146124_l = false;
			}

			// For each attachment button, the slots are scanned for its id; a match marks it
			// chosen and stops the scan, otherwise the mark is cleared and its price label
			// refreshed from index id − 3000.
			for (int i = 0; i < this.attachList.size(); i++)
			{
				// If selected, disable the button
				for (int x = 0; x < primBuSelAt.length; x++)
				{
					if (primBuSelAt[x] == attachList.get(i).field_146127_k)
					{
						attachList.get(i).actDisabled = true;
						break;
					}
					else
					{
						attachList.get(i).actDisabled = false;
						attachList.get(i).rightDisplay = "+" + this.toText(clas.primAttaPrice[selPrim][attachList.get(i).field_146127_k - 3000]);
					}
				}
			}
			// Writes the chosen attachments into the preview stack's NBT before it is rendered.
			if (item != null && item.func_77973_b() instanceof ItemGun)
			{
				updateAttachments();
			}
			if (selPrim != -1)
			{
				if (GameRegistry.findItem("ww2", clas.primaries[selPrim]) != null && GameRegistry.findItem("ww2", clas.primaries[selPrim]) instanceof ItemGun)
				{
					ItemGun gun = (ItemGun) GameRegistry.findItem("ww2", clas.primaries[selPrim]);
					if (item == null || item.func_77973_b() != gun)
					{
						item = new ItemStack(gun);
						gun.createNBTData(item);
						item.field_77990_d.func_74768_a("ammo", 1); // Show the
																	// rounds in
																	// the
																	// chamber
					}
					// The chosen ammo's position in the gun's own `ammos` list is stored as
					// `sAmmo`; 25 is written when it is not found there.
					int index = Arrays.asList(gun.ammos).indexOf(GameRegistry.findItem("ww2", clas.primaryAmmo[selPrim][selAm]));
					item.field_77990_d.func_74768_a("sAmmo", index >= 0 ? index : 25);
					if (rg == null || rg.model != gun.model)
					{
						rg = new RenderGun(0.0F, 0.0F, 0.0F, gun.texName, 0.0F);
						rg.createModel(gun);
					}
					if (data == null)
						data = new Object[] { null, soldier };
					RenderItem.field_82407_g = true;
					GL11.glPushMatrix();
					// The large preview is anchored at (left+100, top+140), scaled 100 with Y
					// flipped.
					GL11.glTranslatef(left + 100, top + 140, 0.0F);
					float a = 100;
					GL11.glScalef(a, -a, a);
					if (rg.model instanceof ObjModelPlaceholder)
					{
						ObjModelPlaceholder mod = (ObjModelPlaceholder) rg.model;
						mod.hide = false;
						if (mod.stack == null)
						{
							mod.stack = item;
							gun.createNBTData(mod.stack);
						}
					}
					rg.renderItem(IItemRenderer.ItemRenderType.ENTITY, item, data);
					RenderItem.field_82407_g = false;
					GL11.glPopMatrix();
				}
				// Pouch panel: the ammo label (pouch amount and description) centred over the
				// icon, the "x" count to its right, then the pouch icon. The GL calls after it
				// undo lighting and rescaling and turn off 2D texturing on the other texture unit
				// before switching back.
				int x = w / 2 + 30;
				int y = 50;
				Item ammo = GameRegistry.findItem("ww2", clas.primaryAmmo[selPrim][selAm]);
				if (ammo != null && ammo instanceof ItemAmmo)
				{
					String s1 = ((ItemAmmo) ammo).pouchAmount + "x" + ((ItemAmmo) ammo).getDesc();
					field_146289_q.func_78261_a(s1, x - field_146289_q.func_78256_a(s1) / 2, y - 8, 0xe0e0e0);
				}
				field_146289_q.func_78261_a("x" + prPo, x + 20, y + 5, 0xe0e0e0);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/loadout/pouch.png"));
				drawFullRect(x, y, 0, 0, 20, 20);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				RenderHelper.func_74518_a();
				GL11.glDisable(GL12.GL_RESCALE_NORMAL);
				OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
			}
		}// end primary view render
		else if (view == 2)
		{
			// If view is set to 2 (secondary)
			for (int i = 0; i < primaryList.size(); i++)
			{
				primaryList.get(i).field_146125_m = false;
				primaryList.get(i).field_146124_l = false;
			}
			if (itemSec != null && itemSec.func_77973_b() instanceof ItemGun)
			{
				updateSAttachments();
			}
			for (int i = 0; i < secondaryList.size(); i++)
			{
				secondaryList.get(i).field_146125_m = true;
				secondaryList.get(i).field_146124_l = true;
				// Gold highlight for the chosen secondary, stripping old formatting first as in
				// the primary view.
				if (secondaryList.get(i).field_146127_k - 2000 == selSecond)
				{
					secondaryList.get(i).field_146126_j = EnumChatFormatting.func_110646_a(secondaryList.get(i).field_146126_j);
					secondaryList.get(i).field_146126_j = EnumChatFormatting.GOLD + secondaryList.get(i).field_146126_j;
				}
				else
				{
					secondaryList.get(i).field_146126_j = EnumChatFormatting.func_110646_a(secondaryList.get(i).field_146126_j);
				}
			}
			// Same chosen-attachment marking as the primary view, with prices looked up at id −
			// 4000.
			for (int i = 0; i < this.attachList.size(); i++)
			{
				// If selected, disable the button
				for (int x = 0; x < secondBuSelAt.length; x++)
				{
					if (secondBuSelAt[x] == attachList.get(i).field_146127_k)
					{
						attachList.get(i).actDisabled = true;
						break;
					}
					else
					{
						attachList.get(i).actDisabled = false;
						attachList.get(i).rightDisplay = "+" + this.toText(clas.secoAttaPrice[selSecond][attachList.get(i).field_146127_k - 4000]);
					}
				}
			}

			if (selSecond != -1)
			{
				if (GameRegistry.findItem("ww2", clas.secondaries[selSecond]) != null && GameRegistry.findItem("ww2", clas.secondaries[selSecond]) instanceof ItemGun)
				{
					ItemGun gun = (ItemGun) GameRegistry.findItem("ww2", clas.secondaries[selSecond]);
					if (itemSec == null || itemSec.func_77973_b() != gun)
					{
						itemSec = new ItemStack(gun);
						gun.createNBTData(itemSec);
						itemSec.field_77990_d.func_74768_a("ammo", 1); // Show
																		// the
																		// rounds
																		// in
																		// the
																		// chamber
					}
					int index = Arrays.asList(gun.ammos).indexOf(GameRegistry.findItem("ww2", clas.secondaryAmmo[selSecond][selAm2]));
					itemSec.field_77990_d.func_74768_a("sAmmo", index >= 0 ? index : 25);
					// The renderer `rg` and its data array are shared with the primary view and
					// `renderPlayer`; they are rebuilt whenever the model differs.
					if (rg == null || rg.model != gun.model)
					{
						rg = new RenderGun(0.0F, 0.0F, 0.0F, gun.texName, 0.0F);
						rg.createModel(gun);
					}
					if (data == null)
						data = new Object[] { null, soldier };
					RenderItem.field_82407_g = true;
					GL11.glPushMatrix();
					// Secondary preview anchor, slightly offset from the primary's.
					GL11.glTranslatef(left + 120, top + 130, 0.0F);
					float a = 100;
					GL11.glScalef(a, -a, a);
					if (rg.model instanceof ObjModelPlaceholder)
					{
						ObjModelPlaceholder mod = (ObjModelPlaceholder) rg.model;
						mod.hide = false;
						if (mod.stack == null)
						{
							mod.stack = itemSec;
							gun.createNBTData(mod.stack);
						}
					}
					rg.renderItem(IItemRenderer.ItemRenderType.ENTITY, itemSec, data);
					RenderItem.field_82407_g = false;
					GL11.glPopMatrix();
				}
				int x = w / 2 + 30;
				int y = 50;
				// Pouch panel for the secondary, using `sePo` and its own pouch icon.
				Item ammo = GameRegistry.findItem("ww2", clas.secondaryAmmo[selSecond][selAm2]);
				if (ammo != null && ammo instanceof ItemAmmo)
				{
					String s1 = ((ItemAmmo) ammo).pouchAmount + "x" + ((ItemAmmo) ammo).getDesc();
					field_146289_q.func_78261_a(s1, x - field_146289_q.func_78256_a(s1) / 2, y - 8, 0xe0e0e0);
				}
				field_146289_q.func_78261_a("x" + sePo, x + 20, y + 5, 0xe0e0e0);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/loadout/pPouch.png"));
				drawFullRect(x, y, 0, 0, 20, 20);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				RenderHelper.func_74518_a();
				GL11.glDisable(GL12.GL_RESCALE_NORMAL);
				OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
			}
		}// End secondary view
		// Header "cost/" is right-aligned to end just left of the budget number, which is drawn at
		// 1.5x scale around (w/2, 18), followed by the points icon.
		String co = toText(getCost()) + "/";
		field_146289_q.func_78261_a(co, w / 2 - 2 - field_146289_q.func_78256_a(co) - field_146289_q.func_78256_a(toText(clas.sPoints)), 20, 0xe0e0e0);

		GL11.glPushMatrix();
		float scale = 1.5F;
		GL11.glTranslatef(w / 2, 18.0F, 0.0F);
		GL11.glScalef(scale, scale, scale);
		GL11.glTranslatef(-(w / 2), -18.0F, 0.0F);

		field_146289_q.func_78261_a(toText(clas.sPoints), w / 2 - 5, 18, 0xe0e0e0);
		GL11.glPopMatrix();
		field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/gui/loadout/sp.png"));
		this.drawFullRect(w / 2 + field_146289_q.func_78256_a(toText(clas.sPoints)), 13, 0, 0, 20, 20);
		// Time spent in this draw in milliseconds, replaced by 1.05 when the game-settings flag
		// `field_74352_v` is set.
		estimatedTime = (System.nanoTime() / 1000000) - startTime;
		if (field_146297_k.field_71474_y.field_74352_v)
			estimatedTime = 1.05F;
	}

	float estimatedTime = 1;
	EntitySoldier soldier;
	Object[] data;
	boolean forward = false;
	RenderGun rg;
	RenderWeapon rm;
	/**
	 * Preview stacks shared by the views and `renderPlayer`. `item` is the primary, whose NBT
	 * `updateAttachments` writes; `itemSec` is the secondary, handled by `updateSAttachments`.
	 */
	ItemStack item, itemSec, itemMelee;
	private float rotate = 0F;

	/**
	 * Update the primary weapon attachment ones
	 */
	public void updateAttachments()
	{
		// Bipod attachment
		if (GameRegistry.findItem("ww2", primSelAt[0]) != null)
		{
			// Each slot writes the stored registry name when it resolves to an item; otherwise a
			// default is written: the BAR gets its bipod as barrel and its handle as grip, the
			// sight falls back to the gun's `defaultScope` or empty, and the stock becomes empty.
			// This needs `item` to be a gun stack with NBT, which the callers ensure.
			item.field_77990_d.func_74778_a("barrelAttach", primSelAt[0]);
		}
		else
		{
			item.field_77990_d.func_74778_a("barrelAttach", item.func_77973_b() == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : "");
		}
		// Sight attachment
		if (GameRegistry.findItem("ww2", primSelAt[1]) != null)
		{
			item.field_77990_d.func_74778_a("sightAttach", primSelAt[1]);
		}
		else
		{
			item.field_77990_d.func_74778_a("sightAttach", ((ItemGun) item.func_77973_b()).defaultScope != null ? GameRegistry.findUniqueIdentifierFor(((ItemGun) item.func_77973_b()).defaultScope).name : "");
		}
		// Grip attachment
		if (GameRegistry.findItem("ww2", primSelAt[2]) != null)
		{
			item.field_77990_d.func_74778_a("gripAttach", primSelAt[2]);
		}
		else
		{
			item.field_77990_d.func_74778_a("gripAttach", item.func_77973_b() == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : "");
		}
		// Stock attachment
		if (GameRegistry.findItem("ww2", primSelAt[3]) != null)
		{
			item.field_77990_d.func_74778_a("stockAttach", primSelAt[3]);
		}
		else
		{
			item.field_77990_d.func_74778_a("stockAttach", "");
		}
	}

	/**
	 * Update the secondary weapon attachment ones
	 */
	public void updateSAttachments()
	{
		// Bipod attachment
		if (GameRegistry.findItem("ww2", secondSelAt[0]) != null)
		{
			// Same slot-to-NBT writing for the secondary preview stack `itemSec`, with the same
			// defaults.
			itemSec.field_77990_d.func_74778_a("barrelAttach", secondSelAt[0]);
		}
		else
		{
			itemSec.field_77990_d.func_74778_a("barrelAttach", itemSec.func_77973_b() == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : "");
		}
		// Sight attachment
		if (GameRegistry.findItem("ww2", secondSelAt[1]) != null)
		{
			itemSec.field_77990_d.func_74778_a("sightAttach", secondSelAt[1]);
		}
		else
		{
			itemSec.field_77990_d.func_74778_a("sightAttach", ((ItemGun) itemSec.func_77973_b()).defaultScope != null ? GameRegistry.findUniqueIdentifierFor(((ItemGun) itemSec.func_77973_b()).defaultScope).name : "");
		}
		// Grip attachment
		if (GameRegistry.findItem("ww2", secondSelAt[2]) != null)
		{
			itemSec.field_77990_d.func_74778_a("gripAttach", secondSelAt[2]);
		}
		else
		{
			itemSec.field_77990_d.func_74778_a("gripAttach", itemSec.func_77973_b() == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : "");
		}
		// Stock attachment
		if (GameRegistry.findItem("ww2", secondSelAt[3]) != null)
		{
			itemSec.field_77990_d.func_74778_a("stockAttach", secondSelAt[3]);
		}
		else
		{
			itemSec.field_77990_d.func_74778_a("stockAttach", "");
		}
	}

	/**
	 * Armour shown on the model is picked once and kept for the life of this screen.
	 */
	ItemStack[] armor = null;

	/**
	 * Basically inventory.renderPlayer but with guns attached, means easier
	 * looking at the entire weapon loadout
	 */
	public void renderPlayer(int screenX, int screenY, int scale, float lookX, float lookY, EntityLivingBase entity, int mouseX)
	{
		// Set the soldier weapons
		Item weapon = null;
		// Primary
		if (selPrim != -1)
		{
			// Without a primary, `item` is cleared, so the soldier's held item is cleared as well.
			weapon = GameRegistry.findItem("ww2", clas.primaries[selPrim]);
		}
		else
			item = null;
		// A fresh primary stack is made only when the gun changes; it shows one chambered round.
		if (weapon != null && (item == null || item.func_77973_b() != weapon))
		{
			item = new ItemStack((Item) weapon);
			((ItemGun) weapon).createNBTData(item);
			item.field_77990_d.func_74768_a("ammo", 1); // Show the rounds in
														// the chamber
		}
		int index = -1;
		if (weapon != null)
		{
			index = Arrays.asList(((ItemGun) weapon).ammos).indexOf(GameRegistry.findItem("ww2", clas.primaryAmmo[selPrim][selAm]));
			item.field_77990_d.func_74768_a("sAmmo", index >= 0 ? index : 25);
		}
		// Randomly select armor
		if (armor == null)
		{
			// Each row of `clas.armor` with at least one registered piece becomes one set; `pos`
			// advances only for such rows, so empty rows are skipped. Example: rows 0 and 2
			// filled, row 1 empty, gives two sets, and one is picked at random. With no sets,
			// `armor` stays four nulls.
			armor = new ItemStack[4];
			ArrayList<ItemStack[]> armors = new ArrayList<ItemStack[]>();
			int pos = 0;
			for (int x = 0; x < clas.armor.length; x++)
			{
				boolean posed = false;
				for (int i = 0; i < 4; i++)
				{
					Item armorItem = GameRegistry.findItem("ww2", clas.armor[x][i]);
					if (armorItem != null)
					{
						if (armors.isEmpty() || pos >= armors.size())
							armors.add(new ItemStack[4]);
						// Add to the array
						armors.get(pos)[i] = new ItemStack(armorItem);
						posed = true;
					}
				}
				if (posed)
					pos++;
			}
			Random rand = new Random();
			if (!armors.isEmpty())
				armor = armors.get(rand.nextInt(armors.size()));
		}
		// Equipment slots are filled from the set in reverse order (armor[3] to slot 1 ...
		// armor[0] to slot 4), and slot 0 gets the primary.
		soldier.func_70062_b(1, armor[3]);
		soldier.func_70062_b(2, armor[2]);
		soldier.func_70062_b(3, armor[1]);
		soldier.func_70062_b(4, armor[0]);
		entity.func_70062_b(0, item);

		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glPushMatrix();
		// Places the model, mirrors X, turns it upright, sets up lighting under a ±135° turn, then
		// applies the mouse-driven yaw.
		GL11.glTranslatef(screenX + 39.0F, screenY + 50.0F, 50.0F);
		GL11.glScalef((float) (-scale), (float) scale, (float) scale);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		// The entity's `field_70761_aq` value is saved here and restored after rendering.
		float f2 = entity.field_70761_aq;
		GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-45.0F + rotate, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
		RenderManager.field_78727_a.field_78735_i = 180.0F;

		// Doubles the scale for the weapons drawn on the body below.
		GL11.glScalef(2, 2, 2);
		// Render the weapons
		// Srcondary
		if (selSecond != -1)
		{
			// The secondary is drawn on the body with fixed offsets and two 90° turns. It reuses
			// `rg` and `data`, and writes its attachments first so the player view shows them.
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.35F, 0.8F, -0.4F);
			GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			if (GameRegistry.findItem("ww2", clas.secondaries[selSecond]) != null && GameRegistry.findItem("ww2", clas.secondaries[selSecond]) instanceof ItemGun)
			{
				ItemGun gun = (ItemGun) GameRegistry.findItem("ww2", clas.secondaries[selSecond]);
				if (itemSec == null || itemSec.func_77973_b() != gun)
				{
					itemSec = new ItemStack(gun);
					gun.createNBTData(itemSec);
					itemSec.field_77990_d.func_74768_a("ammo", 1); // Show the
																	// rounds in
																	// the
																	// chamber
				}
				index = Arrays.asList(gun.ammos).indexOf(GameRegistry.findItem("ww2", clas.secondaryAmmo[selSecond][selAm2]));
				itemSec.field_77990_d.func_74768_a("sAmmo", index >= 0 ? index : 25);
				if (rg == null || rg.model != gun.model)
				{
					rg = new RenderGun(0.0F, 0.0F, 0.0F, gun.texName, 0.0F);
					rg.createModel(gun);
				}
				if (data == null)
					data = new Object[] { null, soldier };
				if (itemSec != null)
				{
					updateSAttachments();
				}
				if (rg.model instanceof ObjModelPlaceholder)
				{
					ObjModelPlaceholder mod = (ObjModelPlaceholder) rg.model;
					mod.hide = false;
					if (mod.stack == null)
					{
						mod.stack = itemSec;
						gun.createNBTData(mod.stack);
					}
				}
				RenderItem.field_82407_g = true;
				rg.renderItem(IItemRenderer.ItemRenderType.ENTITY, itemSec, data);
				RenderItem.field_82407_g = false;
			}
			GL11.glPopMatrix();
		}

		if (selMelee != -1)
		{
			GL11.glPushMatrix();
			if (GameRegistry.findItem("ww2", clas.melee[selMelee]) != null && GameRegistry.findItem("ww2", clas.melee[selMelee]) instanceof ItemMelee)
			{
				ItemMelee melee = (ItemMelee) GameRegistry.findItem("ww2", clas.melee[selMelee]);
				// The two entrenching tools are offset differently from other melee weapons, which
				// are flipped 180° about X.
				if (melee == WWII.etool || melee == WWII.getool)
				{
					GL11.glTranslatef(0.25F, -0.25F, 0.0F);
				}
				else
				{
					GL11.glTranslatef(0.18F, 1.4F, 0.29F);
					GL11.glRotatef(180.0F, 1, 0.0F, 0.0F);
				}
				if (itemMelee == null || itemMelee.func_77973_b() != melee)
				{
					itemMelee = new ItemStack(melee);
				}
				if (rm == null || rm.model != melee.model)
				{
					rm = new RenderWeapon(melee.texName, 0.0F, 0.0F, 0.0F);
					rm.createModel(melee);
				}
				if (data == null)
					data = new Object[] { null, soldier };
				RenderItem.field_82407_g = true;
				rm.renderItem(IItemRenderer.ItemRenderType.ENTITY, itemMelee, data);
				RenderItem.field_82407_g = false;
			}
			GL11.glPopMatrix();
		}
		// Grenades are drawn along the belt for grenade indexes 0 to 3 only, at most four in total
		// (`am`), and satchel charges are excluded. Each grenade counted moves the next one left
		// by 1/9. Example: two of type 0 and one of type 1 sit at x offsets 0.05, 0.05 − 1/9 and
		// 0.05 − 2/9. Shrapnel grenades sit higher (0.8 instead of 0.6).
		float leng = 0F;
		int am = 0;
		for (int x = 0; x < 4; x++)
		{
			// If there are grenades
			if (grAm[x] != 0)
			{
				for (int i = 0; i < grAm[x]; i++)
				{
					GL11.glPushMatrix();
					if (am < 4)
					{
						if (GameRegistry.findItem("ww2", clas.grenades[x]) != null && GameRegistry.findItem("ww2", clas.grenades[x]) instanceof ItemGrenade && !(GameRegistry.findItem("ww2", clas.grenades[x]) instanceof ItemSatchelCharge))
						{
							ItemGrenade gre = (ItemGrenade) GameRegistry.findItem("ww2", clas.grenades[x]);
							GL11.glTranslatef(0.05F - leng / 9F, gre.shrapnel ? 0.8f : 0.6F, 0.13F);
							if (gren[x] == null || gren[x].func_77973_b() != gre)
							{
								gren[x] = new ItemStack(gre);
							}
							if (reg[x] == null || reg[x].model != gre.model)
							{
								reg[x] = new RenderGrenadeItem(gre.tex);
								reg[x].createModel(gre);
							}
							if (data == null)
								data = new Object[] { null, soldier };
							RenderItem.field_82407_g = true;
							reg[x].renderItem(IItemRenderer.ItemRenderType.ENTITY, gren[x], data);
							RenderItem.field_82407_g = false;
							am++;
						}
					}
					GL11.glPopMatrix();
					leng += 1F;
				}
			}
		}
		// Renders the soldier at the origin of the transform built above.
		RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);

		entity.field_70761_aq = f2;

		GL11.glPopMatrix();
		// Restores the lighting, rescaling and texture-unit state that the later GUI drawing
		// expects.
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}

	/**
	 * Per-grenade-index caches of renderers and stacks for the belt grenades, rebuilt when the
	 * item or model changes.
	 */
	RenderGrenadeItem[] reg = new RenderGrenadeItem[4];
	ItemStack[] gren = new ItemStack[4];
}
