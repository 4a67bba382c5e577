/*
 * Builds a ModelBlankGun of the pistol kind, with no parts or tables here.
 */
package ww2.models.revolvers;

import ww2.models.ModelBlankGun;

/**
 * S&W Model 10 revolver: art not drawn yet (see ModelBlankGun).
 */
public class ModelSmithWesson10 extends ModelBlankGun
{
	public ModelSmithWesson10()
	{
		super(Kind.pistol);
	}
}
