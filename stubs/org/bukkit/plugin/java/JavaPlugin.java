/* Stand-in for the Bukkit API. */
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final FileConfiguration config = new YamlConfiguration();
	public PluginDescriptionFile description;

	public JavaPlugin() {
		if (Bukkit.getServer().plugin != null) {
			throw new IllegalStateException("Plugin already initialized!");
		}
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Starts empty and never reads config.yml; Bukkit loads it on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
