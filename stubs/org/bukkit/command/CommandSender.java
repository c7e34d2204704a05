/* Stand-in for the Bukkit API. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final List<String> permissions;

	// The console (null permissions) holds every permission.
	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions == null ? null : Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only listed names count; Bukkit also applies each permission's default.
	 */
	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(permissions == null ? message : "[" + name + "] " + message);
	}
}
