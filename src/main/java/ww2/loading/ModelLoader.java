/*
 * Attaches a new M1Helmet model to the usHelm item inherited from WWII, cast to ItemWW2Armor, on
 * the client only.
 */
package ww2.loading;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ww2.WWII;
import ww2.items.ItemWW2Armor;
import ww2.models.armor.M1Helmet;

public class ModelLoader extends WWII
{
	@SideOnly(Side.CLIENT)
    public static void loadModels()
    {
		((ItemWW2Armor) usHelm).setModel(new M1Helmet());
    }
}
