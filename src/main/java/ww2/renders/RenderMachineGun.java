/*
 * Draws placed machine gun entities on the client. func_76986_a hands each entity to render, which
 * picks a model by the entity's item and binds the texture that func_110775_a picks by the same
 * item. It then stacks GL transforms: placement and facing, then an aim rotation from interpolated
 * yaw and pitch, then the gun, then either a bipod drawn inside the aimed matrix or a tripod drawn
 * in a second, unaimed matrix. The model fields are shared by every gun this renderer draws, so
 * any state set on them carries over to later entities.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.entity.EntityMachineGun;
import ww2.items.ItemGun;
import ww2.models.ObjModelPlaceholder;
import ww2.models.mgs.ModelBar;
import ww2.models.mgs.ModelBren;
import ww2.models.mgs.ModelBrowning;
import ww2.models.mgs.ModelFG42;
import ww2.models.mgs.ModelMG42;
import ww2.models.mgs.ModelMGBase;

@SideOnly(Side.CLIENT)
public class RenderMachineGun extends Render
{
    public RenderMachineGun()
    {
        this.field_76989_e = 0.0F;
    }

    /**
     * One model of each built-in type is made here and reused for every entity, so flags such as
     * the Bren's hasBipod stay set after the first time they are written.
     */
    ModelBrowning brmodel = new ModelBrowning();
    ModelMG42 mg42model = new ModelMG42();
    ModelBar barmodel = new ModelBar();
    ModelBren brenmodel = new ModelBren();
    ModelFG42 fg42model = new ModelFG42();


    /**
     * Nothing is drawn only when this is the client world, the gunner is the local player (matched
     * by UUID) and the camera is in first person; in any other case the gun is drawn.
     */
    public void render(EntityMachineGun mg, double x, double y,
                       double z, float yaw, float partialTicks)
    {
        // Skip rendering when the local player is manning this gun in first person
        if (!mg.field_70170_p.field_72995_K || mg.gunner == null
                || !mg.gunner.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())
                || Minecraft.func_71410_x().field_71474_y.field_74320_O != 0)
        {
            ItemGun gun = null;

            if (mg.item != null)
                gun = (ItemGun) mg.item;
            ModelMGBase model;

            // The built-in guns use the shared models; any other gun uses its own model field cast
            // to ModelMGBase, and a gun-less entity falls back to the BAR model.
            if (mg.item == WWII.browning)
            {
                model = this.brmodel;
            }
            else if (mg.item == WWII.mg42)
            {
                model = this.mg42model;
            }
            else if (mg.item == WWII.fg42)
            {
                model = this.fg42model;
            }
            else if (mg.item == WWII.bren)
            {
                model = this.brenmodel;
                brenmodel.hasBipod = true;
            }
            else if (mg.item == WWII.bar)
            {
                model = this.barmodel;
            }
            else
            {
                if (gun != null)
                    model = (ModelMGBase) gun.model;
                else
                    model = this.barmodel;
            }

            // Binds the texture that func_110775_a returns for this entity.
            this.func_110777_b(mg);
            GL11.glPushMatrix();
            GL11.glTranslatef((float) x, (float) y + 0.6F,
                    (float) z);
            // direction counts quarter turns, so direction 2 gives -180 degrees about the vertical
            // axis.
            GL11.glRotatef(mg.direction * -90.0F, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, 0, -0.5F);

            GL11.glScalef(-1.0F, -1.0F, 1.0F);
            // The first offset places the gun on its mount; the one at the next step moves to the
            // pivot that the aim rotation turns about.
            if (mg.item == WWII.browning)
                GL11.glTranslatef(-0.13F, 0.0F, -0.35F);
            else if (mg.item == WWII.mg42)
                GL11.glTranslatef(-0.1F, 0.05F, -1);
            else
                GL11.glTranslatef(-0.1F, 0.25F, -1);

            // For the MG42 and the default branch, the translation after the rotations undoes this
            // one exactly, for example (0, -0.025, 1.5) then (0, 0.025, -1.5); the Browning's pair
            // (0.1275, 0.6) then (-0.128, -0.5) leaves a small net shift.
            if (mg.item == WWII.browning)
                GL11.glTranslatef(0.1275F, 0, 0.6F);
            else if (mg.item == WWII.mg42)
                GL11.glTranslatef(0, -0.025F, 1.5F);
            else
                GL11.glTranslatef(0, 0.25F, 1.45F);
            // The entity's aim is damped, not copied: with previous yaw 0, current yaw 90 and
            // partialTicks 0.5, the yaw is 45 and the gun turns 45 / 1.8 = 25 degrees, or about
            // 23.7 for the lighter guns that divide by 1.9.
            if (mg.item != WWII.bar && mg.item != WWII.fg42
                    && mg.item != WWII.bren && mg.item != WWII.dp28)
            {
                GL11.glRotatef((mg.field_70126_B + (mg.field_70177_z - mg.field_70126_B) * partialTicks) / 1.8F, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(-(mg.field_70127_C + (mg.field_70125_A - mg.field_70127_C) * partialTicks) / 1.8F, 1.0F, 0.0F, 0.0F);
            }
            else
            {
                GL11.glRotatef((mg.field_70126_B + (mg.field_70177_z - mg.field_70126_B) * partialTicks) / 1.9F, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(-(mg.field_70127_C + (mg.field_70125_A - mg.field_70127_C) * partialTicks) / 1.9F, 1.0F, 0.0F, 0.0F);
            }
            if (mg.item == WWII.mg42)
            {
                GL11.glTranslatef(0.0F, 0.025F, -1.5F);
            }
            else if (mg.item == WWII.browning)
            {
                GL11.glTranslatef(-0.128F, 0, -0.5F);
            }
            else
            {
                GL11.glTranslatef(0.0F, -0.25F, -1.45F);
            }
            // With no item the gun is drawn with the BAR's last ammo type, as with its model.
            int type = (gun != null ? gun : (ItemGun) WWII.bar).ammos.length - 1;
            // The test sums the signed x, y and z differences between player and gun and needs
            // more than 20. It also needs the client ticker's sType to differ from 1, or the
            // player to hold no gun, or to hold a gun with a scope. When the test fails, a
            // placeholder model is first unhidden and, on first use, given an ItemStack with the
            // gun's NBT data.
            if (Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_70165_t - mg.field_70165_t + (Minecraft.func_71410_x().field_71439_g.field_70163_u - mg.field_70163_u) + (Minecraft.func_71410_x().field_71439_g.field_70161_v - mg.field_70161_v) > 20
                    && (WWIIClientTicker.sType != 1 || Minecraft.func_71410_x().field_71439_g.func_70694_bm() == null || !(Minecraft.func_71410_x().field_71439_g.func_70694_bm().func_77973_b() instanceof ItemGun) || ((ItemGun) Minecraft.func_71410_x().field_71439_g.func_70694_bm().func_77973_b())
                    .hasScope(Minecraft.func_71410_x().field_71439_g.func_70694_bm())))
            {
                model.render(mg, 0, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F, type, 0);
            }
            else
            {
                if (model instanceof ObjModelPlaceholder)
                {
                    ObjModelPlaceholder mod = (ObjModelPlaceholder) model;

                    mod.hide = false;
                    if (mod.stack == null)
                    {
                        mod.stack = new ItemStack(mg.item);
                        gun.createNBTData(mod.stack);
                    }
                }
                model.render(mg, 0, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F, type, 0);
            }

            // The BAR, FG42 and Bren draw their support inside the aimed matrix, so the bipod
            // turns with the barrel.
            if (mg.item == WWII.bar || mg.item == WWII.fg42 || mg.item == WWII.bren)
            {
                model.renderTripod(mg, 0, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F, 0, 0);
            }

            // Placeholder models skip the bullet drawing that uses the entity's getFire value.
            if (!(model instanceof ObjModelPlaceholder))
                model.renderBullet(mg.getFire(), mg);
            GL11.glPopMatrix();

            this.func_110777_b(mg);
            // A second matrix, facing by directionD rather than direction and with no aim
            // rotation, holds a tripod that stays put while the gun turns.
            if (mg.item != WWII.bar && mg.item != WWII.bren)
            {
                GL11.glPushMatrix();
                GL11.glTranslatef((float) x, (float) y + 0.6F,
                        (float) z);
                GL11.glRotatef(mg.directionD * -90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, 0, -0.5F);
                GL11.glScalef(-1.0F, -1.0F, 1.0F);
                if (mg.item == WWII.browning)
                    GL11.glTranslatef(-0.13F, 0.0F, -0.35F);
                if (mg.item == WWII.mg42)
                    GL11.glTranslatef(-0.1F, 0.05F, -1);
                if (mg.item == WWII.bar || mg.item == WWII.fg42)
                    GL11.glTranslatef(-0.1F, 0.25F, -1);
                model.renderTripod(mg, 0, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F, 0, 0);
                GL11.glPopMatrix();
            }

        }
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.render((EntityMachineGun) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
        // Texture choice follows the same item order as the model choice in render. Other guns
        // build the path from tpath, so a tpath of abc gives ww2:textures/model/guns/abc/abc.png,
        // and an entity with no item uses the BAR texture.
        EntityMachineGun mg = (EntityMachineGun) entity;
        ItemGun gun = null;
        if (mg.item != null)
            gun = (ItemGun) mg.item;

        if (mg.item == WWII.browning)
            return new ResourceLocation("ww2:textures/model/guns/browning/browning.png");
        else if (mg.item == WWII.mg42)
            return new ResourceLocation("ww2:textures/model/guns/mg42/mg42.png");
        else if (mg.item == WWII.fg42)
            return new ResourceLocation("ww2:textures/model/guns/fg42/fg42.png");
        else if (mg.item == WWII.bren)
            return new ResourceLocation("ww2:textures/model/guns/bren/bren.png");
        else if (mg.item == WWII.bar)
            return new ResourceLocation("ww2:textures/model/guns/bar/barA2.png");
        else
        {
            if (gun != null)
                return new ResourceLocation("ww2:textures/model/guns/" + gun.tpath + "/" + gun.tpath + ".png");
            return new ResourceLocation("ww2:textures/model/guns/bar/barA2.png");
        }
    }
}
