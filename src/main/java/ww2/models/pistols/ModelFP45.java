/*
 * Builds a gun model out of many small shaped parts in the constructor, then draws and animates
 * those parts by frame number on the client. render draws 24 top-level parts, moves a casing part
 * (bullet1) over frames 31 to 45, and moves a stick part along the animPos table, read backwards,
 * over frames 39 to 47. reloadAnimation sets the positions of two parent parts, bolt1 and sights2,
 * so a frame's pose must be set before render draws it. fixAnimation puts both back in their rest
 * pose. renderNormal draws the same 24 parts with no casing or stick. The static tables feed the
 * inherited hand fields and the animation length.
 */
package ww2.models.pistols;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ww2.items.ItemGun;
import ww2.models.ModelGunBase;
import ww2.models.WW2ModelRenderer;

/**
 * Every part is created once in the constructor and then reused. Only bolt1, sights2, bullet1 and
 * stick have position or rotation fields rewritten after construction, so they are the parts any
 * animation change touches.
 */
public class ModelFP45 extends ModelGunBase {
    /**
     * Parts named in render and renderNormal are drawn directly. The other parts here are drawn
     * only through the parent they are attached to at the end of the constructor.
     */
    WW2ModelRenderer grip1;
    WW2ModelRenderer grip2;
    WW2ModelRenderer grip3;
    WW2ModelRenderer gun1;
    WW2ModelRenderer gun2;
    WW2ModelRenderer gun3;
    WW2ModelRenderer gun5;
    WW2ModelRenderer gun6;
    WW2ModelRenderer gun7;
    WW2ModelRenderer gun8;
    WW2ModelRenderer gun9;
    WW2ModelRenderer trigger1;
    WW2ModelRenderer trigger2;
    WW2ModelRenderer trigger3;
    WW2ModelRenderer trigger4;
    WW2ModelRenderer barrel1;
    WW2ModelRenderer barrel2;
    WW2ModelRenderer sights1;
    WW2ModelRenderer sights2;
    WW2ModelRenderer sights3;
    WW2ModelRenderer sights4;
    WW2ModelRenderer sights5;
    WW2ModelRenderer sights6;
    WW2ModelRenderer bolt1;
    WW2ModelRenderer bolt2;
    WW2ModelRenderer bolt3;
    WW2ModelRenderer bolt4;
    WW2ModelRenderer bolt5;
    WW2ModelRenderer bolt6;
    WW2ModelRenderer bolt7;
    WW2ModelRenderer bolt8;
    WW2ModelRenderer sight5;
    WW2ModelRenderer barrel3;
    WW2ModelRenderer barrel4;
    /**
     * Placed at the same depth value, 5, as trigger1, sights1 and sight5. Its first and fifth
     * offset rows pull two corners back along z, so it is not a plain box.
     */
    WW2ModelRenderer triggerwut;
    /**
     * bullet1 is the casing that render moves on each call during frames 31 to 45. bullet2 and
     * bullet3 ride along as its children.
     */
    WW2ModelRenderer bullet1;
    WW2ModelRenderer bullet2;
    WW2ModelRenderer bullet3;
    /**
     * stick has no position of its own until render copies one from animPos during frames 39 to
     * 47.
     */
    WW2ModelRenderer stick;

    /**
     * Builds each part with the same three calls: a WW2ModelRenderer tied to this model with two
     * texture offsets, an addShape with three origin values, eight rows of three corner offsets
     * and three sizes, then a position and a rotation. Children skip the position call and put
     * their offset in addShape instead.
     */
    public ModelFP45() {
        // These two base-class fields get 64 and 32 before any part is constructed with this model
        // as its owner.
        field_78090_t = 64;
        field_78089_u = 32;
        // Plain reference assignment, so every instance shares the same static handPos2 and
        // handRot2 arrays. A write into one row is seen by all FP45 models.
        handPos = handPos2;
        handRot = handRot2;

        // Most parts use texture offset (0, 0). The barrel parts use (0, 28), the bolt parts (58,
        // 0), bullet1 (56, 23), and bullet2, bullet3 and stick (3, 3).
        grip1 = new WW2ModelRenderer(this, 0, 0);
        // Only the first, second, fifth and sixth rows are non-zero, and each pair is identical.
        // That slants one face of the 1.6 by 2.2 by 2.0 block.
        grip1.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0.2F, -0.5F }, { 0F, 0.2F, -0.5F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, -0.5F }, { 0F, 0F, -0.5F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.6, 2.2, 2.0);
        grip1.func_78793_a(0.2F, 1.9F, 1F);
        grip1.setRotation(0.0F, 0.0F, 0.0F);// rotate

