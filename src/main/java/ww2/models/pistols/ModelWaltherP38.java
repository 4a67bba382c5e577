/*
 * Builds a ModelBlankGun of the pistol kind; this class adds nothing else.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * Walther P38: art not drawn yet (see ModelBlankGun).
 */
public class ModelWaltherP38 extends ModelBlankGun
{
	public ModelWaltherP38()
	{
		super(Kind.pistol);
	}
}
