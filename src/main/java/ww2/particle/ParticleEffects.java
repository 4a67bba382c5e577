/*
 * Spawns the mod's blood particles as red dust in the client world, so it may only be called on
 * the client.
 */
package ww2.particle;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * The mod's particle effects, spawned in the client world.
 */
public class ParticleEffects
{
	private static Random rand = new Random();

	/**
	 * Blood: "WWBlood" three red drops around the body, "WWBloodGround" three at the feet.
	 */
	public static void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		// Any name other than WWBloodGround, not only WWBlood, gets the body height of one block.
		double height = name.equals("WWBloodGround") ? 0.0D : 1.0D;
		for (int i = 0; i < 3; ++i)
		{
			// Each drop is scattered by a Gaussian offset with a standard deviation of 0.3 on
			// every axis, while all three share the same velocity.
			world.func_72869_a("reddust", x + rand.nextGaussian() * 0.3D, y + height + rand.nextGaussian() * 0.3D, z + rand.nextGaussian() * 0.3D, vx, vy, vz);
		}
	}
}
