/*
 * Holds a mutable x, y, z triple of doubles. It moves positions to and from NBT as three named
 * doubles, or one axis at a time through integer lists.
 */
package ww2.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

public class Position
{
	public double x,y,z;
	public Position()
	{
		this(0, 0, 0);
	}
	public Position(double posX, double posY, double posZ)
	{
		x = posX;
		y = posY;
		z = posZ;
	}

	public static ArrayList<Integer> writeAxisToArray(ArrayList<Position> array, int axis)
	{
		ArrayList<Integer> list = new ArrayList<Integer>();
		for(int i = 0; i < array.size(); i++)
		{
			Position pos = array.get(i);
			// Axis 0 reads x, 1 reads y, and any other value reads z; the cast truncates toward
			// zero, so -2.7 stores -2.
			list.add((int)(axis == 0 ? pos.x : axis == 1 ? pos.y : pos.z));
		}
		return list;
	}
	/**
	 * Fills one axis of the given list in place from read, padding with zero positions up to
	 * read's length. Entries past that length keep their values, and a null read returns the list
	 * unchanged.
	 */
	public static ArrayList<Position> readAxisFromArray(ArrayList<Position> array, ArrayList<Integer> read, int axis)
	{
		if(read == null) return array;
		while(array.size() < read.size()) array.add(new Position(0, 0, 0));
		for(int i = 0; i < read.size(); i++)
		{
			Integer in = read.get(i);
			Position pos = array.get(i);
			if(axis == 0) pos.x = in.intValue();
			else if(axis == 1) pos.y = in.intValue();
			else pos.z = in.intValue();
			array.set(i, pos);
		}
		return array;
	}
	public void writeToNBT(String s, NBTTagCompound nbt)
	{
		// Keys are the prefix plus _x, _y and _z, matching readFromNBT.
		nbt.func_74780_a(s + "_x", x);
		nbt.func_74780_a(s + "_y", y);
		nbt.func_74780_a(s + "_z", z);
	}
	public void readFromNBT(String s, NBTTagCompound nbt)
	{
		x = nbt.func_74769_h(s + "_x");
		y = nbt.func_74769_h(s + "_y");
		z = nbt.func_74769_h(s + "_z");
	}
	public boolean isZero()
	{
		return x == 0 && y == 0 && z == 0;
	}
}
