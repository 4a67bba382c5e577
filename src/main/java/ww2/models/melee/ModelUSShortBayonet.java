package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * M1 bayonet: art not drawn yet, so it draws nothing.
 */
public class ModelUSShortBayonet extends ModelMudBloodBase
{
}
