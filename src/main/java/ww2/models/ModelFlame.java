/*
 * Draws the muzzle flash for a gun stack: two crossed full-bright planes, sized 1 or 1.5, placed
 * where the constructor put them. They are drawn only in the first ticks after a shot and never
 * for the high standard, the welrod or a gun with a suppressor.
 */
package ww2.models;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ww2.WWII;
import ww2.items.ItemGun;

/**
 * Muzzle flash: two crossed full-bright planes in front of the muzzle, drawn in the first ticks
 * after a shot (the stack's "fire" count just set to fireLength), not on a suppressed gun.
 */
public class ModelFlame extends ModelBase
{
	private static final ResourceLocation texture = new ResourceLocation("ww2:textures/model/guns/particle/flame.png");
	private WW2ModelRenderer flash;
	private WW2ModelRenderer bigFlash;

	public ModelFlame(float flamePosZ, float flamePosY)
	{
		// The flame texture is 16 by 16.
		this.field_78090_t = 16;
		this.field_78089_u = 16;
		this.flash = this.create(flamePosZ, flamePosY, 1.0F);
		this.bigFlash = this.create(flamePosZ, flamePosY, 1.5F);
	}

	private WW2ModelRenderer create(float z, float y, float size)
	{
		WW2ModelRenderer part = new WW2ModelRenderer(this, 0, 0);
		// A flat 4 by 4 square facing forward, crossed by a vertical plane 6 long that runs
		// forward. Both are scaled by size.
		part.addBox(-2.0F * size, -2.0F * size, 0.0F, 4.0F * size, 4.0F * size, 0.0F);
		part.addBox(0.0F, -2.0F * size, 0.0F, 0.0F, 4.0F * size, 6.0F * size);
		// Both planes start at the muzzle position given to the constructor.
		part.func_78793_a(0.0F, y, z);
		part.bright = true;
		return part;
	}

	/**
	 * gun.muzzleFlash 1 gives the larger flash.
	 */
	public void render(ItemGun gun, Minecraft mc, ItemStack stack)
	{
		// It is drawn only while "fire" is at least fireLength - 1. With fireLength 5, that means
		// at 4 or 5. The stack must have a tag.
		if (stack.field_77990_d.func_74762_e("fire") < gun.fireLength - 1 || gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack))
		{
			return;
		}
		// The flame texture is bound just before drawing, at 0.0625 units per model pixel.
		mc.field_71446_o.func_110577_a(texture);
		(gun.muzzleFlash == 1 ? this.bigFlash : this.flash).func_78785_a(0.0625F);
	}
}
