// Stand-in for Minecraft 1.7.10's ChunkCoordinates (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.util;

public class ChunkCoordinates
{
	public int field_71574_a;
	public int field_71572_b;
	public int field_71573_c;

	public ChunkCoordinates()
	{
	}

	public ChunkCoordinates(int x, int y, int z)
	{
		func_71571_b(x, y, z);
	}

	public ChunkCoordinates(ChunkCoordinates c)
	{
		this(c.field_71574_a, c.field_71572_b, c.field_71573_c);
	}

	public void func_71571_b(int x, int y, int z)
	{
		field_71574_a = x;
		field_71572_b = y;
		field_71573_c = z;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ChunkCoordinates)) return false;
		ChunkCoordinates c = (ChunkCoordinates)o;
		return c.field_71574_a == field_71574_a && c.field_71572_b == field_71572_b && c.field_71573_c == field_71573_c;
	}

	@Override
	public int hashCode()
	{
		// This hash differs from Minecraft's, which mixes the coordinates by bit shifts.
		return (field_71574_a * 31 + field_71572_b) * 31 + field_71573_c;
	}

	@Override
	public String toString()
	{
		return "(" + field_71574_a + ", " + field_71572_b + ", " + field_71573_c + ")";
	}
}
