/*
 * Watches player chat for words listed as wrong spellings in the config and announces their
 * correct forms. Each space-separated word is compared, ignoring case, against the
 * semicolon-separated wrong spellings of every entry from 0 up to the configured count. Each
 * correct word is collected once, prefixed with the correction symbol. One tick later the
 * collected text is broadcast after the chat name, but only if something matched. Players with
 * dictionary.ignore are skipped.
 */
package valriTia.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Chat implements Listener{
	public Config config;
	public Chat(Config con){
		config=con;
	}
	public static String convertSimple(int i)
	{return i+"";}
	@EventHandler
	public void onChat(PlayerChatEvent e){
		if(Bukkit.getPlayer(e.getPlayer().getName()).hasPermission("dictionary.ignore"))return;
		boolean gefunden=false;
		List<String> msg = Arrays.asList(e.getMessage().split(" "));
		ArrayList<String> vorhanden = new ArrayList<>();
		String vb="";
		for(int i= 0; i<msg.size(); i++){
			for(int y=0; y<config.getAnzahl(); y++){
				// Entries are read by string index, e.g. y=0 reads word.0.wrong; a value like
				// "teh;hte" gives two spellings to test.
				List<String>falsch = Arrays.asList(config.getFalsch(convertSimple(y)).split(";"));
				for(int z=0;z<falsch.size();z++){
					// The empty check stops blank tokens (from double spaces or unfilled entries)
					// matching each other; vorhanden keeps "teh hte" from yielding "*the *the".
					if(!falsch.get(z).isEmpty()&&msg.get(i).compareToIgnoreCase(falsch.get(z))==0&&!vorhanden.contains(config.getRichtig(convertSimple(y)))){
						vb+=config.getVBZeichen()+config.getRichtig(convertSimple(y))+" ";
						vorhanden.add(config.getRichtig(convertSimple(y)));
						gefunden=true;
					}
				}
			}
		}
		final boolean fehlerGefunden = gefunden;
		final String vbb=vb;
		// The broadcast runs as a synchronous task one tick after the event, on the plugin looked
		// up by the name Dictionary.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("Dictionary"), new Runnable() {
			@Override
			public void run() {
				if(fehlerGefunden)
				Bukkit.broadcastMessage(config.getVBName() + " "+ vbb);
				
			}
		}, 1);
	}
}
