/*
 * Tile whose spawnZombies method adds one zombie above itself when called on the server during a
 * ZombieSurv game.
 */
package ww2.tileentity;

import net.minecraft.tileentity.TileEntity;

import ww2.WWIIServerTicker;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;

/**
 * Zombie spawn point for Zombie Survival.
 */
public class TileZombieSpawner extends TileEntity
{
	/**
	 * Spawns a zombie on top of this block while a Zombie Survival game runs, under the same cap
	 * of 70 as the waves.
	 */
	public void spawnZombies()
	{
		// Server only, game type compared ignoring case, and only while fewer than 70 zombies are
		// tracked.
		if(!field_145850_b.field_72995_K && WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && WWIIServerTicker.zombies.size() < 70)
		{
			EntityWW2Zombie zombie = new EntityWW2Zombie(field_145850_b);
			// Centred on the block and one block up.
			zombie.func_70107_b(field_145851_c + 0.5D, field_145848_d + 1, field_145849_e + 0.5D);
			// Runs the zombie's spawn setup with no group data before it joins the world.
			zombie.func_110161_a(null);
			field_145850_b.func_72838_d(zombie);
		}
	}
}
