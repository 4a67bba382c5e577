/*
 * Custom potion whose func_76399_b returns this instance after the parent call, and whose
 * func_76392_e passes ww2:textures/potion/potiongui.png to both client texture-manager calls on
 * every call before returning the parent's value; it reaches the client Minecraft instance, so it
 * must run client side.
 */
package ww2.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class PotionZombie extends Potion{

    public PotionZombie(int id, boolean isBadEffect, int iconIndex)
    {
            super(id, isBadEffect, iconIndex);
    }

    @Override
    public Potion func_76399_b(int par1, int par2)
    {
            super.func_76399_b(par1, par2);
            return this;
    }

    @Override
    public int func_76392_e()
    {
            final ResourceLocation r = new ResourceLocation("ww2:textures/potion/potiongui.png");

            Minecraft.func_71410_x().field_71446_o.func_110581_b(r);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(r);

            return super.func_76392_e();
    }

}
