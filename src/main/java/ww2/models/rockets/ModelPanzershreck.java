/*
 * Passes the rifle kind to ModelBlankGun, with no parts or tables here.
 */
package ww2.models.rockets;

import ww2.models.ModelBlankGun;

/**
 * Panzershreck: art not drawn yet (see ModelBlankGun).
 */
public class ModelPanzershreck extends ModelBlankGun
{
	public ModelPanzershreck()
	{
		super(Kind.rifle);
	}
}
