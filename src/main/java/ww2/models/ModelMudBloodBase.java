/*
 * Model base class carrying only a public isCovered flag, initially false.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;

public class ModelMudBloodBase extends ModelBase
{
	
	//fields
	public boolean isCovered = false;

	//methods
	public ModelMudBloodBase()
	{

	}
}
