/*
 * Carries WWIIDataHandler's game data from server to client. The server side writes it straight
 * into the outgoing buffer, and the client side copies the payload and hands it to
 * WWIIDataHandler.readPacket.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * The game data (WWIIDataHandler's rules, classes, bases and spawns), server to clients. The
 * client takes it over without writing the save file.
 */
public class DataRecieveClient implements IMessage {

	private ByteBuf data;

	public DataRecieveClient() {}

	/**
	 * Sent to a player who joins; the value is not needed to read the data.
	 */
	public DataRecieveClient(int i) {}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Copies every remaining byte into a buffer of its own, which the handler reads later.
		data = buf.readBytes(buf.readableBytes());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// The writer here and readPacket in the handler are both in WWIIDataHandler, so their
		// formats must match.
		WWIIDataHandler.sendWW2DataPacket(buf);
	}

	public static class Handler implements IMessageHandler<DataRecieveClient, IMessage> {
		@Override
		public IMessage onMessage(DataRecieveClient message, MessageContext ctx) {
			WWIIDataHandler.readPacket(message.data);
			return null;
		}
	}
}
