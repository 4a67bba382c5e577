package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

import ww2.WWII;

/**
 * The wave-mode "Selector" tool.
 */
public class ItemAddWaveModeBase extends Item
{
	public ItemAddWaveModeBase()
	{
		this.field_77777_bU = 1;
		this.func_77637_a(WWII.tabzombie);
		WWII.itemList.add(this);
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ww2:" + this.func_77658_a().substring(5));
	}
}
