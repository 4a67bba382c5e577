/*
 * Holds the pose tables as static float arrays that other classes index directly; no code here
 * reads them. Each table is a list of frames. Because callers index a table as its length minus
 * the frame, frame 1 is always the last row, so tables of different lengths line up at their ends.
 * The bolt-rifle tables come as plain and C pairs plus a fire pair. The fields at the end reuse
 * those same array objects under other gun names.
 */
package ww2.renders;

/**
 * Shared reload and fire pose tables, one row of three floats per frame. Callers read them from
 * the end (row length - frame). Also read on the server (ItemGun, ItemLoader), so this class
 * holds plain data only. The bolt-rifle set is the Kar98 reload; the sets of the other
 * animation types (only read for OBJ guns) share its rows.
 */
public class ReloadAnimations
{
	/**
	 * 54 rows. Rows 0 to 28 and 39 to 53 all hold one value, and only rows 29 to 38 move. Read
	 * from the end, that stretch is frames 25 down to 16: frame 25 gives row 54 - 25 = 29.
	 */
	public static float[][] boltRifleAnimPos = {
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {1.6F, 0.4F, 1F},
		{1.6F, 0F, -1F}, {1.6F, -0.4F, 1F}, {1.6F, -0.8F, 1F}, {1.6F, -1F, 1F}, {1.4F, -1.4F, 1F}, {1.2F, -1.4F, 1F},
		{1F, -1.4F, 1F}, {0.7F, -1.4F, 1.5F}, {0.7F, -1.2F, 2F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}
	};
	/**
	 * 62 rows. Rows 0 to 38 match boltRifleAnimPos, row 38's value then holds through row 59, and
	 * frames 1 and 2 read the two different last rows. With 62 rows, the moving rows 29 to 38 fall
	 * on frames 33 down to 24.
	 */
	public static float[][] boltRifleAnimPosC = {
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F},
		{0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {0F, 50F, 0F}, {1.6F, 0.4F, 1F},
		{1.6F, 0F, -1F}, {1.6F, -0.4F, 1F}, {1.6F, -0.8F, 1F}, {1.6F, -1F, 1F}, {1.4F, -1.4F, 1F}, {1.2F, -1.4F, 1F},
		{1F, -1.4F, 1F}, {0.7F, -1.4F, 1.5F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},
		{0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},
		{0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},
		{0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F}, {0.7F, -1.2F, 2F},
		{0F, 100F, 0F}, {0F, 100F, 0F}
	};
	/**
	 * 54 rows that start and end on the same row, {11, 2.8, -1.4}, so a finished reload returns to
	 * where it began. RenderBinocs draws its right hand with these same values.
	 */
	public static float[][] boltRifleHandPos = {
		{11F, 2.8F, -1.4F}, {11F, 2.8F, -1.4F}, {11F, 2.8F, -1.4F}, {11F, 2.8F, -1.4F}, {11F, 3F, -1F}, {11F, 3.5F, -0.5F},
		{11F, 4F, 0F}, {11F, 4F, 0.5F}, {11F, 4F, 1F}, {11F, 4F, 1.5F}, {10F, 4F, 2F}, {9F, 4F, 2F},
		{9F, 4F, 2F}, {9.5F, 4F, 2F}, {10F, 4F, 2F}, {10.5F, 4F, 2F}, {11F, 4F, 1.5F}, {11F, 3.5F, 1.5F},
		{11F, 3.5F, 0.5F}, {11F, 3F, 0F}, {11F, 2.6F, 0.5F}, {11F, 1F, 0F}, {11F, 0.4F, -0.5F}, {11F, 0.4F, -1F},
		{11F, 0.4F, -1.4F}, {11F, 0.4F, -1.4F}, {11F, 0.4F, -1.4F}, {11F, 0.4F, -1.4F}, {11F, 0.8F, 2F}, {11F, 1.4F, 2F},
		{11F, 2F, 2F}, {11F, 2.6F, 2F}, {11F, 3F, 2F}, {11F, 3.2F, 2F}, {11F, 3.8F, 2F}, {11F, 4F, 2F},
		{11F, 4F, 1.5F}, {11F, 4F, 1F}, {11F, 4F, 0.5F}, {11F, 4F, 1F}, {11F, 4F, 1.5F}, {14F, 4F, 2F},
		{13F, 4F, 2F}, {12F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 1.5F},
		{11F, 3.5F, 1F}, {11F, 3F, 0.5F}, {11F, 2.8F, 0F}, {11F, 2.8F, -0.5F}, {11F, 2.8F, -1F}, {11F, 2.8F, -1.4F}
	};
	/**
	 * Rotation partner of boltRifleHandPos, 55 rows long. It also starts and ends on one row,
	 * {3.1, 3.1, -4.3}, which RenderBinocs passes for its right hand.
	 */
	public static float[][] boltRifleHandRot = {
		{3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F},
		{3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.1F}, {3.1F, 3.1F, -4F}, {3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.7F},
		{3.1F, 3.1F, -3.6F}, {3.1F, 3.1F, -3.5F}, {3.1F, 3.1F, -3.4F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.3F}, {2.9F, 3.1F, -3.3F},
		{3.1F, 3.1F, -3.3F}, {3.1F, 3.1F, -3.3F}, {3.1F, 3.1F, -3.4F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.6F},
		{3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -4.6F},
		{3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.4F}, {3F, 3.1F, -3.2F}, {2.9F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F},
		{2.6F, 3.1F, -3.2F}, {2.4F, 3.1F, -3.2F}, {2.4F, 3.1F, -3.2F}, {2.4F, 3.1F, -3.2F}, {2.5F, 3.1F, -3.2F}, {2.7F, 3.1F, -3.2F},
		{2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.3F}, {2.9F, 3.1F, -3.4F}, {3F, 3.1F, -3.5F}, {3.1F, 3.1F, -3.6F},
		{3.1F, 3.1F, -3.7F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -4F}, {3.1F, 3.1F, -4.1F}, {3.1F, 3.1F, -4.2F},
		{3.1F, 3.1F, -4.3F}
	};
	/**
	 * 61 rows. Rows 0 to 37 equal boltRifleHandPos, rows 38 to 44 are extra, and the last 13 rows
	 * equal its last 13. Frames 1 to 13 therefore give the same values in both tables; frame 13,
	 * for example, reads row 48 here and row 41 there, both {14, 4, 2}.
	 */
	public static float[][] boltRifleHandPosC = {
		{11F, 2.8F, -1.4F}, {11F, 2.8F, -1.4F}, {11F, 2.8F, -1.4F}, {11F, 2.8F, -1.4F}, {11F, 3F, -1F}, {11F, 3.5F, -0.5F},
		{11F, 4F, 0F}, {11F, 4F, 0.5F}, {11F, 4F, 1F}, {11F, 4F, 1.5F}, {10F, 4F, 2F}, {9F, 4F, 2F},
		{9F, 4F, 2F}, {9.5F, 4F, 2F}, {10F, 4F, 2F}, {10.5F, 4F, 2F}, {11F, 4F, 1.5F}, {11F, 3.5F, 1.5F},
		{11F, 3.5F, 0.5F}, {11F, 3F, 0F}, {11F, 2.6F, 0.5F}, {11F, 1F, 0F}, {11F, 0.4F, -0.5F}, {11F, 0.4F, -1F},
		{11F, 0.4F, -1.4F}, {11F, 0.4F, -1.4F}, {11F, 0.4F, -1.4F}, {11F, 0.4F, -1.4F}, {11F, 0.8F, 2F}, {11F, 1.4F, 2F},
		{11F, 2F, 2F}, {11F, 2.6F, 2F}, {11F, 3F, 2F}, {11F, 3.2F, 2F}, {11F, 3.8F, 2F}, {11F, 4F, 2F},
		{11F, 4F, 1.5F}, {11F, 4F, 1F}, {11F, 5F, 1F}, {11F, 6F, 1F}, {11F, 6F, 1F}, {11F, 6F, 1F},
		{11F, 6F, 1F}, {11F, 6F, 1F}, {11F, 5F, 1F}, {11F, 4F, 0.5F}, {11F, 4F, 1F}, {11F, 4F, 1.5F},
		{14F, 4F, 2F}, {13F, 4F, 2F}, {12F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 2F},
		{11F, 4F, 1.5F}, {11F, 3.5F, 1F}, {11F, 3F, 0.5F}, {11F, 2.8F, 0F}, {11F, 2.8F, -0.5F}, {11F, 2.8F, -1F},
		{11F, 2.8F, -1.4F}
	};
	/**
	 * 63 rows. The first 40 match boltRifleHandRot, the rest differ, and the table ends on the
	 * same {3.1, 3.1, -4.3} row.
	 */
	public static float[][] boltRifleHandRotC = {
		{3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F},
		{3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.1F}, {3.1F, 3.1F, -4F}, {3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.7F},
		{3.1F, 3.1F, -3.6F}, {3.1F, 3.1F, -3.5F}, {3.1F, 3.1F, -3.4F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.3F}, {2.9F, 3.1F, -3.3F},
		{3.1F, 3.1F, -3.3F}, {3.1F, 3.1F, -3.3F}, {3.1F, 3.1F, -3.4F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.6F},
		{3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -5F}, {3.1F, 3.1F, -4.6F},
		{3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.4F}, {3F, 3.1F, -3.2F}, {2.9F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F},
		{2.6F, 3.1F, -3.2F}, {2.4F, 3.1F, -3.2F}, {2.4F, 3.1F, -3.2F}, {2.4F, 3.1F, -3.2F}, {2.4F, 3.1F, -3F}, {2.4F, 3.1F, -3.4F},
		{2.4F, 3.1F, -3.6F}, {2.4F, 3.1F, -3.7F}, {2.4F, 3.1F, -3.8F}, {2.4F, 3.1F, -3.7F}, {2.4F, 3.1F, -3.6F}, {2.5F, 3.1F, -3.5F},
		{2.6F, 3.1F, -3.4F}, {2.7F, 3.1F, -3.3F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.3F}, {2.9F, 3.1F, -3.4F},
		{3F, 3.1F, -3.5F}, {3.1F, 3.1F, -3.6F}, {3.1F, 3.1F, -3.7F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -4F},
		{3.1F, 3.1F, -4.1F}, {3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.3F}
	};
	/**
	 * 22 rows with no C variant, starting and ending on boltRifleHandPos's rest row.
	 */
	public static float[][] boltRifleFirePos = {
		{11F, 2.8F, -1.4F}, {11F, 3F, -1F}, {11F, 3.5F, -0.5F}, {11F, 4F, 0.5F}, {11F, 4F, 1.5F}, {11F, 4F, 2F},
		{11F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 2F}, {13F, 4F, 2F}, {15F, 4F, 2F},
		{14F, 4F, 2F}, {13F, 4F, 2F}, {12F, 4F, 2F}, {11F, 4F, 2F}, {11F, 4F, 1.5F}, {11F, 3.5F, 1F},
		{11F, 3F, 0.5F}, {11F, 2.8F, -0.5F}, {11F, 2.8F, -1F}, {11F, 2.8F, -1.4F}
	};
	/**
	 * 20 rows, starting and ending on {3.1, 3.1, -4.3}.
	 */
	public static float[][] boltRifleFireRot = {
		{3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.3F}, {3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4F}, {3.1F, 3.1F, -3.9F}, {3.1F, 3.1F, -3.7F},
		{3.1F, 3.1F, -3.5F}, {3F, 3.1F, -3.3F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F},
		{2.8F, 3.1F, -3.2F}, {2.8F, 3.1F, -3.2F}, {3F, 3.1F, -3.5F}, {3.1F, 3.1F, -3.6F}, {3.1F, 3.1F, -3.8F}, {3.1F, 3.1F, -3.9F},
		{3.1F, 3.1F, -4.2F}, {3.1F, 3.1F, -4.3F}
	};

