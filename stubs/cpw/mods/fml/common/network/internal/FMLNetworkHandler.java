// Stand-in for FML 1.7.10's FMLNetworkHandler (the host can't be had here): the one connection between the local
// client and the integrated server (the client's player on the server), the packet queues of both sides, and openGui.
package cpw.mods.fml.common.network.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;

public class FMLNetworkHandler {
	private static EntityPlayerMP connected;
	/** Messages for players without a client here ("to NAME: MessageClass"), read and cleared by the host. */
	public static final List<String> sentToOthers = new ArrayList<String>();
	private static int windowId;
	private static final Map<Side, ArrayDeque<Runnable>> queues = new EnumMap<Side, ArrayDeque<Runnable>>(Side.class);
	static {
		queues.put(Side.CLIENT, new ArrayDeque<Runnable>());
		queues.put(Side.SERVER, new ArrayDeque<Runnable>());
	}

	/** Host: the local client has joined the server as this player. */
	public static void connect(EntityPlayerMP player) {
		connected = player;
		if (player.field_71135_a == null) new NetHandlerPlayServer(player.field_71133_b, new NetworkManager(false), player);
	}

	public static EntityPlayerMP getConnectedPlayer() {
		return connected;
	}

	public static NetHandlerPlayServer getConnection() {
		return connected == null ? null : connected.field_71135_a;
	}

	public static void queue(Side to, Runnable packet) {
		queues.get(to).add(packet);
	}

	/** Host: handles every packet waiting for this side, as this side; returns how many. */
	public static int processPackets(Side side) {
		Side old = FMLCommonHandler.instance().setEffectiveSide(side);
		int n = 0;
		try {
			for (Runnable r; (r = queues.get(side).poll()) != null; n++) r.run();
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
		return n;
	}

	/** Client: a click in the open container window is done again on the server's container of the same window. */
	public static void windowClick(final int windowId, final int slot, final int button, final int mode) {
		queue(Side.SERVER, new Runnable() {
			public void run() {
				if (connected != null && connected.field_71070_bA != null && connected.field_71070_bA.field_75152_c == windowId)
					connected.field_71070_bA.func_75144_a(slot, button, mode, connected);
			}
		});
	}

	/** Client: the open window was closed; the server closes its container too. */
	public static void closeWindow() {
		queue(Side.SERVER, new Runnable() {
			public void run() {
				if (connected != null && connected.field_71070_bA != connected.field_71069_bz) {
					connected.field_71070_bA.func_75134_a(connected);
					connected.func_71053_j();
				}
			}
		});
	}

	/** Server player: the mod's server element is opened as its container and the client is told to open the screen;
	 * client player: the screen is opened at once. */
	public static void openGui(EntityPlayer player, Object mod, final int id, World world, final int x, final int y, final int z) {
		final IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null) return;
		if (!(player instanceof EntityPlayerMP)) {
			Object gui = handler.getClientGuiElement(id, player, world, x, y, z);
			if (gui != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
			return;
		}
		Object container = handler.getServerGuiElement(id, player, world, x, y, z);
		if (!(container instanceof Container)) return;
		// Window numbers run from 1 to 100 and wrap, as in the game, but here one counter serves
		// every player rather than one per player.
		final int window = windowId = windowId % 100 + 1;
		((Container) container).field_75152_c = window;
		// The previous container is not closed here and the player is not added as a crafter; FML
		// does both, the latter so slot changes get sent.
		player.field_71070_bA = (Container) container;
		// Only the local client's player is told to open the screen; FML sends the open-GUI
		// message to any server player.
		if (player != connected) return;
		queue(Side.CLIENT, new Runnable() {
			public void run() {
				Minecraft mc = Minecraft.func_71410_x();
				Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
				if (gui == null) return;
				mc.func_147108_a((GuiScreen) gui);
				mc.field_71439_g.field_71070_bA.field_75152_c = window;
			}
		});
	}
}
