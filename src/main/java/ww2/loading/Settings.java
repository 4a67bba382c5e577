/*
 * Keeps client options in static fields, polls the fire, sights and melee bindings from mouse or
 * keyboard, and saves or loads every option plus each WW2KeyBind code as one NBT compound in Call
 * to Battle/settings.dat under WWII.mcDir. writeValues and readValues must use the same key
 * strings, so an option added to one needs the matching line in the other.
 */
package ww2.loading;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import ww2.WWII;
import ww2.handlers.KeyBindings;
import ww2.handlers.WW2KeyBind;

public class Settings 
{
	public static boolean autoBolt = false;
	public static boolean mud = true;
	public static boolean blood = true;
	public static boolean bloodWeap = true;
	/**
	 * Binding codes below zero name a mouse button as value + 100, others a keyboard key code:
	 * fire -100 polls button 0, sights -99 button 1, melee -98 button 2.
	 */
	public static int fire = -100;
	public static int sights = -99;
	public static int melee = -98;
	public static int gunVolume = 100;
	
	public static boolean firePressed()
	{
		if(fire < 0) 
			return Mouse.isButtonDown(fire + 100);
		else
			return Keyboard.isKeyDown(fire);
	}
	
	public static boolean sightsPressed()
	{
		if(sights < 0) 
			return Mouse.isButtonDown(sights + 100);
		else
			return Keyboard.isKeyDown(sights);
	}
	
	public static boolean meleePressed()
	{
		if(melee < 0) 
			return Mouse.isButtonDown(melee + 100);
		else
			return Keyboard.isKeyDown(melee);
	}
	
	public static void writeValues()
	{
		NBTTagCompound compound = new NBTTagCompound();
		compound.func_74757_a("autoBolt", autoBolt);
		compound.func_74757_a("mud", mud);
		compound.func_74757_a("blood", blood);
		compound.func_74757_a("bloodWeap", bloodWeap);
		compound.func_74768_a("fire", fire);
		compound.func_74768_a("sights", sights);
		compound.func_74768_a("melee", melee);
		compound.func_74768_a("gunVolume", gunVolume);
		
		for (WW2KeyBind kb : KeyBindings.KeyInputHandler.keyBinds)
		{
			compound.func_74768_a(kb.getKeyDescription() + "_KeyCode", kb.getKeyCode());
        }
		
		File file = null;
		// The folder is created first so the write has a parent directory on a fresh install;
		// write errors are only printed.
		File folder = new File(WWII.mcDir, "Call to Battle/");
		if (!folder.exists())
		{
			folder.mkdirs();
		}
		file = new File(WWII.mcDir, "Call to Battle/settings.dat");
		
		try
		{
			CompressedStreamTools.func_74795_b(compound, file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void readValues()
	{
		File file = null;
		File folder = new File(WWII.mcDir, "Call to Battle/");
		if (!folder.exists())
		{
			folder.mkdirs();
		}
		file = new File(WWII.mcDir, "Call to Battle/settings.dat");
		
		NBTTagCompound compound = null;
		try
		{
			compound = CompressedStreamTools.func_74797_a(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// If reading failed the exception is printed, compound stays null and every field keeps
		// its current value.
		if(compound != null)
		{
			autoBolt = compound.func_74767_n("autoBolt");
			mud = compound.func_74767_n("mud");
			blood = compound.func_74767_n("blood");
			bloodWeap = compound.func_74767_n("bloodWeap");
			fire = compound.func_74762_e("fire");
			sights = compound.func_74762_e("sights");
			melee = compound.func_74762_e("melee");
			gunVolume = compound.func_74762_e("gunVolume");
			
			//Reads all keybinds and applies the keys saved in settings.dat
			for (WW2KeyBind kb : KeyBindings.KeyInputHandler.keyBinds)
			{
				int keycode = compound.func_74762_e(kb.getKeyDescription() + "_KeyCode");
				// A missing key reads back as 0, so 0 counts as unsaved and that binding keeps its
				// current code.
				if(keycode != 0)
				{
					kb.setKeyCode(keycode);
				}
            }
		}
	}

}
