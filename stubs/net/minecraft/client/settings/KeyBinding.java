// Stand-in for Minecraft 1.7.10's KeyBinding (the host can't be had here): only what the ww2 mod calls.
// Codes are LWJGL key codes; mouse buttons are -100 (left), -99 (right), -98 (middle).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding
{
	private static final List<KeyBinding> all = new ArrayList<KeyBinding>();
	private static final Map<Integer, KeyBinding> byCode = new HashMap<Integer, KeyBinding>();
	private int code;
	private boolean pressed;

	public KeyBinding(String description, int code, String category)
	{
		// The description and category are dropped, unlike Minecraft, which keeps both.
		this.code = code;
		all.add(this);
		byCode.put(code, this);
	}

	/** setKeyBindState: the binding on this code is held or released. */
	public static void func_74510_a(int code, boolean down)
	{
		KeyBinding k = byCode.get(code);
		if (k != null) k.pressed = down;
	}

	/** unPressAllKeys */
	public static void func_74506_a()
	{
		for (KeyBinding k : all) k.pressed = false;
	}

	/** resetKeyBindingArrayAndHash: rebuild the code table after codes changed. */
	public static void func_74508_b()
	{
		byCode.clear();
		for (KeyBinding k : all) byCode.put(k.code, k);
	}

	/** getIsKeyPressed */
	public boolean func_151470_d()
	{
		return pressed;
	}

	public int func_151463_i()
	{
		return code;
	}

	public void func_151462_b(int code)
	{
		this.code = code;
	}
}
