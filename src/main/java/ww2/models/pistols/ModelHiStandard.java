/*
 * Passes the pistol kind to ModelBlankGun and adds no parts or tables.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * High Standard HDM: art not drawn yet (see ModelBlankGun).
 */
public class ModelHiStandard extends ModelBlankGun
{
	public ModelHiStandard()
	{
		super(Kind.pistol);
	}
}
