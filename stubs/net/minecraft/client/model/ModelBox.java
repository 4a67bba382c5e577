// Stand-in for Minecraft 1.7.10's ModelBox (the host can't be had here): one cuboid of a ModelRenderer.
package net.minecraft.client.model;

import net.minecraft.client.renderer.Tessellator;

public class ModelBox
{
	public final float posX1, posY1, posZ1, posX2, posY2, posZ2;

	public ModelBox(float x, float y, float z, int dx, int dy, int dz, float inflate)
	{
		posX1 = x - inflate;
		posY1 = y - inflate;
		posZ1 = z - inflate;
		posX2 = x + dx + inflate;
		posY2 = y + dy + inflate;
		posZ2 = z + dz + inflate;
	}

	/** Sends the eight corners to the Tessellator (which only counts them). */
	public void func_78245_a(Tessellator t, float scale)
	{
		t.func_78382_b();
		for (int i = 0; i < 8; i++)
			t.func_78377_a(((i & 1) == 0 ? posX1 : posX2) * scale, ((i & 2) == 0 ? posY1 : posY2) * scale, ((i & 4) == 0 ? posZ1 : posZ2) * scale);
		t.func_78381_a();
	}
}
