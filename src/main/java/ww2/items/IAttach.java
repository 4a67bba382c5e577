package ww2.items;

/**
 * Marks an item that is fitted to a gun.
 */
public interface IAttach
{
}
