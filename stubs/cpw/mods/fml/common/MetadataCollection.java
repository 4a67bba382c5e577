// Stand-in for FML 1.7.10's MetadataCollection (the host can't be had here): mcmod.info data; here empty unless read from a stream.
package cpw.mods.fml.common;

import java.io.InputStream;

public class MetadataCollection {
	public final String sourceName;

	private MetadataCollection(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * Ignores stream; FML parses mcmod.info from it.
	 */
	public static MetadataCollection from(InputStream stream, String sourceName) {
		return new MetadataCollection(sourceName);
	}
}
