// Stand-in for FML 1.7.10's FMLClientHandler (the host can't be had here): the client's Minecraft, its open screen,
// the saves folder and extra resource folders added by mods.
package cpw.mods.fml.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	/** Folders whose assets/ the client reads as resources (added by mods). */
	public final List<File> resourceFolders = new ArrayList<File>();

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	public Minecraft getClient() {
		return Minecraft.func_71410_x();
	}

	public boolean isGUIOpen(Class<?> gui) {
		return getClient().field_71462_r != null && getClient().field_71462_r.getClass() == gui;
	}

	public File getSavesDirectory() {
		return new File(Loader.instance().getGameDir(), "saves");
	}

	/**
	 * Records only the source file; FML builds a resource pack for the container instead.
	 */
	public void addModAsResource(FMLModContainer container) {
		resourceFolders.add(container.getSource());
	}

	public MinecraftServer getServer() {
		return MinecraftServer.func_71276_C();
	}
}
