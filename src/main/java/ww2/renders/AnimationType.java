/*
 * Names the reload animation styles and maps each style to its keyframe tables in
 * ReloadAnimations. getType turns a name string into a style. getAnim returns that style's tables
 * as four arrays: model position, model rotation, hand position and hand rotation. The bolt style
 * returns eight, and its second group of four matches what getClipAnim returns on its own.
 */
package ww2.renders;

public enum AnimationType {
	normal, pistol, revolver, bolt, shotgun, mg, side, top, front, rocket;

	/**
	 * Matches case-insensitively, and any other string, including "normal", yields normal, so "MG"
	 * gives mg and "rifle" gives normal. A null name throws, because equalsIgnoreCase is called on
	 * it.
	 */
	public static AnimationType getType(String name) {
		return name.equalsIgnoreCase("pistol") ? pistol : name.equalsIgnoreCase("revolver") ? revolver
				: name.equalsIgnoreCase("bolt") ? bolt : name.equalsIgnoreCase("shotgun") ? shotgun
						: name.equalsIgnoreCase("mg") ? mg : name.equalsIgnoreCase("side") ? side : name
								.equalsIgnoreCase("top") ? top : name.equalsIgnoreCase("front") ? front
								: name.equalsIgnoreCase("rocket") ? rocket : normal;
	}

	/**
	 * Created once when the enum loads; getAnim reads ReloadAnimations' static fields directly,
	 * not this instance.
	 */
	static ReloadAnimations anims = new ReloadAnimations();

	/**
	 * Apart from the zero-filled arrays, the returned tables are the shared static arrays
	 * themselves, so writing into a result changes them for every later caller.
	 */
	public static float[][][] getAnim(AnimationType type) {
		if (type == pistol) {
			return new float[][][] { ReloadAnimations.pistolAnimPos, ReloadAnimations.pistolAnimRot,
					ReloadAnimations.pistolHandPos, ReloadAnimations.pistolHandRot };
		} else if (type == revolver) {
			return new float[][][] { ReloadAnimations.revolverAnimPos, ReloadAnimations.revolverAnimRot,
					ReloadAnimations.revolverHandPos, ReloadAnimations.revolverHandRot };
		} else if (type == bolt) {
			// Bolt has no rotation tables, so each rotation slot is a new zero-filled array with
			// one three-float row per position row; 12 position rows give 12 rows of 0, 0, 0.
			return new float[][][] { ReloadAnimations.boltRifleAnimPos,
					new float[ReloadAnimations.boltRifleAnimPos.length][3], ReloadAnimations.boltRifleHandPos,
					ReloadAnimations.boltRifleHandRot, ReloadAnimations.boltRifleAnimPosC,
					new float[ReloadAnimations.boltRifleAnimPosC.length][3], ReloadAnimations.boltRifleHandPosC,
					ReloadAnimations.boltRifleHandRotC };
		} else if (type == shotgun) {
			return new float[][][] { ReloadAnimations.shotgunAnimPos, ReloadAnimations.shotgunAnimRot,
					ReloadAnimations.shotgunHandPos, ReloadAnimations.shotgunHandRot };
		} else if (type == mg) {
			return new float[][][] { ReloadAnimations.mgAnimPos, ReloadAnimations.mgAnimRot,
					ReloadAnimations.mgHandPos, ReloadAnimations.mgHandRot };
		} else if (type == side) {
			return new float[][][] { ReloadAnimations.sideAnimPos, ReloadAnimations.sideAnimRot,
					ReloadAnimations.sideHandPos, ReloadAnimations.sideHandRot };
		} else if (type == top) {
			return new float[][][] { ReloadAnimations.topAnimPos, ReloadAnimations.topAnimRot,
					ReloadAnimations.topHandPos, ReloadAnimations.topHandRot };
		} else if (type == front) {
			return new float[][][] { ReloadAnimations.frontAnimPos, ReloadAnimations.frontAnimRot,
					ReloadAnimations.frontHandPos, ReloadAnimations.frontHandRot };
		} else if (type == rocket) {
			return new float[][][] { ReloadAnimations.rocketAnimPos, ReloadAnimations.rocketAnimRot,
					ReloadAnimations.rocketHandPos, ReloadAnimations.rocketHandRot };
		}
		// normal, and any type not handled above, falls back to the rifle tables.
		return new float[][][] { ReloadAnimations.rifleAnimPos, ReloadAnimations.rifleAnimRot,
				ReloadAnimations.rifleHandPos, ReloadAnimations.rifleHandRot };
	}

	/**
	 * Holds the same four tables as elements four to seven of getAnim(bolt), with a fresh zero
	 * rotation array on each call.
	 */
	public static float[][][] getClipAnim() {
		return new float[][][] { ReloadAnimations.boltRifleAnimPosC,
				new float[ReloadAnimations.boltRifleAnimPosC.length][3], ReloadAnimations.boltRifleHandPosC,
				ReloadAnimations.boltRifleHandRotC };
	}
}
