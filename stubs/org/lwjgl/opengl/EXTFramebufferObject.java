// Stand-in for LWJGL 2's EXTFramebufferObject (no native display here): hands out framebuffer names.
package org.lwjgl.opengl;

import java.nio.IntBuffer;

public class EXTFramebufferObject
{
	private static int next = 1;

	public static void glGenFramebuffersEXT(IntBuffer framebuffers)
	{
		for (int i = framebuffers.position(); i < framebuffers.limit(); i++) framebuffers.put(i, next++);
	}
}
