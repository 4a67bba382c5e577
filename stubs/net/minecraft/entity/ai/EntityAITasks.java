// Stand-in for Minecraft 1.7.10's EntityAITasks (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** Tasks by priority (lower first); a task runs while no running task of equal or better priority shares a mutex bit. */
public class EntityAITasks
{
	private static class Entry
	{
		final int priority;
		final EntityAIBase task;
		boolean running;

		Entry(int priority, EntityAIBase task)
		{
			this.priority = priority;
			this.task = task;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public void func_75776_a(int priority, EntityAIBase task)
	{
		int i = 0;
		while (i < entries.size() && entries.get(i).priority <= priority)
			i++;
		entries.add(i, new Entry(priority, task));
	}

	public void func_75774_a()
	{
		// Every idle task is tried each tick here; Minecraft tries them only every third tick and
		// otherwise checks just the running ones.
		for (Entry e : entries)
		{
			if (e.running)
			{
				if (!e.task.func_75253_b())
				{
					e.task.func_75251_c();
					e.running = false;
				}
			}
			else if (canRun(e) && e.task.func_75250_a())
			{
				for (Entry o : entries)
					if (o != e && o.running && (o.task.func_75247_h() & e.task.func_75247_h()) != 0)
					{
						o.task.func_75251_c();
						o.running = false;
					}
				e.task.func_75249_e();
				e.running = true;
			}
		}
		for (Entry e : new ArrayList<Entry>(entries))
			if (e.running)
				e.task.func_75246_d();
	}

	private boolean canRun(Entry e)
	{
		for (Entry o : entries)
			if (o != e && o.running && (o.task.func_75247_h() & e.task.func_75247_h()) != 0
					&& (o.priority <= e.priority || !o.task.func_75252_g()))
				return false;
		return true;
	}
}
