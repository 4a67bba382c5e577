// Stand-in for Minecraft 1.7.10's CompressedStreamTools (the host can't be had here): only what the ww2 mod calls.
// Reads and writes NBT in the binary named-tag layout (a root compound named ""), gzip or plain.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException
	{
		DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		try
		{
			return func_74794_a(data);
		}
		finally
		{
			data.close();
		}
	}

	public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException
	{
		DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
		try
		{
			func_74800_a(tag, data);
		}
		finally
		{
			data.close();
		}
	}

	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if (!file.exists())
			return null;
		DataInputStream data = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try
		{
			return func_74794_a(data);
		}
		finally
		{
			data.close();
		}
	}

	public static void func_74795_b(NBTTagCompound tag, File file) throws IOException
	{
		DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
		try
		{
			func_74800_a(tag, data);
		}
		finally
		{
			data.close();
		}
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		if (in.readByte() != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(in);
		return tag;
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		tag.write(out);
	}
}
