// Stand-in for Minecraft 1.7.10's PlayerCapabilities (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.player;

/**
 * Only the damage and creative flags and the walk speed, without Minecraft's flying and editing
 * flags or its NBT saving.
 */
public class PlayerCapabilities
{
	public boolean field_75102_a;
	public boolean field_75098_d;
	private float walkSpeed = 0.1F;

	public void func_82877_b(float speed)
	{
		walkSpeed = speed;
	}
}
