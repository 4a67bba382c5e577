/*
 * Gives gun models without drawn parts the pose tables and reload length of an existing model. A
 * Kind copies references to those static tables into the new model in the constructor, and every
 * draw and animation method does nothing.
 */
package ww2.models;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.models.pistols.ModelType14;
import ww2.models.rifles.ModelKar98;
import ww2.models.rifles.ModelSpringfieldSniper1;

/**
 * A gun model whose art is not drawn yet: it has no parts, but carries the pose tables RenderGun
 * and ItemGun read, shared by reference with the nearest existing model of its kind.
 */
public abstract class ModelBlankGun extends ModelGunBase
{
	public enum Kind
	{
		/** ModelType14's tables (pistols, revolvers); fire rows (welrod) from ModelKar98. */
		pistol,
		/** ModelKar98's tables (magazine rifles, smgs, mgs, rockets, flamethrowers, shotgun). */
		rifle,
		/** ModelKar98's tables and casing ticks (bolt rifles). */
		boltRifle,
		/** ModelSpringfieldSniper1's tables and casing ticks (the other Springfields). */
		springfield;

		/**
		 * Gives the model the tables of this kind and returns its reload length.
		 */
		public int apply(ModelGunBase model)
		{
			// Every kind starts with ModelKar98's fire rows, and only springfield replaces them.
			model.firePos = ModelKar98.firePos2;
			model.fireRot = ModelKar98.fireRot2;
			if (this == pistol)
			{
				// A pistol uses the same arrays for both the normal and the C hand poses.
				model.handPos = model.handPosC = ModelType14.handPos2;
				model.handRot = model.handRotC = ModelType14.handRot2;
				model.smokePos = 20.0F;
				// A pistol returns here, so it never gets the casing ticks below.
				return ModelType14.animPos.length;
			}
			if (this == springfield)
			{
				model.handPos = ModelSpringfieldSniper1.handPos2;
				model.handRot = ModelSpringfieldSniper1.handRot2;
				model.handPosC = ModelSpringfieldSniper1.handPosC;
				model.handRotC = ModelSpringfieldSniper1.handRotC;
				model.firePos = ModelSpringfieldSniper1.firePos2;
				model.fireRot = ModelSpringfieldSniper1.fireRot2;
			}
			else
			{
				model.handPos = ModelKar98.handPos2;
				model.handRot = ModelKar98.handRot2;
				model.handPosC = ModelKar98.handPosC;
				model.handRotC = ModelKar98.handRotC;
			}
			// Bolt rifles and Springfields get casing ticks 10 and 42, while rifle keeps its own
			// values.
			if (this != rifle)
			{
				model.spawnTime = 10;
				model.spawnTimeR = 42;
			}
			return ModelKar98.animPos.length;
		}
	}

	private int animLength;

	protected ModelBlankGun(Kind kind)
	{
		// This runs before any subclass constructor body, so a subclass can still override what
		// the kind set.
		this.animLength = kind.apply(this);
	}

	@Override
	public int getAnimLength()
	{
		return this.animLength;
	}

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
