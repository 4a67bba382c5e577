package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * German boot knife: art not drawn yet, so it draws nothing.
 */
public class ModelBootKnife extends ModelMudBloodBase
{
}
