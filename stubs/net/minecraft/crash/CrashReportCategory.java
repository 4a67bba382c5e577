// Stand-in for Minecraft 1.7.10's CrashReportCategory (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReportCategory
{
	private final String name;
	private final Map<String, Object> details = new LinkedHashMap<String, Object>();

	public CrashReportCategory(String name)
	{
		this.name = name;
	}

	public void func_71507_a(String key, Object value)
	{
		// A repeated key replaces its earlier value here; Minecraft lists every entry added.
		details.put(key, value);
	}

	/** The value is fetched now; a failure is kept in its place. */
	public void func_71500_a(String key, Callable value)
	{
		try
		{
			details.put(key, value.call());
		}
		catch (Throwable t)
		{
			details.put(key, "~~ERROR~~ " + t);
		}
	}

	public void func_85072_a(StringBuilder sb)
	{
		sb.append("-- ").append(name).append(" --\n");
		for (Map.Entry<String, Object> e : details.entrySet())
			sb.append("\t").append(e.getKey()).append(": ").append(e.getValue()).append('\n');
	}
}
