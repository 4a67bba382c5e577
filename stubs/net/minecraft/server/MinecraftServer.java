// Stand-in for Minecraft 1.7.10's MinecraftServer (the host can't be had here): the integrated server of the example
// host, with its one WorldServer, the player list and the commands registered at server start.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private static MinecraftServer instance;
	public WorldServer[] field_71305_c;
	private final String folderName;
	private final ServerConfigurationManager configManager = new ServerConfigurationManager();
	private final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();

	/** Host: the server and its world (dimension 0) named folderName. */
	public MinecraftServer(String folderName) {
		instance = this;
		this.folderName = folderName;
		field_71305_c = new WorldServer[] { new WorldServer(this, folderName, 0) };
	}

	public static MinecraftServer func_71276_C() {
		return instance;
	}

	public ServerConfigurationManager func_71203_ab() {
		return configManager;
	}

	public World func_130014_f_() {
		return field_71305_c[0];
	}

	public int func_71233_x() {
		return configManager.field_72404_b.size();
	}

	public String[] func_71213_z() {
		String[] names = new String[configManager.field_72404_b.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((EntityPlayer) configManager.field_72404_b.get(i)).func_70005_c_();
		return names;
	}

	/** isDedicatedServer: this one is integrated. */
	public boolean func_71262_S() {
		return false;
	}

	/** The world's folder name under saves/. */
	public String func_71270_I() {
		return folderName;
	}

	public void registerCommand(ICommand command) {
		commands.put(command.func_71517_b(), command);
	}

	/** Runs "/name args..." for the sender; an unknown, forbidden or failing command tells the sender in red. */
	public void executeCommand(ICommandSender sender, String line) {
		String[] split = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
		ICommand command = commands.get(split[0]);
		if (command == null) {
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command. Try /help for a list of commands"));
		} else if (!command.func_71519_b(sender)) {
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You do not have permission to use this command."));
		} else {
			try {
				command.func_71515_b(sender, Arrays.copyOfRange(split, 1, split.length));
			} catch (RuntimeException e) {
				e.printStackTrace();
				sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "An unknown error occurred while attempting to perform this command"));
			}
		}
	}

	/** One server tick: waiting packets, ServerTickEvent START, the worlds (each player's PlayerTickEvent START before
	 * and END after its world's tick), ServerTickEvent END. */
	public void tick() {
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try {
			FMLNetworkHandler.processPackets(Side.SERVER);
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (WorldServer w : field_71305_c) {
				// Minecraft fires these from each player's own update inside the world tick, so
				// there they come one player at a time among the other entities.
				for (Object p : new ArrayList(w.field_73010_i))
					FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, (EntityPlayer) p));
				w.func_72835_b();
				for (Object p : new ArrayList(w.field_73010_i))
					FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, (EntityPlayer) p));
			}
			FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}
}
