/*
 * Gives every machine gun hook an empty body, so drawing, tripod and animation calls change
 * nothing here. It reports an animation length taken from ModelBlankGun's rifle kind.
 */
package ww2.models.mgs;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.models.ModelBlankGun;

/**
 * A machine gun model whose art is not drawn yet (see ModelBlankGun): no parts and no tripod,
 * with ModelKar98's pose tables.
 */
public abstract class ModelBlankMG extends ModelMGBase
{
	/**
	 * Set in a field initializer, so apply runs once per instance, before any subclass constructor
	 * body has run.
	 */
	private int animLength = ModelBlankGun.Kind.rifle.apply(this);

	@Override
	public int getAnimLength()
	{
		return this.animLength;
	}

	@Override
	public void renderTripod(Entity entity, float rotateX, float rotateY, float rotateZ, float rotateXR, float rotateYR, float rotateZR, int attachs, int gunType) {}

	@Override
	public void fireAnimation(int frame, EntityPlayer player) {}

	@Override
	public void reloadAnimation(int frame, int ammoType) {}

	@Override
	public void fixAnimation() {}

	@Override
	public void renderEmpty() {}

	@Override
	public void renderNormal(Entity entity, float f, float f1, float f2, float f3, float f4, float scale, int ammoType, ItemStack stack) {}
}
