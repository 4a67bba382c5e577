// Stand-in for FML 1.7.10's FMLCommonHandler (the host can't be had here): the FML event bus and the side.
// This process is a client with an integrated server; the effective side is the one whose code runs now
// (set by the example host and the network while they run server or client work).
package cpw.mods.fml.common;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();
	private Side effectiveSide = Side.CLIENT;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public EventBus bus() {
		return bus;
	}

	public Side getSide() {
		return Side.CLIENT;
	}

	/**
	 * Returns the last side set below; FML derives it from the current thread.
	 */
	public Side getEffectiveSide() {
		return effectiveSide;
	}

	/** Host: runs the following code as the given side; returns the side to restore afterwards. */
	public Side setEffectiveSide(Side side) {
		Side old = effectiveSide;
		effectiveSide = side;
		return old;
	}

	public FMLClientHandler getSidedDelegate() {
		return FMLClientHandler.instance();
	}
}
