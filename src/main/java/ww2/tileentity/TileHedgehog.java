/*
 * Declares a tile entity type that inherits all behaviour from TileSREntity unchanged.
 */
package ww2.tileentity;

public class TileHedgehog extends TileSREntity {

}
