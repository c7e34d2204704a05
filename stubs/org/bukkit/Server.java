/* Stand-in for the Bukkit server: loads the plug-in and takes console lines (see the README). */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, CommandSender> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	public JavaPlugin plugin;
	private long ticks;

	public Server() {
		Bukkit.server = this;
	}

	public JavaPlugin load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.onEnable();
		return plugin;
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public CommandSender getPlayer(String name) {
		return players.get(name);
	}

	public JavaPlugin getPlugin(String name) {
		return plugin.getDescription().getName().equals(name) ? plugin : null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		tasks.add(Map.entry(ticks + delay, task));
	}

	public void tick() {
		ticks++;
		for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
			if (task.getKey() <= ticks && tasks.remove(task)) {
				task.getValue().run();
			}
		}
	}

	/**
	 * Reaches every player; Bukkit sends only to holders of bukkit.broadcast.user.
	 */
	public void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public CommandSender join(String name, String... permissions) {
		players.put(name, new CommandSender(name, permissions));
		return players.get(name);
	}

	/**
	 * Unlike Bukkit, the permission and aliases in plugin.yml are not checked.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Map<String, Object> command = plugin.getDescription().getCommands().get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.get("usage").toString().replace("<command>", words[0]));
		}
	}

	/**
	 * Handlers run without priority or cancelling, and the line is always broadcast; Bukkit orders
	 * handlers by priority and drops cancelled chat.
	 */
	public void chat(CommandSender player, String message) throws Exception {
		if (message.startsWith("/")) {
			dispatch(player, message.substring(1));
			return;
		}
		PlayerChatEvent event = new PlayerChatEvent(player, message);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		broadcastMessage("<" + player.getName() + "> " + message);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.equals("stop"); server.tick()) {
			String[] words = line.split(" ");
			int colon = line.indexOf(": ");
			CommandSender player = colon > 0 ? server.players.get(line.substring(0, colon)) : null;
			if (words[0].equals("join")) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if (player != null) {
				server.chat(player, line.substring(colon + 2));
			} else {
				server.dispatch(server.console, line);
			}
		}
		server.plugin.onDisable();
	}
}
