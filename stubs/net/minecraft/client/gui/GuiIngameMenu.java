// Stand-in for Minecraft 1.7.10's game menu (the host can't be had here): the way to Options (and its CTB button) in game.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen
{
	public void func_73866_w_()
	{
		field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, field_146295_m / 4 + 24 - 16, "Back to Game"));
		// Minecraft's menu also has save-and-quit, statistics and LAN buttons.
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 4 + 96 - 16, "Options..."));
	}

	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
		if (button.field_146127_k == 4) field_146297_k.func_147108_a(null);
	}

	public void func_73863_a(int mouseX, int mouseY, float partial)
	{
		func_73732_a(field_146289_q, "Game menu", field_146294_l / 2, 40, 16777215);
		super.func_73863_a(mouseX, mouseY, partial);
	}
}
