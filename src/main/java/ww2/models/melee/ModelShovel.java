package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * U.S. entrenching tool: art not drawn yet, so it draws nothing.
 */
public class ModelShovel extends ModelMudBloodBase
{
}
