// Stand-in for Minecraft 1.7.10's Vec3 (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public class Vec3
{
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	protected Vec3(double x, double y, double z)
	{
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	public static Vec3 func_72443_a(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	public Vec3 func_72441_c(double x, double y, double z)
	{
		return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double func_72436_e(Vec3 v)
	{
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_72438_d(Vec3 v)
	{
		return Math.sqrt(func_72436_e(v));
	}

	/** Rotates this vector about the X axis in place. */
	public void func_72440_a(float angle)
	{
		double c = Math.cos(angle), s = Math.sin(angle);
		double y = field_72448_b * c + field_72449_c * s, z = field_72449_c * c - field_72448_b * s;
		field_72448_b = y;
		field_72449_c = z;
	}

	/** Rotates this vector about the Y axis in place. */
	public void func_72442_b(float angle)
	{
		double c = Math.cos(angle), s = Math.sin(angle);
		double x = field_72450_a * c + field_72449_c * s, z = field_72449_c * c - field_72450_a * s;
		field_72450_a = x;
		field_72449_c = z;
	}

	@Override
	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
