/*
 * A barbed wire block backed by a TileBarbedWire. It has no collision box, so entities move into
 * it and the contact callback hurts or slows them, while wire cutters wear down the tile's health
 * until the block breaks. Placement records the placer's facing, 0 to 3, in metadata. Client icon
 * registration fills static icons shared by all instances for the custom renderer.
 */
package ww2.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.entity.EntityGrenade;
import ww2.entity.EntitySoldier;
import ww2.items.ItemWireCutters;
import ww2.packet.PacketKill;
import ww2.renders.RenderBarbedWire;
import ww2.tileentity.TileBarbedWire;

public class BlockBarbedWire extends BlockContainer {
	
	public static int yHelper = 0;
	
	public static int editing = 1;
	
	public static IIcon postIcon;
	public static IIcon barbIcon;
	
	public BlockBarbedWire(Material par1Material) {
		super(Material.field_151577_b);
		func_149647_a(WWII.tabzombie);
		// The starting bounds are inset by 1/16 on each side; func_149719_a later sets narrower
		// 0.1 to 0.9 bounds.
		func_149676_a(0.0625f, 0.0f, 0.0625f, 0.9375f, 1.0f, 0.9375f);
	}

	@Override
	public void func_149719_a(IBlockAccess world, int i, int j, int k)
    {
		func_149676_a(0.1F,0f,0.1F,0.9F,1F,0.9F);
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
	public int func_149645_b()
	{
        return RenderBarbedWire.renderId;
	}
    /**
     * A right-click with wire cutters removes 10 health while health is positive and breaks the
     * block without drops once health is 0 or below; for example, 30 health breaks on the third
     * click. It returns true whenever cutters are held, even with no tile present, and false for
     * any other item.
     */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float blockX, float blockY, float blockZ)
    {
    	if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemWireCutters)
    	{
    		if (world.func_147438_o(x, y, z) instanceof TileBarbedWire)
    		{
    			TileBarbedWire tile = (TileBarbedWire) world.func_147438_o(x, y, z);
    			if(tile.health > 0)
                {
    				tile.health -= 10;
                    player.func_85030_a("mob.sheep.shear",1.0F,1.0F);
                }
                if(tile.health <= 0)
                {
                	world.func_147480_a(x, y, z, false);
                }
    		}
	        return true;
    	}
		return false;
    }
	@Override
    public TileEntity func_149915_a(World world, int i)
	{
        return new TileBarbedWire();
    }
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg)
    {
        // The texture path is built from the unlocalized name minus its first five characters. The
        // post and barb icons are static, so every instance shares the last ones registered.
        this.field_149761_L = reg.func_94245_a("ww2:" + this.func_149739_a().substring(5));
        this.postIcon = reg.func_94245_a("ww2:barbPost");
        this.barbIcon = reg.func_94245_a("ww2:barbedWireChan");
        
    }
    @Override
    public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLiving, ItemStack par6ItemStack)
    {
        // store the placer's facing (0-3) as metadata
        byte meta = 0;
        // Yaw is scaled to quarter turns and rounded: yaw 100 gives 100*4/360+0.5 = 1.61, floored
        // to 1. Yaw 350 gives 4.39, floored to 4, and & 3 wraps it to 0.
        int facing = MathHelper.func_76128_c((double)(par5EntityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        if (facing == 0){meta = 0;}
        if (facing == 1){meta = 1;}
        if (facing == 2){meta = 2;}
        if (facing == 3){meta = 3;}
        par1World.func_72921_c(par2, par3 , par4, meta, 3);
    }
    @Override
	public void func_149670_a(World par1World, int par2, int par3, int par4, Entity par5Entity)
    {
		// A non-player whose previous position equals its current one has not moved since the last
		// tick and is ignored; players are handled even when standing still.
		if (!(par5Entity instanceof EntityPlayer) && par5Entity.field_70169_q == par5Entity.field_70165_t && par5Entity.field_70167_r == par5Entity.field_70163_u && par5Entity.field_70166_s == par5Entity.field_70161_v)
        {
              return;
        }

        if (par5Entity instanceof EntitySoldier)
        {
              Random rand = new Random();
              // Soldiers take 2 damage on about one contact in three, using a new Random each
              // time.
              if(rand.nextInt(3) == 0)
              {
            	  par5Entity.func_70097_a(DamageSource.field_76367_g, 2);
              }
        }
        else if (par5Entity instanceof EntityPlayer )
        {
        	// Player contact is handled only in the client world, which reports it to the server
        	// through PacketKill. Code 7 is sent on a 1-in-40 roll for non-creative players, and
        	// code 6 is sent on every contact after the local slowing call.
        	if(par1World.field_72995_K)
              {
            	EntityPlayer p = (EntityPlayer)par5Entity;
            	if(!p.field_71075_bZ.field_75098_d && p.func_70681_au().nextInt(40) == 0)
            	{
	            	PacketKill pak = new PacketKill(p,7);
	                WWII.ww2Channel.sendToServer(pak);
            	}
            	par5Entity.func_70110_aj();
            	PacketKill pack = new PacketKill(p,6);
                WWII.ww2Channel.sendToServer(pack);
              }
        }
        else
        {
        	// Other entities get the same slowing call, and all of them except grenades and
        	// dropped items also take 2 damage on each contact.
        	par5Entity.func_70110_aj();
        	if(!(par5Entity instanceof EntityGrenade || par5Entity instanceof EntityItem))
        		par5Entity.func_70097_a(DamageSource.field_76367_g, 2);
        }
    }
    @Override
    public AxisAlignedBB func_149668_a(World par1World, int par2, int par3, int par4)
	{
        // With no collision box, entities can move into the wire instead of being stopped at its
        // edge.
        return null;
    }
}
