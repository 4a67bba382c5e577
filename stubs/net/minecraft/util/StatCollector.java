// Stand-in for Minecraft 1.7.10's StatCollector (the host can't be had here): translation keys to text.
// The host's language table starts empty; LanguageRegistry.addName fills it through func_74838_a's map.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	/** key ("item.garand.name") to shown text. */
	public static final Map<String, String> translations = new HashMap<String, String>();

	public static String func_74838_a(String key)
	{
		String s = translations.get(key);
		return s == null ? key : s;
	}
}
