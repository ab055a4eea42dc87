// Stand-in of the Bukkit/Spigot server API: plugin manager: plugins, listeners, event dispatch (written from the callers in this repo).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginManager {
	private final Map<String, Plugin> PLUGINS = new LinkedHashMap<>();
	private final List<Object[]> HANDLERS = new ArrayList<>();

	public void addPlugin(Plugin pPlugin) {
		PLUGINS.put(pPlugin.getName().toLowerCase(), pPlugin);
	}

	public Plugin getPlugin(String pName) {
		return PLUGINS.get(pName.toLowerCase());
	}

	public Plugin[] getPlugins() {
		return PLUGINS.values().toArray(new Plugin[0]);
	}

	public boolean isPluginEnabled(String pName) {
		Plugin plugin = getPlugin(pName);
		return plugin != null && plugin.isEnabled();
	}

	public void registerEvents(Listener pListener, Plugin pPlugin) {
		Set<Method> methods = new LinkedHashSet<>(Arrays.asList(pListener.getClass().getMethods()));
		methods.addAll(Arrays.asList(pListener.getClass().getDeclaredMethods()));
		for (Method method : methods)
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				HANDLERS.add(new Object[]{pListener, method});
			}
	}

	/**
	 * Handlers run in the order they were registered. The EventHandler priority and
	 * ignoreCancelled settings that Bukkit honours are not read, and registerEvents ignores its
	 * plugin argument.
	 */
	public void callEvent(Event pEvent) {
		for (Object[] handler : new ArrayList<>(HANDLERS)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(pEvent))
				try {
					method.invoke(handler[0], pEvent);
				} catch (IllegalAccessException | InvocationTargetException e) {
					e.printStackTrace();
				}
		}
	}
}
