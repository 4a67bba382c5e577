// Stand-in for FML 1.7.10's @SideOnly (the host can't be had here): here only a marker, both sides live in one process.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
	Side value();
}
