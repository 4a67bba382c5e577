// Stand-in for Minecraft 1.7.10's RegistryNamespaced (the host can't be had here): objects by id and by
// "domain:name", iterated in id order. Used for the item and block registries.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RegistryNamespaced implements Iterable
{
	private final TreeMap<Integer, Object> byId = new TreeMap<Integer, Object>();
	private final Map<String, Object> byName = new HashMap<String, Object>();
	private final Map<Object, Integer> ids = new HashMap<Object, Integer>();
	private final Map<Object, String> names = new HashMap<Object, String>();

	/** Adds obj under id and name ("domain:name"; a name without domain gets "minecraft:"). */
	public void func_148756_a(int id, String name, Object obj)
	{
		if (name.indexOf(':') < 0) name = "minecraft:" + name;
		byId.put(id, obj);
		byName.put(name, obj);
		ids.put(obj, id);
		names.put(obj, name);
	}

	/** The first id from min on that is not taken. */
	public int nextFreeId(int min)
	{
		while (byId.containsKey(min)) min++;
		return min;
	}

	public Object func_82594_a(String name)
	{
		return byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
	}

	public String func_148750_c(Object obj)
	{
		return names.get(obj);
	}

	public int func_148757_b(Object obj)
	{
		Integer id = ids.get(obj);
		return id == null ? -1 : id;
	}

	public Object func_148754_a(int id)
	{
		return byId.get(id);
	}

	@Override
	public Iterator iterator()
	{
		return byId.values().iterator();
	}
}
