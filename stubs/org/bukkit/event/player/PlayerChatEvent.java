/* Stand-in for the Bukkit API. */
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

/**
 * Cannot be cancelled or edited here.
 */
public class PlayerChatEvent {
	private final CommandSender player;
	private final String message;

	public PlayerChatEvent(CommandSender player, String message) {
		this.player = player;
		this.message = message;
	}

	public CommandSender getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}
}
