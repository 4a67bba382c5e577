// Stand-in for Minecraft 1.7.10's TextureManager (the host can't be had here): only what the ww2 mod calls.
// No image is read: each location gets a GL texture id the first time it is used.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class TextureManager
{
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	/** bindTexture */
	public void func_110577_a(ResourceLocation location)
	{
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, func_110581_b(location));
	}

	/** getTexture: the location's texture id. */
	public int func_110581_b(ResourceLocation location)
	{
		// Unlike Minecraft's, which returns a texture object or null, this makes and returns an
		// int id.
		Integer id = ids.get(location.toString());
		if (id == null) ids.put(location.toString(), id = GL11.glGenTextures());
		return id;
	}
}
