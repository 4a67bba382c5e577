/*
 * Frame renderer that shifts the local player down by offsetY for the length of each frame draw
 * and then moves it back. offsetY is a public field set from outside; when no player exists the
 * offset is treated as 0.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Renderer that WWIIClientTicker swaps in while a gun is held or the player is prone or
 * crouched: the view is drawn offsetY blocks lower (0.85 prone, 0.6 crouched).
 */
public class WWIICameraRenderer extends EntityRenderer
{
	public float offsetY;
	private Minecraft mc;

	public WWIICameraRenderer(Minecraft mc, IResourceManager resourceManager)
	{
		super(mc, resourceManager);
		this.mc = mc;
	}

	/**
	 * Lowers the player by offsetY for the frame and puts it back afterwards.
	 */
	@Override
	public void func_78480_b(float partialTicks)
	{
		EntityPlayer player = this.mc.field_71439_g;
		// With no player the offset is 0, and move does nothing for 0, so a null player is never
		// touched.
		float offset = player == null ? 0.0F : this.offsetY;
		// The current, previous and last-tick heights all move, so the interpolated view drops by
		// the full offset at any partialTicks.
		this.move(player, -offset);
		super.func_78480_b(partialTicks);
		// Moving back by the same amount leaves the player's stored position unchanged once the
		// frame is drawn.
		this.move(player, offset);
	}

	private void move(EntityPlayer player, float y)
	{
		if (y != 0.0F)
		{
			player.field_70163_u += y;
			player.field_70167_r += y;
			player.field_70137_T += y;
		}
	}
}
