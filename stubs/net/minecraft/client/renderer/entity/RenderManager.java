// Stand-in for Minecraft 1.7.10's RenderManager (the host can't be had here): only what the ww2 mod calls.
// Entity class -> Render (players get RenderPlayer, dropped items RenderItem; FML's RenderingRegistry adds the mod's).
package net.minecraft.client.renderer.entity;

import cpw.mods.fml.client.registry.RenderingRegistry;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager
{
	public static final RenderManager field_78727_a = new RenderManager();
	public final Map<Class, Render> field_78729_o = new HashMap<Class, Render>();
	/** Camera yaw for this frame (playerViewY). */
	public float field_78735_i;

	private RenderManager()
	{
		// Only players and dropped items are mapped at start, unlike Minecraft, which maps every
		// vanilla entity class.
		field_78729_o.put(EntityPlayer.class, new RenderPlayer());
		field_78729_o.put(EntityItem.class, new RenderItem());
	}

	/** getEntityClassRenderObject: the renderer of the class (own table, then FML's RenderingRegistry) or of its nearest superclass. */
	public Render func_78715_a(Class c)
	{
		Render r = field_78729_o.get(c);
		if (r != null || c == Entity.class || c.getSuperclass() == null) return r;
		r = RenderingRegistry.entityRenderers.get(c);
		if (r == null) r = func_78715_a(c.getSuperclass());
		if (r != null) field_78729_o.put(c, r);
		return r;
	}

	/** renderEntityWithPosYaw: false when the entity has no renderer. */
	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		Render r = func_78715_a(entity.getClass());
		if (r == null) return false;
		r.func_76986_a(entity, x, y, z, yaw, partialTicks);
		return true;
	}
}
