/*
 * Gives a binocular item that toggles a zoomed view on the client while it is the player's
 * func_71124_b(0) stack. Each tick of the held stack on the client world calls onUpdateClient,
 * where a sights press flips WWIIClientTicker.sType between 0 and 1. Entering saves mouse
 * sensitivity and FOV into the ticker and changes them; leaving writes the saved values back.
 * WWIIClientTicker.sightTime is a lockout shared through the ticker: a toggle sets it to 5 and
 * releasing the key clears it, so one held press toggles only once.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.loading.Settings;

public class ItemBinoculars extends Item {

    public ItemBinoculars() {
        this.field_77777_bU = 1;
        this.func_77637_a(WWII.tabzombie);
        WWII.itemList.add(this);
    }


    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        field_77791_bV = iconRegister.func_94245_a("ww2:" + func_77658_a().substring(5));
    }

    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack itemStack, World world, EntityPlayer player, int par4, boolean par5) {
        Minecraft mc = Minecraft.func_71410_x(); // Get the minecraft client

        // Releasing the key clears the lockout so the next press can toggle again.
        if (!Settings.sightsPressed() && WWIIClientTicker.sightTime > 0) {
            WWIIClientTicker.sightTime = 0;
        }

        // Toggles only when the client's field_71462_r is null and the lockout is not running.
        if (Settings.sightsPressed() && WWIIClientTicker.sightTime <= 0
                && FMLClientHandler.instance().getClient().field_71462_r == null) {
            if (WWIIClientTicker.sType == 1) {
                WWIIClientTicker.sType = 0;
                WWIIClientTicker.hideTime = 0;
                mc.field_71474_y.field_74341_c = WWIIClientTicker.originalMouseSensitivity;
                mc.field_71474_y.field_74334_X = WWIIClientTicker.originalFOV;
                WWIIClientTicker.sightTime = 5;
            } else {
                WWIIClientTicker.sType = 1;
                // Sensitivity and FOV are saved before they are changed, so leaving the view can
                // restore them.
                WWIIClientTicker.originalMouseSensitivity = mc.field_71474_y.field_74341_c;
                WWIIClientTicker.originalFOV = mc.field_71474_y.field_74334_X;
                mc.field_71474_y.field_74341_c = 0.2F;
                // Sensitivity drops to a fixed 0.2 and FOV narrows by 50 from its saved value, so
                // 70 becomes 20.
                mc.field_71474_y.field_74334_X -= 50.0F;
                WWIIClientTicker.sightTime = 5;

            }
        }
    }

    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int par4, boolean par5) {
        if (entity instanceof EntityPlayer) {
            // Only the exact stack at func_71124_b(0), compared by identity, triggers the view
            // logic, and only on the client side.
            if (((EntityPlayer) entity).func_71124_b(0) != null && ((EntityPlayer) entity).func_71124_b(0) == itemStack) {
                EntityPlayer player = (EntityPlayer) entity;
                if (world.field_72995_K) {
                    onUpdateClient(itemStack, world, player, par4, par5);
                }
            }
        }
    }
}
