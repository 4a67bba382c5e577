/*
 * BlockTile places this block in the cell above each hedgehog and clears it when the hedgehog
 * breaks. Its overrides return -1, false, false and 0; the first three match BlockSandbag's
 * values.
 */
package ww2.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Invisible block that fills the upper cell of a hedgehog. ItemMG treats it as not solid and
 * steps down to the block below it.
 */
public class BlockHitbox extends Block {

	public BlockHitbox() {
		super(Material.field_151577_b);
	}
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	@Override
	public int func_149745_a(Random rand)
	{
		return 0;
	}
}
