/*
 * Draws the binoculars in first person as the two hands only, posed with fixed numbers and
 * textured with the local player's skin. It handles only the first-person held view. Whenever
 * sType is 1 it returns before binding or drawing anything.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import ww2.WWIIClientTicker;
import ww2.models.ModelHand;
import ww2.models.ModelLeftHand;

/**
 * First-person binoculars: both hands raised to hold them (the glasses have no art yet). While
 * looking through them (sType 1) nothing is drawn; ClientProxy draws the binoculars overlay.
 */
public class RenderBinocs implements IItemRenderer
{
	private ModelHand modelhand = new ModelHand();
	private ModelLeftHand modellhand = new ModelLeftHand();

	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return type == ItemRenderType.EQUIPPED_FIRST_PERSON;
	}

	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		// Returning before the skin is bound leaves the view clear while looking through.
		if (WWIIClientTicker.sType == 1)
		{
			return;
		}
		Minecraft mc = Minecraft.func_71410_x();
		Entity entity = (Entity) data[1];
		// The skin is looked up by the local player's name, whatever entity was passed in data.
		ResourceLocation skin = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
		// Requests the download of that skin so the bound texture can be filled.
		AbstractClientPlayer.func_110304_a(skin, mc.field_71439_g.func_70005_c_());
		mc.field_71446_o.func_110577_a(skin);
		// The last six values are the hand's rotation and position. The right hand's values below
		// equal the first rows of ReloadAnimations' boltRifleHandRot and boltRifleHandPos.
		this.modellhand.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.7F, 3.3F, -4.1F, 12.8F, 0.6F, -4.8F);
		this.modelhand.renderNormal(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.1F, 3.1F, -4.3F, 11.0F, 2.8F, -1.4F);
	}
}
