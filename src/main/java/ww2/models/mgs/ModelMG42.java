package ww2.models.mgs;

/**
 * MG-42: art not drawn yet (see ModelBlankMG).
 */
public class ModelMG42 extends ModelBlankMG
{
}
