/*
 * Builds a ModelBlankGun of the rifle kind; nothing else is set.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * M1 Garand: art not drawn yet (see ModelBlankGun).
 */
public class ModelGarand extends ModelBlankGun
{
	public ModelGarand()
	{
		super(Kind.rifle);
	}
}
