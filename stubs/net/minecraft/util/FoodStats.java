// Stand-in for Minecraft 1.7.10's FoodStats (the host can't be had here): only what the ww2 mod calls.
// Hunger is not simulated: the food level stays full (20).
package net.minecraft.util;

public class FoodStats
{
	private final int foodLevel = 20;

	public int func_75116_a()
	{
		return foodLevel;
	}
}
