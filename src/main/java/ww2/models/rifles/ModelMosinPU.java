package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Mosin-Nagant (PU scope): art not drawn yet (see ModelBlankGun).
 */
public class ModelMosinPU extends ModelBlankGun
{
	/**
	 * Passes the boltRifle kind to ModelBlankGun and adds no parts or tables.
	 */
	public ModelMosinPU()
	{
		super(Kind.boltRifle);
	}
}
