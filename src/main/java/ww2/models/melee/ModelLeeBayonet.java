package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * No.4 Mk II and M44 folding bayonets: art not drawn yet, so it draws nothing.
 */
public class ModelLeeBayonet extends ModelMudBloodBase
{
}
