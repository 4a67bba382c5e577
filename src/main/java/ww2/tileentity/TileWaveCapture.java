package ww2.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Wave-mode base marker, drawn by RenderBase.
 */
public class TileWaveCapture extends TileEntity {

}
