// Stand-in for FML 1.7.10's ByteBufUtils (the host can't be had here): strings as a varint byte count then UTF-8 bytes.
package cpw.mods.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
	public static void writeVarInt(ByteBuf to, int value) {
		while ((value & ~0x7F) != 0) {
			to.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		to.writeByte(value);
	}

	/**
	 * There is no length limit here; FML's readVarInt takes a maximum byte count and fails beyond
	 * it.
	 */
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
}
