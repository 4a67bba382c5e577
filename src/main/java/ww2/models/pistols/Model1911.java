/*
 * Builds a ModelBlankGun of the pistol kind; nothing else is set.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * Colt M1911: art not drawn yet (see ModelBlankGun).
 */
public class Model1911 extends ModelBlankGun
{
	public Model1911()
	{
		super(Kind.pistol);
	}
}
