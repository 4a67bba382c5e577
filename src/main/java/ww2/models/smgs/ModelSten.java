/*
 * Builds a ModelBlankGun of the rifle kind; nothing else is set.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * Sten Mk II: art not drawn yet (see ModelBlankGun).
 */
public class ModelSten extends ModelBlankGun
{
	public ModelSten()
	{
		super(Kind.rifle);
	}
}
