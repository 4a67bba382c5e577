/*
 * Builds a ModelBlankGun of the boltRifle kind and shares ModelKar98's clip array itself, so a
 * change made through either name shows in both.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Lee Enfield No.4: art not drawn yet (see ModelBlankGun).
 */
public class ModelLeeEnfield4 extends ModelBlankGun
{
	/** Stripper clip reload rows (ItemLoader: reloadLengthC), ModelKar98's. */
	public static float[][] animPosC = ModelKar98.animPosC;

	public ModelLeeEnfield4()
	{
		super(Kind.boltRifle);
	}
}
