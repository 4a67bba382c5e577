/*
 * Passes the pistol kind to ModelBlankGun and adds no parts or tables.
 */
package ww2.models.revolvers;

import ww2.models.ModelBlankGun;

/**
 * Webley MkVI revolver: art not drawn yet (see ModelBlankGun).
 */
public class ModelWebley extends ModelBlankGun
{
	public ModelWebley()
	{
		super(Kind.pistol);
	}
}
