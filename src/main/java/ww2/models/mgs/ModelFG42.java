package ww2.models.mgs;

/**
 * FG-42: art not drawn yet (see ModelBlankMG).
 */
public class ModelFG42 extends ModelBlankMG
{
}
