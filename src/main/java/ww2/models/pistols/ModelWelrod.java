/*
 * Passes the pistol kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * Welrod: art not drawn yet (see ModelBlankGun).
 */
public class ModelWelrod extends ModelBlankGun
{
	public ModelWelrod()
	{
		super(Kind.pistol);
	}
}
