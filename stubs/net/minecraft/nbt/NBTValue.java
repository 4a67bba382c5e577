// Stand-in for Minecraft 1.7.10's single-value NBT tags (byte..int[]), kept as one class: only what the ww2 mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

class NBTValue extends NBTBase
{
	final byte id;
	Object value;

	NBTValue(byte id, Object value)
	{
		this.id = id;
		this.value = value;
	}

	@Override
	public byte func_74732_a()
	{
		return id;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		switch (id)
		{
			case 1: out.writeByte((Byte)value); break;
			case 2: out.writeShort((Short)value); break;
			case 3: out.writeInt((Integer)value); break;
			case 4: out.writeLong((Long)value); break;
			case 5: out.writeFloat((Float)value); break;
			case 6: out.writeDouble((Double)value); break;
			case 7: byte[] b = (byte[])value; out.writeInt(b.length); out.write(b); break;
			case 8: out.writeUTF((String)value); break;
			case 11: int[] a = (int[])value; out.writeInt(a.length); for (int i : a) out.writeInt(i); break;
			default: throw new IOException("bad tag id " + id);
		}
	}

	@Override
	void read(DataInput in) throws IOException
	{
		switch (id)
		{
			case 1: value = in.readByte(); break;
			case 2: value = in.readShort(); break;
			case 3: value = in.readInt(); break;
			case 4: value = in.readLong(); break;
			case 5: value = in.readFloat(); break;
			case 6: value = in.readDouble(); break;
			case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); value = b; break;
			case 8: value = in.readUTF(); break;
			case 11: int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); value = a; break;
			default: throw new IOException("bad tag id " + id);
		}
	}

	@Override
	public NBTBase func_74737_b()
	{
		Object v = value instanceof byte[] ? ((byte[])value).clone() : value instanceof int[] ? ((int[])value).clone() : value;
		return new NBTValue(id, v);
	}

	@Override
	public boolean equals(Object o)
	{
		// Compares the printed values, so 0.0 and -0.0 differ and NaN equals NaN, whereas
		// Minecraft's number tags compare with ==.
		return o instanceof NBTValue && ((NBTValue)o).id == id && toString().equals(o.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode() ^ id;
	}

	@Override
	public String toString()
	{
		// Prints the bare value, whereas Minecraft adds a type suffix such as b or f and quotes
		// strings.
		return value instanceof byte[] ? Arrays.toString((byte[])value) : value instanceof int[] ? Arrays.toString((int[])value) : String.valueOf(value);
	}
}
