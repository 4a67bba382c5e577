package ww2.models.blocks;

import net.minecraft.client.model.ModelBase;

/**
 * Blank placeholder: the model's geometry does not ship.
 */
public class ModelCrate extends ModelBase {

}
