package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Mosin-Nagant M44: art not drawn yet (see ModelBlankGun).
 */
public class ModelM44Carbine extends ModelBlankGun
{
	/**
	 * Passes the boltRifle kind to ModelBlankGun and adds no parts or tables.
	 */
	public ModelM44Carbine()
	{
		super(Kind.boltRifle);
	}
}
