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
	private final String description, category;
	private final int defaultCode;
	private int code;
	private boolean pressed;
	private int presses;

	public KeyBinding(String description, int code, String category)
	{
		this.description = description;
		this.code = this.defaultCode = code;
		this.category = category;
		all.add(this);
		byCode.put(code, this);
	}

	/** setKeyBindState: the binding on this code is held or released. */
	public static void func_74510_a(int code, boolean down)
	{
		KeyBinding k = byCode.get(code);
		if (k != null) k.pressed = down;
	}

	/** onTick: counts one press of the binding on this code. */
	public static void func_74507_a(int code)
	{
		KeyBinding k = byCode.get(code);
		if (k != null) k.presses++;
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

	public boolean func_151470_d()
	{
		return pressed;
	}

	public boolean func_151468_f()
	{
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public int func_151463_i()
	{
		return code;
	}

	public void func_151462_b(int code)
	{
		this.code = code;
	}

	public int func_151469_h()
	{
		return defaultCode;
	}

	public String func_151464_g()
	{
		return description;
	}

	public String func_151466_e()
	{
		return category;
	}
}
