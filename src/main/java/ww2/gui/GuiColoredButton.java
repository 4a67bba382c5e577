/*
 * Button that tints its texture with a Position colour (x, y, z as red, green, blue) and can be
 * scaled around its centre. Drawing chooses the ww2 button texture or the vanilla widget texture
 * by lined, and uses the hover state found during drawing to pick a texture row. The label is
 * either centred or split into a left label and a right-aligned rightDisplay. Clicks play the ww2
 * click sound.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ww2.handlers.Position;

@SideOnly(Side.CLIENT)
public class GuiColoredButton extends GuiButton {

	protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
	protected static final ResourceLocation buttonTexturesWW2 = new ResourceLocation("ww2:textures/gui/button.png");

	public String rightDisplay = null;

	public float textScale = 1F;

	protected float scale = 1F;

	public boolean centered = false;

	public Position color = new Position(1.0, 1.0, 1.0);

	/**
	 * True picks the ww2 button texture, whose state rows start at v 194; false picks the vanilla
	 * widget rows from v 46.
	 */
	boolean lined = true;

	/**
	 * Only changes how the button is drawn: func_146116_c checks field_146124_l and not this flag,
	 * so a button with actDisabled set can still be clicked.
	 */
	public boolean actDisabled;

	public GuiColoredButton(int id, int x, int y, String display, Position color) {
		this(id, x, y, 200, 20, display, color);
	}

	/**
	 * The fields repeat what the super constructor sets; width and height are first set to 200 and
	 * 20 and then overwritten, so the arguments always win.
	 */
	public GuiColoredButton(int id, int x, int y, int width, int height, String display, Position color) {
		super(id, x, y, width, height, display);
		this.color = color;
		this.field_146120_f = 200;
		this.field_146121_g = 20;
		this.field_146124_l = true;
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = display;
	}

	/**
	 * Returns 0 if the button is disabled, 1 if the mouse is NOT hovering over this button and 2 if it IS hovering over
	 * this button.
	 */
	public int func_146114_a(boolean par1) {
		byte state = 1;

		// actDisabled yields the disabled row just as a real disabled state does.
		if(!field_146124_l || actDisabled) {
			state = 0;
		} else if(par1) {
			state = 2;
		}

		return state;
	}

	/**
	 * Fired when the mouse button is dragged. Equivalent of MouseListener.mouseDragged(MouseEvent e).
	 */
	protected void func_146119_b(Minecraft p_146119_1_, int p_146119_2_, int p_146119_3_) {
	}

	/**
	 * Fired when the mouse button is released. Equivalent of MouseListener.mouseReleased(MouseEvent e).
	 */
	public void func_146118_a(int p_146118_1_, int p_146118_2_) {
	}

	/**
	 * Returns true if the mouse has been pressed on this control.
	 */
	public boolean func_146116_c(Minecraft p_146116_1_, int p_146116_2_, int p_146116_3_) {
		// Hits are half-open: with x 20 and width 80, mouse x 99 is inside and 100 is outside.
		return field_146124_l && field_146125_m && p_146116_2_ >= field_146128_h && p_146116_3_ >= field_146129_i && p_146116_2_ < field_146128_h + field_146120_f && p_146116_3_ < field_146129_i + field_146121_g;
	}

	public boolean func_146115_a() {
		return field_146123_n;
	}

	public void func_146111_b(int p_146111_1_, int p_146111_2_) {
	}

	public void func_146113_a(SoundHandler p_146113_1_)
	{
		// Plays the mod's own click sound at pitch 1.0 in place of the vanilla one.
		p_146113_1_.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("ww2:click"), 1.0F));
	}

	public int func_146117_b() {
		return field_146120_f;
	}

	public int func_154310_c() {
		return field_146121_g;
	}

	@Override
	public void func_146112_a(Minecraft par1Minecraft, int par2, int par3) {
		if(this.field_146125_m) {
			GL11.glPushMatrix();
			// Translating to the centre, scaling, then translating back scales the button about
			// its centre; a scale of 1 leaves it unchanged.
			GL11.glTranslatef(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + this.field_146121_g / 2, 0F);
			GL11.glScalef(scale, scale, scale);
			GL11.glTranslatef(-(this.field_146128_h + this.field_146120_f / 2), -(this.field_146129_i + this.field_146121_g / 2), 0F);
			par1Minecraft.func_110434_K().func_110577_a(lined ? buttonTexturesWW2 : buttonTextures);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glColor4d(color.x, color.y, color.z, 1);
			// Hover is worked out again on every draw, with the same half-open bounds as the click
			// test.
			this.field_146123_n = par2 >= this.field_146128_h && par3 >= this.field_146129_i && par2 < this.field_146128_h + this.field_146120_f && par3 < this.field_146129_i + this.field_146121_g;
			int k = this.func_146114_a(this.field_146123_n);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(770, 771, 1, 0);
			GL11.glBlendFunc(770, 771);
			// the lined texture starts its rows one state lower
			if(lined) {
				// Lowering k maps states 0, 1 and 2 to v 194, 214 and 234; the vanilla branch uses
				// 46, 66 and 86. Each half comes from one end of the 200-wide row, so a button 80
				// wide takes u 0 to 40 and u 160 to 200.
				k -= 1;
				func_73729_b(this.field_146128_h, this.field_146129_i, 0, 214 + k * 20, this.field_146120_f / 2, this.field_146121_g);
				func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 214 + k * 20, this.field_146120_f / 2, this.field_146121_g);
			} else {
				func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + k * 20, this.field_146120_f / 2, this.field_146121_g);
				func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + k * 20, this.field_146120_f / 2, this.field_146121_g);
			}

			this.func_146119_b(par1Minecraft, par2, par3);
			// Text colour order: packedFGColour if non-zero, else the disabled colour, else the
			// hover colour, else the default.
			int l = 14737632;

			if(this.packedFGColour != 0) {
				l = this.packedFGColour;
			} else if(!this.field_146124_l) {
				l = 10526880;
			} else if(this.field_146123_n) {
				l = 16777120;
			}

			FontRenderer fr = par1Minecraft.field_71466_p;
			if(this.rightDisplay != null) {
				GL11.glPushMatrix();
				GL11.glTranslatef(this.field_146128_h + 2, this.field_146129_i + this.field_146121_g / 2, 0F);
				GL11.glScalef(textScale, textScale, textScale);
				GL11.glTranslatef(-(this.field_146128_h + 2), -(this.field_146129_i + this.field_146121_g / 2), 0F);
				// (height - 8) / 2 centres the 8-pixel text vertically: a button 20 high puts it 6
				// pixels down.
				this.func_73731_b(fr, this.field_146126_j, this.field_146128_h + 2, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
				GL11.glPopMatrix();

				// The right text ends at the button's right edge; at textScale 0.6 its width is
				// divided by 1.5, so a 30-pixel string starts 20 pixels from the edge.
				int x = (int)(this.field_146128_h + this.field_146120_f - fr.func_78256_a(this.rightDisplay) / (textScale == 0.6F ? 1.5F : 1F));
				GL11.glPushMatrix();
				GL11.glTranslatef(x, this.field_146129_i + this.field_146121_g / 2, 0F);
				GL11.glScalef(textScale, textScale, textScale);
				GL11.glTranslatef(-x, -(this.field_146129_i + this.field_146121_g / 2), 0F);
				this.func_73731_b(fr, this.rightDisplay, x, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
				GL11.glPopMatrix();
			} else {
				GL11.glPushMatrix();
				GL11.glTranslatef(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + this.field_146121_g / 2, 0F);
				GL11.glScalef(textScale, textScale, textScale);
				GL11.glTranslatef(-(this.field_146128_h + this.field_146120_f / 2), -(this.field_146129_i + this.field_146121_g / 2), 0F);
				this.func_73732_a(fr, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
				GL11.glPopMatrix();
			}

			GL11.glPopMatrix();
		}
		// Colour is reset even for hidden buttons, so the tint never carries over to later
		// drawing.
		GL11.glColor4f(1F, 1F, 1F, 1F);
	}

	/**
	 * Draws a textured rectangle at the stored z-value, using a fixed texture height of 20. Args: x, y, u, v, width, height
	 */
	@Override
	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		// U spans the drawn width and both scales assume a 256-pixel texture; v 214 maps from
		// 214/256 to 234/256, so a button taller than 20 stretches one row.
		float uScale = 1f / 256F;
		float vScale = 1f / 256F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((double)(x + 0), (double)(y + height), (double)this.field_73735_i, (double)((float)(u + 0) * uScale), (double)((float)(v + 20) * vScale));
		tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, (double)((float)(u + width) * uScale), (double)((float)(v + 20) * vScale));
		tessellator.func_78374_a((double)(x + width), (double)(y + 0), (double)this.field_73735_i, (double)((float)(u + width) * uScale), (double)((float)(v + 0) * vScale));
		tessellator.func_78374_a((double)(x + 0), (double)(y + 0), (double)this.field_73735_i, (double)((float)(u + 0) * uScale), (double)((float)(v + 0) * vScale));
		tessellator.func_78381_a();
	}

}
