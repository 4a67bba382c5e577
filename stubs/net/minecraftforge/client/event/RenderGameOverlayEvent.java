// Stand-in for Forge 1.7.10's RenderGameOverlayEvent (the host can't be had here): posted around each HUD element
// (EntityRenderer's frame); Pre can be cancelled to hide the element, Post cannot.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event
{
	public static enum ElementType
	{
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG
	}

	public final float partialTicks;
	public final ScaledResolution resolution;
	public final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = type;
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(float partialTicks, ScaledResolution resolution, ElementType type)
		{
			super(partialTicks, resolution, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(float partialTicks, ScaledResolution resolution, ElementType type)
		{
			super(partialTicks, resolution, type);
		}
	}
}
