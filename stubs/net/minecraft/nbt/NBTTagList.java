// Stand-in for Minecraft 1.7.10's NBTTagList (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> list = new ArrayList<NBTBase>();
	private byte type = 0;

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(type);
		out.writeInt(list.size());
		for (NBTBase t : list)
			t.write(out);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		type = in.readByte();
		int n = in.readInt();
		list.clear();
		for (int i = 0; i < n; i++)
		{
			NBTBase t = NBTBase.create(type);
			t.read(in);
			list.add(t);
		}
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList l = new NBTTagList();
		l.type = type;
		for (NBTBase t : list)
			l.list.add(t.func_74737_b());
		return l;
	}

	public void func_74742_a(NBTBase tag)
	{
		if (list.isEmpty())
			type = tag.func_74732_a();
		// A tag of another type is dropped silently, whereas Minecraft prints a warning to
		// standard error.
		if (tag.func_74732_a() == type)
			list.add(tag);
	}

	public NBTTagCompound func_150305_b(int i)
	{
		return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound)list.get(i) : new NBTTagCompound();
	}

	public int func_74745_c()
	{
		return list.size();
	}

	public int func_150303_d()
	{
		return type;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && list.equals(((NBTTagList)o).list);
	}

	@Override
	public int hashCode()
	{
		return list.hashCode();
	}

	@Override
	public String toString()
	{
		return list.toString();
	}
}
