// Stand-in for Minecraft 1.7.10's IIcon (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public interface IIcon
{
	float func_94209_e();

	float func_94212_f();

	float func_94206_g();

	float func_94210_h();
}
