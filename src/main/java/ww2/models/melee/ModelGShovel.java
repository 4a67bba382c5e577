package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * German entrenching tool: art not drawn yet, so it draws nothing.
 */
public class ModelGShovel extends ModelMudBloodBase
{
}
