/*
 * Only carries eight public flags, all false until set, and builds no parts of its own.
 */
package ww2.models.blocks;

import net.minecraft.client.model.ModelBase;

/**
 * Blank placeholder: the model's geometry does not ship. RenderTileEntities sets the flags for
 * each bag before drawing it.
 */
public class ModelSandbags extends ModelBase {

	public boolean full, rfull, lfull, left, right, top, ltop, rtop;
}
