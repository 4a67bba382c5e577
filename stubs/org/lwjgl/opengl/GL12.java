// Stand-in for LWJGL 2's GL12 (no native display here): only what the ww2 mod calls.
package org.lwjgl.opengl;

public class GL12
{
	public static final int GL_RESCALE_NORMAL = 0x803A;
}
