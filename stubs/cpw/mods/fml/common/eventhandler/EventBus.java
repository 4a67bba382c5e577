// Stand-in for FML 1.7.10's EventBus (the host can't be had here): register(obj) finds its @SubscribeEvent methods,
// post(event) calls those whose parameter type the event is, by priority then registration order.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
	private static class Listener {
		final Object owner;
		final Method method;
		final SubscribeEvent sub;

		Listener(Object owner, Method method, SubscribeEvent sub) {
			this.owner = owner;
			this.method = method;
			this.sub = sub;
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();

	public void register(Object target) {
		for (Listener l : listeners)
			if (l.owner == target) return;
		Set<String> seen = new HashSet<String>();
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			// Takes private methods too; FML only finds public ones.
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				// Skips a method with the wrong parameters; FML throws IllegalArgumentException
				// for it.
				if (sub == null || m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
				if (!seen.add(m.getName() + m.getParameterTypes()[0].getName())) continue;
				m.setAccessible(true);
				Listener l = new Listener(target, m, sub);
				int i = listeners.size();
				while (i > 0 && listeners.get(i - 1).sub.priority().ordinal() > sub.priority().ordinal()) i--;
				listeners.add(i, l);
			}
		}
	}

	public void unregister(Object target) {
		for (int i = listeners.size() - 1; i >= 0; i--)
			if (listeners.get(i).owner == target) listeners.remove(i);
	}

	public boolean post(Event event) {
		for (Listener l : new ArrayList<Listener>(listeners)) {
			if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
			if (event.isCanceled() && !l.sub.receiveCanceled()) continue;
			try {
				l.method.invoke(l.owner, event);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof RuntimeException) throw (RuntimeException) t;
				if (t instanceof Error) throw (Error) t;
				throw new RuntimeException(t);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
