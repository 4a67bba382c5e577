package ww2.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Weapon grave marker, drawn by RenderGraveWeapon.
 */
public class TileWeaponGrave extends TileEntity {

}
