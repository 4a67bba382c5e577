/*
 * A single-stack item that, when used while field_70122_E is false and the player's field_70153_n
 * is not already an EntityParachute, takes one item unless field_75098_d is set, then spawns an
 * EntityParachute for the player.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.entity.EntityParachute;

public class ItemParachute extends Item {
    
    public ItemParachute() {
        this.field_77777_bU = 1;
        this.func_77637_a(WWII.tabzombie);
        WWII.itemList.add(this);
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Both branches hand back the same stack object; only the item count may change.
        if (! (player.field_70153_n instanceof EntityParachute) && ! player.field_70122_E) {
            if (! player.field_71075_bZ.field_75098_d) {
                --stack.field_77994_a;
            }
            
            // The count drops on both sides, but the entity is spawned only where field_72995_K is
            // false, so one parachute appears.
            if (! world.field_72995_K) {
                world.func_72838_d(new EntityParachute(world, player));
            }
            
            return stack;
        }
        else {
            return stack;
        }
    }
    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // substring(5) strips the first five characters, so a name like "item.parachute" maps to
        // "ww2:parachute".
        this.field_77791_bV = iconRegister.func_94245_a("ww2" + ":" + this.func_77658_a().substring(5));
    }
    
    
}
