// Stand-in for Minecraft 1.7.10's GuiYesNoCallback (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.gui;

public interface GuiYesNoCallback
{
	void func_73878_a(boolean result, int id);
}
