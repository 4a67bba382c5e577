package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * M1 and M2 Carbine: art not drawn yet (see ModelBlankGun).
 */
public class ModelM1Carbine extends ModelBlankGun
{
	/**
	 * Builds a ModelBlankGun of the rifle kind; this class adds nothing else.
	 */
	public ModelM1Carbine()
	{
		super(Kind.rifle);
	}
}
