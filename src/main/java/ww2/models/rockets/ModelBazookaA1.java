/*
 * Passes the rifle kind to ModelBlankGun and adds no parts or tables.
 */
package ww2.models.rockets;

import ww2.models.ModelBlankGun;

/**
 * Bazooka M1A1: art not drawn yet (see ModelBlankGun).
 */
public class ModelBazookaA1 extends ModelBlankGun
{
	public ModelBazookaA1()
	{
		super(Kind.rifle);
	}
}
