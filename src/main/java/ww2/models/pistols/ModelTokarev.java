/*
 * Builds a ModelBlankGun of the pistol kind, with no tables of its own.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * TT-33: art not drawn yet (see ModelBlankGun).
 */
public class ModelTokarev extends ModelBlankGun
{
	public ModelTokarev()
	{
		super(Kind.pistol);
	}
}
