// Stand-in for Minecraft 1.7.10's options screen (the host can't be had here): a title and Done back to the parent.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen
{
	private final GuiScreen parent;

	public GuiOptions(GuiScreen parent, GameSettings settings)
	{
		this.parent = parent;
	}

	public void func_73866_w_()
	{
		// Only Done here; Minecraft's screen also lists the option buttons.
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, "Done"));
	}

	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146127_k == 200) field_146297_k.func_147108_a(parent);
	}

	public void func_73863_a(int mouseX, int mouseY, float partial)
	{
		func_73732_a(field_146289_q, "Options", field_146294_l / 2, 15, 16777215);
		super.func_73863_a(mouseX, mouseY, partial);
	}
}
