/*
 * Passes the pistol kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * C96: art not drawn yet (see ModelBlankGun).
 */
public class ModelC96 extends ModelBlankGun
{
	public ModelC96()
	{
		super(Kind.pistol);
	}
}
