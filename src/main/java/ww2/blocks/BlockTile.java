/*
 * Drives several blocks from one class, each tied to a tile entity class and two screen ids.
 * Placing stores the placer's facing as metadata 0 to 3. A right-click picks the screen by game
 * mode and opens it on only one side. A hedgehog also claims the cell above with WWII.hitbox and
 * clears it when broken, and only the shop reports true for both cube checks.
 */
package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.renders.RenderHedgehog;
import ww2.tileentity.TileHedgehog;
import ww2.tileentity.TileShop;

/**
 * Block holding one tile entity class: crates, hedgehogs, item stands and shops. A right-click
 * opens gui (creativeGui for creative players); 0 opens nothing. Metadata is the placer's facing.
 */
public class BlockTile extends BlockContainer {

	/**
	 * Built by reflection in func_149915_a, so the class needs a public no-argument constructor;
	 * if creation fails, null is returned.
	 */
	private Class<? extends TileEntity> tile;
	private int gui, creativeGui;

	public BlockTile(Material par1Material, Class<? extends TileEntity> tile, int gui, int creativeGui) {
		super(par1Material);
		this.tile = tile;
		this.gui = gui;
		this.creativeGui = creativeGui;
		func_149647_a(WWII.tabzombie);
	}
	@Override
	public int func_149645_b()
	{
		// Hedgehogs, crates and item stands are drawn by RenderTileEntities or a tile renderer.
		return tile == TileHedgehog.class ? RenderHedgehog.renderId : tile == TileShop.class ? 0 : -1;
	}
	@Override
	public boolean func_149686_d()
	{
		return tile == TileShop.class;
	}
	@Override
	public boolean func_149662_c()
	{
		return tile == TileShop.class;
	}
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float blockX, float blockY, float blockZ)
	{
		// Worked example: a survival player on a shop gets 4, which opens on the client only; a
		// creative player gets 3, which opens on the server; a hedgehog's 0 opens nothing, and the
		// method returns false.
		int id = player.field_71075_bZ.field_75098_d ? creativeGui : gui;
		// Screens 4 and 9 have no container and open on the client, the others on the server.
		if(id != 0 && world.field_72995_K == (id == 4 || id == 9))
			player.openGui(WWII.instance, id, world, x, y, z);
		return id != 0;
	}
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Yaw in quarter turns, rounded to the nearest and masked to 0 to 3. Yaw 270 gives 3.5,
		// which floors to 3.
		world.func_72921_c(x, y, z, MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3, 2);
	}
	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		super.func_149726_b(world, x, y, z);
		// A hedgehog is two blocks high: its upper cell gets a hitbox.
		if(tile == TileHedgehog.class && world.func_147437_c(x, y + 1, z))
			world.func_147449_b(x, y + 1, z, WWII.hitbox);
	}
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		// The cell above is cleared only if it still holds a hitbox, so any other block put there
		// since is left alone; this happens before super runs.
		if(tile == TileHedgehog.class && world.func_147439_a(x, y + 1, z) == WWII.hitbox)
			world.func_147468_f(x, y + 1, z);
		super.func_149749_a(world, x, y, z, block, meta);
	}
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		this.field_149761_L = reg.func_94245_a("ww2:" + this.func_149739_a().substring(5));
	}
	@Override
	public TileEntity func_149915_a(World world, int i)
	{
		try {
			return tile.newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}
