// Stand-in for the Bukkit API: the host, with its console, online players, one world and commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Becomes the server that {@link Bukkit} hands out. */
	public Server() {
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** The online player of that name, ignoring case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** Stand-in: a player of that name joins the world. */
	public Player addPlayer(String name) {
		Player player = new Player(name, world);
		players.put(name.toLowerCase(), player);
		return player;
	}

	/** Stand-in: makes a command reachable by its name and each of its aliases. */
	public void register(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
		for (String alias : command.getAliases()) {
			commands.put(alias.toLowerCase(), command);
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line such as "uta addbalance pickaxe Steve 10"; false when no command has that label. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
