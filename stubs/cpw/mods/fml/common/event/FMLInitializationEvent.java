// Stand-in for FML 1.7.10's FMLInitializationEvent (the host can't be had here).
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class FMLInitializationEvent {
	public Side getSide() {
		return FMLCommonHandler.instance().getSide();
	}
}
