/*
 * An armor item that can draw with a custom ModelBiped set through setModel, falling back to the
 * parent model when none is set. Before each return, getArmorModel shows only the model parts that
 * belong to the requested slot and copies the wearer's pose flags onto the model. The texture path
 * is built from the texture name given to the constructor.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import ww2.WWII;

public class ItemWW2Armor extends ItemArmor {

    private String icon;
    private String texture;
    
    /**
     * One model instance per item, shared by every wearer and reconfigured on each getArmorModel
     * call.
     */
    @SideOnly(Side.CLIENT)
    private ModelBiped armor;
    
    public ItemWW2Armor(ArmorMaterial material, int renderIndex, int armorType, String ic, String tex) {
        super(material, renderIndex, armorType);
        this.icon = ic;
        this.texture = tex;
        this.func_77637_a(WWII.tabarmor);
        
        WWII.itemList.add(this);
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // The icon is looked up under "ww2:armor/" followed by the constructor's icon name.
        this.field_77791_bV = iconRegister.func_94245_a("ww2" + ":" + "armor" + "/" + this.icon);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // The stack, entity, slot and type are ignored, so every piece of this item uses one
        // texture, for example "ww2:textures/model/armor/helmet.png" for a texture name of
        // "helmet".
        return "ww2:textures/model/armor/" + texture + ".png";
    }
    
    @SideOnly(Side.CLIENT)
    public void setModel(ModelBiped model) {
        this.armor = model;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
        ModelBiped armorModel = armor;
        
        // Until setModel has been called, rendering uses the parent's model, and none of the flags
        // below are applied.
        if (armorModel == null) return super.getArmorModel(entityLiving, itemStack, armorSlot);
        
        // The slot decides the visible parts: slot 0 shows the first two parts, slot 1 shows e, f
        // and g, slot 2 shows e, h and i, and slot 3 shows h and i.
        armorModel.field_78116_c.field_78806_j = armorSlot == 0;
        armorModel.field_78114_d.field_78806_j = armorSlot == 0;
        armorModel.field_78115_e.field_78806_j = armorSlot == 1 || armorSlot == 2;
        armorModel.field_78112_f.field_78806_j = armorSlot == 1;
        armorModel.field_78113_g.field_78806_j = armorSlot == 1;
        armorModel.field_78123_h.field_78806_j = armorSlot == 2 || armorSlot == 3;
        armorModel.field_78124_i.field_78806_j = armorSlot == 2 || armorSlot == 3;
        armorModel.field_78117_n = entityLiving.func_70093_af();
        armorModel.field_78093_q = entityLiving.func_70115_ae();
        armorModel.field_78091_s = entityLiving.func_70631_g_();
        // The held-item pose is 1 when slot 0 of the entity holds something and 0 otherwise; for
        // players it is recomputed below.
        armorModel.field_78120_m = entityLiving.func_71124_b(0) != null ? 1 : 0;
        
        if (entityLiving instanceof EntityPlayer)
        {
            ItemStack itemstack = entityLiving.func_71124_b(0);
            armorModel.field_78120_m = itemstack != null ? 1 : 0;
            armorModel.field_78118_o = false;

            // Only while the player's use counter is above zero: the block action sets the pose to
            // 3, the bow action sets it to 0 and sets field_78118_o, and other actions keep the
            // pose of 1.
            if (itemstack != null && ((EntityPlayer)entityLiving).func_71052_bv() > 0)
            {
                EnumAction enumaction = itemstack.func_77975_n();

                if (enumaction == EnumAction.block)
                {
                    armorModel.field_78120_m = 3;
                    armorModel.field_78118_o = false;
                }
                else if (enumaction == EnumAction.bow)
                {
                    armorModel.field_78120_m = 0;
                    armorModel.field_78118_o = true;
                }
            }
        }
        
        return armorModel;
    }
}
