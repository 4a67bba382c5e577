/*
 * Passes the pistol kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * Walther PPK: art not drawn yet (see ModelBlankGun).
 */
public class ModelPPK extends ModelBlankGun
{
	public ModelPPK()
	{
		super(Kind.pistol);
	}
}
