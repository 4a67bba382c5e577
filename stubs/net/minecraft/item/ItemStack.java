// Stand-in for Minecraft 1.7.10's ItemStack (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack
{
	public int field_77994_a;
	public int field_77992_b;
	public NBTTagCompound field_77990_d;
	private Item item;
	private int damage;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		field_77994_a = size;
		this.damage = damage < 0 ? 0 : damage;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		Item item = Item.func_150899_d(tag.func_74765_d("id"));
		if (item == null)
			return null;
		ItemStack s = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
		if (tag.func_150297_b("tag", 10))
			s.field_77990_d = tag.func_74775_l("tag");
		return s;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		tag.func_74777_a("id", (short)Item.func_150891_b(item));
		tag.func_74774_a("Count", (byte)field_77994_a);
		tag.func_74777_a("Damage", (short)damage);
		if (field_77990_d != null)
			tag.func_74782_a("tag", field_77990_d.func_74737_b());
		return tag;
	}

	public Item func_77973_b()
	{
		return item;
	}

	public int func_77960_j()
	{
		return damage;
	}

	public void func_77964_b(int d)
	{
		damage = d < 0 ? 0 : d;
	}

	public boolean func_77951_h()
	{
		return item.func_77645_m() && damage > 0;
	}

	public int func_77976_d()
	{
		return item.getItemStackLimit(this);
	}

	public boolean func_77985_e()
	{
		return func_77976_d() > 1 && !func_77951_h();
	}

	public boolean func_77981_g()
	{
		return item.field_77787_bX;
	}

	public EnumAction func_77975_n()
	{
		return item.func_77661_b(this);
	}

	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	public String func_77977_a()
	{
		return item.func_77667_c(this);
	}

	public String func_82833_r()
	{
		if (field_77990_d != null && field_77990_d.func_74775_l("display").func_150297_b("Name", 8))
			return field_77990_d.func_74775_l("display").func_74779_i("Name");
		return item.func_77653_i(this);
	}

	public ItemStack func_151001_c(String name)
	{
		if (field_77990_d == null)
			field_77990_d = new NBTTagCompound();
		if (!field_77990_d.func_150297_b("display", 10))
			field_77990_d.func_74782_a("display", new NBTTagCompound());
		field_77990_d.func_74775_l("display").func_74778_a("Name", name);
		return this;
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack s = func_77946_l();
		s.field_77994_a = amount;
		field_77994_a -= amount;
		return s;
	}

	public ItemStack func_77946_l()
	{
		ItemStack s = new ItemStack(item, field_77994_a, damage);
		if (field_77990_d != null)
			s.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		return s;
	}

	public static ItemStack func_77944_b(ItemStack s)
	{
		return s == null ? null : s.func_77946_l();
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
			return a == b;
		return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
			return a == b;
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public boolean func_77969_a(ItemStack s)
	{
		return s != null && item == s.item && damage == s.damage;
	}

	/** Ticks the item while it is in an inventory (the animation count down, then the item's onUpdate). */
	public void func_77945_a(World world, Entity entity, int slot, boolean held)
	{
		if (field_77992_b > 0)
			field_77992_b--;
		item.func_77663_a(this, world, entity, slot, held);
	}

	@Override
	public String toString()
	{
		// Prints the item object and appends the tag, whereas Minecraft prints the item's
		// unlocalized name and leaves the tag out.
		return field_77994_a + "x" + item + "@" + damage + (field_77990_d == null ? "" : " " + field_77990_d);
	}
}
