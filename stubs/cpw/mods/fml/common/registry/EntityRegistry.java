// Stand-in for FML 1.7.10's EntityRegistry (the host can't be had here): mod entity classes by "<modid>.<name>".
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.entity.Entity;

public class EntityRegistry {
	private static final Map<String, Class<? extends Entity>> byName = new HashMap<String, Class<? extends Entity>>();

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		// The id, tracking range, update frequency and velocity flag are dropped here; FML uses
		// them.
		byName.put(Loader.instance().getModId(mod) + "." + entityName, entityClass);
	}

	/** The class registered under "<modid>.<name>", or null. */
	public static Class<? extends Entity> lookup(String name) {
		return byName.get(name);
	}
}
