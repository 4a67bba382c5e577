// Stand-in for FML 1.7.10's GameRegistry (the host can't be had here): items and blocks go into the game's registries
// under "<modid>:<name>" with a free id, tile entities into TileEntity's id map, recipes into the CraftingManager.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	/**
	 * Two identifiers with the same mod id and name are not equal here; FML's UniqueIdentifier
	 * compares those fields.
	 */
	public static class UniqueIdentifier {
		public final String modId;
		public final String name;

		public UniqueIdentifier(String modId, String name) {
			this.modId = modId;
			this.name = name;
		}

		@Override
		public String toString() {
			return modId + ":" + name;
		}
	}

	/** Smelting recipes added by mods: input item to result. */
	public static final Map<Item, ItemStack> smelting = new LinkedHashMap<Item, ItemStack>();

	public static void registerItem(Item item, String name) {
		registerItem(item, name, Loader.instance().activeModId());
	}

	public static void registerItem(Item item, String name, String modId) {
		Item.field_150901_e.func_148756_a(Item.field_150901_e.nextFreeId(4096), modId + ":" + name, item);
	}

	public static Block registerBlock(Block block, String name) {
		String key = Loader.instance().activeModId() + ":" + name;
		int id = Block.field_149771_c.nextFreeId(1);
		while (Item.field_150901_e.func_148754_a(id) != null) id = Block.field_149771_c.nextFreeId(id + 1);
		Block.field_149771_c.func_148756_a(id, key, block);
		Item.field_150901_e.func_148756_a(id, key, new ItemBlock(block));
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.func_145826_a(tileEntityClass, id);
	}

	public static Item findItem(String modId, String name) {
		return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
	}

	public static Block findBlock(String modId, String name) {
		return (Block) Block.field_149771_c.func_82594_a(modId + ":" + name);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
		return identifier(Item.field_150901_e.func_148750_c(item));
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Block block) {
		return identifier(Block.field_149771_c.func_148750_c(block));
	}

	private static UniqueIdentifier identifier(String key) {
		if (key == null) return null;
		int i = key.indexOf(':');
		return new UniqueIdentifier(key.substring(0, i), key.substring(i + 1));
	}

	@SuppressWarnings("unchecked")
	public static void addRecipe(IRecipe recipe) {
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
	}

	public static void addSmelting(Item input, ItemStack output, float xp) {
		// The recipe is kept only in this map and xp is ignored; FML adds the recipe with its
		// experience to the game's FurnaceRecipes.
		smelting.put(input, output);
	}
}
