/*
 * Passes the rifle kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * MP 40: art not drawn yet (see ModelBlankGun).
 */
public class ModelMP40 extends ModelBlankGun
{
	public ModelMP40()
	{
		super(Kind.rifle);
	}
}
