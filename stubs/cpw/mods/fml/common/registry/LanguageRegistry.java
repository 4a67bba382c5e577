// Stand-in for FML 1.7.10's LanguageRegistry (the host can't be had here): display names added by the mod go into the
// translations under "<unlocalized name>.name".
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class LanguageRegistry {
	public static void addName(Object objectToName, String name) {
		String key;
		if (objectToName instanceof Item) key = ((Item) objectToName).func_77658_a();
		else if (objectToName instanceof Block) key = ((Block) objectToName).func_149739_a();
		else if (objectToName instanceof ItemStack) key = ((ItemStack) objectToName).func_77977_a();
		else throw new IllegalArgumentException("Illegal object for naming " + objectToName);
		// One translation table serves every language here; FML adds the name for en_US only.
		StatCollector.translations.put(key + ".name", name);
	}
}
