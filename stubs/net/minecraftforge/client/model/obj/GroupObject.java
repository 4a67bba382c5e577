// Stand-in for Forge 1.7.10's Wavefront GroupObject (the host can't be had here): a named group of an .obj model.
// No .obj file ships, so groups hold no faces and draw nothing.
package net.minecraftforge.client.model.obj;

public class GroupObject
{
	public String name;

	public GroupObject(String name)
	{
		this.name = name;
	}

	/**
	 * Forge's version draws the faces.
	 */
	public void render()
	{
	}
}
