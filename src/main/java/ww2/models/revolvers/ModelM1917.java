/*
 * Passes the pistol kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.revolvers;

import ww2.models.ModelBlankGun;

/**
 * M1917 revolver: art not drawn yet (see ModelBlankGun).
 */
public class ModelM1917 extends ModelBlankGun
{
	public ModelM1917()
	{
		super(Kind.pistol);
	}
}
