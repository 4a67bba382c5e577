package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * M1917 bayonet: art not drawn yet, so it draws nothing.
 */
public class ModelTrenchBayonet extends ModelMudBloodBase
{
}
