/*
 * Builds a ModelBlankGun of the rifle kind, with nothing else chosen here.
 */
package ww2.models.flamethrowers;

import ww2.models.ModelBlankGun;

/**
 * M2 Flamethrower: art not drawn yet (see ModelBlankGun).
 */
public class ModelFlamethrower extends ModelBlankGun
{
	public ModelFlamethrower()
	{
		super(Kind.rifle);
	}
}
