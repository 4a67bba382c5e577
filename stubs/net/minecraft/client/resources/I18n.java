// Stand-in for Minecraft 1.7.10's I18n (the host can't be had here): a key's text from the host language table, formatted.
package net.minecraft.client.resources;

import net.minecraft.util.StatCollector;

public class I18n
{
	public static String func_135052_a(String key, Object... args)
	{
		return String.format(StatCollector.func_74838_a(key), args);
	}
}
