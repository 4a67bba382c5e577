// Stand-in for Minecraft 1.7.10's RenderBlocks (the host can't be had here): passed to item and block renderers.
package net.minecraft.client.renderer;

/**
 * Unlike Minecraft's, this class has no members and draws no blocks.
 */
public class RenderBlocks
{
}
