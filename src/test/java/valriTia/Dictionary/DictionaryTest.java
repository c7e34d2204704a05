/*
 * Runs the Dictionary plug-in on the stub Server and checks the lines each sender receives. setUp
 * deletes the config and builds a new Server, which becomes Bukkit's static server. load() then
 * creates and enables the plug-in named in plugin.yml. Tests either chat (a leading / makes a
 * command) or dispatch commands, and spelling corrections appear only after tick().
 */
package valriTia.Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class DictionaryTest {
	static final File FILE = new File("plugins/Dictionary/config.yml");
	/**
	 * countUse 2 with entries 0 and 1; misspellings are split by ;, so teh and hte both map to
	 * the.
	 */
	static final String WORDS = "word:\n  countUse: 2\n  0:\n    word: the\n    wrong: teh;hte\n  1:\n    word: receive\n    wrong: recieve\n";
	static final String DENIED = "You don't have permissions to use this command!", USAGE = "/dic [help|reload|say <words;...>]";
	Server server;
	CommandSender console;

	@Before
	public void setUp() throws Exception {
		FILE.delete();
		// Files.writeString, here and in the stub save, makes no folders, so plugins/Dictionary
		// must exist.
		FILE.getParentFile().mkdirs();
		server = new Server();
		console = server.getConsoleSender();
	}

	/**
	 * Sizes must match, then each line is checked only by its end, ignoring any leading text.
	 */
	static void assertEnds(List<String> received, String... ends) {
		assertEquals(received.toString(), ends.length, received.size());
		for (int i = 0; i < ends.length; i++) {
			assertTrue(received.get(i), received.get(i).endsWith(ends[i]));
		}
	}

	@Test
	public void enableWritesDefaultsKeepsValuesAndDisables() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		server.load().onDisable();
		System.setOut(stdout);
		assertEquals("[Dictionary] Sucsessfully enabled\n[Dictionary] Version 1.0 by [valriTia].\n[Dictionary] Sucsessfully disabled\n", out.toString());
		FileConfiguration config = new YamlConfiguration();
		config.load(FILE);
		// Defaults written on first enable: chat name [Dictionary]:, symbol *, addNew 5, countUse
		// 1.
		assertEquals("[Dictionary]: * 5 1 ", config.getString("Chat.chatName") + " " + config.getString("Chat.correction symbol") + " "
				+ config.getInt("word.addNew") + " " + config.getInt("word.countUse") + " " + config.getString("word.5.wrong"));
		Files.writeString(FILE.toPath(), WORDS);
		// A fresh Server is needed because the stub JavaPlugin constructor throws once a server
		// holds a plugin. Re-enabling must keep countUse 2.
		new Server().load();
		config.load(FILE);
		assertEquals("2 ", config.getInt("word.countUse") + " " + config.getString("word.2.word"));
	}

	@Test
	public void chatCorrectsListedMisspellingsOnceOneTickLater() throws Exception {
		Files.writeString(FILE.toPath(), WORDS);
		server.load();
		CommandSender alex = server.join("Alex");
		server.chat(alex, "Teh cat hte recieve");
		server.chat(alex, "the receive");
		server.chat(server.join("Bo", "dictionary.ignore"), "teh");
		// Only the three chat lines so far: the correction waits for the next tick.
		assertEquals(3, alex.received.size());
		server.tick();
		// Teh and hte both become the, listed once; Bo holds dictionary.ignore, so his teh goes
		// uncorrected.
		assertEnds(alex.received, "<Alex> Teh cat hte recieve", "<Alex> the receive", "<Bo> teh", "[Dictionary]: *the *receive ");
	}

	@Test
	public void sayBroadcastsOnlyWithPermission() throws Exception {
		server.load();
		CommandSender bo = server.join("Bo");
		server.chat(bo, "/dic say teh;recieve");
		server.chat(server.join("Alex", "dictionary.say"), "/dic say teh;recieve");
		// Bo is refused and onCommand returns false, so the usage follows. Alex's say reaches
		// everyone, with the words marked but not corrected.
		assertEnds(bo.received, DENIED, USAGE, "[Dictionary]: *teh *recieve  ");
		assertEnds(console.received, "[Dictionary]: *teh *recieve  ");
	}

	@Test
	public void helpListsTheCommandsTheSenderMayUse() throws Exception {
		server.load();
		CommandSender alex = server.join("Alex", "dictionary.help"), bo = server.join("Bo");
		server.dispatch(console, "dic help");
		server.dispatch(alex, "dic help");
		server.dispatch(bo, "dic help");
		String help = "1\u00a7a]\u00a77 /dic help: Prints you the commands of this plugin";
		// The console holds every permission, so it also sees the reload line, which Alex lacks.
		assertEnds(console.received, "Command List ---------", help, "2\u00a7a]\u00a77 /dic reload: Reloads the plugin.");
		assertEnds(alex.received, "Command List ---------", help);
		assertEnds(bo.received, DENIED, USAGE);
	}

	@Test
	public void reloadReadsTheEditedFileOnlyWithPermission() throws Exception {
		server.load();
		Files.writeString(FILE.toPath(), WORDS);
		CommandSender alex = server.join("Alex");
		server.chat(alex, "/dic reload");
		server.dispatch(console, "dic reload");
		server.chat(alex, "teh");
		server.tick();
		assertEnds(alex.received, DENIED, USAGE, "<Alex> teh", "[Dictionary]: *the ");
		// Only the first console line is checked, since the console also gets the later broadcast
		// <Alex> teh.
		assertTrue(console.received.get(0).endsWith("Plugin Reloaded !"));
	}

	@Test
	public void dicWithoutOrWithUnknownArgumentGivesHintAndUsage() throws Exception {
		server.load();
		server.dispatch(console, "dic");
		server.dispatch(console, "dic foo");
		String hint = "If you need help with the commands type '/dic help'.";
		assertEnds(console.received, hint, USAGE, hint, USAGE);
	}
}
