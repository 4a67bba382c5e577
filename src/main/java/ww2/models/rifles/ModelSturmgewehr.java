/*
 * Passes the rifle kind to ModelBlankGun and adds nothing more.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * StG 44: art not drawn yet (see ModelBlankGun).
 */
public class ModelSturmgewehr extends ModelBlankGun
{
	public ModelSturmgewehr()
	{
		super(Kind.rifle);
	}
}
