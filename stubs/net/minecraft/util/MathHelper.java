// Stand-in for Minecraft 1.7.10's MathHelper (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public class MathHelper
{
	public static float func_76126_a(float a)
	{
		// These are exact in this stub; Minecraft reads sine and cosine from a table, so its
		// values differ slightly.
		return (float)Math.sin(a);
	}

	public static float func_76134_b(float a)
	{
		return (float)Math.cos(a);
	}

	public static float func_76129_c(float a)
	{
		return (float)Math.sqrt(a);
	}

	public static float func_76133_a(double a)
	{
		return (float)Math.sqrt(a);
	}

	public static int func_76128_c(double a)
	{
		return (int)Math.floor(a);
	}

	public static int func_76123_f(float a)
	{
		return (int)Math.ceil(a);
	}

	public static float func_76131_a(float a, float min, float max)
	{
		return a < min ? min : a > max ? max : a;
	}

	public static float func_76142_g(float a)
	{
		a %= 360.0F;
		if (a >= 180.0F) a -= 360.0F;
		if (a < -180.0F) a += 360.0F;
		return a;
	}
}
