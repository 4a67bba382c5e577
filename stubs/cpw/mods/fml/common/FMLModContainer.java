// Stand-in for FML 1.7.10's FMLModContainer (the host can't be had here): a mod's source (its descriptor is not kept).
package cpw.mods.fml.common;

import java.io.File;
import java.util.Map;

import cpw.mods.fml.common.discovery.ModCandidate;

public class FMLModContainer {
	private final ModCandidate candidate;
	private MetadataCollection metadata;

	/**
	 * Drops className too, which FML keeps for loading.
	 */
	public FMLModContainer(String className, ModCandidate container, Map<String, Object> modDescriptor) {
		this.candidate = container;
	}

	public void bindMetadata(MetadataCollection mc) {
		metadata = mc;
	}

	public File getSource() {
		return candidate.getModContainer();
	}
}
