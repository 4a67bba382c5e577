/*
 * Builds a ModelBlankGun of the pistol kind; this class adds nothing else.
 */
package ww2.models.pistols;

import ww2.models.ModelBlankGun;

/**
 * Browning Hi-Power: art not drawn yet (see ModelBlankGun).
 */
public class ModelHiPower extends ModelBlankGun
{
	public ModelHiPower()
	{
		super(Kind.pistol);
	}
}
