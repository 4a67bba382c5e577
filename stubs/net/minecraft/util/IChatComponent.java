// Stand-in for Minecraft 1.7.10's IChatComponent (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public interface IChatComponent
{
	/** The text without formatting codes. */
	String func_150260_c();
}
