// Stand-in for FML 1.7.10's Loader (the host can't be had here): constructs @Mod classes, fills @Mod.Instance and
// @SidedProxy fields and calls their @Mod.EventHandler methods for each lifecycle event.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import net.minecraft.server.MinecraftServer;

public class Loader {
	private static final Loader INSTANCE = new Loader();
	private final Map<String, Object> mods = new LinkedHashMap<String, Object>();
	private File gameDir = new File(".");
	private String activeMod;

	public static Loader instance() {
		return INSTANCE;
	}

	public File getConfigDir() {
		return new File(gameDir, "config");
	}

	/** Host: the game directory (config/ and saves/ live in it). */
	public void setGameDir(File dir) {
		gameDir = dir;
	}

	public File getGameDir() {
		return gameDir;
	}

	/** The mod whose construction or lifecycle event runs now (names its registrations). */
	public String activeModId() {
		return activeMod == null ? "minecraft" : activeMod;
	}

	public Object getModObject(String modid) {
		return mods.get(modid);
	}

	public String getModId(Object mod) {
		for (Map.Entry<String, Object> e : mods.entrySet())
			if (e.getValue() == mod) return e.getKey();
		return null;
	}

	/** Host: constructs the @Mod class and fills its @Mod.Instance and @SidedProxy fields (this process is a client). */
	public Object loadMod(String className) throws Exception {
		Class<?> c = Class.forName(className);
		Mod mod = c.getAnnotation(Mod.class);
		if (mod == null) throw new IllegalArgumentException(className + " has no @Mod");
		activeMod = mod.modid();
		Object instance = c.newInstance();
		mods.put(mod.modid(), instance);
		for (Field f : c.getDeclaredFields()) {
			f.setAccessible(true);
			Object target = Modifier.isStatic(f.getModifiers()) ? null : instance;
			Mod.Instance in = f.getAnnotation(Mod.Instance.class);
			if (in != null && (in.value().isEmpty() || in.value().equals(mod.modid()))) f.set(target, instance);
			SidedProxy sp = f.getAnnotation(SidedProxy.class);
			// Fills instance fields as well; FML rejects a @SidedProxy field that is not static.
			if (sp != null) f.set(target, Class.forName(sp.clientSide()).newInstance());
		}
		return instance;
	}

	/** Host: pre-init, init and post-init of every loaded mod, in that order. */
	public void initializeMods() {
		// Runs only these three stages; FML also sends construction, IMC and load-complete events.
		for (String id : mods.keySet()) dispatch(mods.get(id), new FMLPreInitializationEvent(getConfigDir(), id));
		for (Object m : mods.values()) dispatch(m, new FMLInitializationEvent());
		for (Object m : mods.values()) dispatch(m, new FMLPostInitializationEvent());
	}

	/** Host: the integrated server is starting. */
	public void serverStarting(MinecraftServer server) {
		for (Object m : mods.values()) dispatch(m, new FMLServerStartingEvent(server));
	}

	private void dispatch(Object mod, Object event) {
		activeMod = getModId(mod);
		for (Class<?> c = mod.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getAnnotation(Mod.EventHandler.class) == null || m.getParameterTypes().length != 1
						|| !m.getParameterTypes()[0].isInstance(event)) continue;
				try {
					m.setAccessible(true);
					m.invoke(mod, event);
				} catch (InvocationTargetException e) {
					// Rethrows straight away; FML records a handler's failure against the mod
					// instead.
					Throwable t = e.getCause();
					throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
