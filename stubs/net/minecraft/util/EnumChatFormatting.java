// Stand-in for Minecraft 1.7.10's EnumChatFormatting (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public enum EnumChatFormatting
{
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private final String code;

	EnumChatFormatting(char c)
	{
		code = "\u00a7" + c;
	}

	/** The text with every formatting code taken out. */
	public static String func_110646_a(String s)
	{
		return s == null ? null : s.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}

	@Override
	public String toString()
	{
		return code;
	}
}
