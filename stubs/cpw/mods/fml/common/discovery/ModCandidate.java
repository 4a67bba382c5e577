// Stand-in for FML 1.7.10's ModCandidate (the host can't be had here): a mod source (folder or jar) found by the loader.
package cpw.mods.fml.common.discovery;

import java.io.File;

public class ModCandidate {
	private final File modContainer;

	/**
	 * Keeps modContainer only; FML keeps all.
	 */
	public ModCandidate(File classPathRoot, File modContainer, ContainerType sourceType) {
		this.modContainer = modContainer;
	}

	public File getModContainer() {
		return modContainer;
	}
}
