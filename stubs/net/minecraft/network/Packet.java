// Stand-in for Minecraft 1.7.10's Packet (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.network;

public abstract class Packet
{
}
