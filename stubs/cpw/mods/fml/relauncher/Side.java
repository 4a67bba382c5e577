// Stand-in for FML 1.7.10's Side (the host can't be had here).
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
