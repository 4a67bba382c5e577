/*
 * Passes the rifle kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * M1C Garand: art not drawn yet (see ModelBlankGun).
 */
public class ModelGarandC extends ModelBlankGun
{
	public ModelGarandC()
	{
		super(Kind.rifle);
	}
}
