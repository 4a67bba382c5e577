/*
 * Holds gun motion helpers: charge maps remaining reload ticks to a 0 to 1 amount, and rotateM1A1
 * turns the current GL matrix by it.
 */
package ww2.renders;

import org.lwjgl.opengl.GL11;

/**
 * Gun movements that several models share.
 */
public class Animations
{
	/**
	 * How far the charging handle pull of an empty magazine reload has gone (ModelThompsonM1,
	 * ModelGreaseGun, ModelM1Carbine, ModelFG42, ModelBren): 0 until 26 ticks are left, rising to
	 * 1 at 22, held to 8 and back to 0 at 2.
	 */
	public static float charge(int reloadTicks)
	{
		if (reloadTicks > 26 || reloadTicks < 2)
		{
			return 0.0F;
		}
		if (reloadTicks > 22)
		{
			// Rises over four ticks: 24 ticks left gives (26 - 24) / 4 = 0.5.
			return (26 - reloadTicks) / 4.0F;
		}
		if (reloadTicks < 8)
		{
			// Falls over six ticks: 5 ticks left gives (5 - 2) / 6 = 0.5.
			return (reloadTicks - 2) / 6.0F;
		}
		return 1.0F;
	}

	/**
	 * Turns the gun onto its side for the charging handle pull, while the right hand goes to the
	 * handle (ModelHand.turn and turn2).
	 */
	public void rotateM1A1(int reloadTicks)
	{
		float c = charge(reloadTicks);
		// At full charge the matrix is turned 30 degrees about z and -10 degrees about y; when
		// charge returns 0 the matrix is unchanged.
		GL11.glRotatef(30.0F * c, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(-10.0F * c, 0.0F, 1.0F, 0.0F);
	}
}
