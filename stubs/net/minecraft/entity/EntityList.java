// Stand-in for Minecraft 1.7.10's EntityList (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

/** Names of the vanilla entity classes; builds an entity from its name. */
public class EntityList
{
	public static final Map<String, Class<? extends Entity>> field_75625_b = new HashMap<String, Class<? extends Entity>>();
	public static final Map<Class<? extends Entity>, String> field_75626_c = new HashMap<Class<? extends Entity>, String>();

	static
	{
		func_75618_a(EntityItem.class, "Item", 1);
		func_75618_a(EntityItemFrame.class, "ItemFrame", 18);
		func_75618_a(EntityZombie.class, "Zombie", 54);
	}

	public static void func_75618_a(Class<? extends Entity> c, String name, int id)
	{
		// The id is ignored here; Minecraft also maps the id to the class and name.
		field_75625_b.put(name, c);
		field_75626_c.put(c, name);
	}

	public static String func_75621_b(Entity e)
	{
		return field_75626_c.get(e.getClass());
	}

	public static Entity func_75620_a(String name, World world)
	{
		Class<? extends Entity> c = field_75625_b.get(name);
		if (c == null)
			return null;
		try
		{
			return c.getConstructor(World.class).newInstance(world);
		}
		catch (Exception e)
		{
			// A failing constructor throws here; Minecraft prints the trace and returns null.
			throw new RuntimeException("Could not build entity " + name, e);
		}
	}
}
