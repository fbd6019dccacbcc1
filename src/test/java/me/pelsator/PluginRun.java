package me.pelsator;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

/**
 * One run of a server with the plugin loaded from plugin.yml and enabled, as the host does it, and
 * the player Steve online. The cached totals are cleared first, as a restart clears them.
 */
class PluginRun {

	final File dataFolder;
	final Server server = new Server();
	final Plugin plugin;
	final Player steve = server.addPlayer("Steve");
	final World world = steve.getWorld();

	PluginRun(File pluginsFolder) throws Exception {
		for (Map<String, Double> points : Arrays.asList(JobEvents.hoePoints, JobEvents.pickaxePoints, JobEvents.shovelPoints,
				JobEvents.axePoints, JobEvents.fishingPoints, JobEvents.weaponPoints, JobEvents.armorPoints)) {
			points.clear();
		}
		dataFolder = new File(pluginsFolder, "UpgradeableTools");
		plugin = server.getPluginManager().loadPlugin(pluginsFolder);
		server.getPluginManager().enablePlugin(plugin);
	}

	void fire(Event event) {
		server.getPluginManager().callEvent(event);
	}

	double value(String path) {
		return plugin.getConfig().getDouble(path);
	}

	Block place(int x, int y, int z, Material type) {
		Block block = world.getBlockAt(x, y, z);
		block.setType(type);
		return block;
	}

	/** Disables the plugin and reads Steve's stored total of that type. */
	double storedAfterDisable(String type) {
		server.getPluginManager().disablePlugin(plugin);
		return YamlConfiguration.loadConfiguration(new File(dataFolder, "playerdata.yml"))
				.getDouble(steve.getUniqueId() + "." + type + "Points", -1);
	}
}
