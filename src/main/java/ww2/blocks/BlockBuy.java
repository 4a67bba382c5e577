/*
 * A shop block backed by a TileBuy that holds an item and a price. Creative players open the
 * buy-setup screen (GUI 5), while other players spend WW2Player money to buy the item or to refill
 * ammo for a gun they already carry. Money and items change only on the server, where setMoney
 * syncs the new balance to the client.
 */
package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.WW2Player;
import ww2.WWII;
import ww2.items.ItemGun;
import ww2.tileentity.TileBuy;

public class BlockBuy extends BlockContainer {

	public BlockBuy(Material par1Material) {
		super(Material.field_151577_b);
		func_149647_a(WWII.tabzombie);
	}
	@Override
	public int func_149645_b()
	{
		// Render type -1 means the block renderer draws nothing for this block.
		return -1;
	}
    @Override
	public boolean func_149686_d()
    {
		return false;
    }
	@Override
	public boolean func_149662_c()
    {
		return false;
    }
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        // With no collision box, players walk through the block.
        return null;
    }
	@Override
	public boolean func_149727_a(World world,int x, int y, int z, EntityPlayer player, int side, float blockX, float blockY, float blockZ)
	{
		if(player.field_71075_bZ.field_75098_d)
		{
			// In CommonProxy, GUI 5 pairs ContainerCreateShop on the server with GuiCreateBuy on
			// the client.
			if(!world.field_72995_K)
				player.openGui(WWII.instance, 5, world, x, y, z);
		}
		else
		{
			TileBuy buy = (TileBuy) world.func_147438_o(x, y, z);
			if(buy != null && buy.item != null)
			{
				if(!player.field_70170_p.field_72995_K) 
				{
					WW2Player wwp = WW2Player.get(player);
					ItemStack stack = new ItemStack(buy.item);
					ItemStack ammo = null;
					// gun already owned: refill ammo for half the price
					if(buy.item instanceof ItemGun && player.field_71071_by.func_146028_b(buy.item)
							&& ((ItemGun)buy.item).ammos.length > 0 && wwp.money >= buy.price/2)
					{
						// This is the refill branch: the gun is already in the inventory, it has
						// at least one ammo type, and the player can pay half the price, computed
						// with integer division (price 25 costs 12). It hands out one full stack
						// of the last ammo type.
						ItemGun gun = (ItemGun) stack.func_77973_b();
						ammo = new ItemStack(gun.ammos[gun.ammos.length-1]);
						ammo.field_77994_a = ammo.func_77976_d();
						
						if(ammo !=null && !player.field_71071_by.func_70441_a(ammo))
						{
							player.func_70099_a(ammo, 1);
						}
						wwp.setMoney(wwp.money-buy.price/2);
					}
					else if(wwp.money >= buy.price)
					{
						// This is the full purchase. Guns get their NBT created, with sAmmo set to
						// 0 and a loaded count of bulletCount when that is positive, otherwise the
						// last ammo type's maxAmmo; for example, bulletCount 0 and maxAmmo 30
						// loads 30. Guns with ammo types also come with a full stack of that ammo.
						if(stack.func_77973_b() instanceof ItemGun)
						{
							ItemGun gun = (ItemGun) stack.func_77973_b();
							gun.createNBTData(stack);
							if(gun.ammos.length > 0)
							{
								stack.field_77990_d.func_74768_a("sAmmo", 0);
								stack.field_77990_d.func_74768_a("ammo", (gun.bulletCount>0?gun.bulletCount:gun.ammos[gun.ammos.length-1].maxAmmo));
								ammo = new ItemStack(gun.ammos[gun.ammos.length-1]);
								ammo.field_77994_a = ammo.func_77976_d();
							}
							else
								stack.field_77990_d.func_74768_a("ammo", gun.bulletCount);
						}
						player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Weapon bought!"));
						wwp.setMoney(wwp.money-buy.price);
						
						// A stack that does not fit in the inventory is dropped at the player
						// instead of being lost.
						if(!player.field_71071_by.func_70441_a(stack))
							player.func_70099_a(stack, 1);
						if(ammo != null && !player.field_71071_by.func_70441_a(ammo))
								player.func_70099_a(ammo, 1);
					}
					else
					{
						player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Not enough money!"));
					}
				}
				// Runs on both sides after a click on a stocked block and pushes any inventory
				// changes from the player's container.
				player.field_71069_bz.func_75142_b();
			}
		}
		
		// Always returns true, so clicks on this block are consumed even when nothing is bought.
		return true;
	}
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg)
    {
        this.field_149761_L = reg.func_94245_a("ww2:" + this.func_149739_a().substring(5));
    }
    
    @Override
    public TileEntity func_149915_a(World world, int i)
	{
        return new TileBuy();
    }
}
