/*
 * A client-side screen that lists each WW2 key binding as a button showing its description and key
 * name, in two columns. Clicking a binding selects it and wraps its label in angle brackets. The
 * next key typed (func_73869_a), or the next mouse button polled each tick (func_73876_c), becomes
 * its code; the label is then refreshed, the selection cleared and the settings written. Done, id
 * 200, closes the screen.
 */
package ww2.gui;

import cpw.mods.fml.client.config.GuiSlider;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import ww2.handlers.KeyBindings;
import ww2.handlers.WW2KeyBind;
import ww2.loading.Settings;

@SideOnly(Side.CLIENT)
public class GuiWW2Keybinds extends GuiScreen implements GuiYesNoCallback
{
	/** The title string that is displayed in the top-center of the screen. */
	protected String field_146442_a = "Options";
	private static final GameSettings.Options[] field_146440_f;
	private static final String __OBFID = "CL_00000700";
	
	private GuiButton autoBolt;
	private GuiButton mud;
	private GuiButton blood;
	private GuiButton bloodWeap;
	private GuiButton fireBut;
	private GuiButton sigBut;
	private GuiButton melBut;
	
	
	private GuiSlider slid;
	
	
	private GuiButton keybins;
	
	/**
	 * Kept in the same order as keyBinds, so a binding's index equals its button id minus 100.
	 */
	private ArrayList<GuiButton> keyButtons = new ArrayList<GuiButton>();

	static
	{
		field_146440_f = new GameSettings.Options[] {GameSettings.Options.FOV, GameSettings.Options.DIFFICULTY};
	}

	/**
	 * Index of the binding waiting for a new key, or -1 when none is.
	 */
	private int sel = -1;
	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	public void func_73866_w_()
	{
		field_146442_a = I18n.func_135052_a("options.title", new Object[0]);
		
		int i = 0;
        GameSettings.Options[] aoptions = field_146440_f;
        int j = aoptions.length;
        GameSettings.Options options = aoptions[0];
        int p = 0;
        
        // Key binds are laid out in two columns of seven
        for (int l = 0; l < KeyBindings.KeyInputHandler.keyBinds.size(); l++)
        {

        	// Bindings from index 7 on go in the right column, 200 pixels over, with p restarting
        	// at 0. For example, binding 8 sits at x w/2+45, y h/6+24.
        	if(l == 7)
        		p = 0;
        	
        	// Button ids are 100 plus the binding index.
        	GuiButton button = new GuiButton(100 + l, this.field_146294_l / 2 - 155 + (l >= 7 ? 200 : 0), this.field_146295_m / 6 - 0 + 24 * (p), 150, 20, KeyBindings.KeyInputHandler.keyBinds.get(l).getKeyDescription() + ": "
        			+ getName(KeyBindings.KeyInputHandler.keyBinds.get(l)));
        	
        	this.keyButtons.add(button);
        	this.field_146292_n.add(button);
        	
        	p++;
        }
        
        

		
		this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 168, I18n.func_135052_a("gui.done", new Object[0])));
	}

	public int selBut = -1;
	
	public String getName(WW2KeyBind group)
	{
		int k = group.getKeyCode();
		// Codes -100, -99 and -98 are mouse buttons 0, 1 and 2, as stored by func_73876_c; every
		// other code goes to Keyboard.getKeyName.
		return k == -100 ? "Left Mouse" : k == -99 ? "Right Mouse" : k == -98 ? "Middle Mouse" : Keyboard.getKeyName(group.getKeyCode());
		
	}
	
	/**
	 * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
	 */
	protected void func_73869_a(char c, int key)
	{
		super.func_73869_a(c, key);
		// When a binding is waiting, whatever key arrives becomes its code.
		if (sel != -1)
		{
			KeyBindings.KeyInputHandler.keyBinds.get(sel).setKeyCode(key);
			keyButtons.get(sel).field_146126_j = KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel));
			sel = -1;
			// Settings are saved after each change.
			Settings.writeValues();
		}
	}
	
	public boolean prevMPressed = false;
	public boolean mPressed = false;
	public double prevVol = 0;
	
	public void func_73876_c()
	{    
	    super.func_73876_c();
	    
	    // Left mouse counts only on a fresh press, so the click that selected the binding (with
	    // prevMPressed already set in func_146284_a) does not bind itself. Buttons 1 and 2 count
	    // while held: for example, holding right gives 1 - 100 = -99, shown as "Right Mouse".
	    mPressed = Mouse.isButtonDown(0);
	    // While a bind is selected, a mouse button press becomes its key code (offset by -100)
	    if (sel != -1)
	    {
	    	int clicked = mPressed && !prevMPressed ? 0 : Mouse.isButtonDown(1) ? 1 : Mouse.isButtonDown(2) ? 2 : -1;
	    	
	    	if(clicked != -1)
	    	{
	    		clicked -= 100;
	    		KeyBindings.KeyInputHandler.keyBinds.get(sel).setKeyCode(clicked);
		    	keyButtons.get(sel).field_146126_j = KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel));
		    	sel = -1;
		    	Settings.writeValues();	
	    	}
	    }
	    
	    prevMPressed = mPressed;	
	}
	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * ActionListener.actionPerformed(ActionEvent e).
	 */
	protected void func_146284_a(GuiButton button)
	{
		// Marks the current mouse press as already seen, for the check in func_73876_c.
		prevMPressed = true;
		
		// While a binding waits for a key, only Done acts; other clicks are ignored and the
		// selection stays.
		if(sel != -1 && button.field_146127_k != 200)
			return;
		
		sel = -1;
		
		if (button.field_146124_l)
		{
			if (button.field_146127_k == 200)
			{
				this.field_146297_k.field_71439_g.func_71053_j();
			}
			else
			{
				// Ids below 100 are not key-binding buttons.
				if(button.field_146127_k < 100)
					return;
				
				int id = button.field_146127_k-100;
				
				
				if(id < KeyBindings.KeyInputHandler.keyBinds.size())
				{
					sel = id;
					keyButtons.get(sel).field_146126_j = "<" + KeyBindings.KeyInputHandler.keyBinds.get(sel).getKeyDescription() + ": " + getName(KeyBindings.KeyInputHandler.keyBinds.get(sel)) + ">";
				}
			}
		}
	}
	
	/**
	 * Draws the screen and all the components in it.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Draws the background and the title centred at y 15 before the superclass draws the
		// buttons.
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, this.field_146442_a, this.field_146294_l / 2, 15, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
