// Stand-in for Minecraft 1.7.10's client player (the host can't be had here): only what the ww2 mod calls.
// The example host builds it for the client world. It sneaks with the sneak key; closeScreen closes the open GUI and, through the stand-in
// network, the server player's open container.
package net.minecraft.client.entity;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer
{
	public EntityClientPlayerMP(World world, String name)
	{
		super(world, name);
	}

	/** onLivingUpdate: sneaks while the sneak key is held and no screen is open. */
	public void func_70636_d()
	{
		Minecraft mc = Minecraft.func_71410_x();
		func_70095_a(mc.field_71462_r == null && mc.field_71474_y.field_74311_E.func_151470_d());
		super.func_70636_d();
	}

	public void func_71053_j()
	{
		super.func_71053_j();
		Minecraft.func_71410_x().func_147108_a(null);
		FMLNetworkHandler.queue(Side.SERVER, new Runnable()
		{
			public void run()
			{
				EntityPlayerMP p = FMLNetworkHandler.getConnectedPlayer();
				if (p == null || p.field_71070_bA == p.field_71069_bz) return;
				p.field_71070_bA.func_75134_a(p);
				p.func_71053_j();
			}
		});
	}
}
