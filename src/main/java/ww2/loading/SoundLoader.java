/*
 * Collects Sound entries, writes them as a sounds.json under Call to
 * Battle/WWIISoundLoader/assets/ww2 in WWII.mcDir, then registers the WWIISoundLoader folder as a
 * client resource source under the mod id ww2. addSounds, or other addSound calls, must run before
 * registerAllSounds, which writes only what the list holds at that moment.
 */
package ww2.loading;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.MetadataCollection;
import cpw.mods.fml.common.discovery.ContainerType;
import cpw.mods.fml.common.discovery.ModCandidate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import ww2.WWII;

public class SoundLoader 
{
	public static ArrayList<Sound> sounds = new ArrayList<Sound>();
	
	/**
	 * Names are compared ignoring case and the first entry wins, so a later Sound named "CLICK" is
	 * dropped silently.
	 */
	public static void addSound(Sound sound)
	{
		for(Sound s : sounds)
		{
			if(s.name.equalsIgnoreCase(sound.name))
			{
				return;
			}
		}
		
		sounds.add(sound);
	}

	public static void addSounds()
	{
		addSound(new Sound("click", "all/click", "player"));
		addSound(new Sound("loadBullet", "all/loadBullet", "player"));
		addSound(new Sound("sClip", "all/sClip", "player"));
		addSound(new Sound("sClipFall", "all/sClipFall", "player"));
		addSound(new Sound("revHammer", "all/revHammer", "player"));
		// A count of 2 makes the JSON list all/fireSelect1 and all/fireSelect2.
		addSound(new Sound("fireSelect", "all/fireSelect", "player", 2));
		addSound(new Sound("bayonet", "all/bayonet", "player"));
		addSound(new Sound("melee", "all/melee", "player"));
		addSound(new Sound("bipodDeploy", "all/bipodDeploy", "player"));
		addSound(new Sound("bipodRetract", "all/bipodRetract", "player"));
		addSound(new Sound("explode", "all/explode", "player"));
		addSound(new Sound("pinPull", "all/pinPull", "player"));
		addSound(new Sound("satchelPull", "all/satchelPull", "player"));
		
		addSound(new Sound("bulletfly", "bullet/bulletfly", "player", 8));
		addSound(new Sound("bounce", "bullet/bounce", "player", 5));

		addSound(new Sound("revov1drop", "all/revov1drop", "player"));
		addSound(new Sound("revov2drop", "all/revov2drop", "player"));
		addSound(new Sound("revov3drop", "all/revov3drop", "player"));
		addSound(new Sound("revov4drop", "all/revov4drop", "player"));
		addSound(new Sound("revov5drop", "all/revov5drop", "player"));
		addSound(new Sound("revov6drop", "all/revov6drop", "player"));

		//Zombie sounds
		addSound(new Sound("zsay", "zombie/say", "hostile", 6));
		addSound(new Sound("zhurt", "zombie/hurt", "hostile", 4));
        addSound(new Sound("zdeath", "zombie/death", "hostile", 4));
        
        addSound(new Sound("triggerPull", "all/trigger/triggerPull", "player", 7));
        addSound(new Sound("dryFire", "all/trigger/dryFire", "player"));
		
		addSound(new Sound("garandPing", "garand/garandPing", "player"));
		addSound(new Sound("kar98FireSuppress", "kar98/kar98FireSuppress", "player"));
		addSound(new Sound("stenFireSuppress", "sten/stenFireSuppress", "player"));
	}
	
	
	//Writes all sounds into an external sounds.json, creating the file if it doesn't exist
	public static void registerAllSounds()
	{
		try
		{
			// Folders are created before the file so createNewFile and the writer have a parent.
			File folder = new File(WWII.mcDir,"Call to Battle/WWIISoundLoader/assets/ww2");
			
			if(!folder.exists())
			{
				folder.mkdirs();
			}

			File file = new File(WWII.mcDir, "Call to Battle/WWIISoundLoader/assets/ww2/sounds.json");
			if(!file.exists())
			{
				file.createNewFile();
			}
			
			// FileWriter replaces any earlier contents, so the file is rebuilt from the list on
			// every call.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			
			writer.write("{"); writer.newLine();
			
			for(int i = 0; i < sounds.size(); i++)
			{
				Sound sound = sounds.get(i);
				if(sound.multiSound)
				{
					writer.write("    "
							+ "\"" + sound.name + "\"" 
							+ ": {" 
							+ "\"" + "category" + "\":" 
							+ "\"" + sound.category + "\"," 
							+ "\"" + "sounds" + "\": [");
					
					// Variants are numbered from 1 to soundAmount, e.g. bulletfly with 8 yields
					// "bullet/bulletfly1" through "bullet/bulletfly8", comma-separated with none
					// after the last.
					for(int s = 1; s < sound.soundAmount+1; s++)
					{
						writer.write("\"" + sound.path + s + "\"");
						if(s != sound.soundAmount)
						{
							writer.write(", ");
						}
					}
					writer.write("]}");
				}
				else
				{
					// Single-file sounds get one object holding the path under "name" plus the
					// stream entry.
					writer.write("    "
							+ "\"" + sound.name + "\"" 
							+ ": {"
							+ "\"" + "category" + "\":" 
							+ "\"" + sound.category + "\"," 
							+ "\"" + "sounds" + "\": [{"
							+ "\"" + "name" + "\": \"" + sound.path + "\","
							+ "\"" + "stream:\": false}]}");
				}
				
				//Adds a comma, except after the last sound
				if(i != sounds.size() - 1) writer.append(",");
				writer.newLine();
			}
			writer.write("}"); writer.newLine();
			writer.close();
		}
		catch(Exception e)
		{
			// Any failure while creating or writing the file lands here; the message is printed
			// and the registration below still runs.
			System.out.print("Call to Battle: Failed to create external sounds.json for easier sound registry, the WWII guns will have no sounds =(");
		}
		
		//Registers the external folder as a resource source so the generated sounds.json is loaded
		File loadDir = new File(WWII.mcDir, "Call to Battle/WWIISoundLoader");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("modid", "ww2");
		map.put("name", "Call to Battle External sounds.json loader");
		map.put("version", "1.0");

		// The container uses loadDir as both source and root of a directory candidate, with the
		// modid, name and version from the map.
		FMLModContainer container = new FMLModContainer("ww2.WWII", new ModCandidate(loadDir, loadDir, ContainerType.DIR), map);
		container.bindMetadata(MetadataCollection.from(null, ""));
		FMLClientHandler.instance().addModAsResource(container);
	}
}
