// Stand-in for Minecraft 1.7.10's I18n (the host can't be had here): a key's text from the host language table
// (vanilla's own lang file is not here: the few vanilla keys the mod shows are given in English), formatted.
package net.minecraft.client.resources;

import net.minecraft.util.StatCollector;

public class I18n
{
	public static String func_135052_a(String key, Object... args)
	{
		String text = StatCollector.translations.containsKey(key) ? StatCollector.func_74838_a(key) : key.equals("gui.done") ? "Done" : key.equals("options.title") ? "Options" : key;
		// A bad format throws here; Minecraft returns a format-error text instead.
		return String.format(text, args);
	}
}
