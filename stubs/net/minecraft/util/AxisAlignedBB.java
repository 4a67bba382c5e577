// Stand-in for Minecraft 1.7.10's AxisAlignedBB (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public class AxisAlignedBB
{
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	protected AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		func_72324_b(x1, y1, z1, x2, y2, z2);
	}

	public static AxisAlignedBB func_72330_a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB func_72324_b(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		field_72340_a = x1;
		field_72338_b = y1;
		field_72339_c = z1;
		field_72336_d = x2;
		field_72337_e = y2;
		field_72334_f = z2;
		return this;
	}

	public AxisAlignedBB func_72329_c()
	{
		return new AxisAlignedBB(field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f);
	}

	/** A copy grown by x, y, z on each side. */
	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** A copy stretched in the direction of x, y, z. */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		AxisAlignedBB b = func_72329_c();
		if (x < 0) b.field_72340_a += x; else b.field_72336_d += x;
		if (y < 0) b.field_72338_b += y; else b.field_72337_e += y;
		if (z < 0) b.field_72339_c += z; else b.field_72334_f += z;
		return b;
	}

	/** Moves this box in place. */
	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return func_72324_b(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** How far b may move by d along X before it hits this box (d itself when their Y and Z spans don't overlap). */
	public double func_72316_a(AxisAlignedBB b, double d)
	{
		if (b.field_72337_e <= field_72338_b || b.field_72338_b >= field_72337_e || b.field_72334_f <= field_72339_c || b.field_72339_c >= field_72334_f)
			return d;
		if (d > 0 && b.field_72336_d <= field_72340_a) d = Math.min(d, field_72340_a - b.field_72336_d);
		if (d < 0 && b.field_72340_a >= field_72336_d) d = Math.max(d, field_72336_d - b.field_72340_a);
		return d;
	}

	public double func_72323_b(AxisAlignedBB b, double d)
	{
		if (b.field_72336_d <= field_72340_a || b.field_72340_a >= field_72336_d || b.field_72334_f <= field_72339_c || b.field_72339_c >= field_72334_f)
			return d;
		if (d > 0 && b.field_72337_e <= field_72338_b) d = Math.min(d, field_72338_b - b.field_72337_e);
		if (d < 0 && b.field_72338_b >= field_72337_e) d = Math.max(d, field_72337_e - b.field_72338_b);
		return d;
	}

	public double func_72322_c(AxisAlignedBB b, double d)
	{
		if (b.field_72336_d <= field_72340_a || b.field_72340_a >= field_72336_d || b.field_72337_e <= field_72338_b || b.field_72338_b >= field_72337_e)
			return d;
		if (d > 0 && b.field_72334_f <= field_72339_c) d = Math.min(d, field_72339_c - b.field_72334_f);
		if (d < 0 && b.field_72339_c >= field_72334_f) d = Math.max(d, field_72334_f - b.field_72339_c);
		return d;
	}

	public boolean func_72326_a(AxisAlignedBB b)
	{
		return b.field_72336_d > field_72340_a && b.field_72340_a < field_72336_d && b.field_72337_e > field_72338_b && b.field_72338_b < field_72337_e && b.field_72334_f > field_72339_c && b.field_72339_c < field_72334_f;
	}

	/** The first point where the segment a-b enters this box (slab method), or null. */
	public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b)
	{
		double[] min = {field_72340_a, field_72338_b, field_72339_c}, max = {field_72336_d, field_72337_e, field_72334_f};
		double[] p = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
		double[] d = {b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2]};
		double tIn = 0, tOut = 1;
		int side = -1;
		for (int i = 0; i < 3; i++)
		{
			if (Math.abs(d[i]) < 1.0E-9D)
			{
				if (p[i] < min[i] || p[i] > max[i]) return null;
				continue;
			}
			double t1 = (min[i] - p[i]) / d[i], t2 = (max[i] - p[i]) / d[i];
			int s1 = i == 0 ? 4 : i == 1 ? 0 : 2;
			if (t1 > t2) { double t = t1; t1 = t2; t2 = t; s1++; }
			if (t1 > tIn) { tIn = t1; side = s1; }
			tOut = Math.min(tOut, t2);
			if (tIn > tOut) return null;
		}
		// A segment that starts inside the box gives its start point and side 0 in this stub;
		// Minecraft gives the point where the segment leaves the box, or null if it never does.
		if (side < 0) side = 0;
		return new MovingObjectPosition(0, 0, 0, side, Vec3.func_72443_a(p[0] + d[0] * tIn, p[1] + d[1] * tIn, p[2] + d[2] * tIn));
	}

	@Override
	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
