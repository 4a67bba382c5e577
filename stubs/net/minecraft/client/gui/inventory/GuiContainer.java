// Stand-in for Minecraft 1.7.10's GuiContainer (the host can't be had here): a screen over a Container.
// A click on a slot runs the click on the client container and sends the same click to the server's open container.
package net.minecraft.client.gui.inventory;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176, field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i, field_147009_r;

	public GuiContainer(Container container)
	{
		field_147002_h = container;
	}

	public void func_73866_w_()
	{
		field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/** drawScreen: background layer, buttons, then the foreground layer in gui coordinates. */
	public void func_73863_a(int mouseX, int mouseY, float partial)
	{
		func_146976_a(partial, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partial);
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i, field_147009_r, 0.0F);
		func_146979_b(mouseX, mouseY);
		GL11.glPopMatrix();
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_146976_a(float partial, int mouseX, int mouseY);

	/** drawGuiContainerForegroundLayer */
	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	/** mouseClicked: buttons first, then the slot under the point (outside the gui: -999, drop); shift held: mode 1. */
	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		super.func_73864_a(mouseX, mouseY, button);
		if (field_146297_k.field_71462_r != this) return;
		Slot slot = null;
		for (Object o : field_147002_h.field_75151_b)
		{
			Slot s = (Slot) o;
			int x = mouseX - field_147003_i - s.field_75223_e, y = mouseY - field_147009_r - s.field_75221_f;
			if (x >= -1 && y >= -1 && x < 17 && y < 17) slot = s;
		}
		boolean outside = mouseX < field_147003_i || mouseY < field_147009_r || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
		// Middle clicks and double clicks get no special mode here, unlike Minecraft's clone (3)
		// and collect (6) modes.
		int id = slot != null ? slot.field_75222_d : outside ? -999 : -1;
		if (id == -1) return;
		int mode = id != -999 && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) ? 1 : 0;
		field_147002_h.func_75144_a(id, button, mode, field_146297_k.field_71439_g);
		FMLNetworkHandler.windowClick(field_147002_h.field_75152_c, id, button, mode);
	}

	/** keyTyped: Escape or the inventory key closes (client and server container). */
	protected void func_73869_a(char c, int key)
	{
		// Minecraft's GuiContainer also swaps the hovered slot with the hotbar on number keys;
		// here only these two keys act.
		if (key == Keyboard.KEY_ESCAPE || key == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) field_146297_k.field_71439_g.func_71053_j();
	}

	/** onGuiClosed */
	public void func_146281_b()
	{
		if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
	}

	public boolean func_73868_f()
	{
		return false;
	}
}
