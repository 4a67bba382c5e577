package ww2.models.mgs;

/**
 * Bren Mk I: art not drawn yet (see ModelBlankMG).
 */
public class ModelBren extends ModelBlankMG
{
}
