// Stand-in for Minecraft 1.7.10's NBTTagCompound (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keeps insertion order, so tags are written in the order they were set, whereas Minecraft
	 * keeps them in a HashMap with no set order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		tags.clear();
		byte id;
		while ((id = in.readByte()) != 0)
		{
			String name = in.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(in);
			tags.put(name, tag);
		}
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			c.tags.put(e.getKey(), e.getValue().func_74737_b());
		return c;
	}

	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	/** Whether key holds a tag of the type id (99: any number). */
	public boolean func_150297_b(String key, int type)
	{
		NBTBase t = tags.get(key);
		return t != null && (t.func_74732_a() == type || type == 99 && t.func_74732_a() >= 1 && t.func_74732_a() <= 6);
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		tags.put(key, tag);
	}

	public NBTBase func_74781_a(String key)
	{
		return tags.get(key);
	}

	private void put(String key, int id, Object v)
	{
		tags.put(key, new NBTValue((byte)id, v));
	}

	private Object get(String key, int id)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTValue && t.func_74732_a() == id ? ((NBTValue)t).value : null;
	}

	private Number num(String key)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTValue && ((NBTValue)t).value instanceof Number ? (Number)((NBTValue)t).value : 0;
	}

	public void func_74774_a(String key, byte v) { put(key, 1, v); }
	public void func_74777_a(String key, short v) { put(key, 2, v); }
	public void func_74768_a(String key, int v) { put(key, 3, v); }
	public void func_74776_a(String key, float v) { put(key, 5, v); }
	public void func_74780_a(String key, double v) { put(key, 6, v); }
	public void func_74778_a(String key, String v) { put(key, 8, v); }
	public void func_74783_a(String key, int[] v) { put(key, 11, v); }
	public void func_74757_a(String key, boolean v) { put(key, 1, (byte)(v ? 1 : 0)); }

	public byte func_74771_c(String key) { return num(key).byteValue(); }
	public short func_74765_d(String key) { return num(key).shortValue(); }
	public int func_74762_e(String key) { return num(key).intValue(); }
	public float func_74760_g(String key) { return num(key).floatValue(); }
	public double func_74769_h(String key) { return num(key).doubleValue(); }
	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

	public String func_74779_i(String key)
	{
		Object v = get(key, 8);
		return v == null ? "" : (String)v;
	}

	public int[] func_74759_k(String key)
	{
		Object v = get(key, 11);
		return v == null ? new int[0] : (int[])v;
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound)t : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase t = tags.get(key);
		return t instanceof NBTTagList && (((NBTTagList)t).func_74745_c() == 0 || ((NBTTagList)t).func_150303_d() == type) ? (NBTTagList)t : new NBTTagList();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound)o).tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		// Prints key=value pairs as a Java map does, whereas Minecraft writes key:value with a
		// trailing comma.
		return tags.toString();
	}
}
