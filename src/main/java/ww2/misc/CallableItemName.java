/*
 * Supplies an item stack's display name to a crash report detail on demand: call() returns
 * theItemStack.func_82833_r(), so the name is computed only when the report asks for it.
 */
package ww2.misc;

import java.util.concurrent.Callable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class CallableItemName implements Callable
{
    final ItemStack theItemStack;
    final InventoryPlayer playerInventory;
    
    public CallableItemName(InventoryPlayer par1InventoryPlayer, ItemStack par2ItemStack)
    {
        this.playerInventory = par1InventoryPlayer;
        this.theItemStack = par2ItemStack;
    }
    
    public String callItemDisplayName()
    {
        return this.theItemStack.func_82833_r();
    }
    
    @Override
    public Object call()
    {
        return this.callItemDisplayName();
    }
}
