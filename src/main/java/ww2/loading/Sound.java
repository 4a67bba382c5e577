/*
 * Describes one sound entry; a positive soundAmount marks it as a multi-file sound with that many
 * numbered variants, anything else means a single file.
 */
package ww2.loading;

public class Sound 
{
	String name;
	String path;
	String category;
	boolean multiSound;
	int soundAmount = 0;
	
	public Sound(String name, String path, String category)
	{
		this(name, path, category, 0);
	}
	public Sound(String name, String path, String category, int soundAmount)
	{
		this.name = name;
		this.path = path;
		this.category = category;
		if(soundAmount > 0)
		{
			multiSound = true;
			this.soundAmount = soundAmount;
		}
	}
}
