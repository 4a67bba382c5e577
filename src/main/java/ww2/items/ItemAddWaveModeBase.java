/*
 * Registers an item in the zombie tab that a creative player uses on the client to add a wave-mode
 * base at his feet, then sends the whole data set to the server.
 */
package ww2.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;

/**
 * The wave-mode "Selector" tool.
 */
public class ItemAddWaveModeBase extends Item
{
	public ItemAddWaveModeBase()
	{
		// The item does not stack.
		this.field_77777_bU = 1;
		this.func_77637_a(WWII.tabzombie);
		WWII.itemList.add(this);
	}

	/**
	 * A creative player adds a base where he stands; the base editor (key O) names, sides and links
	 * it. Sent to the server as the base editor does.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Runs only on the client and only for creative players.
		if(world.field_72995_K && player.field_71075_bZ.field_75098_d)
		{
			// The base is placed at the player's x and z and the bottom of his box, with 0 as its
			// second argument.
			WWIIDataHandler.bases.add(new WW2Base(new Position(player.field_70165_t, player.field_70121_D.field_72338_b, player.field_70161_v), 0));
			// The data handler itself is the message, so the server receives the list with the new
			// base in it.
			WWII.ww2Channel.sendToServer(new WWIIDataHandler());
		}
		return stack;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
		// substring(5) removes the "item." prefix of the unlocalized name, so the icon is
		// ww2:<name>.
		this.field_77791_bV = iconRegister.func_94245_a("ww2:" + this.func_77658_a().substring(5));
	}
}
