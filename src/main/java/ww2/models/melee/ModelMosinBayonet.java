package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * Mosin bayonet: art not drawn yet, so it draws nothing.
 */
public class ModelMosinBayonet extends ModelMudBloodBase
{
}
