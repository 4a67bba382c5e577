// Stand-in for FML 1.7.10's InputEvent (the host can't be had here): posted by the example host when a key or mouse button changes.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
	public static class KeyInputEvent extends InputEvent {
	}

	public static class MouseInputEvent extends InputEvent {
	}
}
