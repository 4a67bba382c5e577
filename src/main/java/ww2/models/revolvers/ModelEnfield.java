/*
 * Builds a ModelBlankGun of the pistol kind; this class adds nothing else.
 */
package ww2.models.revolvers;

import ww2.models.ModelBlankGun;

/**
 * Enfield No.2 revolver: art not drawn yet (see ModelBlankGun).
 */
public class ModelEnfield extends ModelBlankGun
{
	public ModelEnfield()
	{
		super(Kind.pistol);
	}
}
