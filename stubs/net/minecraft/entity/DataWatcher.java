// Stand-in for Minecraft 1.7.10's DataWatcher (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.ItemStack;

/** Watched values by id; the host copies them to the client entity. */
public class DataWatcher
{
	private final Entity owner;
	private final Map<Integer, Object> values = new TreeMap<Integer, Object>();

	public DataWatcher(Entity owner)
	{
		this.owner = owner;
	}

	public void func_75682_a(int id, Object value)
	{
		// Ids over 31 and unsupported value types are accepted here; Minecraft throws for both.
		if (values.containsKey(id))
			throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		values.put(id, value);
	}

	public int func_75679_c(int id)
	{
		return (Integer) values.get(id);
	}

	public ItemStack func_82710_f(int id)
	{
		return (ItemStack) values.get(id);
	}

	public void func_75692_b(int id, Object value)
	{
		values.put(id, value);
	}

	public void copyFrom(DataWatcher other)
	{
		for (Map.Entry<Integer, Object> e : other.values.entrySet())
			values.put(e.getKey(), e.getValue() instanceof ItemStack ? ((ItemStack) e.getValue()).func_77946_l() : e.getValue());
	}

}
