// Stand-in for LWJGL 2's ARBFramebufferObject (no native display here): keeps the bound framebuffer.
package org.lwjgl.opengl;

public class ARBFramebufferObject
{
	public static final int GL_DRAW_FRAMEBUFFER = 0x8CA9, GL_COLOR_ATTACHMENT0 = 0x8CE0, GL_DEPTH_ATTACHMENT = 0x8D00;
	public static int boundFramebuffer;

	public static void glBindFramebuffer(int target, int framebuffer) { boundFramebuffer = framebuffer; }
	/**
	 * Does nothing, unlike GL, which attaches the texture.
	 */
	public static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {}
}
