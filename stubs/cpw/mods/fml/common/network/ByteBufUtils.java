// Stand-in for FML 1.7.10's ByteBufUtils (the host can't be had here): strings as a varint byte count then UTF-8 bytes;
// tags as a presence byte then the NBT stream; item stacks as item id (-1: none), count, damage, tag.
package cpw.mods.fml.common.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeVarInt(ByteBuf to, int value) {
		while ((value & ~0x7F) != 0) {
			to.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		to.writeByte(value);
	}

	public static int readVarInt(ByteBuf from) {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			byte b = from.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, bytes.length);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from) {
		int len = readVarInt(from);
		byte[] bytes = new byte[len];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		to.writeBoolean(tag != null);
		if (tag == null) return;
		try {
			CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		if (!from.readBoolean()) return null;
		try {
			return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void writeItemStack(ByteBuf to, ItemStack stack) {
		if (stack == null) {
			to.writeShort(-1);
			return;
		}
		to.writeShort(Item.func_150891_b(stack.func_77973_b()));
		to.writeByte(stack.field_77994_a);
		to.writeShort(stack.func_77960_j());
		writeTag(to, stack.field_77990_d);
	}

	public static ItemStack readItemStack(ByteBuf from) {
		int id = from.readShort();
		if (id < 0) return null;
		ItemStack stack = new ItemStack(Item.func_150899_d(id), from.readByte(), from.readShort());
		stack.field_77990_d = readTag(from);
		return stack;
	}
}
