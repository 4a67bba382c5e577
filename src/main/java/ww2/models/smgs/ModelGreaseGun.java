/*
 * Builds a ModelBlankGun of the rifle kind; nothing else is set.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * Grease Gun: art not drawn yet (see ModelBlankGun).
 */
public class ModelGreaseGun extends ModelBlankGun
{
	public ModelGreaseGun()
	{
		super(Kind.rifle);
	}
}
