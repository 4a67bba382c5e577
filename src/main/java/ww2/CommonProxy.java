/*
 * Keeps static lists of registered weapons, registers a server ticker, hands out GUI objects by
 * integer ID, and holds a name-keyed store of NBT compounds. addWeapon and addSeco fill the shared
 * weapon lists. getServerGuiElement builds containers and getClientGuiElement builds screens, and
 * the two must agree on what each ID means. storeEntityData and getEntityData pass a compound from
 * one caller to another, and each compound can be taken out only once.
 */
package ww2;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ww2.gui.GuiAddItemS;
import ww2.gui.GuiAnimationCreator;
import ww2.gui.GuiAttach;
import ww2.gui.GuiBaseSpawns;
import ww2.gui.GuiBases;
import ww2.gui.GuiChooseItem;
import ww2.gui.GuiChooseSide;
import ww2.gui.GuiChooseSpawn;
import ww2.gui.GuiClassCreation;
import ww2.gui.GuiClassSelection;
import ww2.gui.GuiCraftStation;
import ww2.gui.GuiCrate;
import ww2.gui.GuiCreateBuy;
import ww2.gui.GuiCreateShop;
import ww2.gui.GuiEditCost;
import ww2.gui.GuiLoadout;
import ww2.gui.GuiOPClassList;
import ww2.gui.GuiScoreboard;
import ww2.gui.GuiSettings;
import ww2.gui.GuiShop;
import ww2.gui.GuiTDM;
import ww2.gui.container.ContainerAddItem;
import ww2.gui.container.ContainerAttachments;
import ww2.gui.container.ContainerCreateClass;
import ww2.gui.container.ContainerCreateShop;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.items.Type;
import ww2.tileentity.TileBuy;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileShop;

public class CommonProxy implements IGuiHandler {
	
	/**
	 * Every gun passed to addWeapon lands in weapons and also in exactly one of primaries or
	 * secondaries, while addSeco adds other items to secondaries only. The lists are static, so
	 * all proxy instances share them.
	 */
	public static ArrayList<Item> weapons = new ArrayList<Item>();
	public static ArrayList<Item> westWeapons = new ArrayList<Item>();
	public static ArrayList<Item> primaries = new ArrayList<Item>();
	public static ArrayList<Item> secondaries = new ArrayList<Item>();

    public void preInit(FMLPreInitializationEvent event) {
	}
    public void registerRenders() {
    	FMLCommonHandler.instance().bus().register(new WWIIServerTicker());
	}

	public void addSounds() {
	}
	
	public void addWeapon(ItemGun gun) {
		weapons.add(gun);
		// Guns whose tpath is "pnzrfst", or whose type is pistol, count as secondaries. Any other
		// gun goes to primaries.
		if(!gun.tpath.equals("pnzrfst") && gun.gtype != Type.pistol)
			primaries.add(gun);
		else
			secondaries.add(gun);
	}
	public void addSeco(Item it) {
		secondaries.add(it);
	}

	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// IDs here must match getClientGuiElement. IDs 3 and 5 share the shop-creation container,
		// and ID 8 uses x as an index into WWIIDataHandler.classes and passes y and z on
		// unchanged.
		if (ID == 1) {
			// This 27-slot inventory is the fallback when the position holds no TileCrate, so the
			// chest container always has an inventory to bind to.
			IInventory inv = new InventoryBasic("Crate",true, 27);
			if(world.func_147438_o(x, y, z) != null && world.func_147438_o(x, y, z) instanceof TileCrate)
				inv = (TileCrate) world.func_147438_o(x, y, z);
			return new ContainerChest(player.field_71071_by, inv);
		}
		else if(ID == 2)
		{
			return new ContainerAddItem(player.field_71071_by);
		}
		else if(ID == 3 || ID == 5)
			return new ContainerCreateShop(player.field_71071_by);
		else if(ID == 7)
			return new ContainerAttachments(player.field_71071_by);
		else if(ID == 8)
			return new ContainerCreateClass(player.field_71071_by, WWIIDataHandler.classes.get(x), y, z);
		// Unknown IDs, and IDs that have only a client screen (4, 6 and 9 and up), fall through to
		// null.
		return null;
	}
	@SideOnly(Side.CLIENT)
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// Some IDs carry data in x, y and z instead of a block position. IDs 13 and 14 index
		// WWIIDataHandler.classes with x, and 8 passes x, y and z on. IDs 12 and 13 turn x or y
		// into a flag by testing > 0 (x = 1 gives true, x = 0 gives false), and 20 passes x
		// straight on.
		if(ID == -1)
			return new GuiAnimationCreator();
		else if(ID == 1) {
			// The client crate screen always gets a fresh 27-slot inventory, the same size as the
			// server's fallback.
			IInventory inv = new InventoryBasic("Crate",true, 27);
			return new GuiCrate(player.field_71071_by,(IInventory) inv);
		}
		else if(ID == 2)
		{
			// When the tile at the position is not the expected type, the screen gets null
			// instead, so the screens for IDs 2, 3, 4, 5 and 9 must cope with a null tile.
			return new GuiAddItemS(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS) world.func_147438_o(x, y, z) : null);
		}
		else if(ID == 3)
			return new GuiCreateShop(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop) world.func_147438_o(x, y, z) : null);
		else if(ID == 4)
			return new GuiShop((TileShop) (world.func_147438_o(x, y, z) instanceof TileShop ? (TileShop) world.func_147438_o(x, y, z) : null));
		else if(ID == 5)
			return new GuiCreateBuy(player.field_71071_by, world.func_147438_o(x, y, z) instanceof TileBuy ? (TileBuy) world.func_147438_o(x, y, z) : null);
		else if(ID == 6)
			return new GuiBases();
		else if(ID == 7)
			return new GuiAttach(player.field_71071_by);
		else if(ID == 8)
			return new GuiClassCreation(player.field_71071_by, x, y, z);
		else if(ID == 9)
			return new GuiChooseItem(world.func_147438_o(x, y, z) instanceof TileItemS ? (TileItemS) world.func_147438_o(x, y, z) : null);
		else if(ID == 10)
			return new GuiScoreboard();
		else if(ID == 11)
			return new GuiOPClassList();
		else if(ID == 12)
			return new GuiClassSelection(x > 0);
		else if(ID == 13)
			return new GuiLoadout(WWIIDataHandler.classes.get(x), y > 0);
		else if(ID == 14)
			return new GuiEditCost(WWIIDataHandler.classes.get(x));
		else if(ID == 15)
			return new GuiCraftStation();
		else if(ID == 16)
			return new GuiChooseSpawn();
		else if(ID == 17)
			return new GuiChooseSide();
		else if(ID == 18)
			return new GuiTDM();
		else if(ID == 19)
			return new GuiSettings();
		else if(ID == 20)
			return new GuiBaseSpawns(x);
		return null;
	}
	/**
	 * The common side has no armor model: this returns null and setArmorModel ignores its
	 * argument, so callers must accept null.
	 */
	public ModelBiped getArmorModel()
	{
		return null;
	}
	public void setArmorModel(ModelBiped model)
	{
		return;
	}
	
    /**
     * Entries are keyed by name. getEntityData removes the entry, so each stored compound is
     * handed out once, and a second call with the same name returns null.
     */
    private static final Map<String, NBTTagCompound> extendedEntityData = new HashMap<String, NBTTagCompound>();

    public static void storeEntityData(String name, NBTTagCompound compound) {
        extendedEntityData.put(name, compound);
    }

    public static NBTTagCompound getEntityData(String name) {
        return extendedEntityData.remove(name);
    }
}
