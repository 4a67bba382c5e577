/*
 * Puts an ItemStack into the player's inventory array field_70462_a, merging into a matching
 * partial stack found from the front when it can, otherwise taking empty slots chosen from the
 * end. addItemStackToBackInventory drives the work, calling storePartialItemStack repeatedly,
 * which picks a slot through storeItemStack and getLastEmptyStack. The caller's stack is changed
 * in place: its field_77994_a is cut to what could not be stored.
 */
package ww2.misc;

import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ReportedException;

//Adds item stacks to an inventory, filling it from the back
public class AddItemInv
{
	/**
	 * Scans from the last index down to index 1 and returns the first null slot, or -1 when none
	 * is found.
	 */
	public int getLastEmptyStack(InventoryPlayer ip)
    {
        for (int i = ip.field_70462_a.length-1; i > 0; i--)
        {
            if (ip.field_70462_a[i] == null)
            {
                return i;
            }
        }

        return -1;
    }
    
    public boolean addItemStackToBackInventory(ItemStack stack, InventoryPlayer ip)
    {
        // A null stack, or one whose field_77994_a is 0, adds nothing and returns false.
        if (stack == null)
        {
            return false;
        }
        else if (stack.field_77994_a == 0)
        {
        	return false;
        }
        else
        {
            try
            {
                if (stack.func_77951_h())
                {
                    // When func_77951_h() holds, the whole stack goes as one copy into a single
                    // empty slot, with field_77992_b set to 5 on the copy.
                    int slot = getLastEmptyStack(ip);

                    if (slot >= 0)
                    {
                        ip.field_70462_a[slot] = ItemStack.func_77944_b(stack);
                        ip.field_70462_a[slot].field_77992_b = 5;
                        stack.field_77994_a = 0;
                        return true;
                    }
                    else if (ip.field_70458_d.field_71075_bZ.field_75098_d)
                    {
                    	// With no free slot, a set ip.field_70458_d.field_71075_bZ.field_75098_d
                    	// flag still consumes the stack and reports success.
                    	stack.field_77994_a = 0;
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    int previousSize;

                    // Each pass stores what fits in one slot; the loop stops once nothing remains
                    // or a pass stores nothing.
                    do
                    {
                        previousSize = stack.field_77994_a;
                        stack.field_77994_a = this.storePartialItemStack(stack, ip);
                    }
                    while (stack.field_77994_a > 0 && stack.field_77994_a < previousSize);

                    if (stack.field_77994_a == previousSize && ip.field_70458_d.field_71075_bZ.field_75098_d)
                    {
                    	stack.field_77994_a = 0;
                        return true;
                    }
                    else
                    {
                        return stack.field_77994_a < previousSize;
                    }
                }
            }
            catch (Throwable throwable)
            {
                // Any throwable becomes a crash report listing the item id, the func_77960_j value
                // and, through CallableItemName, the display name.
                CrashReport crashReport = CrashReport.func_85055_a(throwable, "Adding item to inventory");
                CrashReportCategory crashCategory = crashReport.func_85058_a("Item being added");
                crashCategory.func_71507_a("Item ID", Integer.valueOf(Item.func_150891_b(stack.func_77973_b())));
                crashCategory.func_71507_a("Item data", Integer.valueOf(stack.func_77960_j()));
                crashCategory.func_71500_a("Item name", new CallableItemName(ip, stack));
                throw new ReportedException(crashReport);
            }
        }
    }

    /**
     * Returns how many of the stack's field_77994_a items are left after filling one slot.
     * Example: 10 to add and a matching slot holding 60, with func_77976_d() and func_70297_j_()
     * both 64, gives l = min(10, 4, 4) = 4, so 4 go into that slot and 6 are returned for the next
     * pass.
     */
    private int storePartialItemStack(ItemStack stack, InventoryPlayer ip)
    {
        int i = Item.func_150891_b(stack.func_77973_b());
        int j = stack.field_77994_a;
        int k;

        // When func_77976_d() is 1 the whole stack is copied into the last empty slot and 0 is
        // returned.
        if (stack.func_77976_d() == 1)
        {
            k = this.getLastEmptyStack(ip);

            if (k < 0)
            {
                return j;
            }
            else
            {
                if (ip.field_70462_a[k] == null)
                {
                	ip.field_70462_a[k] = ItemStack.func_77944_b(stack);
                }

                return 0;
            }
        }
        else
        {
            k = this.storeItemStack(stack, ip);

            if (k < 0)
            {
                k = this.getLastEmptyStack(ip);
            }

            if (k < 0)
            {
                return j;
            }
            else
            {
                if (ip.field_70462_a[k] == null)
                {
                	// A new slot starts as a zero-size stack of the same item and func_77960_j
                	// value, taking the tag through func_74737_b.
                	ip.field_70462_a[k] = new ItemStack(Item.func_150899_d(i), 0, stack.func_77960_j());

                    if (stack.func_77942_o())
                    {
                    	ip.field_70462_a[k].func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
                    }
                }

                int l = j;

                if (j > ip.field_70462_a[k].func_77976_d() - ip.field_70462_a[k].field_77994_a)
                {
                    l = ip.field_70462_a[k].func_77976_d() - ip.field_70462_a[k].field_77994_a;
                }

                if (l > ip.func_70297_j_() - ip.field_70462_a[k].field_77994_a)
                {
                    l = ip.func_70297_j_() - ip.field_70462_a[k].field_77994_a;
                }

                // If the chosen slot has no room, nothing moves and the full count is returned,
                // which ends the caller's loop.
                if (l == 0)
                {
                    return j;
                }
                else
                {
                    j -= l;
                	ip.field_70462_a[k].field_77994_a += l;
                	ip.field_70462_a[k].field_77992_b = 5;
                    return j;
                }
            }
        }
    }

    /**
     * Returns the first slot from index 0 that holds the same item, passes func_77985_e, is below
     * both size limits, matches func_77960_j when func_77981_g holds and agrees under
     * ItemStack.func_77970_a; otherwise -1.
     */
    private int storeItemStack(ItemStack stack, InventoryPlayer ip)
    {
        for (int i = 0; i < ip.field_70462_a.length; ++i)
        {
            if (ip.field_70462_a[i] != null && ip.field_70462_a[i].func_77973_b() == stack.func_77973_b() && ip.field_70462_a[i].func_77985_e() && ip.field_70462_a[i].field_77994_a < ip.field_70462_a[i].func_77976_d() && ip.field_70462_a[i].field_77994_a < ip.func_70297_j_() && (!ip.field_70462_a[i].func_77981_g() || ip.field_70462_a[i].func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(ip.field_70462_a[i], stack))
            {
                return i;
            }
        }

        return -1;
    }
}
