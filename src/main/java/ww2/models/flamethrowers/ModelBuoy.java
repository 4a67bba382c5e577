/*
 * Builds a ModelBlankGun of the rifle kind; this class adds nothing else.
 */
package ww2.models.flamethrowers;

import ww2.models.ModelBlankGun;

/**
 * Flamethrower No.2 (lifebuoy): art not drawn yet (see ModelBlankGun).
 */
public class ModelBuoy extends ModelBlankGun
{
	public ModelBuoy()
	{
		super(Kind.rifle);
	}
}
