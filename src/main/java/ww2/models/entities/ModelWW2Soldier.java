/*
 * Passes straight to the biped constructors: no argument for the body, or a growth amount for a
 * layer drawn over it.
 */
package ww2.models.entities;

import net.minecraft.client.model.ModelBiped;

/**
 * Blank placeholder for the soldier model: a plain biped, inflated by the given amount for the
 * uniform layer.
 */
public class ModelWW2Soldier extends ModelBiped
{
	public ModelWW2Soldier()
	{
		super();
	}

	public ModelWW2Soldier(float inflate)
	{
		super(inflate);
	}
}
