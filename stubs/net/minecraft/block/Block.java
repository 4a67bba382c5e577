// Stand-in for Minecraft 1.7.10's Block (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	/** Blocks by id and "domain:name"; id 0 is air. */
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

	static
	{
		Blocks.init();
	}

	protected final Material field_149764_J;
	protected IIcon field_149761_L;
	private String unlocalizedName;
	private CreativeTabs tab;
	protected double field_149759_B, field_149760_C, field_149754_D;
	protected double field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;

	protected Block(Material material)
	{
		field_149764_J = material;
	}

	public static int func_149682_b(Block block)
	{
		return field_149771_c.func_148757_b(block);
	}

	public static Block func_149684_b(String name)
	{
		return (Block)field_149771_c.func_82594_a(name);
	}

	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + unlocalizedName;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs func_149708_J()
	{
		return tab;
	}

	public Material func_149688_o()
	{
		return field_149764_J;
	}

	public final void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2)
	{
		field_149759_B = x1;
		field_149760_C = y1;
		field_149754_D = z1;
		field_149755_E = x2;
		field_149756_F = y2;
		field_149757_G = z2;
	}

	public final double func_149704_x() { return field_149759_B; }
	public final double func_149665_z() { return field_149760_C; }
	public final double func_149706_B() { return field_149754_D; }
	public final double func_149753_y() { return field_149755_E; }
	public final double func_149669_A() { return field_149756_F; }
	public final double func_149693_C() { return field_149757_G; }

	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public boolean func_149662_c()
	{
		return true;
	}

	public int func_149645_b()
	{
		return 0;
	}

	public float func_149712_f(World world, int x, int y, int z)
	{
		// Always 0 in this stub, whereas Minecraft returns the hardness set on the block.
		return 0.0F;
	}

	public float func_149638_a(Entity exploder)
	{
		// Always 0 here, while Minecraft derives this from the resistance set on the block.
		return 0.0F;
	}

	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		// Passes light value 0, where Minecraft passes the block's own light value.
		return world.func_72802_i(x, y, z, 0);
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z)
	{
		return field_149764_J == Material.field_151579_a;
	}

	public boolean hasTileEntity(int meta)
	{
		return this instanceof ITileEntityProvider;
	}

	public TileEntity createTileEntity(World world, int meta)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, meta) : null;
	}

	/** The block's box at x, y, z for collisions, or null when entities pass through. */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		return false;
	}

	/** Returns the metadata the block is placed with. */
	public int func_149660_a(World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta)
	{
		return meta;
	}

	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	/** The block at x, y, z is being replaced or removed (its tile entity is still there). */
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
	}

	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random rand)
	{
		return 1;
	}

	public int func_149692_a(int meta)
	{
		return 0;
	}

	/** Drops what the block leaves behind as item entities at its place (server only). */
	public void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
	{
		if (world.field_72995_K)
			return;
		// Minecraft scatters drops randomly inside the block and checks the doTileDrops rule; here
		// each lands at the centre.
		Random rand = new Random();
		for (int n = func_149745_a(rand); n > 0; n--)
		{
			Item item = func_149650_a(meta, rand, fortune);
			if (item != null)
				world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(item, 1, func_149692_a(meta))));
		}
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	public void func_149651_a(IIconRegister reg)
	{
		// Minecraft registers the icon under the block's texture name; this stub takes the
		// unlocalized name without "tile.".
		field_149761_L = reg.func_94245_a(func_149739_a().substring(5));
	}

	public IIcon func_149691_a(int side, int meta)
	{
		return field_149761_L;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + field_149771_c.func_148750_c(this) + "]";
	}
}
