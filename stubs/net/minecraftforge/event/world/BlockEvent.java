// Stand-in for Forge 1.7.10's BlockEvent (the host can't be had here): only what the ww2 mod calls.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent extends Event
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;
	public final Block block;
	public final int blockMetadata;

	public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
		this.block = block;
		this.blockMetadata = blockMetadata;
	}

	/** A player is breaking the block; canceled, it stays. */
	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		private final EntityPlayer player;

		/**
		 * Forge's BreakEvent also keeps the block's experience drop, read and changed through
		 * getExpToDrop and setExpToDrop; this stub keeps none.
		 */
		public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player)
		{
			super(x, y, z, world, block, blockMetadata);
			this.player = player;
		}

		public EntityPlayer getPlayer()
		{
			return player;
		}
	}

	/** A player placed the block (already in the world); canceled, the placement is undone. */
	@Cancelable
	public static class PlaceEvent extends BlockEvent
	{
		public final EntityPlayer player;

		public PlaceEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player)
		{
			super(x, y, z, world, block, blockMetadata);
			this.player = player;
		}
	}
}
