package ww2.models;

/**
 * Blank placeholder for the frag grenade model (no geometry ships with the project).
 */
public class ModelGrenade extends ModelGrenadeBase
{
}
