/*
 * Builds a ModelBlankGun of the springfield kind, the same kind ModelSpringfield uses.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Springfield A4: art not drawn yet (see ModelBlankGun).
 */
public class ModelSpringfieldSniper extends ModelBlankGun
{
	public ModelSpringfieldSniper()
	{
		super(Kind.springfield);
	}
}
