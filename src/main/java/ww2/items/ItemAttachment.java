/*
 * Defines an attachment item that fits one or more guns, with an attachment type and optional
 * scope zoom, bipod, weight, fire-delay and description values held in public fields for other
 * code to read. Every constructor funnels into the array-and-zoom one, which derives the scope
 * flag from zoom and adds the item to WWII.itemList and the proxy. The client tooltip lists the
 * fitting guns by short name, the type, and a firing-speed line derived from delay.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import ww2.WWII;
import ww2.contentpacks.ModelType;

public class ItemAttachment extends Item implements IAttach {
    public AttachmentType type;
    public float weight;
    /**
     * Guns this attachment fits; the tooltip casts every entry to ItemGun, so each must be one.
     */
    public Item[] guns;
    public boolean scope;
    public float zoom;
    public boolean isBipod;
    public boolean suppressor;
    public float recoilRed;
    public double[][] gunPos;
    public ModelType mType;
    public String tpath;
    public double[][] rotation;
    public double[][] scale;
    public double[][] sightOff;
    public float sensitivity;
    /** Negative - shown as faster firing. Positive - shown as slower firing. Zero - not shown. */
    public int delay = 0;
    public String desc;


    public ItemAttachment(AttachmentType type, Item gun) {
        this(type, gun, 0);
    }

    public ItemAttachment(AttachmentType type, Item[] guns) {
        this(type, guns, 0);
    }

    public ItemAttachment(AttachmentType type, Item gun, float zoom) {
        this(type, new Item[]{gun}, zoom);
    }

    public ItemAttachment(AttachmentType type, Item[] guns, float zoom) {
        this.type = type;
        this.guns = guns;
        this.zoom = zoom;

        // Any nonzero zoom, positive or negative, marks this as a scope; the shorter constructors
        // pass 0, which leaves scope false.
        if (zoom > 0 || zoom < 0) {
            scope = true;
        }

        this.func_77637_a(WWII.guntab);
        this.func_77625_d(1);
        WWII.itemList.add(this);
        WWII.proxy.addSeco(this);
    }


    /** Mark this attachment as a bipod */
    public void setBipod(boolean bool) {
        isBipod = bool;
    }

    public void setWeight(float w) {
        weight = w;
    }


    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // The icon path drops the first five characters of the name from func_77658_a, so that
        // name must be at least five characters long or substring throws.
        field_77791_bV = iconRegister.func_94245_a("ww2:attach/" + func_77658_a().substring(5));
    }

    /** Side only calls */
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return field_77791_bV;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        String gs = "";
        int i = 0;

        // Builds a comma-separated list with no leading separator: guns with short names A and B
        // give "A, B".
        for (Item gun : guns) {
            if (i == 0) {
                gs += ((ItemGun) gun).getShortName();
            } else {
                gs += ", " + ((ItemGun) gun).getShortName();
            }
            i++;
        }

        list.add("For: " + gs);
        list.add("Type: " + type.toString());
        list.add("");

        // The sign is flipped for display: delay -3 reads "+3 Firing Speed", delay 4 reads "-4
        // Firing Speed".
        if (delay != 0) {
            int del = delay;
            list.add(((delay < 0) ? "+" + -del : "-" + del) + " Firing Speed");
        }

        super.func_77624_a(itemStack, player, list, advanced);
    }

    public String getDesc() {
        // Falls back to func_77653_i(null) when no description was set or it is empty.
        return desc == null || desc.isEmpty() ? this.func_77653_i(null) : desc;
    }

}
