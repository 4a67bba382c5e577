/*
 * Gun renderer bound to an ItemGun whose draw method does nothing and which reports no casing
 * group.
 */
package ww2.renders;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.obj.GroupObject;

import ww2.items.ItemGun;
import ww2.models.ObjModelPlaceholder;

/**
 * Draws a gun from a Wavefront (.obj) model for ObjModelPlaceholder. No .obj gun ships with the
 * mod, so there is nothing to draw and no casing part.
 */
public class RenderWavefrontObjGun
{
	public ItemGun gun;

	public RenderWavefrontObjGun(ItemGun gun)
	{
		this.gun = gun;
	}

	/**
	 * Draws nothing, whatever stack, flags or model it gets.
	 */
	public void render(ItemStack stack, ItemGun gun, boolean visible, boolean firstPerson, ObjModelPlaceholder model)
	{
	}

	public GroupObject getCasing()
	{
		// Always null, so callers must allow for a missing casing.
		return null;
	}
}
