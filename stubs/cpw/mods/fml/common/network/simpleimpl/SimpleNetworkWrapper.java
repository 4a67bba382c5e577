// Stand-in for FML 1.7.10's SimpleNetworkWrapper (the host can't be had here): a channel of messages. Each message is
// written with its own toBytes into a netty ByteBuf (discriminator first), queued for the other side, and there read
// into a fresh instance with fromBytes and handed to the handler registered for that side; a non-null reply goes back.
package cpw.mods.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.network.NetworkRegistry.TargetPoint;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
	private final String name;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Set<String> dropped = new HashSet<String>();
	private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>>(Side.class);

	public SimpleNetworkWrapper(String channelName) {
		name = channelName;
		handlers.put(Side.CLIENT, new HashMap<Integer, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Integer, IMessageHandler<IMessage, IMessage>>());
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		Class<? extends IMessage> known = types.get(discriminator);
		// A discriminator reused for another class throws here; FML's codec just replaces the
		// earlier mapping.
		if (known != null && known != requestMessageType)
			throw new IllegalArgumentException(name + ": discriminator " + discriminator + " already used by " + known.getName());
		types.put(discriminator, requestMessageType);
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(discriminator, (IMessageHandler<IMessage, IMessage>) newInstance(messageHandler));
	}

	public void sendToServer(IMessage message) {
		EntityPlayerMP player = FMLNetworkHandler.getConnectedPlayer();
		if (player != null) send(Side.SERVER, message, player);
	}

	/** To the local client's player; any other player has no client here, so the message is only written and noted. */
	public void sendTo(IMessage message, EntityPlayerMP player) {
		sendTo(message, encode(message), player);
	}

	private void sendTo(IMessage message, ByteBuf buf, EntityPlayerMP player) {
		if (player == FMLNetworkHandler.getConnectedPlayer()) queue(Side.CLIENT, buf.duplicate(), player);
		else FMLNetworkHandler.sentToOthers.add("to " + player.func_70005_c_() + ": " + message.getClass().getSimpleName());
	}

	/** Written once for all receivers, as FML does. */
	public void sendToAll(IMessage message) {
		ByteBuf buf = encode(message);
		for (EntityPlayerMP p : players()) sendTo(message, buf, p);
	}

	public void sendToAllAround(IMessage message, TargetPoint point) {
		ByteBuf buf = encode(message);
		for (EntityPlayerMP p : players()) {
			double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
			if (p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, buf, p);
		}
	}

	@SuppressWarnings("unchecked")
	private static List<EntityPlayerMP> players() {
		MinecraftServer server = MinecraftServer.func_71276_C();
		return server == null ? new ArrayList<EntityPlayerMP>() : new ArrayList<EntityPlayerMP>(server.func_71203_ab().field_72404_b);
	}

	private ByteBuf encode(IMessage message) {
		Integer disc = discriminators.get(message.getClass());
		if (disc == null) throw new IllegalArgumentException(name + ": undefined message " + message.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(disc);
		message.toBytes(buf);
		return buf;
	}

	private void send(Side to, IMessage message, EntityPlayerMP player) {
		queue(to, encode(message), player);
	}

	private void queue(final Side to, final ByteBuf buf, final EntityPlayerMP player) {
		// A message waits in its side's queue until the host processes packets for that side,
		// rather than being handled as it arrives from the network.
		FMLNetworkHandler.queue(to, new Runnable() {
			public void run() {
				receive(to, buf, player);
			}
		});
	}

	private void receive(Side side, ByteBuf buf, EntityPlayerMP player) {
		int disc = buf.readUnsignedByte();
		IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(disc);
		if (handler == null) {
			if (dropped.add(side + " " + disc)) System.err.println("[" + name + "] no " + side + " handler for " + types.get(disc).getName() + ": such messages are dropped");
			return;
		}
		IMessage message = newInstance(types.get(disc));
		message.fromBytes(buf);
		IMessage reply = handler.onMessage(message, new MessageContext(side, side == Side.SERVER ? FMLNetworkHandler.getConnection() : null));
		if (reply != null) {
			if (side == Side.SERVER) sendTo(reply, player);
			else sendToServer(reply);
		}
	}

	private static <T> T newInstance(Class<T> c) {
		try {
			Constructor<T> ctor = c.getDeclaredConstructor();
			// setAccessible lets private constructors work here; FML makes messages and handlers
			// with Class.newInstance, which fails without an accessible no-arg constructor.
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Cannot create " + c.getName() + " (it needs a no-arg constructor)", e);
		}
	}
}
