/*
 * Builds a plain biped grown by inflate.
 */
package ww2.models.entities;

import net.minecraft.client.model.ModelBiped;

/**
 * Blank placeholder for the zombie model: a plain biped on a 64x64 texture (64x32 when tall is
 * false), inflated by the given amount for the overlay layer.
 */
public class ModelWW2Zombie extends ModelBiped
{
	public ModelWW2Zombie(float inflate, boolean tall)
	{
		// tall gives a 64 by 64 texture, otherwise 64 by 32; the second biped argument is 0.
		super(inflate, 0.0F, 64, tall ? 64 : 32);
	}
}
