// Stand-in for Minecraft 1.7.10's GameSettings (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GameSettings
{
	public static enum Options
	{
		FOV, DIFFICULTY
	}

	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
	public float field_74334_X = 70.0F;
	public float field_74341_c = 0.5F;
	public boolean field_74336_f = true;
	public boolean field_74319_N;
	public boolean field_74330_P;
	public boolean field_74352_v;
	public int field_74320_O;
	public int field_74350_i = 120;

	/** isKeyDown: mouse codes read the Mouse, key codes the Keyboard. */
	public static boolean func_100015_a(KeyBinding key)
	{
		int code = key.func_151463_i();
		// Unlike Minecraft, a code of 0 is not treated as unbound before Keyboard is asked.
		return code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code);
	}

	/** saveOptions: nothing is kept on disk here. */
	public void func_74303_b()
	{
	}
}
