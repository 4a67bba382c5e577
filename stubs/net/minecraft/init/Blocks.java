// Stand-in for Minecraft 1.7.10's Blocks (the host can't be had here): the vanilla blocks the ww2 mod and the example
// host name, as plain blocks registered with their items (bedrock can't be broken).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.World;

public class Blocks
{
	public static final Block field_150350_a = add(0, "air", new Block(Material.field_151579_a) {}.func_149663_c("air"));
	public static final Block field_150349_c = add(2, "grass", new Block(Material.field_151577_b) {}.func_149663_c("grass"));
	public static final Block field_150346_d = add(3, "dirt", new Block(Material.field_151577_b) {}.func_149663_c("dirt"));
	public static final Block field_150357_h = add(7, "bedrock", new Block(Material.field_151576_e)
	{
		@Override
		public float func_149712_f(World world, int x, int y, int z)
		{
			return -1.0F;
		}
	}.func_149663_c("bedrock"));
	public static final Block field_150339_S = add(42, "iron_block", new Block(Material.field_151573_f) {}.func_149663_c("blockIron"));
	public static final Block field_150480_ab = add(51, "fire", new Block(Material.field_151581_o) {}.func_149663_c("fire"));
	public static final Block field_150431_aC = add(78, "snow_layer", new Block(Material.field_151577_b) {}.func_149663_c("snow"));

	/** Loads this class (registers the blocks above). */
	public static void init()
	{
	}

	/**
	 * Creates and registers each block itself, whereas Minecraft's Blocks only looks up blocks
	 * that Block.registerBlocks has already registered.
	 */
	private static Block add(int id, String name, Block block)
	{
		Block.field_149771_c.func_148756_a(id, name, block);
		if (id != 0)
			Item.field_150901_e.func_148756_a(id, name, new ItemBlock(block));
		return block;
	}
}
