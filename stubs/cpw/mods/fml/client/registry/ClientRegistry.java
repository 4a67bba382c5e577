// Stand-in for FML 1.7.10's ClientRegistry (the host can't be had here): tile entity special renderers by tile class,
// read by the client stand-in when it draws tile entities.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> tileRenderers = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

	/**
	 * Only stores the pair; FML registers it with TileEntityRendererDispatcher instead.
	 */
	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer specialRenderer) {
		tileRenderers.put(tileEntityClass, specialRenderer);
	}
}
