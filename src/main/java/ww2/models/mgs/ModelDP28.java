package ww2.models.mgs;

/**
 * DP-28: art not drawn yet (see ModelBlankMG).
 */
public class ModelDP28 extends ModelBlankMG
{
}
