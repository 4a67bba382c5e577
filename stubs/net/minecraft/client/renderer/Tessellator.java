// Stand-in for Minecraft 1.7.10's Tessellator (the host can't be had here): only what the ww2 mod calls.
// Nothing is rasterised: a draw returns the vertices sent since the start, and the brightness is kept
// (field_78401_l, read by reflection in ModelGunBase).
package net.minecraft.client.renderer;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();
	private int field_78401_l;
	private int vertices;
	private boolean drawing;

	/** startDrawingQuads */
	public void func_78382_b()
	{
		func_78371_b(7);
	}

	/** startDrawing(mode) */
	public void func_78371_b(int mode)
	{
		if (drawing) throw new IllegalStateException("Already tesselating!");
		drawing = true;
		vertices = 0;
	}

	/** draw: ends the shape; returns its vertex count. */
	public int func_78381_a()
	{
		if (!drawing) throw new IllegalStateException("Not tesselating!");
		drawing = false;
		return vertices;
	}

	/** addVertex */
	public void func_78377_a(double x, double y, double z)
	{
		// Only counts the vertex; unlike Minecraft, no position, colour or texture coordinate is
		// stored or drawn, and the colour setters ignore their arguments.
		vertices++;
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		vertices++;
	}

	/** setBrightness */
	public void func_78380_c(int brightness)
	{
		field_78401_l = brightness;
	}

	/** setColorOpaque_I */
	public void func_78378_d(int color)
	{
	}

	/** setColorRGBA */
	public void func_78370_a(int r, int g, int b, int a)
	{
	}

	/** setColorRGBA_F */
	public void func_78369_a(float r, float g, float b, float a)
	{
	}

	/** setColorOpaque_F */
	public void func_78386_a(float r, float g, float b)
	{
	}
}
