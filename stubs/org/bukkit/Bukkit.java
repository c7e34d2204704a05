/* Stand-in for the Bukkit API. */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Exact names only; Bukkit also accepts a case-insensitive prefix.
	 */
	public static CommandSender getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Server getPluginManager() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
