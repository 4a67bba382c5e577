// Stand-in for Minecraft 1.7.10's client Minecraft (the host can't be had here): only what the ww2 mod calls.
// The example host builds it (new Minecraft()), sets the client world and player, calls runTick each client tick and
// field_71460_t.func_78480_b for a frame.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Timer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft
{
	private static Minecraft instance;
	public EntityClientPlayerMP field_71439_g;
	public World field_71441_e;
	public EntityLivingBase field_71451_h;
	public MovingObjectPosition field_71476_x;
	public GuiScreen field_71462_r;
	public int field_71443_c = 854, field_71440_d = 480;
	public final GameSettings field_71474_y = new GameSettings();
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	/**
	 * An empty resource manager, where Minecraft uses a reloadable one that loads resource packs.
	 */
	private final IResourceManager resourceManager = new IResourceManager() {};
	private final SoundHandler soundHandler = new SoundHandler();
	private final Timer field_71428_T = new Timer(20.0F);
	public EntityRenderer field_71460_t;

	public Minecraft()
	{
		instance = this;
		field_71460_t = new EntityRenderer(this, resourceManager);
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	public SoundHandler func_147118_V()
	{
		return soundHandler;
	}

	public IResourceManager func_110442_L()
	{
		return resourceManager;
	}

	/** displayGuiScreen: Forge's GuiOpenEvent may cancel or swap the screen; the old one is closed, held key bindings are
	 *  released and the new one is laid out. */
	public void func_147108_a(GuiScreen screen)
	{
		// Unlike Minecraft, a null screen is never swapped for the main menu or game-over screen,
		// and the mouse is neither grabbed nor released.
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		screen = event.gui;
		if (field_71462_r != null) field_71462_r.func_146281_b();
		field_71462_r = screen;
		if (screen != null)
		{
			KeyBinding.func_74506_a();
			ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	/** Host: one client tick of input and screen work. Mouse and key events go to the open screen, else to the key
	 *  bindings (mouse button b is code b - 100) with an FML KeyInputEvent / MouseInputEvent; then updateScreen. */
	public void runTick()
	{
		// Minecraft's tick also updates the world, entities, renderer and sounds; this stub
		// handles only input and the open screen.
		while (Mouse.next())
		{
			int button = Mouse.getEventButton();
			if (field_71462_r != null) field_71462_r.func_146274_d();
			else if (button >= 0)
			{
				KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
				FMLCommonHandler.instance().bus().post(new InputEvent.MouseInputEvent());
			}
		}
		while (Keyboard.next())
		{
			int key = Keyboard.getEventKey();
			if (field_71462_r != null) field_71462_r.func_146282_l();
			else
			{
				KeyBinding.func_74510_a(key, Keyboard.getEventKeyState());
				// F3 shows debug info, F5 cycles first / third person behind / third person in front.
				if (Keyboard.getEventKeyState() && key == Keyboard.KEY_F3) field_71474_y.field_74330_P = !field_71474_y.field_74330_P;
				if (Keyboard.getEventKeyState() && key == Keyboard.KEY_F5) field_71474_y.field_74320_O = (field_71474_y.field_74320_O + 1) % 3;
				FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
			}
		}
		if (field_71462_r != null) field_71462_r.func_73876_c();
	}
}
