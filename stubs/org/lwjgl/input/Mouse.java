// Stand-in for LWJGL 2's Mouse (no native display here): button state, position and events set by the example host.
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Mouse
{
	private static final boolean[] down = new boolean[3];
	private static final ArrayDeque<int[]> events = new ArrayDeque<int[]>();
	private static int[] event = {-1, 0, 0, 0};
	private static int x, y;

	/** Host: move the pointer (display pixels, origin bottom left as in LWJGL); queues a move event. */
	public static void setPosition(int px, int py)
	{
		x = px;
		y = py;
		events.add(new int[] {-1, 0, x, y});
	}

	/** Host: press or release a button (0 left, 1 right, 2 middle) at the current position; queues an event. */
	public static void setButtonDown(int button, boolean isDown)
	{
		down[button] = isDown;
		events.add(new int[] {button, isDown ? 1 : 0, x, y});
	}

	public static boolean isButtonDown(int button) { return button >= 0 && button < down.length && down[button]; }

	public static int getX() { return x; }

	public static int getY() { return y; }

	/**
	 * Needs no prior create call, unlike LWJGL, which throws IllegalStateException when the mouse
	 * was not created.
	 */
	public static boolean next()
	{
		if (events.isEmpty()) return false;
		event = events.poll();
		return true;
	}

	public static int getEventButton() { return event[0]; }

	public static boolean getEventButtonState() { return event[1] == 1; }

	public static int getEventX() { return event[2]; }

	public static int getEventY() { return event[3]; }
}
