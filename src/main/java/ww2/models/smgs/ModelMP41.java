/*
 * Builds a ModelBlankGun of the rifle kind, with no tables of its own.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * MP 41: art not drawn yet (see ModelBlankGun).
 */
public class ModelMP41 extends ModelBlankGun
{
	public ModelMP41()
	{
		super(Kind.rifle);
	}
}
