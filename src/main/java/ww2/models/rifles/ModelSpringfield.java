/*
 * Builds a ModelBlankGun of the springfield kind; its clip rows are ModelSpringfieldSniper1's own
 * array, not a copy.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Springfield A3: art not drawn yet (see ModelBlankGun).
 */
public class ModelSpringfield extends ModelBlankGun
{
	/** Stripper clip reload rows (ItemLoader: reloadLengthC), ModelSpringfieldSniper1's. */
	public static float[][] animPosC = ModelSpringfieldSniper1.animPosC;

	public ModelSpringfield()
	{
		super(Kind.springfield);
	}
}
