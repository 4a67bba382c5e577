/*
 * Living-entity renderer for soldiers that chooses a skin per entity and adds armour passes drawn
 * with either the item's own model or the uniform model passed in. Skin choice and armour passes
 * work apart: the skin comes from func_110775_a, the armour from func_77032_a once per pass.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ww2.entity.EntitySoldier;
import ww2.models.entities.ModelWW2Soldier;

/**
 * Draws a soldier bot: the skin of its side (or of playerName on GUI previews), its uniform and
 * armour one slot per pass, and the gun it holds.
 */
@SideOnly(Side.CLIENT)
public class RenderWW2Soldier extends RendererLivingEntity
{
	/**
	 * Indexed by side: 0 is the default skin, 1 and 2 the two sides.
	 */
	private static final ResourceLocation[] skins = {new ResourceLocation("ww2:textures/entity/soldier/soldier.png"), new ResourceLocation("ww2:textures/entity/soldier/ally.png"), new ResourceLocation("ww2:textures/entity/soldier/axis.png")};
	private ModelWW2Soldier uniform;

	public RenderWW2Soldier(ModelWW2Soldier model, ModelWW2Soldier uniform, float shadow)
	{
		super(model, shadow);
		this.uniform = uniform;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		EntitySoldier soldier = (EntitySoldier) entity;
		if (soldier.player)
		{
			// A soldier flagged as player takes the skin found by its playerName.
			return AbstractClientPlayer.func_110311_f(soldier.playerName);
		}
		// Any side other than 1 or 2 falls back to index 0, so an unknown side can never index
		// past the array.
		return skins[soldier.getSide() == 1 || soldier.getSide() == 2 ? soldier.getSide() : 0];
	}

	/**
	 * Pass 0 draws the helmet slot (4), pass 3 the boots (1), with the item's own model if it has
	 * one and its armour texture if it has one.
	 */
	@Override
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
	{
		ItemStack stack = entity.func_71124_b(4 - pass);
		// Returning -1 skips the pass when the slot is empty or holds no armour item.
		if (stack == null || !(stack.func_77973_b() instanceof ItemArmor))
		{
			return -1;
		}
		// The pass number is handed to the item as its armour slot.
		ModelBiped model = stack.func_77973_b().getArmorModel(entity, stack, pass);
		// Items without their own model are drawn on the shared uniform model.
		this.func_77042_a(model != null ? model : this.uniform);
		String texture = stack.func_77973_b().getArmorTexture(stack, entity, pass, null);
		if (texture != null)
		{
			this.func_110776_a(new ResourceLocation(texture));
		}
		// A return of 1 tells the base renderer to draw the pass with the model just set.
		return 1;
	}
}
