package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public class ModelGrenadeBase extends ModelBase {
	
	/**
	 * Never assigned in this class, so it stays null unless a subclass sets it.
	 */
	public WW2ModelRenderer pin;
		
	/**
	 * Renders the grenade pin; does nothing unless overridden.
	 */
	public void renderPin(Entity entity, float gTime, float limbSwing, float ageInTicks, float netHeadYaw, float headPitch, float scale){}
	
}
