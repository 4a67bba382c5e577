package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * M1905 and M1942 bayonets: art not drawn yet, so it draws nothing.
 */
public class ModelUSBayonet extends ModelMudBloodBase
{
}
