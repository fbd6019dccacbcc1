// Stand-in for the Bukkit API: a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
	private final List<String> aliases;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases, String usage) {
		super(name);
		this.aliases = aliases;
		this.usage = usage;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender gets the usage with its label in place of {@code <command>}. */
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!executor.onCommand(sender, this, commandLabel, args) && !usage.isEmpty()) {
			for (String line : usage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return true;
	}
}
