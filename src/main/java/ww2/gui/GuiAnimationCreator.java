/*
 * Edits the shared ModelSpringfield.animPosC array in place, so any other reader sees the changes
 * at once. The row index frame is the only state here. A click either moves frame or nudges one
 * coordinate of that row. Each draw reads the row again and hands it to ClientProxy.renderAnim.
 * Print writes the whole table to standard output as Java source.
 */
package ww2.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

import ww2.ClientProxy;
import ww2.models.rifles.ModelSpringfield;

/**
 * Developer tool for the clip reload table ModelSpringfield.animPosC: step through its rows
 * ("<" 0, ">" 1), move the row's x, y, z by 0.01 (2-7), see the model at that pose
 * (ClientProxy.renderAnim), and print the table as Java (8).
 */
@SideOnly(Side.CLIENT)
public class GuiAnimationCreator extends GuiScreen {

	private int frame = 0;

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		String[] labels = {"<", ">", "X+", "X-", "Y+", "Y-", "Z+", "Z-", "Print"};
		for(int i = 0; i < labels.length; i++)
			this.field_146292_n.add(new GuiButton(i, 10 + i * 32, this.field_146295_m - 30, 30, 20, labels[i]));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		float[][] table = ModelSpringfield.animPosC;
		// For ids 2-7, (id - 2) / 2 picks the axis: 2 and 3 give x, 4 and 5 give y, 6 and 7 give
		// z. Even ids add 0.01 and odd ids subtract it.
		int id = button.field_146127_k;
		// Ids 0 and 1 step the frame with wrap-around, and adding length - 1 steps back by one.
		// For example, with 10 rows frame 0 goes to (0 + 9) % 10 = 9.
		if(id < 2)
			frame = (frame + (id == 0 ? table.length - 1 : 1)) % table.length;
		else if(id < 8)
			table[frame][(id - 2) / 2] += id % 2 == 0 ? 0.01F : -0.01F;
		else
		{
			// The output keeps each row's order of x, y, z, with F suffixes so it can be pasted
			// back as the array.
			StringBuilder sb = new StringBuilder("animPosC = new float[][] {\n");
			for(float[] row : table)
				sb.append("\t{").append(row[0]).append("F, ").append(row[1]).append("F, ").append(row[2]).append("F},\n");
			System.out.println(sb.append("};"));
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		float[] row = ModelSpringfield.animPosC[frame];
		this.field_146289_q.func_78276_b("Frame " + frame + "/" + (ModelSpringfield.animPosC.length - 1) + ": " + row[0] + ", " + row[1] + ", " + row[2], 10, 10, 16777215);
		GL11.glPushMatrix();
		// The pose is drawn at the screen's centre, 60 times larger, with a negative x scale that
		// flips it horizontally.
		GL11.glTranslatef(this.field_146294_l / 2, this.field_146295_m / 2, 100F);
		GL11.glScalef(-60F, 60F, 60F);
		ClientProxy.renderAnim.render(row);
		GL11.glPopMatrix();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
