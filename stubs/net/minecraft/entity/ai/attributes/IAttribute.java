// Stand-in for Minecraft 1.7.10's IAttribute (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.ai.attributes;

public interface IAttribute
{
	String func_111108_a();

	double func_111109_a(double value);

	double func_111110_b();
}
