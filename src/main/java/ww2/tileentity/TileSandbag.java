package ww2.tileentity;

/**
 * Sandbag tile: drawn with its neighbours' joins by RenderTileEntities.
 */
public class TileSandbag extends TileSREntity {

}
