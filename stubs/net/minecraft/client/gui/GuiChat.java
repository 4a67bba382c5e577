// Stand-in for Minecraft 1.7.10's GuiChat (the host can't be had here): only what the ww2 mod calls (an open chat screen).
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen
{
}
