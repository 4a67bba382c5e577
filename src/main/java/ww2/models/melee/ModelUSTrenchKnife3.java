package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * M3 trench knife: art not drawn yet, so it draws nothing.
 */
public class ModelUSTrenchKnife3 extends ModelMudBloodBase
{
}
