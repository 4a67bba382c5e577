// Stand-in for LaunchWrapper's Launch (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/** The launcher's blackboard; the stand-in host runs under SRG names, so it is not a deobfuscated environment. */
public class Launch
{
	public static Map<String, Object> blackboard = new HashMap<String, Object>();

	static
	{
		blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
	}
}
