package me.pelsator;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The player data file, playerdata.yml in the plugin's data folder, where point totals are stored
 * under "<uuid>.<Type>Points". Commands and JobEvents extend it to read stored totals.
 */
public class ConfigManager {

	private UpgradeableTools plugin = UpgradeableTools.getPlugin(UpgradeableTools.class);

	protected FileConfiguration fileConfig;
	private File file;

	/**
	 * Makes the data folder and the player data file when missing, then loads the file into
	 * fileConfig.
	 */
	public void setup() {

		if (!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdirs();
		}

		file = new File(plugin.getDataFolder(), "playerdata.yml");

		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "UpgradeableTools: Could not create playerdata.yml");
			}
		}

		fileConfig = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getPlayerData() {
		return fileConfig;
	}

	public void savePlayerData() {

		try {
			fileConfig.save(file);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "UpgradeableTools: Could not save playerdata.yml");
		}
	}
}
