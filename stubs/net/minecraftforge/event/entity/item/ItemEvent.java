// Stand-in for Forge 1.7.10's ItemEvent (the host can't be had here): only what the ww2 mod calls.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemEvent extends EntityEvent
{
	public final EntityItem entityItem;

	public ItemEvent(EntityItem item)
	{
		super(item);
		entityItem = item;
	}
}
