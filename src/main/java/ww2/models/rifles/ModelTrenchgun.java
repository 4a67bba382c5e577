/*
 * Builds a ModelBlankGun of the rifle kind, with no tables of its own.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Trenchgun: art not drawn yet (see ModelBlankGun).
 */
public class ModelTrenchgun extends ModelBlankGun
{
	public ModelTrenchgun()
	{
		super(Kind.rifle);
	}
}