        grip2 = new WW2ModelRenderer(this, 0, 0);
        grip2.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { -0.1F, 0F, 0F }, { 0.1F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { -0.1F, 0F, 0F }, { 0.1F, 0F, 0F } },
                1.6, 0.2, 2.0);
        grip2.func_78793_a(0.2F, 1.7F, 1F);
        grip2.setRotation(0.0F, 0.0F, 0.0F);// rotate

        grip3 = new WW2ModelRenderer(this, 0, 0);
        grip3.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, -0.05F }, { 0F, 0F, -0.05F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0.05F, -0.1F }, { 0F, 0.05F, -0.1F }, { 0F, -0.2F, 0F }, { 0F, -0.2F, 0F } },
                1.6, 0.4, 0.3);
        grip3.func_78793_a(0.2F, 3.8F, 2.6F);
        grip3.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun1 = new WW2ModelRenderer(this, 0, 0);
        gun1.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, -0.6F }, { 0F, 0F, -0.6F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.4, 0.5, 0.6);
        gun1.func_78793_a(0.3F, 0.7F, 3F);
        gun1.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun2 = new WW2ModelRenderer(this, 0, 0);
        gun2.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.4, 1.0, 2.0);
        gun2.func_78793_a(0.3F, 0.7F, 1F);
        gun2.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun3 = new WW2ModelRenderer(this, 0, 0);
        gun3.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.4, 0.5, 0.4);
        gun3.func_78793_a(0.3F, 0.7F, 0.6F);
        gun3.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun5 = new WW2ModelRenderer(this, 0, 0);
        gun5.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.8, 0.3, 0.2);
        gun5.func_78793_a(0.6F, 0.05F, 1.4F);
        gun5.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun6 = new WW2ModelRenderer(this, 0, 0);
        gun6.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.4, 0.6, 2.6);
        gun6.func_78793_a(0.3F, 0.1F, 1F);
        gun6.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun7 = new WW2ModelRenderer(this, 0, 0);
        gun7.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.4, 0.6, 2.6);
        gun7.func_78793_a(1.3F, 0.1F, 1F);
        gun7.setRotation(0.0F, 0.0F, 0.0F);// rotate

        gun8 = new WW2ModelRenderer(this, 0, 0);
        gun8.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, -0.5F, 0F },
                        { 0F, -0.5F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.4, 0.5, 0.4);
        gun8.func_78793_a(0.3F, 1.2F, 0.6F);
        gun8.setRotation(0.0F, 0.0F, 0.0F);// rotate
        gun9 = new WW2ModelRenderer(this, 0, 0);
        gun9.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.4, 0.22, 0.4);
        gun9.func_78793_a(0.3F, -0.12F, 1F);
        gun9.setRotation(0.0F, 0.0F, 0.0F);// rotate

        trigger1 = new WW2ModelRenderer(this, 0, 0);
        trigger1.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.2, 0.1, 0.2);
        trigger1.func_78793_a(0.9F, -0.45F, 5F);
        trigger1.setRotation(0.0F, 0.0F, 0.0F);// rotate
        trigger2 = new WW2ModelRenderer(this, 0, 0);
        trigger2.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.8, 0.2, 1.3);
        trigger2.func_78793_a(0.6F, 1.8F, 3F);
        trigger2.setRotation(0.0F, 0.0F, 0.0F);// rotate

        trigger3 = new WW2ModelRenderer(this, 0, 0);
        trigger3.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.8, 0.2, 0.8);
        trigger3.func_78793_a(0.6F, 1.82F, 4.2F);
        // 0.38397244 is 22 × π / 180, the only tilt in the model other than trigger4's.
        trigger3.setRotation(0.38397244F, 0.0F, 0.0F);// rotate

        trigger4 = new WW2ModelRenderer(this, 0, 0);
        trigger4.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.5, 0.9, 0.6);
        trigger4.func_78793_a(0.75F, 0.8F, 2.9F);
        // 0.17453292 is 10 × π / 180.
        trigger4.setRotation(0.17453292F, 0.0F, 0.0F);// rotate

        barrel1 = new WW2ModelRenderer(this, 0, 28);
        barrel1.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { -0.2F, 0F, 0F }, { 0.2F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { -0.2F, 0F, 0F }, { 0.2F, 0F, 0F } },
                0.8, 0.25, 1.6);
        barrel1.func_78793_a(0.6F, -0.05F, 1.6F);
        barrel1.setRotation(0.0F, 0.0F, 0.0F);// rotate
        barrel2 = new WW2ModelRenderer(this, 0, 28);
        barrel2.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.35, 0.7, 2.5);
        barrel2.func_78793_a(0.825F, 0.0F, 3F);
        barrel2.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sights1 = new WW2ModelRenderer(this, 0, 0);
        sights1.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0.3F, 0F, 0F }, { -0.3F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0.3F, 0F, 0F },
                        { -0.3F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.2, 0.3, 0.2);
        sights1.func_78793_a(0.9F, -0.35F, 5F);
        sights1.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sights2 = new WW2ModelRenderer(this, 0, 0);
        sights2.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.6, 0.95, 0.2);
        sights2.func_78793_a(0.7F, -0.25F, 1.1F);
        sights2.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sights3 = new WW2ModelRenderer(this, 0, 0);
        // sights3 to sights6 get no position call because they hang off sights2. Their placement
        // comes only from these addShape origins, so moving sights2 moves all four.
        sights3.addShape(-0.35F, -0.1F, 0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.55, 0.2, 0.2);
        sights3.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sights4 = new WW2ModelRenderer(this, 0, 0);
        sights4.addShape(0.4F, -0.1F, 0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.55, 0.2, 0.2);
        sights4.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sights5 = new WW2ModelRenderer(this, 0, 0);
        sights5.addShape(-0.45F, -0.1F, 0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, -0.05F, 0F }, { 0F, 0F, 0F }, { 0F, 0.05F, 0F }, { 0F, 0F, 0F },
                        { 0F, -0.05F, 0F }, { 0F, 0F, 0F }, { 0F, 0.05F, 0F } },
                0.1, 0.2, 0.2);
        sights5.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sights6 = new WW2ModelRenderer(this, 0, 0);
        sights6.addShape(0.95F, -0.1F, 0F,
                new float[][] { { 0F, -0.05F, 0F }, { 0F, 0F, 0F }, { 0F, 0.05F, 0F }, { 0F, 0F, 0F },
                        { 0F, -0.05F, 0F }, { 0F, 0F, 0F }, { 0F, 0.05F, 0F }, { 0F, 0F, 0F } },
                0.1, 0.2, 0.2);
        sights6.setRotation(0.0F, 0.0F, 0.0F);// rotate
        // bolt1 is the only bolt part given a position. bolt2 to bolt8 are attached to it below
        // and are placed by their addShape origins relative to it. reloadAnimation and
        // fixAnimation write bolt1's position and rotation, and the whole bolt group follows.
        bolt1 = new WW2ModelRenderer(this, 58, 0);
        bolt1.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.0, 0.75, 1.4);
        bolt1.func_78793_a(0.5F, 0.3F, -0.4F);
        bolt1.setRotation(0.0F, 0.0F, 0.0F);// rotate
        bolt2 = new WW2ModelRenderer(this, 58, 0);
        bolt2.addShape(-0.1F, -0.01F, 0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.2, 0.87, 0.2);
        bolt2.setRotation(0.0F, 0.0F, 0.0F);// rotate

        bolt3 = new WW2ModelRenderer(this, 58, 0);
        bolt3.addShape(0.15F, -0.35F, 0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.7, 0.4, 1.36);
        bolt3.setRotation(0.0F, 0.0F, 0.0F);// rotate

        bolt4 = new WW2ModelRenderer(this, 58, 0);
        bolt4.addShape(0.15F, -0.45F, 0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { -0.1F, 0F, 0F }, { 0.1F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { -0.1F, 0F, 0F }, { 0.1F, 0F, 0F } },
                0.7, 0.1, 1.36);
        bolt4.setRotation(0.0F, 0.0F, 0.0F);// rotate

        bolt5 = new WW2ModelRenderer(this, 58, 0);
        bolt5.addShape(0.45F, -0.4F, 1.05F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.1, 0.1, 0.86);
        bolt5.setRotation(0.0F, 0.0F, 0.0F);// rotate

        bolt6 = new WW2ModelRenderer(this, 58, 0);
        bolt6.addShape(0.0F, 0.75F, 0.1F,
                new float[][] { { -0.1F, 0F, 0F }, { 0.1F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { -0.1F, 0F, 0F }, { 0.1F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.0, 0.1, 1.3);
        bolt6.setRotation(0.0F, 0.0F, 0.0F);// rotate

        bolt7 = new WW2ModelRenderer(this, 58, 0);
        bolt7.addShape(-0.1F, -0.01F, 0.2F,
                new float[][] { { -0.1F, -0.1F, 0F }, { 0.1F, -0.1F, 0F }, { -0.1F, 0.1F, 0F }, { 0.1F, 0.1F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                1.2, 0.87, 0.1);
        bolt7.setRotation(0.0F, 0.0F, 0.0F);// rotate

        bolt8 = new WW2ModelRenderer(this, 58, 0);
        bolt8.addShape(0.35F, 0.45F, 1.05F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.3, 0.3, 1.0);
        bolt8.setRotation(0.0F, 0.0F, 0.0F);// rotate

        sight5 = new WW2ModelRenderer(this, 0, 0);
        sight5.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.8, 1.1, 0.2);
        sight5.func_78793_a(0.6F, -0.05F, 5F);
        sight5.setRotation(0.0F, 0.0F, 0.0F);// rotate

        barrel3 = new WW2ModelRenderer(this, 0, 28);
        barrel3.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, -0.2F, 0F }, { 0F, 0F, 0F }, { 0F, 0.2F, 0F }, { 0F, 0F, 0F },
                        { 0F, -0.2F, 0F }, { 0F, 0F, 0F }, { 0F, 0.2F, 0F } },
                0.15, 0.7, 2.5);
        barrel3.func_78793_a(0.675F, 0.0F, 3F);
        barrel3.setRotation(0.0F, 0.0F, 0.0F);// rotate

        barrel4 = new WW2ModelRenderer(this, 0, 28);
        barrel4.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, -0.2F, 0F }, { 0F, 0F, 0F }, { 0F, 0.2F, 0F }, { 0F, 0F, 0F }, { 0F, -0.2F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0.2F, 0F }, { 0F, 0F, 0F } },
                0.15, 0.7, 2.5);
        barrel4.func_78793_a(1.175F, 0.0F, 3F);
        barrel4.setRotation(0.0F, 0.0F, 0.0F);// rotate

        triggerwut = new WW2ModelRenderer(this, 0, 0);
        triggerwut.addShape(0.0F, 0.0F, 0.0F,
                new float[][] { { 0F, 0.055F, -0.185F }, { 0F, 0.055F, -0.185F }, { 0F, 0F, 0F }, { 0F, 0F, 0F },
                        { 0F, -0.13F, -0.06F }, { 0F, -0.13F, -0.06F }, { 0F, 0F, 0F }, { 0F, 0F, 0F } },
                0.8, 0.6, 0.2);
        triggerwut.func_78793_a(0.6F, 1.05F, 5F);
        triggerwut.setRotation(0.0F, 0.0F, 0.0F);// rotate

        // The children must be attached here because render and renderNormal never draw sights3 to
        // sights6 or bolt2 to bolt8 by name. Removing an addChild would make that part vanish.
        sights2.addChild(sights3);
        sights2.addChild(sights4);
        sights2.addChild(sights5);
        sights2.addChild(sights6);
        bolt1.addChild(bolt2);
        bolt1.addChild(bolt3);
        bolt1.addChild(bolt4);
        bolt1.addChild(bolt5);
        bolt1.addChild(bolt6);
        bolt1.addChild(bolt7);
        bolt1.addChild(bolt8);

        // The position set here is only a starting value. The first render call outside frames 31
        // to 45 overwrites it with the reset values, where x becomes 0.925 rather than 0.975.
        bullet1 = new WW2ModelRenderer(this, 56, 23);
        bullet1.addBox(0F, 0F, 0F, 0.25F, 0.55F, 1.5F);
        bullet1.func_78793_a(0.975F, 0.125F, 1F);
        bullet2 = new WW2ModelRenderer(this, 3, 3);
        bullet2.addShape(-0.15F, 0.0F, 0.0F,
                new float[][] { { 0F, 0F, 0F }, { 0F, -0.1F, 0F }, { 0F, 0F, 0F }, { 0F, 0.1F, 0F }, { 0F, 0F, 0F },
                        { 0F, -0.1F, 0F }, { 0F, 0F, 0F }, { 0F, 0.1F, 0F } },
                0.15, 0.55, 1.5);
        bullet2.setRotation(0.0F, 0.0F, 0.0F);// rotate
        bullet3 = new WW2ModelRenderer(this, 3, 3);
        bullet3.addShape(0.25F, 0.0F, 0.0F,
                new float[][] { { 0F, -0.1F, 0F }, { 0F, 0F, 0F }, { 0F, 0.1F, 0F }, { 0F, 0F, 0F }, { 0F, -0.1F, 0F },
                        { 0F, 0F, 0F }, { 0F, 0.1F, 0F }, { 0F, 0F, 0F } },
                0.15, 0.55, 1.5);
        bullet3.setRotation(0.0F, 0.0F, 0.0F);// rotate
        bullet1.addChild(bullet2);
        bullet1.addChild(bullet3);

        // A thin 0.3 by 0.3 by 8.5 box. Its position is left unset here and is filled from animPos
        // each time render draws it.
        stick = new WW2ModelRenderer(this, 3, 3);
        stick.addBox(0F, 0F, 0F, 0.3F, 0.3F, 8.5F);
        stick.setRotation(0.0F, 0.0F, 0.0F);// rotate
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, int animState,
            int frame) {
        // Runs the base-class passes with the same arguments before any part is drawn. Then the 24
        // top-level parts are drawn, then the casing, then the stick.
        Minecraft mc = Minecraft.func_71410_x();

        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        this.func_78087_a(f, f1, f2, f3, f4, f5, entity);

        grip1.func_78785_a(f5);
        grip2.func_78785_a(f5);
        grip3.func_78785_a(f5);
        gun1.func_78785_a(f5);
        gun2.func_78785_a(f5);
        gun3.func_78785_a(f5);
        gun5.func_78785_a(f5);
        gun6.func_78785_a(f5);
        gun7.func_78785_a(f5);
        gun8.func_78785_a(f5);
        gun9.func_78785_a(f5);
        trigger1.func_78785_a(f5);
        trigger2.func_78785_a(f5);
        trigger3.func_78785_a(f5);
        trigger4.func_78785_a(f5);
        barrel1.func_78785_a(f5);
        barrel2.func_78785_a(f5);
        sights1.func_78785_a(f5);
        sights2.func_78785_a(f5);
        bolt1.func_78785_a(f5);
        sight5.func_78785_a(f5);
        barrel3.func_78785_a(f5);
        barrel4.func_78785_a(f5);
        triggerwut.func_78785_a(f5);
        // A fresh Random is created on every render call, so the casing's sideways drift and
        // tumble differ on each call.
        Random rand = new Random();
        // spent casing flies out with a random tumble during these frames
        if (frame < 46 && frame > 30) {
            // The move is added on every render call, not once per frame number. Starting from the
            // reset pose (z 1, y 0.125), one call gives z 0.6 and y 0.725, and fifteen calls give
            // z -5.0 and y 9.125. x shifts by a random amount below 1 in a random direction, and
            // two rotation fields each grow by a random amount below 1.
            bullet1.field_78798_e -= 0.4F;
            bullet1.field_78800_c -= rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1);
            bullet1.field_78797_d += 0.6F;

            bullet1.field_78795_f += rand.nextFloat();
            bullet1.field_78796_g += rand.nextFloat();
        } else {
            // Outside the flight window the casing snaps back to a fixed pose with zero rotation,
            // so the next flight starts from the same place.
            bullet1.field_78798_e = 1F;
            bullet1.field_78797_d = 0.125F;
            bullet1.field_78800_c = 0.925F;
            bullet1.field_78795_f = 0F;
            bullet1.field_78796_g = 0F;
        }
        // The bullet texture is selected before the casing is drawn. The stick branch below
        // selects its own texture before drawing.
        mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/entity/bullet.png"));
        // The casing is drawn only when a client player exists and the inherited stack field holds
        // an ItemGun.
        if (mc.field_71439_g != null) {
            EntityPlayer entityPlayer = mc.field_71439_g;
            if (stack != null && (stack.func_77973_b() instanceof ItemGun)) {
                // A gun stack whose field_77990_d is null ends render here. That skips both the
                // casing and the stick, though the 24 parts above are already drawn.
                if (stack.field_77990_d == null)
                    return;
                ItemGun gun = (ItemGun) stack.func_77973_b();
                // The casing is hidden for frames 15 to 30. It is drawn while flying (31 to 45)
                // and at its reset pose on all other frames.
                if (frame > 30 || frame < 15)
                    bullet1.func_78785_a(f5);
            }
        }
        // the reloading stick follows the animation path backwards
        if (frame < 48 && frame > 38) {
            mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/guns/fp45/stick.png"));
            // The row index is animPos.length - frame, which is 70 - frame, so as frame climbs
            // from 39 to 47 the index falls from 31 to 23. For example, frame 43 reads row 27,
            // {0.85, 1.3, 0}, giving x 0.85, y 0.3 (1.3 minus 1) and z 0. animPos must keep more
            // than 47 rows or this index goes negative.
            stick.field_78800_c = animPos[animPos.length - frame][0];
            stick.field_78797_d = animPos[animPos.length - frame][1] - 1F;
            stick.field_78798_e = animPos[animPos.length - frame][2];
            stick.func_78785_a(f5);
        }

    }

    /**
     * Copies x, y and z into the given part's three angle fields. The part.setRotation calls in
     * the constructor take three arguments, so they resolve to WW2ModelRenderer's own method, not
     * to this one.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Firing moves no part here. The casing flight is driven by frame number inside render
     * instead.
     */
    @Override
    public void fireAnimation(int frame, EntityPlayer entityPlayer) {
    }

    /**
     * Sets poses from the frame number alone and keeps no state between calls, so any frame can be
     * shown without replaying earlier ones. render must run after this to show the pose.
     */
    @Override
    public void reloadAnimation(int frame, int animState) {
        // sights2 sits at -0.75 for frames 13 to 62, at -0.5 on frame 63, and at -0.25 on every
        // other frame. The -0.25 value matches fixAnimation.
        if (frame > 12 && frame < 64) {
            if (frame != 63)
                sights2.field_78797_d = -0.75F;
            else
                sights2.field_78797_d = -0.5F;
        } else {

            sights2.field_78797_d = -0.25F;
        }
        // For frames 8 to 61 the bolt is held open, except on frames 59, 60 and 61. Those three
        // step it back toward rest through the same poses that frames 7 and 6 use on the way out.
        if (frame > 7 && frame < 62) {
            // Frame 61 matches frame 6: z -1.0, y 0.30, x 0.5, no rotation.
            if (frame == 61) {
                bolt1.field_78798_e = -1.0F;
                bolt1.field_78797_d = 0.30F;
                bolt1.field_78800_c = 0.5F;
                bolt1.field_78808_h = 0F;
            } else if (frame == 60) {
                bolt1.field_78798_e = -1.1F;
                bolt1.field_78800_c = 0.1F;
                bolt1.field_78797_d = 0.59999996F;
                bolt1.field_78808_h = -30F / rotFix;
            } else if (frame == 59) {
                bolt1.field_78798_e = -1.1F;
                bolt1.field_78800_c = 0.0F;
                bolt1.field_78797_d = 0.96F;
                bolt1.field_78808_h = -60F / rotFix;
            } else {
                bolt1.field_78798_e = -1.1F;
                bolt1.field_78800_c = -0.1F;
                bolt1.field_78797_d = 1.76F;
                bolt1.field_78808_h = -90F / rotFix;
            }
        } else {
            // Only frames 7 or below, or 62 and above, reach this branch. For 62 and above no case
            // matches, so bolt1 keeps whatever pose it already has.
            if (frame == 8) {
                bolt1.field_78798_e = -1.1F;
                bolt1.field_78800_c = 0.0F;
                bolt1.field_78797_d = 0.96F;
                bolt1.field_78808_h = -60F / rotFix;
            } else if (frame == 7) {
                bolt1.field_78798_e = -1.1F;
                bolt1.field_78800_c = 0.1F;
                bolt1.field_78797_d = 0.59999996F;
                bolt1.field_78808_h = -30F / rotFix;
            } else if (frame == 6) {
                bolt1.field_78798_e = -1.0F;
                bolt1.field_78797_d = 0.30F;
                bolt1.field_78800_c = 0.5F;
                bolt1.field_78808_h = 0F;
            } else if (frame < 6) {
                bolt1.field_78798_e = -0.39999998F;
                bolt1.field_78797_d = 0.3F;
                bolt1.field_78800_c = 0.5F;
                bolt1.field_78808_h = 0F;
            }

        }
    }

    /**
     * Writes bolt1's and sights2's rest values directly, the same ones reloadAnimation uses for
     * frames below 6. Any part moved in an animation must also be reset here, or it keeps its last
     * pose.
     */
    @Override
    public void fixAnimation() {
        bolt1.field_78800_c = 0.5F;
        bolt1.field_78797_d = 0.3F;
        bolt1.field_78798_e = -0.39999998F;
        bolt1.field_78808_h = 0F;
        // 0 - 0.25 is simply -0.25, the same value reloadAnimation uses outside frames 13 to 63.
        sights2.field_78797_d = 0 - 0.25F;
    }

    /**
     * Draws nothing. It only resets the animated parts to rest.
     */
    @Override
    public void renderEmpty() {
        fixAnimation();
    }

    /**
     * Draws the same 24 parts in the same order as render but skips the base-class passes, the
     * casing and the stick. The parts show in whatever pose reloadAnimation or fixAnimation last
     * left them.
     */
    @Override
    public void renderNormal(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, int animState,
            ItemStack stack) {
        grip1.func_78785_a(f5);
        grip2.func_78785_a(f5);
        grip3.func_78785_a(f5);
        gun1.func_78785_a(f5);
        gun2.func_78785_a(f5);
        gun3.func_78785_a(f5);
        gun5.func_78785_a(f5);
        gun6.func_78785_a(f5);
        gun7.func_78785_a(f5);
        gun8.func_78785_a(f5);
        gun9.func_78785_a(f5);
        trigger1.func_78785_a(f5);
        trigger2.func_78785_a(f5);
        trigger3.func_78785_a(f5);
        trigger4.func_78785_a(f5);
        barrel1.func_78785_a(f5);
        barrel2.func_78785_a(f5);
        sights1.func_78785_a(f5);
        sights2.func_78785_a(f5);
        bolt1.func_78785_a(f5);
        sight5.func_78785_a(f5);
        barrel3.func_78785_a(f5);
        barrel4.func_78785_a(f5);
        triggerwut.func_78785_a(f5);
    }

    /**
     * Returns 70, the row count of animPos. render's stick lookup (70 - frame) depends on this
     * same length.
     */
    @Override
    public int getAnimLength() {
        return animPos.length;
    }

    /**
     * The per-frame hand position table assigned to handPos. The first and third values stay at
     * 9.0 and -7.0 in every row, and only the second value changes.
     */
    public static float[][] handPos2 = { { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F },
            { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.6F, -7.0F },
            { 9.0F, -2.8F, -7.0F }, { 9.0F, -2.2F, -7.0F }, { 9.0F, -0.6F, -7.0F }, { 9.0F, 0.0F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.0F, -7.0F }, { 9.0F, -1.0F, -7.0F }, { 9.0F, -1.8F, -7.0F },
            { 9.0F, -2.6F, -7.0F }, { 9.0F, -2.4F, -7.0F }, { 9.0F, -3.2F, -7.0F }, { 9.0F, -3.8F, -7.0F },
            { 9.0F, -4.6F, -7.0F }, { 9.0F, -4.6F, -7.0F }, { 9.0F, -3.8F, -7.0F }, { 9.0F, -3.0F, -7.0F },
            { 9.0F, -2.2F, -7.0F }, { 9.0F, -1.4F, -7.0F }, { 9.0F, -0.6F, -7.0F }, { 9.0F, 0.2F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, -2.2F, -7.0F },
            { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F }, { 9.0F, -2.2F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, -4.6F, -7.0F }, { 9.0F, -4.6F, -7.0F },
            { 9.0F, -4.6F, -7.0F }, { 9.0F, -4.6F, -7.0F }, { 9.0F, -4.6F, -7.0F }, { 9.0F, -4.6F, -7.0F },
            { 9.0F, -4.6F, -7.0F }, { 9.0F, -3.8F, -7.0F }, { 9.0F, -3.0F, -7.0F }, { 9.0F, -2.2F, -7.0F },
            { 9.0F, -1.4F, -7.0F }, { 9.0F, -0.6F, -7.0F }, { 9.0F, 0.2F, -7.0F }, { 9.0F, 0.6F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F },
            { 9.0F, 0.6F, -7.0F }, { 9.0F, 0.6F, -7.0F }, { 9.0F, -0.2F, -7.0F }, { 9.0F, -1.0F, -7.0F },
            { 9.0F, -1.8F, -7.0F }, { 9.0F, -2.6F, -7.0F }, { 9.0F, -3.4F, -7.0F }, { 9.0F, -3.4F, -7.0F },
            { 9.0F, -3.4F, -7.0F }, { 9.0F, -3.4F, -7.0F } };
    /**
     * The per-frame hand rotation table assigned to handRot. The middle value is 3.3 in every row,
     * while the first and last values shift from row to row.
     */
    public static float[][] handRot2 = { { 3.7F, 3.3F, -4.4F }, { 3.7F, 3.3F, -3.6F }, { 3.7F, 3.3F, -3.4F },
            { 4.2F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F },
            { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.6F },
            { 3.9F, 3.3F, -3.6F }, { 3.9F, 3.3F, -3.8F }, { 3.9F, 3.3F, -4.0F }, { 3.9F, 3.3F, -4.2F },
            { 3.9F, 3.3F, -4.8F }, { 3.9F, 3.3F, -5.0F }, { 3.9F, 3.3F, -5.2F }, { 3.9F, 3.3F, -5.4F },
            { 3.9F, 3.3F, -5.6F }, { 3.9F, 3.3F, -5.6F }, { 3.9F, 3.3F, -5.4F }, { 3.9F, 3.3F, -5.2F },
            { 3.9F, 3.3F, -5.0F }, { 3.9F, 3.3F, -4.8F }, { 3.9F, 3.3F, -4.6F }, { 3.9F, 3.3F, -4.4F },
            { 3.9F, 3.3F, -4.2F }, { 3.9F, 3.3F, -4.0F }, { 3.9F, 3.3F, -3.8F }, { 3.9F, 3.3F, -3.8F },
            { 3.9F, 3.3F, -3.8F }, { 3.9F, 3.3F, -3.8F }, { 3.9F, 3.3F, -3.8F }, { 3.9F, 3.3F, -4.0F },
            { 3.9F, 3.3F, -4.2F }, { 3.9F, 3.3F, -4.8F }, { 3.9F, 3.3F, -5.0F }, { 3.9F, 3.3F, -5.2F },
            { 3.9F, 3.3F, -5.4F }, { 3.9F, 3.3F, -5.6F }, { 3.9F, 3.3F, -5.6F }, { 3.9F, 3.3F, -5.6F },
            { 3.9F, 3.3F, -5.6F }, { 3.9F, 3.3F, -5.4F }, { 3.9F, 3.3F, -5.2F }, { 3.9F, 3.3F, -5.0F },
            { 3.9F, 3.3F, -4.8F }, { 3.9F, 3.3F, -4.6F }, { 3.9F, 3.3F, -4.4F }, { 3.9F, 3.3F, -4.2F },
            { 3.9F, 3.3F, -4.0F }, { 3.9F, 3.3F, -3.8F }, { 3.9F, 3.3F, -3.6F }, { 3.9F, 3.3F, -3.6F },
            { 3.9F, 3.3F, -3.6F }, { 4.2F, 3.3F, -3.6F }, { 4.5F, 3.3F, -3.6F }, { 4.2F, 3.3F, -3.6F },
            { 3.6F, 3.3F, -3.6F }, { 3.9F, 3.3F, -3.6F }, { 3.7F, 3.3F, -3.6F }, { 3.7F, 3.3F, -3.4F },
            { 4.2F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.4F }, { 3.9F, 3.3F, -3.9F },
            { 3.9F, 3.3F, -4.2F }, { 3.9F, 3.3F, -4.5F }, { 3.9F, 3.3F, -4.8F }, { 3.9F, 3.3F, -5.0F },
            { 3.9F, 3.3F, -5.2F }, { 3.9F, 3.3F, -5.2F } };
    /**
     * Stick positions, one {x, y, z} row per index. render reads only rows 23 to 31 for frames 47
     * down to 39 and subtracts 1 from y. Of those rows, only row 27 differs from {-4, 21, 5}.
     */
    public static float[][] animPos = { { -5F, 21F, -5.5F }, { -5F, 21F, -5.5F }, { -5F, 21F, -5.5F },
            { -5F, 21F, -5.5F }, { -5F, 21F, -5.5F }, { -5F, 21F, -5.5F }, { -5F, 21F, -4.5F }, { -5F, 21F, -3.5F },
            { -5F, 21F, -2.5F }, { -5F, 21F, -1.5F }, { -5F, 21F, -0.5F }, { -5F, 21F, 0.5F }, { -5F, 21F, 1.5F },
            { -5F, 21F, 2.5F }, { -5F, 21F, 3F }, { -5F, 21F, 3.5F }, { -5F, 21F, 4F }, { -5F, 21F, 4.5F },
            { -4F, 21F, 5F }, { -5F, 21F, 3F }, { -5F, 21F, 3.5F }, { -5F, 21F, 4F }, { -5F, 21F, 4.5F },
            { -4F, 21F, 5F }, { -5F, 21F, 3F }, { -5F, 21F, 3.5F }, { 0.85F, 1.3F, 4F }, { 0.85F, 1.3F, 0F },
            { 0.85F, 1.3F, 0F }, { -4F, 21F, 5F }, { -4F, 21F, 5F }, { -4F, 21F, 5F }, { -4F, 21F, 5F }, { -4F, 21F, 5F },
            { -5F, 21F, 3F }, { -5F, 21F, 3.5F }, { -5F, 21F, 4F }, { -5F, 21F, 4.5F }, { -4F, 21F, 5F },
            { -5F, 21F, 3F }, { -5F, 21F, 3F }, { -5F, 21F, 3.5F }, { -5F, 21F, 4F }, { -5F, 21F, 4.5F },
            { -4F, 21F, 5F }, { -3F, 21F, 0.5F }, { -2F, 21F, 0.5F }, { -1F, 21F, 0.5F }, { -0.5F, 20F, 0.5F },
            { 0.85F, 1.3F, 8F }, { 0.85F, 1.3F, 4F }, { 0.85F, 1.3F, 0F }, { 0.85F, 1.3F, 0F }, { 0.85F, 1.3F, 4F },
            { 0.2F, 5F, 0.5F }, { 0.2F, 5F, 0.5F }, { 0.2F, 5F, 0.5F }, { -0.2F, 5F, 0.5F }, { -0.2F, 3F, 0.5F },
            { -0.2F, 1F, 0.5F }, { -0.2F, -1F, 0.5F }, { -0.2F, -1F, 0.5F }, { -0.2F, -1F, 0.5F }, { -0.2F, 2F, 0.5F },
            { -0.2F, 3F, 0.5F }, { -0.2F, 4F, 0.5F }, { -2F, 6F, 1.5F }, { -3F, 8F, 2.5F }, { -4F, 12F, 3.5F },
            { -5F, 16F, 5F } };
}
