// Stand-in for Forge 1.7.10's GuiOpenEvent (the host can't be had here): posted by displayGuiScreen; gui may be
// replaced, cancelling keeps the current screen.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiScreen;

@Cancelable
public class GuiOpenEvent extends Event
{
	public GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}
}
