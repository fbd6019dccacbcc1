// Stand-in for the Bukkit API: a configuration's options.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/** Does nothing here: in the API it matters when a plugin saves its config, which this plugin never does. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
