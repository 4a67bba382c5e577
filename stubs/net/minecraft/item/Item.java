// Stand-in for Minecraft 1.7.10's Item (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item;

import java.util.List;
import java.util.Random;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
	/** Items by id and "domain:name"; an ItemBlock has its block's id. */
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
	protected static Random field_77697_d = new Random();

	/**
	 * Loading Item loads Items, which registers its item, whereas Minecraft registers all items in
	 * Item.registerItems at start-up and Items only looks them up.
	 */
	static
	{
		Items.init();
	}

	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77787_bX;
	private CreativeTabs tab;
	private String unlocalizedName;
	protected IIcon field_77791_bV;

	public static int func_150891_b(Item item)
	{
		return item == null ? 0 : field_150901_e.func_148757_b(item);
	}

	public static Item func_150899_d(int id)
	{
		return (Item)field_150901_e.func_148754_a(id);
	}

	public static Item func_150898_a(Block block)
	{
		return func_150899_d(Block.func_149682_b(block));
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a();
	}

	public String func_77653_i(ItemStack stack)
	{
		return StatCollector.func_74838_a((stack == null ? func_77658_a() : func_77667_c(stack)) + ".name").trim();
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] {tab};
	}

	public Item func_77625_d(int max)
	{
		field_77777_bU = max;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return func_77639_j();
	}

	public Item func_77656_e(int max)
	{
		maxDamage = max;
		return this;
	}

	public boolean func_77645_m()
	{
		return maxDamage > 0 && !field_77787_bX;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz)
	{
		return false;
	}

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.none;
	}

	public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity)
	{
		return false;
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	public Multimap func_111205_h()
	{
		return HashMultimap.create();
	}

	public void func_94581_a(IIconRegister reg)
	{
		// Takes the icon name from the unlocalized name without its "item." prefix, whereas
		// Minecraft uses the name set by setTextureName.
		field_77791_bV = reg.func_94245_a(func_77658_a().substring(5));
	}

	public IIcon func_77617_a(int damage)
	{
		return field_77791_bV;
	}

	public IIcon getIcon(ItemStack stack, int pass, EntityPlayer player, ItemStack using, int useRemaining)
	{
		return func_77617_a(stack.func_77960_j());
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return false;
	}

	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}

	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		return false;
	}

	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		return null;
	}

	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot)
	{
		return null;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + field_150901_e.func_148750_c(this) + "]";
	}
}
