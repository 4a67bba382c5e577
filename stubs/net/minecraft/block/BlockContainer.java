// Stand-in for Minecraft 1.7.10's BlockContainer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Lacks Minecraft's tile-entity removal on break.
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider
{
	protected BlockContainer(Material material)
	{
		super(material);
	}
}
