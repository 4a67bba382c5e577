/*
 * Models a grenade item whose cook-and-throw timing runs on the client through counters in
 * WWIIClientTicker, with each throw sent to the server as a PacketGrenade. The tick method calls
 * onUpdateClient for the held stack. Holding the sights key counts WWIIClientTicker.fuse down and
 * pulls the pin; after release the countdown continues until a throw. Both throw paths reset fuse
 * to 125 and set grenadeDelay to 20, which gates the next cook. The longer constructor chains to
 * the shorter one and adds fuse, speed and falls.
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
import ww2.models.ModelGrenadeBase;
import ww2.packet.PacketGrenade;
import ww2.packet.PacketSound;

public class ItemGrenade extends Item {
    public boolean sc = false;
    public boolean shrapnel = true;
    public String shortName = "";
    public ModelGrenadeBase model;
    public String tex;
    public int fuse = 0;
    public float speed = 0F;
    public boolean falls = false;


    public ItemGrenade(ModelGrenadeBase md, boolean shrapnel, String sn) {
        field_77777_bU = 4;
        func_77637_a(WWII.guntab);
        this.shrapnel = shrapnel;
        func_77645_m();
        this.shortName = sn;
        model = md;
        WWII.itemList.add(this);
        WWII.proxy.addSeco(this);
    }

    public ItemGrenade(ModelGrenadeBase md, boolean shrapnel, String sn, int fuse, float speed, boolean falls) {
        this(md, shrapnel, sn);
        this.fuse = fuse;
        this.speed = speed;
        this.falls = falls;
    }


    /**
     * On the server right-click does nothing and returns the stack unchanged.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) { // Run following code on client side only
            for (int i = 0; i < 3; i++) {
                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
            }
        }
        return stack;
    }

    /* Side only calls */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        field_77791_bV = iconRegister.func_94245_a("ww2:" + func_77658_a().substring(5));
    }

    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack itemStack, World world, EntityPlayer player, int par4, boolean par5) {

        // Cooking only runs while fuse is at or below 110; any higher value, including the 125
        // written after each throw, makes this method do nothing.
        if(WWIIClientTicker.fuse <= 110) {
            if(Settings.sightsPressed() && FMLClientHandler.instance().getClient().field_71462_r == null && WWIIClientTicker.grenadeDelay <= 0) {

                // Holding the key keeps sightTime at 10, marks the pin pulled, and takes one from
                // fuse each tick.
                WWIIClientTicker.sightTime = 10;
                WWIIClientTicker.fuse --;
                WWIIClientTicker.pinPulled = true;

                // The pin sound goes out once, on the tick fuse reaches 107, which is the third
                // tick after starting at 110.
                if(WWIIClientTicker.fuse == 107) {
                    WWII.ww2Channel.sendToServer(new PacketSound("ww2:pinPull", player));
                }

                // A cook held down to 0 sends PacketGrenade with argument 1 and no fuse count,
                // then resets the counters.
                if(WWIIClientTicker.fuse <= 0) {
                    WWII.ww2Channel.sendToServer(new PacketGrenade(player, 1));
                    WWIIClientTicker.pinPulled = false;
                    WWIIClientTicker.grenadeDelay = 20;
                    WWIIClientTicker.fuse = 125;
                }

            }

            else if(WWIIClientTicker.pinPulled) {
                // After release the countdown continues and throws once fuse is 100 or less,
                // sending the remaining fuse. Released at 109, it throws nine ticks later with
                // 100; released at 60, it throws on the next tick with 59.
                WWIIClientTicker.fuse --;

                if(WWIIClientTicker.fuse == 107) {
                    WWII.ww2Channel.sendToServer(new PacketSound("ww2:pinPull", player));
                }

                if(WWIIClientTicker.fuse <= 100) {
                    WWII.ww2Channel.sendToServer(new PacketGrenade(player, 0, WWIIClientTicker.fuse));
                    WWIIClientTicker.pinPulled = false;
                    WWIIClientTicker.grenadeDelay = 20;
                    WWIIClientTicker.fuse = 125;
                }

            }
        }


    }


    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int par4, boolean par5) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)entity;
            if (world.field_72995_K) {
                // Only the exact held stack drives the client cook logic.
                if(player.func_71124_b(0) != null && player.func_71124_b(0) == itemStack) {
                    onUpdateClient(itemStack, world, player, par4, par5);
                }
            }

            // Runs on both sides: once the held stack's field_77994_a is 0 or less, func_71028_bD
            // is called on the player.
            if(player.func_71124_b(0) != null && player.func_71124_b(0) == itemStack) {
                if(itemStack.field_77994_a <= 0)
                    player.func_71028_bD();
            }
        }
    }


    public String getShortName() {
        return shortName;
    }
}
