// Stand-in for Minecraft 1.7.10's AbstractClientPlayer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	public AbstractClientPlayer(World world, String name)
	{
		super(world, name);
	}

	/** getLocationSkin */
	public static ResourceLocation func_110311_f(String name)
	{
		// The name is kept as given; Minecraft strips its formatting codes first.
		return new ResourceLocation("skins/" + name);
	}

	/** getDownloadImageSkin: nothing is downloaded; the skin location gets a texture id. */
	public static void func_110304_a(ResourceLocation location, String name)
	{
		Minecraft.func_71410_x().field_71446_o.func_110581_b(location);
	}
}
