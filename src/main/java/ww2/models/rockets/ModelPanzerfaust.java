/*
 * Builds a ModelBlankGun of the rifle kind; this class adds nothing else.
 */
package ww2.models.rockets;

import ww2.models.ModelBlankGun;

/**
 * Panzerfaust: art not drawn yet (see ModelBlankGun).
 */
public class ModelPanzerfaust extends ModelBlankGun
{
	public ModelPanzerfaust()
	{
		super(Kind.rifle);
	}
}
