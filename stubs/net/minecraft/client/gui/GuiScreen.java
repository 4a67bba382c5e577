// Stand-in for Minecraft 1.7.10's GuiScreen (the host can't be had here): only what the ww2 mod calls.
// Input comes from the stand-in Mouse/Keyboard events (Minecraft.runTick); a left click on a button runs actionPerformed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	/** The buttons (public here so the host can print and click them). */
	public List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;
	private GuiButton selected;

	/** setWorldAndResolution: lays the screen out again (Forge's InitGuiEvent Pre/Post around initGui). */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n)))
		{
			field_146292_n.clear();
			func_73866_w_();
		}
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	/** initGui */
	public void func_73866_w_()
	{
	}

	/** drawScreen: the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partial)
	{
		for (int i = 0; i < field_146292_n.size(); i++) ((GuiButton) field_146292_n.get(i)).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	/** keyTyped: Escape closes the screen. */
	protected void func_73869_a(char c, int key)
	{
		if (key == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
	}

	/** mouseClicked: a left click goes to every button under the pointer, in list order: each plays its sound and runs actionPerformed
	 *  (with Forge's ActionPerformedEvent). */
	protected void func_73864_a(int mouseX, int mouseY, int button)
	{
		if (button != 0) return;
		for (int i = 0; i < field_146292_n.size(); i++)
		{
			GuiButton b = (GuiButton) field_146292_n.get(i);
			if (!b.func_146116_c(field_146297_k, mouseX, mouseY)) continue;
			if (MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(this, b, field_146292_n))) return;
			// The button b is used as found, while Forge's GuiScreen goes on with event.button,
			// which a Pre handler may have replaced.
			selected = b;
			b.func_146113_a(field_146297_k.func_147118_V());
			func_146284_a(b);
			if (field_146297_k.field_71462_r == this) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, b, field_146292_n));
		}
	}

	/** mouseMovedOrUp: a release (state 0) after a button press tells that button. */
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (selected != null && state == 0)
		{
			selected.func_146118_a(mouseX, mouseY);
			selected = null;
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button)
	{
	}

	/** updateScreen (each client tick) */
	public void func_73876_c()
	{
	}

	/** onGuiClosed */
	public void func_146281_b()
	{
	}

	/** confirmClicked (answer of a yes/no screen) */
	public void func_73878_a(boolean result, int id)
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	/** drawDefaultBackground */
	public void func_146276_q_()
	{
	}

	/** drawBackground */
	public void func_146278_c(int tint)
	{
	}

	/** handleMouseInput: the current Mouse event, in screen coordinates (LWJGL's y grows upwards). */
	public void func_146274_d()
	{
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		// No drag is passed on here; Minecraft's screen also reports mouse drags while a button is
		// held.
		if (Mouse.getEventButtonState()) func_73864_a(x, y, button);
		else if (button != -1) func_146286_b(x, y, button);
	}

	/** handleKeyboardInput: a key press of the current Keyboard event is typed. */
	public void func_146282_l()
	{
		if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}
}
