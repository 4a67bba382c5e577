/*
 * Builds a ModelBlankGun of the boltRifle kind and points both reload tables at ModelKar98's
 * arrays.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Mosin-Nagant: art not drawn yet (see ModelBlankGun).
 */
public class ModelMosin extends ModelBlankGun
{
	/** Reload rows (ItemLoader: reloadLengthC of the Mosins), ModelKar98's. */
	public static float[][] animPos = ModelKar98.animPos;
	/**
	 * This is the same array object as ModelKar98.animPosC, so edits show through both names.
	 */
	public static float[][] animPosC = ModelKar98.animPosC;

	public ModelMosin()
	{
		super(Kind.boltRifle);
	}
}
