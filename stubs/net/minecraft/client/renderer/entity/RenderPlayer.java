// Stand-in for Minecraft 1.7.10's RenderPlayer (the host can't be had here): only what the ww2 mod uses.
// Posts Forge's RenderPlayerEvent Pre/Post around the living render (armour as extra passes); ww2 swaps the models by reflection.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity
{
	protected ModelBiped field_77109_a;
	protected ModelBiped field_77108_b = new ModelBiped(1.0F);
	protected ModelBiped field_77111_i = new ModelBiped(0.5F);

	public RenderPlayer()
	{
		super(new ModelBiped(0.0F), 0.5F);
		field_77109_a = (ModelBiped) field_77045_g;
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityPlayer player = (EntityPlayer) entity;
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks))) return;
		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTicks));
	}

	/** Armour: pass 0 helmet (slot 4) .. pass 3 boots (slot 1), the item's own model or the plain armour biped. */
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
	{
		ItemStack stack = entity.func_71124_b(4 - pass);
		// No RenderPlayerEvent.SetArmorModel is posted, dyed leather is not tinted and enchanted
		// armour gets no glint pass, unlike Forge's RenderPlayer.
		if (stack == null || !(stack.func_77973_b() instanceof ItemArmor)) return -1;
		ModelBiped model = stack.func_77973_b().getArmorModel(entity, stack, pass);
		func_77042_a(model != null ? model : pass == 2 ? field_77111_i : field_77108_b);
		String texture = stack.func_77973_b().getArmorTexture(stack, entity, pass, null);
		// A null texture binds nothing and leaves the previous texture bound; Minecraft binds the
		// default armour texture instead.
		if (texture != null) func_110776_a(new ResourceLocation(texture));
		return 1;
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		return AbstractClientPlayer.func_110311_f(entity.func_70005_c_());
	}
}
