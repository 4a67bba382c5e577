// Stand-in for Minecraft 1.7.10's NetworkManager (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.network;

/** One end of the in-process connection (client or server end). */
public class NetworkManager
{
	/**
	 * Keeps nothing, whereas Minecraft's stores which end it is.
	 */
	public NetworkManager(boolean client)
	{
	}
}
