// Stand-in for Minecraft 1.7.10's ICommandSender (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	void func_145747_a(IChatComponent message);

	boolean func_70003_b(int level, String command);

	World func_130014_f_();
}
