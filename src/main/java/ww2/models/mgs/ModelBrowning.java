package ww2.models.mgs;

/**
 * Browning M1919: art not drawn yet (see ModelBlankMG).
 */
public class ModelBrowning extends ModelBlankMG
{
}
