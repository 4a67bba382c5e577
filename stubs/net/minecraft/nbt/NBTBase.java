// Stand-in for Minecraft 1.7.10's NBTBase (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	public abstract byte func_74732_a();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	public abstract NBTBase func_74737_b();

	static NBTBase create(byte id)
	{
		switch (id)
		{
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			// Unknown ids give a value tag that throws on read or write, whereas Minecraft gives
			// null.
			default: return new NBTValue(id, null);
		}
	}
}
