/*
 * Living-entity renderer for zombies that builds the skin and overlay texture paths from the
 * numbers the zombie reports. The overlay is drawn only in pass 0, on the overlay model given at
 * construction.
 */
package ww2.renders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import ww2.entity.EntityWW2Zombie;
import ww2.models.entities.ModelWW2Zombie;

/**
 * Draws a zombie with its skin (0 the plain one, 1 to 16 those of turned players) and, when it has
 * one, its overlay (1 to 10) on the layer just over the skin.
 */
@SideOnly(Side.CLIENT)
public class RenderWW2Zombie extends RendererLivingEntity
{
	private ModelWW2Zombie overlay;

	public RenderWW2Zombie(ModelWW2Zombie model, ModelWW2Zombie overlay, float shadow)
	{
		super(model, shadow);
		this.overlay = overlay;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		int skin = ((EntityWW2Zombie) entity).getSkin();
		// A skin above 0 is appended to the name: 3 gives zombie3.png, while 0 or below gives
		// plain zombie.png.
		return new ResourceLocation("ww2:textures/entity/zombie/zombie" + (skin > 0 ? skin : "") + ".png");
	}

	@Override
	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
	{
		int overlay = ((EntityWW2Zombie) entity).getOverlay();
		// Only pass 0 draws, and only when the overlay number is above 0; every other pass is
		// skipped with -1.
		if (pass != 0 || overlay <= 0)
		{
			return -1;
		}
		this.func_77042_a(this.overlay);
		// Overlay 4 gives overlay4.png.
		this.func_110776_a(new ResourceLocation("ww2:textures/entity/zombie/overlay" + overlay + ".png"));
		return 1;
	}
}
