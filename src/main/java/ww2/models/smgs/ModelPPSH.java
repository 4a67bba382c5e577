/*
 * Passes the rifle kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.smgs;

import ww2.models.ModelBlankGun;

/**
 * PPSh-41: art not drawn yet (see ModelBlankGun).
 */
public class ModelPPSH extends ModelBlankGun
{
	public ModelPPSH()
	{
		super(Kind.rifle);
	}
}
