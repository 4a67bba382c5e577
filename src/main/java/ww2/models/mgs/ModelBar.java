package ww2.models.mgs;

/**
 * BAR M1918A2: art not drawn yet (see ModelBlankMG).
 */
public class ModelBar extends ModelBlankMG
{
}
