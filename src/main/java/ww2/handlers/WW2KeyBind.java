/*
 * A key bind polled directly from LWJGL's keyboard and mouse state. update turns up-to-down
 * changes into a pending press, and isPressed reports and clears it.
 */
package ww2.handlers;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * One of the mod's own key binds. Codes 0 and up are keyboard keys; -100, -99 and -98 are mouse
 * buttons 0, 1 and 2 (button minus 100). A press is seen when the key is found down after it was
 * found up, and isPressed reports it once.
 */
public class WW2KeyBind
{
	private String description;
	private int keyCode;
	private String category;
	private boolean wasDown;
	private boolean pressed;
	/**
	 * -1 means no key event has been counted yet.
	 */
	private long seenEvent = -1;

	public WW2KeyBind(String description, int keyCode, String category)
	{
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	public boolean isPressed()
	{
		update();
		boolean b = pressed;
		// The press is cleared, so two calls in a row report it only once.
		pressed = false;
		return b;
	}

	public void update()
	{
		// -100 to -98 map to mouse buttons 0 to 2 (-99 gives button 1). Keyboard codes must be
		// above 0, so code 0 is never down.
		boolean down = keyCode >= -100 && keyCode <= -98 ? Mouse.isButtonDown(keyCode + 100) : keyCode > 0 && Keyboard.isKeyDown(keyCode);
		// A key's own down event counts even when its release went to an open screen unseen, but
		// only once, however often the bind is updated during that event.
		boolean ownEvent = Keyboard.getEventKey() == keyCode && Keyboard.getEventKeyState() && Keyboard.getEventNanoseconds() != seenEvent;
		// A press is counted on an up-to-down change, or on the key's own new down event even if
		// the key was already seen down.
		if (down && (!wasDown || ownEvent))
		{
			pressed = true;
		}
		// The event's timestamp is stored so that later updates during the same event do not count
		// it again.
		if (ownEvent)
			seenEvent = Keyboard.getEventNanoseconds();
		// Remembers this poll's state for the next up-to-down check.
		wasDown = down;
	}

	public String getKeyDescription()
	{
		return description;
	}

	public int getKeyCode()
	{
		return keyCode;
	}

	public void setKeyCode(int keyCode)
	{
		this.keyCode = keyCode;
	}
}
