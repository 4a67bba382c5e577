package ww2.models;

/**
 * Satchel charge: art not drawn yet, so it draws nothing.
 */
public class ModelSatchelCharge extends ModelGrenadeBase
{
}
