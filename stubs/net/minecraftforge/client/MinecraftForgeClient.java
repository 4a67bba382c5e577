// Stand-in for Forge 1.7.10's MinecraftForgeClient (the host can't be had here): the custom item renderer table.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient
{
	private static final Map<Item, IItemRenderer> renderers = new HashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer)
	{
		renderers.put(item, renderer);
	}

	/** The item's renderer if it handles this kind of render, else null. */
	public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type)
	{
		IItemRenderer r = renderers.get(stack.func_77973_b());
		return r != null && r.handleRenderType(stack, type) ? r : null;
	}
}
