/*
 * Client options screen for the mod's own Settings: a gun-volume slider, four on/off toggles,
 * three rebindable controls (fire, sights, melee), a link to a keybinds screen and a Done button.
 * Each toggle flips its static Settings field, relabels its button and calls Settings.writeValues.
 * Rebinding takes two steps: clicking a control sets selBut and brackets its label, then the next
 * key press in the key handler, or mouse press polled each tick, stores the code, relabels, clears
 * selBut and saves. Each tick also copies the slider into Settings.gunVolume and saves when the
 * value changes.
 */
package ww2.gui;

import cpw.mods.fml.client.config.GuiSlider;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import ww2.loading.Settings;

@SideOnly(Side.CLIENT)
public class GuiSettings extends GuiScreen implements GuiYesNoCallback
{
	private static final GameSettings.Options[] field_146440_f = new GameSettings.Options[] {GameSettings.Options.FOV, GameSettings.Options.DIFFICULTY};
	protected String field_146442_a = "Options";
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
	@Override
	public void func_73866_w_(){
		int i = 0;
		field_146442_a = I18n.func_135052_a("options.title", new Object[0]);
		GameSettings.Options[]	aoptions	= field_146440_f;
		int j = aoptions.length;
		GameSettings.Options	gameoptions	= aoptions[0];

		// i is 0, so the slider sits at width / 2 - 155. It spans 0 to 100 and starts from
		// Settings.gunVolume.
		slid = new GuiSlider(1, this.field_146294_l / 2 - 155 + i % 2 * 160, this.field_146295_m / 6 - 6 + 48, 150, 20, "Gun Volume: ", "", 0.0d, 100.0d, Settings.gunVolume, false, true);
		
		this.field_146292_n.add(slid);

		// Seeding prevVol from the slider means the first tick sees no change and does not write.
		prevVol = slid.getValue();

		// Two columns, at width / 2 - 155 and width / 2 + 5, with rows 24 pixels apart starting at
		// height / 6 + 66.
		autoBolt = new GuiButton(106, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 72 - 6, 150, 20, "Auto Bolt: " + WordUtils.capitalize(Boolean.toString(Settings.autoBolt)));
		mud = new GuiButton(101, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 96 - 6, 150, 20, "Mud on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.mud)));
		blood = new GuiButton(102, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 120 - 6, 150, 20, "Blood: " + WordUtils.capitalize(Boolean.toString(Settings.blood)));
		bloodWeap = new GuiButton(105, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 144 - 6, 150, 20, "Blood on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.bloodWeap)));

		fireBut = new GuiButton(107, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 72 - 6, 150, 20, "Fire: " + getName(Settings.fire));
		sigBut = new GuiButton(100, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 96 - 6, 150, 20, "Sights: " + getName(Settings.sights));
		melBut = new GuiButton(103, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 120 - 6, 150, 20, "Melee: " + getName(Settings.melee));

		keybins = new GuiButton(110, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 144 - 6, 150, 20, "More Keybinds");


		this.field_146292_n.add(autoBolt);
		this.field_146292_n.add(fireBut);
		this.field_146292_n.add(mud);
		this.field_146292_n.add(sigBut);
		this.field_146292_n.add(blood);
		this.field_146292_n.add(melBut);
		this.field_146292_n.add(bloodWeap);
		this.field_146292_n.add(keybins);

		this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 168, I18n.func_135052_a("gui.done", new Object[0])));

		// "Blood on Guns" is only clickable while blood is on; the blood toggle keeps this in
		// sync.
		bloodWeap.field_146124_l = Settings.blood;
		
	}

	/**
	 * -1 means no control is waiting for input; 0 is fire, 1 is sights and 2 is melee.
	 */
	public int selBut = -1;

	public String getName(int bind){
		// Mouse bindings are stored as -100, -99 and -98 (button 0, 1 or 2 minus 100); any other
		// value is treated as an LWJGL key code.
		return bind == -100 ? "Left Mouse" : bind == -99 ? "Right Mouse" : bind == -98 ? "Middle Mouse" : Keyboard.getKeyName(bind);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		super.func_73869_a(typedChar, keyCode);

		if(selBut != -1){
			if(selBut == 0){
				// Stores the raw key code, which getName turns back into a key name.
				Settings.fire = keyCode;
				fireBut.field_146126_j = "Fire: " + getName(Settings.fire);
			}else if(selBut == 1){
				Settings.sights = keyCode;
				sigBut.field_146126_j = "Sights: " + getName(Settings.sights);
			}else if(selBut == 2){
				Settings.melee = keyCode;
				melBut.field_146126_j = "Melee: " + getName(Settings.melee);
			}
			selBut = -1;
			Settings.writeValues();
		}
	}

