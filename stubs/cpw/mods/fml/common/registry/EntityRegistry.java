// Stand-in for FML 1.7.10's EntityRegistry (the host can't be had here): mod entities by class and by "<modid>.<name>".
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.entity.Entity;

public class EntityRegistry {
	public static class EntityRegistration {
		public final Class<? extends Entity> entityClass;
		public final String name;
		public final int modId;
		public final int trackingRange;
		public final int updateFrequency;
		public final boolean sendsVelocityUpdates;

		EntityRegistration(Class<? extends Entity> c, String name, int id, int range, int freq, boolean velocity) {
			entityClass = c;
			this.name = name;
			modId = id;
			trackingRange = range;
			updateFrequency = freq;
			sendsVelocityUpdates = velocity;
		}
	}

	private static final EntityRegistry INSTANCE = new EntityRegistry();
	private final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<Class<? extends Entity>, EntityRegistration>();
	private final Map<String, EntityRegistration> byName = new HashMap<String, EntityRegistration>();

	public static EntityRegistry instance() {
		return INSTANCE;
	}

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		String name = Loader.instance().getModId(mod) + "." + entityName;
		EntityRegistration r = new EntityRegistration(entityClass, name, id, trackingRange, updateFrequency, sendsVelocityUpdates);
		INSTANCE.byClass.put(entityClass, r);
		INSTANCE.byName.put(name, r);
	}

	public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz) {
		return byClass.get(clazz);
	}

	public EntityRegistration lookupModSpawn(String name) {
		return byName.get(name);
	}
}
