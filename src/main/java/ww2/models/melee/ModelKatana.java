package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * Katana: art not drawn yet, so it draws nothing.
 */
public class ModelKatana extends ModelMudBloodBase
{
}