	public boolean prevMPressed = false;
	public boolean mPressed = false;
	public double prevVol = 0;
	
	@Override
	public void	func_73876_c(){
		super.func_73876_c();

		mPressed = Mouse.isButtonDown(0);

		if(selBut != -1){

			// The left button counts only on a fresh press (down now, up last tick). The click
			// that chose the control sets prevMPressed, so that click is not taken as the new
			// binding. Right and middle buttons are taken whenever they are held.
			int bindCode = mPressed && !prevMPressed ? 0 : Mouse.isButtonDown(1) ? 1 : Mouse.isButtonDown(2) ? 2 : -1;

			if(bindCode != -1){
				// Shifts the button number into the stored range: the right button, 1, becomes
				// -99.
				bindCode -= 100;
				if(selBut == 0){
					Settings.fire = bindCode;
					fireBut.field_146126_j = "Fire: " + getName(Settings.fire);
				}else if(selBut == 1){
					Settings.sights = bindCode;
					sigBut.field_146126_j = "Sights: " + getName(Settings.sights);
				}else if(selBut == 2){
					Settings.melee = bindCode;
					melBut.field_146126_j = "Melee: " + getName(Settings.melee);
				}
				selBut = -1;
				Settings.writeValues();
			}
		}

		// Remembers this tick's left-button state for next tick's fresh-press test.
		prevMPressed = mPressed;

		// Truncates the slider value to an int and saves only when it differs from the previous
		// tick's value, so dragging writes once per changed tick rather than every tick.
		Settings.gunVolume = (int) slid.getValue();
		if(prevVol != Settings.gunVolume){
			Settings.writeValues();
		}
		prevVol = Settings.gunVolume;
		
	}

	@Override
	protected void func_146284_a(GuiButton button){
		prevMPressed = true;
		// While a control waits for input, every button except Done (200) is ignored. Done clears
		// the wait and proceeds.
		if(selBut != -1 && button.field_146127_k != 200) return;
		selBut = -1;

		if(button.field_146124_l){
			if(button.field_146127_k < 100 && button instanceof GuiOptionButton){
			}

			if(button.field_146127_k == 8675309){

			}

			if(button.field_146127_k == 101){
				Settings.mud = !Settings.mud;
				mud.field_146126_j = "Mud on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.mud));
				Settings.writeValues();
			}

			if(button.field_146127_k == 100){
				// Button ids do not follow selBut order: 100 selects sights (1), 103 melee (2) and
				// 107 fire (0).
				selBut = 1;
				sigBut.field_146126_j = "<Sights: " + getName(Settings.sights) + ">";
				Settings.writeValues();
			}

			if(button.field_146127_k == 102){
				Settings.blood = !Settings.blood;
				blood.field_146126_j = "Blood: " + WordUtils.capitalize(Boolean.toString(Settings.blood));
				bloodWeap.field_146124_l = Settings.blood;
				Settings.writeValues();

			}

			if(button.field_146127_k == 103){
				selBut = 2;
				melBut.field_146126_j = "<Melee: " + getName(Settings.melee) + ">";
				Settings.writeValues();
				
			}

			if(button.field_146127_k == 104){
				this.field_146297_k.field_71474_y.func_74303_b();
			}

			if(button.field_146127_k == 110){
				// Replaces this screen with the keybinds screen.
				this.field_146297_k.func_147108_a(new GuiWW2Keybinds());
			}

			if(button.field_146127_k == 200){
				this.field_146297_k.field_71439_g.func_71053_j();
			}

			if(button.field_146127_k == 105){
				Settings.bloodWeap = !Settings.bloodWeap;
				bloodWeap.field_146126_j = "Blood on Guns: " + WordUtils.capitalize(Boolean.toString(Settings.bloodWeap));
				Settings.writeValues();
			}
			if(button.field_146127_k == 106){
				Settings.autoBolt = !Settings.autoBolt;
				autoBolt.field_146126_j = "Auto Bolt: " + WordUtils.capitalize(Boolean.toString(Settings.autoBolt));
				Settings.writeValues();
			}
			if(button.field_146127_k == 107){
				selBut = 0;
				fireBut.field_146126_j = "<Fire: " + getName(Settings.fire) + ">";
			}
		}
	}

	@Override
	public void	func_73863_a(int par1, int par2, float par3)
	{
		this.func_146276_q_();
		// Draws the title centred at y = 15 over the background, before the base draw adds the
		// buttons.
		this.func_73732_a(this.field_146289_q, this.field_146442_a, this.field_146294_l / 2, 15, 16777215);
		super.func_73863_a(par1, par2, par3);
	}
}
