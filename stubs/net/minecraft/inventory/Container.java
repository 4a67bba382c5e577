// Stand-in for Minecraft 1.7.10's Container (the host can't be had here): slots over inventories and clicks that
// move stacks between them and the player's cursor.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List field_75151_b = new ArrayList();
	public int field_75152_c;

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int i)
	{
		return (Slot)field_75151_b.get(i);
	}

	/** Nothing to send: the example host copies the server's slots to the client every tick. */
	public void func_75142_b()
	{
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/** Shift-click: moves the slot's stack elsewhere; returns what was moved, or null. */
	public ItemStack func_82846_b(EntityPlayer player, int slot)
	{
		// Returns null here, while Minecraft's base class returns the slot's stack.
		return null;
	}

	/** mode 0: left (button 0) or right (1) click with the cursor stack; mode 1: shift-click. */
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		// Only modes 0 and 1 do anything here, whereas Minecraft also handles hotbar keys, middle
		// click, dropping, drag spreading, and slot -999 to drop the cursor stack.
		if (slotId < 0 || slotId >= field_75151_b.size())
			return null;
		if (mode == 1)
			return func_82846_b(player, slotId);
		if (mode != 0)
			return null;
		InventoryPlayer inv = player.field_71071_by;
		Slot slot = func_75139_a(slotId);
		ItemStack held = inv.func_70445_o();
		ItemStack in = slot.func_75211_c();
		ItemStack result = ItemStack.func_77944_b(in);
		if (in == null)
		{
			if (held != null && slot.func_75214_a(held))
			{
				int n = Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a());
				slot.func_75215_d(held.func_77979_a(n));
				if (held.field_77994_a == 0)
					inv.func_70437_b(null);
			}
		}
		else if (held == null)
		{
			if (slot.func_82869_a(player))
			{
				ItemStack taken = slot.func_75209_a(button == 0 ? in.field_77994_a : (in.field_77994_a + 1) / 2);
				inv.func_70437_b(taken);
				if (in.field_77994_a == 0)
					slot.func_75215_d(null);
				slot.func_82870_a(player, taken);
			}
		}
		else if (slot.func_75214_a(held))
		{
			if (in.func_77969_a(held) && ItemStack.func_77970_a(in, held))
			{
				int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.func_75219_a(), in.func_77976_d()) - in.field_77994_a);
				if (n > 0)
				{
					held.field_77994_a -= n;
					in.field_77994_a += n;
					if (held.field_77994_a == 0)
						inv.func_70437_b(null);
					slot.func_75218_e();
				}
			}
			else if (held.field_77994_a <= slot.func_75219_a() && slot.func_82869_a(player))
			{
				slot.func_75215_d(held);
				inv.func_70437_b(in);
			}
		}
		return result;
	}

	/** Puts stack into slots start..end-1 (merging first, then empty slots); true if any of it moved. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++)
		{
			for (int k = 0; k < end - start && stack.field_77994_a > 0; k++)
			{
				Slot slot = func_75139_a(reverse ? end - 1 - k : start + k);
				ItemStack in = slot.func_75211_c();
				if (pass == 0 && in != null && stack.func_77985_e() && in.func_77969_a(stack) && ItemStack.func_77970_a(in, stack))
				{
					int n = Math.min(stack.field_77994_a, Math.min(slot.func_75219_a(), stack.func_77976_d()) - in.field_77994_a);
					if (n > 0)
					{
						in.field_77994_a += n;
						stack.field_77994_a -= n;
						slot.func_75218_e();
						moved = true;
					}
				}
				else if (pass == 1 && in == null && slot.func_75214_a(stack))
				{
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.field_77994_a, slot.func_75219_a())));
					moved = true;
				}
			}
		}
		return moved;
	}

	/**
	 * Empty, whereas Minecraft drops the stack on the player's cursor when the container closes.
	 */
	public void func_75134_a(EntityPlayer player)
	{
	}
}
