/*
 * Base tile that joins a client-side per-class list in RenderTileEntities and flags that class's
 * list for rebuild. The listed flag keeps the tile from joining twice, and dead marks it as gone
 * for the next rebuild.
 */
package ww2.tileentity;

import net.minecraft.tileentity.TileEntity;

import ww2.renders.RenderTileEntities;

/**
 * Tile drawn in RenderTileEntities' batched list of its class. On the client it adds itself to
 * that list on its first update, and marks the list for rebuild when it is added or removed.
 */
public class TileSREntity extends TileEntity
{
	public boolean dead;
	private boolean listed;

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		// Joins only on the client, only once, and only when its exact class has a list.
		if(!listed && field_145850_b.field_72995_K && RenderTileEntities.tileEntities.containsKey(getClass()))
		{
			RenderTileEntities.tileEntities.get(getClass()).add(this);
			RenderTileEntities.update.put(getClass(), true);
			listed = true;
		}
	}

	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		// dead stays set so the rebuild knows to drop this tile.
		dead = true;
		// A tile that never joined a list does not flag one for rebuild.
		if(listed)
			RenderTileEntities.update.put(getClass(), true);
	}
}
