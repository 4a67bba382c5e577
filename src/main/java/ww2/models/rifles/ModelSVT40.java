package ww2.models.rifles;

import ww2.models.ModelBlankGun;

/**
 * SVT-40: art not drawn yet (see ModelBlankGun).
 */
public class ModelSVT40 extends ModelBlankGun
{
	/**
	 * Builds a ModelBlankGun of the rifle kind; nothing else is set.
	 */
	public ModelSVT40()
	{
		super(Kind.rifle);
	}
}
