// Stand-in for Minecraft 1.7.10's IResourceManager (the host can't be had here): no resources are read.
package net.minecraft.client.resources;

public interface IResourceManager
{
}
