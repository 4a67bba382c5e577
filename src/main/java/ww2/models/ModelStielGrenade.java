package ww2.models;

/**
 * Blank placeholder for the stick grenade model (no geometry ships with the project).
 */
public class ModelStielGrenade extends ModelGrenadeBase
{
}
