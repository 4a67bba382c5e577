/*
 * A grenade subclass whose throw is driven by the secondary (sights) key rather than by item use.
 * While held on the client, onUpdateClient counts the shared WWIIClientTicker.fuse down once the
 * pin is pulled, plays a pull sound and then sends a PacketGrenade with this item's fuse. The held
 * stack is dealt with once its size reaches zero.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.loading.Settings;
import ww2.models.ModelGrenadeBase;
import ww2.packet.PacketGrenade;
import ww2.packet.PacketSound;

public class ItemSatchelCharge extends ItemGrenade {
    
    public ItemSatchelCharge(ModelGrenadeBase md, boolean shrapnel, String sn) {
        super(md, shrapnel, sn);
        // Both constructors set the inherited sc flag after the superclass has finished its setup.
        this.sc = true;
    }
    
    public ItemSatchelCharge(ModelGrenadeBase md, boolean shrapnel, String sn, int fuse, float speed, boolean falls) {
        super(md, shrapnel, sn, fuse, speed, falls);
        this.sc = true;
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // On the client it only runs the renderer call three times; the stack comes back
        // unchanged, so using the item neither consumes nor throws it.
        if (world.field_72995_K) {
            for (int i = 0; i < 3; i++) {
                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
            }
        }
        
        return stack;
    }
    
    @Override
    @SideOnly (Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister.func_94245_a("ww2" + ":" + this.func_77658_a().substring(5));
    }
    
    @Override
    @SideOnly (Side.CLIENT)
    public void onUpdateClient(ItemStack stack, World world, EntityPlayer player, int slot, boolean held) {
        // When the ticker fuse is above 110, the whole routine does nothing; the reset to 125
        // below therefore disables it until the shared value falls to 110 or lower again.
        if (WWIIClientTicker.fuse <= 110) {
            
            // A sights press, with no GUI open and grenadeDelay run out, arms the throw; being
            // checked each update, it keeps setting pinPulled while the key is held.
            if (Settings.sightsPressed() && FMLClientHandler.instance().getClient().field_71462_r == null && WWIIClientTicker.grenadeDelay <= 0) {
                WWIIClientTicker.sightTime = 10;
                WWIIClientTicker.pinPulled = true;
            }
            
            if (WWIIClientTicker.pinPulled) {
                // Starting from 110, the fuse steps through 109 and 108, plays the sound at 107,
                // and sends the packet at 105, five updates after arming.
                WWIIClientTicker.fuse--;
                
                if (WWIIClientTicker.fuse == 107) {
                    WWII.ww2Channel.sendToServer(new PacketSound("ww2:satchelPull", player));
                }
                
                if (WWIIClientTicker.fuse <= 105) {
                    // this.fuse is the item's own fuse from the constructor, not the ticker
                    // countdown; after sending, the shared state is reset and a 20 grenadeDelay
                    // blocks immediate re-arming.
                    WWII.ww2Channel.sendToServer(new PacketGrenade(player, 0, this.fuse));
                    WWIIClientTicker.pinPulled = false;
                    WWIIClientTicker.grenadeDelay = 20;
                    WWIIClientTicker.fuse = 125;
                }
            }
        }
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            
            if (world.field_72995_K) {
                if (player.func_71124_b(0) != null) {
                    if (player.func_71124_b(0) == stack) {
                        this.onUpdateClient(stack, world, player, slot, held);
                    }
                }
            }
            
            // Runs on both sides: once the held stack's size is zero or less, func_71028_bD is
            // called on the player.
            if (player.func_71124_b(0) != null && player.func_71124_b(0) == stack) {
                if (stack.field_77994_a <= 0) {
                    player.func_71028_bD();
                }
            }
        }
    }
    
    @Override
    public String getShortName() {
        // Returns the inherited shortName as is.
        return this.shortName;
    }
    
    
}
