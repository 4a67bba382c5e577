// Stand-in for Minecraft 1.7.10's TileEntityRendererDispatcher (the host can't be had here): tile entity class ->
// special renderer (from FML's ClientRegistry); used by the frame in EntityRenderer.
package net.minecraft.client.renderer.tileentity;

import cpw.mods.fml.client.registry.ClientRegistry;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher
{
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public final Map<Class, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class, TileEntitySpecialRenderer>();

	/** getSpecialRendererByClass: the renderer of the class (own table, then FML's ClientRegistry) or of its nearest superclass. */
	public TileEntitySpecialRenderer func_147546_a(Class c)
	{
		TileEntitySpecialRenderer r = field_147559_m.get(c);
		if (r != null || c == TileEntity.class || c.getSuperclass() == null) return r;
		r = ClientRegistry.tileRenderers.get(c);
		if (r == null) r = func_147546_a(c.getSuperclass());
		if (r != null) field_147559_m.put(c, r);
		return r;
	}

	/** renderTileEntityAt */
	public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		TileEntitySpecialRenderer r = func_147546_a(tile.getClass());
		// A renderer's exception passes straight up, unlike Minecraft, which wraps it in a crash
		// report.
		if (r != null) r.func_147500_a(tile, x, y, z, partialTicks);
	}
}
