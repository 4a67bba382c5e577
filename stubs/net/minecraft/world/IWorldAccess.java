// Stand-in for Minecraft 1.7.10's IWorldAccess (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/** A listener of a world (the host's entity tracker, the client renderer). */
public interface IWorldAccess
{
	void func_147586_a(int x, int y, int z);

	void func_72704_a(String sound, double x, double y, double z, float volume, float pitch);

	void func_72708_a(String particle, double x, double y, double z, double vx, double vy, double vz);

	void func_72703_a(Entity e);

	void func_72709_b(Entity e);

	void func_72706_a(EntityPlayer player, int type, int x, int y, int z, int data);
}
