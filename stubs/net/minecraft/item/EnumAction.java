// Stand-in for Minecraft 1.7.10's EnumAction (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item;

public enum EnumAction
{
	none, eat, drink, block, bow;
}
