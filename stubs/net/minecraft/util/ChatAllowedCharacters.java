// Stand-in for Minecraft 1.7.10's ChatAllowedCharacters (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public class ChatAllowedCharacters
{
	/** Whether c may be typed into a chat or text field. */
	public static boolean func_71566_a(char c)
	{
		return c != '\u00a7' && c >= ' ' && c != 127;
	}
}
