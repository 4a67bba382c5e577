// Stand-in for Minecraft 1.7.10's ReportedException (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
	public ReportedException(CrashReport report)
	{
		// Keeps only the report as text; Minecraft keeps the report itself and returns its cause
		// from getCause.
		super(String.valueOf(report));
	}
}
