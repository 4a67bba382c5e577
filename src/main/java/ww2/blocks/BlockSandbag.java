/*
 * Places sandbags whose metadata combines a height bit, chosen when the block is placed, with an
 * axis bit taken from the placer's yaw. The block's box is then sized from that metadata: a full
 * bag fills its cell, and a half bag fills the lower or upper half. Each bag also carries a
 * TileSandbag, and its texture is looked up as ww2 plus its key.
 */
package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.tileentity.TileSandbag;

/**
 * Full or half sandbag, drawn by RenderTileEntities. Metadata bit 1 is the axis (0 runs along x,
 * 1 along z) and bit 8 marks a half bag in the upper half of its block.
 */
public class BlockSandbag extends BlockContainer {

	public boolean full;

	public BlockSandbag(boolean full) {
		super(Material.field_151577_b);
		this.full = full;
		func_149647_a(WWII.tabzombie);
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
	public int func_149660_a(World world, int x, int y, int z, int side, float blockX, float blockY, float blockZ, int meta)
	{
		// A half bag placed under a block or on the upper half of a side goes up.
		return !full && (side == 0 || side != 1 && blockY > 0.5F) ? 8 : 0;
	}
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Yaw in quarter turns, rounded and reduced to its low bit. Yaw 0 or 180 gives 0; yaw 90
		// gives 90*4/360+0.5 = 1.5, which floors to 1.
		int facing = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 1;
		// Keeps bit 8 from the stored metadata, so the height chosen at placement survives, and
		// replaces only the axis bit.
		world.func_72921_c(x, y, z, (world.func_72805_g(x, y, z) & 8) | facing, 2);
	}
	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		// meta < 8 means bit 8 is clear, since the axis uses only bit 1. Meta 9 gives a box from
		// 0.5 to 1, and meta 1 a box from 0 to 0.5.
		float bottom = full || world.func_72805_g(x, y, z) < 8 ? 0F : 0.5F;
		func_149676_a(0F, bottom, 0F, 1F, full ? 1F : bottom + 0.5F, 1F);
	}
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// The bounds live on the single block object shared by every sandbag, so they are reset
		// for this position before the parent builds the box from them.
		func_149719_a(world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		this.field_149761_L = reg.func_94245_a("ww2:" + this.func_149739_a().substring(5));
	}
	@Override
	public TileEntity func_149915_a(World world, int i)
	{
		return new TileSandbag();
	}
}
