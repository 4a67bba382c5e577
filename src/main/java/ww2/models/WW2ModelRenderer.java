/*
 * Stores each box as eight explicit corner points plus its size. On draw, every box becomes six
 * textured quads through the Tessellator, inside a pushed GL matrix moved to the part's rotation
 * point and angles. Children are drawn afterwards inside that same matrix, so they inherit the
 * parent's placement. Texture coordinates come from the part's texture offset and each box's size,
 * divided by the part's own texture size.
 */
package ww2.models;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Model part with float-sized boxes and shapes (boxes whose eight corners are each moved by their
 * own offset). It keeps its own texture size, which may be 1 (texture coordinates in model units,
 * so a face one unit across shows the texture once) or negative (mirrored picture), can be drawn at
 * full light, and draws its children inside its own position and rotation.
 */
public class WW2ModelRenderer extends ModelRenderer
{
	public float textureSizeX;
	public float textureSizeY;
	/**
	 * When set, every vertex of this part is drawn at full light.
	 */
	public boolean bright;
	private int texU;
	private int texV;
	/**
	 * Rows 0-7 are the corners of a shape, row 8 its size. Corner i lies on the high x side when
	 * bit 0 of i is set, on the high y side for bit 1 and on the high z side for bit 2.
	 */
	private List<float[][]> shapes = new ArrayList<float[][]>();
	private List<WW2ModelRenderer> children = new ArrayList<WW2ModelRenderer>();

	/**
	 * Corners of each face and their texture rectangle, in box sizes: {corners a, b, c, d},
	 * {u0 in depths, u0 in widths, v0 in depths, v0 in heights, width along u: 0 w / 1 d,
	 * height along v: 0 h / 1 d}.
	 */
	private static final int[][][] FACES = {
		{{1, 0, 2, 3}, {1, 0, 1, 0, 0, 0}},
		{{4, 5, 7, 6}, {2, 1, 1, 0, 0, 0}},
		{{0, 4, 6, 2}, {0, 0, 1, 0, 1, 0}},
		{{5, 1, 3, 7}, {1, 1, 1, 0, 1, 0}},
		{{5, 4, 0, 1}, {1, 0, 0, 0, 0, 1}},
		{{3, 2, 6, 7}, {1, 1, 0, 0, 0, 1}}
	};

	public WW2ModelRenderer(ModelBase model, int texU, int texV)
	{
		super(model, texU, texV);
		this.texU = texU;
		this.texV = texV;
		// Copied from the model at construction, so the model's texture size must already be set;
		// setTextureSize changes it afterwards.
		this.textureSizeX = model.field_78090_t;
		this.textureSizeY = model.field_78089_u;
	}

	public void addBox(float x, float y, float z, float w, float h, float d)
	{
		// All-zero offsets leave every corner where the plain box puts it.
		this.addShape(x, y, z, new float[8][3], w, h, d);
	}

	/**
	 * A box of size w, h, d at x, y, z whose corner i is moved by corners[i].
	 */
	public void addShape(float x, float y, float z, float[][] corners, double w, double h, double d)
	{
		float[][] shape = new float[9][];
		for (int i = 0; i < 8; ++i)
		{
			// The bits of i pick the far side on each axis: corner 7 is x + w, y + h, z + d plus
			// its offset, and corner 0 is x, y, z plus its offset.
			shape[i] = new float[] {x + ((i & 1) != 0 ? (float) w : 0.0F) + corners[i][0],
					y + ((i & 2) != 0 ? (float) h : 0.0F) + corners[i][1],
					z + ((i & 4) != 0 ? (float) d : 0.0F) + corners[i][2]};
		}
		shape[8] = new float[] {(float) w, (float) h, (float) d};
		this.shapes.add(shape);
	}

	public void setRotation(float x, float y, float z)
	{
		this.field_78795_f = x;
		this.field_78796_g = y;
		this.field_78808_h = z;
	}

	public void setTextureSize(int w, int h)
	{
		this.textureSizeX = w;
		this.textureSizeY = h;
	}

	public void addChild(WW2ModelRenderer child)
	{
		this.children.add(child);
	}

	@Override
	public void func_78785_a(float scale)
	{
		this.render(scale, true);
	}

	/**
	 * Draws the shapes at the rotation point and angles, and the children too when withChildren
	 * is set.
	 */
	public void render(float scale, boolean withChildren)
	{
		GL11.glPushMatrix();
		// Moves and turns the GL matrix to this part's rotation point and angles, so the corners
		// below stay in part units.
		this.func_78794_c(scale);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		if (this.bright)
		{
			// sky and block light both 15
			tessellator.func_78380_c(15728880);
		}
		for (float[][] shape : this.shapes)
		{
			float[] size = shape[8];
			for (int[][] face : FACES)
			{
				int[] c = face[0];
				int[] t = face[1];
				// For the 4 by 12 by 4 arm box at 40, 16, face 0 gives u 44 to 48 and v 20 to 32,
				// which is 0.6875 to 0.75 and 0.625 to 1 on a 64 by 32 texture.
				float u0 = this.texU + t[0] * size[2] + t[1] * size[0];
				float v0 = this.texV + t[2] * size[2] + t[3] * size[1];
				float u1 = u0 + (t[4] == 0 ? size[0] : size[2]);
				float v1 = v0 + (t[5] == 0 ? size[1] : size[2]);
				// Mirroring swaps the left and right texture edges, so the picture flips across u.
				if (this.field_78809_i)
				{
					float u = u0;
					u0 = u1;
					u1 = u;
				}
				// A texture size of 1 leaves coordinates in model units, and a negative size
				// negates them.
				u0 /= this.textureSizeX;
				u1 /= this.textureSizeX;
				v0 /= this.textureSizeY;
				v1 /= this.textureSizeY;
				this.vertex(tessellator, shape[c[0]], u1, v0, scale);
				this.vertex(tessellator, shape[c[1]], u0, v0, scale);
				this.vertex(tessellator, shape[c[2]], u0, v1, scale);
				this.vertex(tessellator, shape[c[3]], u1, v1, scale);
			}
		}
		// Children are drawn after this batch ends, because each child starts a batch of its own.
		tessellator.func_78381_a();
		if (withChildren)
		{
			for (WW2ModelRenderer child : this.children)
			{
				child.render(scale, true);
			}
		}
		GL11.glPopMatrix();
	}

	private void vertex(Tessellator tessellator, float[] corner, float u, float v, float scale)
	{
		// Scale multiplies every corner, so an x of 4 at scale 0.0625 lands at 0.25.
		tessellator.func_78374_a(corner[0] * scale, corner[1] * scale, corner[2] * scale, u, v);
	}
}
