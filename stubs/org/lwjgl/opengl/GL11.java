// Stand-in for LWJGL 2's GL11 (no native display here): calls draw nothing but keep the state the code reads back.
package org.lwjgl.opengl;

import java.nio.IntBuffer;

public class GL11
{
	public static final int GL_CURRENT_BIT = 0x1, GL_POLYGON_BIT = 0x8, GL_VIEWPORT_BIT = 0x800, GL_ENABLE_BIT = 0x2000, GL_TEXTURE_BIT = 0x40000;
	public static final int GL_INT = 0x1404, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303, GL_CULL_FACE = 0xB44, GL_LIGHTING = 0xB50;
	public static final int GL_COLOR_MATERIAL = 0xB57, GL_NORMALIZE = 0xBA1, GL_BLEND = 0xBE2, GL_TEXTURE_2D = 0xDE1, GL_DEPTH_COMPONENT = 0x1902;
	public static final int GL_RGBA = 0x1908, GL_RGB8 = 0x8051, GL_NEAREST = 0x2600, GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801;

	/** Matrix stack depth (push minus pop): the host can check that a frame leaves it at 0. */
	public static int matrixDepth;
	/** The x/y part of the current matrix (translation and scale; rotations ignored), so drawn text gets screen positions. */
	public static float tx, ty, sx = 1, sy = 1;
	private static final java.util.ArrayDeque<float[]> stack = new java.util.ArrayDeque<float[]>();
	public static int nextList = 1, nextTexture = 1;
	/** List being compiled (0 = none) and the last texture bound. */
	public static int compiling, boundTexture;

	public static void glPushMatrix() { matrixDepth++; stack.push(new float[] {tx, ty, sx, sy}); }
	public static void glPopMatrix()
	{
		matrixDepth--;
		// An empty stack resets to identity here and leaves matrixDepth negative, where GL keeps
		// the matrix and raises GL_STACK_UNDERFLOW.
		float[] m = stack.isEmpty() ? new float[] {0, 0, 1, 1} : stack.pop();
		tx = m[0]; ty = m[1]; sx = m[2]; sy = m[3];
	}
	public static void glPushAttrib(int mask) {}
	public static void glPopAttrib() {}
	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glColor4d(double r, double g, double b, double a) {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) { sx *= x; sy *= y; }
	public static void glTranslatef(float x, float y, float z) { tx += x * sx; ty += y * sy; }
	public static void glTranslated(double x, double y, double z) { glTranslatef((float) x, (float) y, (float) z); }
	public static void glNormal3f(float x, float y, float z) {}
	public static void glBlendFunc(int s, int d) {}
	public static void glAlphaFunc(int f, float ref) {}
	public static void glDepthMask(boolean flag) {}
	/**
	 * A range of 0 still returns a fresh name here, while GL returns 0 and makes no list.
	 */
	public static int glGenLists(int range) { int id = nextList; nextList += range; return id; }
	public static void glNewList(int list, int mode) { compiling = list; }
	public static void glEndList() { compiling = 0; }
	public static void glCallList(int list) {}
	public static int glGenTextures() { return nextTexture++; }
	public static void glBindTexture(int target, int texture) { boundTexture = texture; }
	public static void glTexParameteri(int target, int name, int param) {}
	public static void glTexImage2D(int target, int level, int internal, int w, int h, int border, int format, int type, IntBuffer pixels) {}
}
