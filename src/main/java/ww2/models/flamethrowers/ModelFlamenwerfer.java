/*
 * Passes the rifle kind to ModelBlankGun and adds no parts or tables.
 */
package ww2.models.flamethrowers;

import ww2.models.ModelBlankGun;

/**
 * Flammenwerfer 41: art not drawn yet (see ModelBlankGun).
 */
public class ModelFlamenwerfer extends ModelBlankGun
{
	public ModelFlamenwerfer()
	{
		super(Kind.rifle);
	}
}
