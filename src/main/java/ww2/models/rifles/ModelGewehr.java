/*
 * Builds a ModelBlankGun of the rifle kind, with no tables of its own.
 */
package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * Gewehr 43: art not drawn yet (see ModelBlankGun).
 */
public class ModelGewehr extends ModelBlankGun
{
	public ModelGewehr()
	{
		super(Kind.rifle);
	}
}
