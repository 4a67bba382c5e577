/*
 * Builds a ModelBlankGun of the pistol kind, with no tables of its own.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * M712 Schnellfeuer: art not drawn yet (see ModelBlankGun).
 */
public class ModelC96S extends ModelBlankGun
{
	public ModelC96S()
	{
		super(Kind.pistol);
	}
}
