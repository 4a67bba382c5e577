// Stand-in for Minecraft 1.7.10's CommandBase (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand
{
	public int func_82362_a()
	{
		return 4;
	}

	public List func_71514_a()
	{
		return null;
	}

	public boolean func_71519_b(ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return null;
	}

	/** The choices that start with the last argument (ignoring case). */
	public static List func_71530_a(String[] args, String... choices)
	{
		String last = args[args.length - 1];
		List<String> out = new ArrayList<String>();
		for (String c : choices)
			if (c.regionMatches(true, 0, last, 0, last.length()))
				out.add(c);
		return out;
	}

	public int compareTo(Object o)
	{
		return func_71517_b().compareTo(((ICommand) o).func_71517_b());
	}
}
