// Stand-in for Minecraft 1.7.10's CrashReport (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

/** A description of a failure: its cause and named sections of details. */
public class CrashReport
{
	private final String description;
	private final Throwable cause;
	private final List<CrashReportCategory> categories = new ArrayList<CrashReportCategory>();

	public CrashReport(String description, Throwable cause)
	{
		this.description = description;
		this.cause = cause;
	}

	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		return new CrashReport(description, cause);
	}

	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory c = new CrashReportCategory(name);
		categories.add(c);
		return c;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder(description).append('\n').append(cause).append('\n');
		for (CrashReportCategory c : categories)
			c.func_85072_a(sb);
		return sb.toString();
	}
}
