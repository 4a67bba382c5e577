/*
 * Holds one block type, its metadata and a Position, and saves or restores all three in an NBT
 * compound under keys that start with a caller-given prefix, such as "b_blockType", "b_modid" and
 * "b_meta" for prefix "b".
 */
package ww2.handlers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;

public class SavedBlock {
	
	public Block blockType = Blocks.field_150350_a;
	public int meta = 0;
	
	public Position pos = new Position();

	public void writeToNBT(String name, NBTTagCompound cmp) {
		cmp.func_74778_a(name + "_blockType", GameRegistry.findUniqueIdentifierFor(blockType).name);
		cmp.func_74778_a(name + "_modid", GameRegistry.findUniqueIdentifierFor(blockType).modId);
		cmp.func_74768_a(name + "_meta", meta);
		pos.writeToNBT(name, cmp);
	}

	public void readFromNBT(String name, NBTTagCompound cmp) {
		// Looks the block up again from the saved mod id and registry name. When nothing matches,
		// it falls back to the same default block the field starts with, so blockType is not left
		// null.
		blockType = GameRegistry.findBlock(cmp.func_74779_i(name + "_modid"), cmp.func_74779_i(name + "_blockType"));
		if(blockType == null)
			blockType = Blocks.field_150350_a;
		meta = cmp.func_74762_e(name + "_meta");
		pos.readFromNBT(name, cmp);
	}
}
