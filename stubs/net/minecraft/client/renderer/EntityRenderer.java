// Stand-in for Minecraft 1.7.10's EntityRenderer (the host can't be had here): only what the ww2 mod calls.
// func_78480_b draws one frame through the stand-in GL: entities and tile entities of the client world, Forge's
// RenderWorldLastEvent, the held item in first person, the HUD (Forge's RenderGameOverlayEvent per element) and
// the open screen (its drawScreen, whose strings the FontRenderer records).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class EntityRenderer
{
	public ItemRenderer field_78516_c;
	private final Minecraft mc;
	private long field_78534_ac;

	public EntityRenderer(Minecraft mc, IResourceManager resources)
	{
		this.mc = mc;
		field_78516_c = new ItemRenderer(mc);
	}

	/** enableLightmap */
	public void func_78463_b(double partialTicks)
	{
	}

	/** disableLightmap */
	public void func_78483_a(double partialTicks)
	{
	}

	/** updateCameraAndRender */
	public void func_78480_b(float partialTicks)
	{
		if (mc.field_71441_e != null && mc.field_71439_g != null)
		{
			renderWorld(partialTicks);
			if (!mc.field_71474_y.field_74319_N) renderHud(partialTicks);
		}
		if (mc.field_71462_r != null)
		{
			int x = Mouse.getX() * mc.field_71462_r.field_146294_l / mc.field_71443_c;
			int y = mc.field_71462_r.field_146295_m - Mouse.getY() * mc.field_71462_r.field_146295_m / mc.field_71440_d - 1;
			mc.field_71462_r.func_73863_a(x, y, partialTicks);
		}
		field_78534_ac = System.nanoTime();
	}

	private void renderWorld(float p)
	{
		EntityLivingBase view = mc.field_71451_h != null ? mc.field_71451_h : mc.field_71439_g;
		double cx = view.field_70169_q + (view.field_70165_t - view.field_70169_q) * p;
		double cy = view.field_70167_r + (view.field_70163_u - view.field_70167_r) * p;
		double cz = view.field_70166_s + (view.field_70161_v - view.field_70166_s) * p;
		RenderManager rm = RenderManager.field_78727_a;
		rm.field_78735_i = view.field_70126_B + (view.field_70177_z - view.field_70126_B) * p;
		// Every loaded entity is sent whatever its distance or direction, while Minecraft culls by
		// view frustum and render distance.
		for (Object o : mc.field_71441_e.field_72996_f.toArray())
		{
			Entity e = (Entity) o;
			if (e == view && mc.field_71474_y.field_74320_O == 0) continue;
			double x = e.field_70169_q + (e.field_70165_t - e.field_70169_q) * p - cx;
			double y = e.field_70167_r + (e.field_70163_u - e.field_70167_r) * p - cy;
			double z = e.field_70166_s + (e.field_70161_v - e.field_70166_s) * p - cz;
			rm.func_147940_a(e, x, y, z, e.field_70126_B + (e.field_70177_z - e.field_70126_B) * p, p);
		}
		for (Object o : mc.field_71441_e.field_147482_g.toArray())
		{
			TileEntity t = (TileEntity) o;
			TileEntityRendererDispatcher.field_147556_a.func_147549_a(t, t.field_145851_c - cx, t.field_145848_d - cy, t.field_145849_e - cz, p);
		}
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(p));
		if (mc.field_71474_y.field_74320_O == 0 && view == mc.field_71439_g) field_78516_c.func_78440_a(p);
	}

	/** The HUD: Pre/Post ALL around every other element's Pre (cancellable) and Post. */
	private void renderHud(float p)
	{
		ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(p, res, ElementType.ALL))) return;
		for (ElementType type : ElementType.values())
		{
			if (type == ElementType.ALL) continue;
			// Every element of the enum gets its Pre and Post here, in enum order, while
			// Minecraft's HUD posts them only for the elements it actually draws, in its own order
			// and under its own conditions.
			if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(p, res, type))) MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(p, res, type));
		}
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(p, res, ElementType.ALL));
	}
}
