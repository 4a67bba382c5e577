// Stand-in for FML 1.7.10's FMLModContainer (the host can't be had here): a mod's class name, source and descriptor.
package cpw.mods.fml.common;

import java.io.File;
import java.util.Map;

import cpw.mods.fml.common.discovery.ModCandidate;

public class FMLModContainer {
	private final String className;
	private final ModCandidate candidate;
	private final Map<String, Object> descriptor;
	private MetadataCollection metadata;

	public FMLModContainer(String className, ModCandidate container, Map<String, Object> modDescriptor) {
		this.className = className;
		this.candidate = container;
		this.descriptor = modDescriptor;
	}

	public void bindMetadata(MetadataCollection mc) {
		metadata = mc;
	}

	public String getModId() {
		return (String) descriptor.get("modid");
	}

	public File getSource() {
		return candidate.getModContainer();
	}
}