	/**
	 * Static fields are set in the order written, so these aliases must stay below the boltRifle
	 * tables or they would hold null. pistolAnimRot is the only new array: 54 rows of three zeros,
	 * one for each row of boltRifleAnimPos. Every other name is a second reference, not a copy, so
	 * writing into pistolHandPos[0] also changes boltRifleHandPos[0] and every set sharing it.
	 */
	public static float[][] pistolAnimPos = boltRifleAnimPos, pistolAnimRot = new float[boltRifleAnimPos.length][3], pistolHandPos = boltRifleHandPos, pistolHandRot = boltRifleHandRot;
	/**
	 * The sets from here down all take the same arrays, so they animate identically until one
	 * field is pointed at a table of its own.
	 */
	public static float[][] revolverAnimPos = boltRifleAnimPos, revolverAnimRot = pistolAnimRot, revolverHandPos = boltRifleHandPos, revolverHandRot = boltRifleHandRot;
	public static float[][] shotgunAnimPos = boltRifleAnimPos, shotgunAnimRot = pistolAnimRot, shotgunHandPos = boltRifleHandPos, shotgunHandRot = boltRifleHandRot;
	/**
	 * Only the shotgun shares the fire tables.
	 */
	public static float[][] shotgunFirePos = boltRifleFirePos, shotgunFireRot = boltRifleFireRot;
	public static float[][] mgAnimPos = boltRifleAnimPos, mgAnimRot = pistolAnimRot, mgHandPos = boltRifleHandPos, mgHandRot = boltRifleHandRot;
	public static float[][] sideAnimPos = boltRifleAnimPos, sideAnimRot = pistolAnimRot, sideHandPos = boltRifleHandPos, sideHandRot = boltRifleHandRot;
	public static float[][] topAnimPos = boltRifleAnimPos, topAnimRot = pistolAnimRot, topHandPos = boltRifleHandPos, topHandRot = boltRifleHandRot;
	public static float[][] frontAnimPos = boltRifleAnimPos, frontAnimRot = pistolAnimRot, frontHandPos = boltRifleHandPos, frontHandRot = boltRifleHandRot;
	public static float[][] rocketAnimPos = boltRifleAnimPos, rocketAnimRot = pistolAnimRot, rocketHandPos = boltRifleHandPos, rocketHandRot = boltRifleHandRot;
	public static float[][] rifleAnimPos = boltRifleAnimPos, rifleAnimRot = pistolAnimRot, rifleHandPos = boltRifleHandPos, rifleHandRot = boltRifleHandRot;
}
