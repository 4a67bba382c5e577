// Stand-in for Forge 1.7.10's ItemTossEvent (the host can't be had here): posted when a player drops an item;
// canceled, the item is not dropped.
package net.minecraftforge.event.entity.item;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class ItemTossEvent extends ItemEvent
{
	public final EntityPlayer player;

	public ItemTossEvent(EntityItem item, EntityPlayer player)
	{
		super(item);
		this.player = player;
	}
}
