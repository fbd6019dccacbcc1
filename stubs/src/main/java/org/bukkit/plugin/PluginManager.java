// Stand-in for the Bukkit API: loads, enables and disables plugins and calls their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Server server;
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<Listener, Plugin>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Stand-in: reads the plugin.yml on the class path instead of a jar, creates its main class with its data
	 * folder in the given plugins folder, and registers the commands it declares.
	 */
	@SuppressWarnings("unchecked")
	public Plugin loadPlugin(File pluginsFolder) throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Object aliases = command.getValue().get("aliases");
			Object usage = command.getValue().get("usage");
			server.register(new PluginCommand(command.getKey(), aliases == null ? Collections.<String>emptyList() : (List<String>) aliases,
					usage == null ? "" : (String) usage));
		}
		plugins.add(plugin);
		return plugin;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/** Also drops the plugin's listeners, so that a later enable registers them once. */
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		listeners.values().removeAll(Collections.singleton(plugin));
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Calls, in registration order, each listener's @EventHandler methods that take this event, but not those that ignore it once cancelled; a handler's exception is thrown on. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<Listener>(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)
						&& !(method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException("Could not pass event " + event.getClass().getSimpleName(), e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
