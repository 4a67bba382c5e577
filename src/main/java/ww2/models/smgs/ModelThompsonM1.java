/*
 * Builds a ModelBlankGun of the rifle kind; this class adds nothing else.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * Thompson M1A1: art not drawn yet (see ModelBlankGun).
 */
public class ModelThompsonM1 extends ModelBlankGun
{
	public ModelThompsonM1()
	{
		super(Kind.rifle);
	}
}
