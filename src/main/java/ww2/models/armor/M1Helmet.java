/*
 * Builds a plain biped with every part grown by 1.0.
 */
package ww2.models.armor;

import net.minecraft.client.model.ModelBiped;

/**
 * M1 helmet armour model: art not drawn yet, so it is the plain armour-sized biped.
 */
public class M1Helmet extends ModelBiped
{
	public M1Helmet()
	{
		super(1.0F);
	}
}
