package ww2.models.melee;

import ww2.models.ModelMudBloodBase;

/**
 * S84/98 III bayonet: art not drawn yet, so it draws nothing.
 */
public class ModelGerBayonet extends ModelMudBloodBase
{
}
