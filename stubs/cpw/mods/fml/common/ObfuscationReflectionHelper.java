// Stand-in for FML 1.7.10's ObfuscationReflectionHelper (the host can't be had here).
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.ReflectionHelper;

public class ObfuscationReflectionHelper {
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
		// Names pass unmapped; FML remaps them first.
		return ReflectionHelper.<T, E>getPrivateValue(classToAccess, instance, fieldNames);
	}
}
