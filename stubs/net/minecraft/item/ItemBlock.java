// Stand-in for Minecraft 1.7.10's ItemBlock (the host can't be had here): the item form of a block; using it
// on a block face places the block in front of that face (server: BlockEvent.PlaceEvent, undone when canceled).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
	}

	@Override
	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	@Override
	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] {field_150939_a.func_149708_J()};
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		if (!world.func_147439_a(x, y, z).isAir(world, x, y, z))
		{
			int[][] off = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
			x += off[side][0];
			y += off[side][1];
			z += off[side][2];
		}
		// Only air is taken as a target here, whereas Minecraft also places into replaceable
		// blocks such as tall grass, checks that the player may edit there and plays a place
		// sound.
		if (stack.field_77994_a <= 0 || !world.func_147439_a(x, y, z).isAir(world, x, y, z))
			return false;
		Block before = world.func_147439_a(x, y, z);
		int beforeMeta = world.func_72805_g(x, y, z);
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hx, hy, hz, stack.func_77960_j());
		if (world.func_147465_d(x, y, z, field_150939_a, meta, 3))
		{
			if (!world.field_72995_K && MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(x, y, z, world, field_150939_a, meta, player)))
			{
				world.func_147465_d(x, y, z, before, beforeMeta, 3);
				return false;
			}
			field_150939_a.func_149689_a(world, x, y, z, player, stack);
			if (!player.field_71075_bZ.field_75098_d)
				stack.field_77994_a--;
		}
		return true;
	}
}
