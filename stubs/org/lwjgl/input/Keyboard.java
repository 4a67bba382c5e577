// Stand-in for LWJGL 2's Keyboard (no native display here): key state and events set by the example host.
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.ArrayDeque;

public class Keyboard
{
	public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7, KEY_7 = 8, KEY_8 = 9,
		KEY_9 = 10, KEY_0 = 11, KEY_MINUS = 12, KEY_EQUALS = 13, KEY_BACK = 14, KEY_TAB = 15, KEY_Q = 16, KEY_W = 17, KEY_E = 18, KEY_R = 19,
		KEY_T = 20, KEY_Y = 21, KEY_U = 22, KEY_I = 23, KEY_O = 24, KEY_P = 25, KEY_LBRACKET = 26, KEY_RBRACKET = 27, KEY_RETURN = 28,
		KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35, KEY_J = 36, KEY_K = 37, KEY_L = 38,
		KEY_SEMICOLON = 39, KEY_APOSTROPHE = 40, KEY_GRAVE = 41, KEY_LSHIFT = 42, KEY_BACKSLASH = 43, KEY_Z = 44, KEY_X = 45, KEY_C = 46,
		KEY_V = 47, KEY_B = 48, KEY_N = 49, KEY_M = 50, KEY_COMMA = 51, KEY_PERIOD = 52, KEY_SLASH = 53, KEY_RSHIFT = 54, KEY_LMENU = 56,
		KEY_SPACE = 57, KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61, KEY_F4 = 62, KEY_F5 = 63, KEY_F6 = 64, KEY_F7 = 65, KEY_F8 = 66, KEY_F9 = 67,
		KEY_F10 = 68, KEY_F11 = 87, KEY_F12 = 88, KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_DOWN = 208;

	private static final String[] names = new String[256];
	private static final boolean[] down = new boolean[256];
	private static final ArrayDeque<int[]> events = new ArrayDeque<int[]>();
	private static int[] event = {0, 0, 0};
	private static final ArrayDeque<Long> times = new ArrayDeque<Long>();
	private static long eventNanos;

	static
	{
		// Only the constants declared here get names, so codes LWJGL also names, such as its
		// numpad keys, give null from getKeyName in this stub.
		for (Field f : Keyboard.class.getFields())
			if (f.getName().startsWith("KEY_"))
				try { names[f.getInt(null)] = f.getName().substring(4); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
	}

	/** Host: press (down = true) or release a key; queues a key event carrying the typed character. */
	public static void setKeyDown(int key, boolean isDown, char c)
	{
		down[key] = isDown;
		events.add(new int[] {key, c, isDown ? 1 : 0});
		times.add(System.nanoTime());
	}

	public static void setKeyDown(int key, boolean isDown) { setKeyDown(key, isDown, (char) 0); }

	public static boolean isKeyDown(int key) { return key > 0 && key < 256 && down[key]; }

	public static String getKeyName(int key) { return key >= 0 && key < 256 ? names[key] : null; }

	/** Key code for a name as getKeyName gives it (e.g. "X", "COMMA"); KEY_NONE if unknown. */
	public static int getKeyIndex(String name)
	{
		for (int i = 0; i < names.length; i++) if (name.equals(names[i])) return i;
		return KEY_NONE;
	}

	/** No key repeats here (the host sends each press). */
	public static void enableRepeatEvents(boolean enable) {}

	/**
	 * Needs no prior create call, unlike LWJGL, which throws IllegalStateException when the
	 * keyboard was not created.
	 */
	public static boolean next()
	{
		if (events.isEmpty()) return false;
		event = events.poll();
		eventNanos = times.poll();
		return true;
	}

	public static int getEventKey() { return event[0]; }

	public static char getEventCharacter() { return (char) event[1]; }

	public static boolean getEventKeyState() { return event[2] == 1; }

	/** When the current event happened (System.nanoTime at the host's press or release). */
	public static long getEventNanoseconds() { return eventNanos; }
}
