/*
 * Builds a ModelBlankGun of the pistol kind; nothing else is set.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * Luger P08: art not drawn yet (see ModelBlankGun).
 */
public class ModelLuger extends ModelBlankGun
{
	public ModelLuger()
	{
		super(Kind.pistol);
	}
}
