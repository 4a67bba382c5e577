// Stand-in for Minecraft 1.7.10's ChatComponentText (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent
{
	private final String text;

	public ChatComponentText(String text)
	{
		this.text = text;
	}

	@Override
	public String func_150260_c()
	{
		// Codes are stripped in this stub; Minecraft leaves them in.
		return EnumChatFormatting.func_110646_a(text);
	}

	@Override
	public String toString()
	{
		return text;
	}
}
