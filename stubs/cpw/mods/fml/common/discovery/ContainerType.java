// Stand-in for FML 1.7.10's ContainerType (the host can't be had here).
package cpw.mods.fml.common.discovery;

public enum ContainerType {
	JAR, DIR
}
