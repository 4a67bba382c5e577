/*
 * Passes the rifle kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * Thompson M1928: art not drawn yet (see ModelBlankGun).
 */
public class ModelThompson extends ModelBlankGun
{
	public ModelThompson()
	{
		super(Kind.rifle);
	}
}
