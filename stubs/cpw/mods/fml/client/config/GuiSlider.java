// Stand-in for FML 1.7.10's GuiSlider (the host can't be had here): a button whose value from minValue to maxValue
// follows the mouse x while pressed; its label is prefix + value + suffix.
package cpw.mods.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton {
	public double sliderValue;
	public String dispString;
	public String suffix;
	public boolean dragging;
	public boolean showDecimal;
	public double minValue, maxValue;
	public boolean drawString;

	public GuiSlider(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr) {
		super(id, xPos, yPos, width, height, prefix);
		dispString = prefix;
		suffix = suf;
		minValue = minVal;
		maxValue = maxVal;
		showDecimal = showDec;
		drawString = drawStr;
		sliderValue = (currentVal - minVal) / (maxVal - minVal);
		updateSlider();
	}

	public double getValue() {
		return sliderValue * (maxValue - minValue) + minValue;
	}

	/**
	 * Tells no listener; FML's updateSlider also calls the slider's ISlider parent when one is
	 * set.
	 */
	public void updateSlider() {
		if (sliderValue < 0) sliderValue = 0;
		if (sliderValue > 1) sliderValue = 1;
		if (!showDecimal) sliderValue = (Math.round(getValue()) - minValue) / (maxValue - minValue);
		String val = showDecimal ? String.format("%.2f", getValue()) : Long.toString(Math.round(getValue()));
		field_146126_j = drawString ? dispString + val + suffix : "";
	}

	private void follow(int mouseX) {
		sliderValue = (mouseX - (field_146128_h + 4)) / (double) (field_146120_f - 8);
		updateSlider();
	}

	/**
	 * Only moves the value; FML's version also draws the slider knob here.
	 */
	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (field_146125_m && dragging) follow(mouseX);
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
		follow(mouseX);
		dragging = true;
		return true;
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		dragging = false;
	}
}
