/*
 * Loads the plugin's YAML config and exposes the values the chat listener reads. load creates
 * plugins/Dictionary/config.yml if it is absent, loads it into the plugin's configuration, adds
 * defaults for any missing keys and blank word entries, and saves it back. The getters read that
 * shared configuration on every call, so values from a later load are seen at once.
 */
package valriTia.Dictionary;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
Main plugin;
/* Reads the config and loads it
* 
*/
FileConfiguration config;
ConsoleCommandSender console=Bukkit.getConsoleSender();
 public Config(Main main){
   load(main);
}
public String getVBName(){
	return config.getString("Chat.chatName");
}
/**
 * Upper bound (exclusive) of the word indexes scanned in chat; a missing key returns 0, so nothing
 * is scanned.
 */
public int getAnzahl(){
	return config.getInt("word.countUse");
}
/**
 * zahl is an index as text, so "3" reads word.3.word.
 */
public String getRichtig(String zahl){
	return config.getString("word."+zahl+".word");
}
/**
 * Returns the semicolon-separated wrong spellings for that index.
 */
public String getFalsch(String zahl){
	return config.getString("word."+zahl+".wrong");
}
public String getVBZeichen(){
	return config.getString("Chat.correction symbol");
}
 public void load(Main main) {
   try{
     plugin=main;
   try{
       File file = new File("plugins"+File.separator+"Dictionary");
       file.mkdirs();
       file = new File("plugins"+File.separator+"Dictionary"+File.separator+"config.yml");
       file.createNewFile();
       config=new YamlConfiguration();
       config.load(file);
       // From here on the plugin's own configuration object is used, loaded from the same file, so
       // reloads update what the getters return.
       config=plugin.getConfig();
       config.load("plugins"+File.separator+"Dictionary"+File.separator+"config.yml");
       if (!config.contains("Chat.chatName"))
       {
         config.set("Chat.chatName", "[Dictionary]:");
       }
       if (!config.contains("Chat.correction symbol")){
           config.set("Chat.correction symbol", "*");
       }
       if (!config.contains("word.addNew"))
       {
         config.set("word.addNew", 5);
       }
       if(!config.contains("word.countUse"))
       {
         config.set("word.countUse", 1);
       }
       if(!config.contains("word.0")){
    	   config.createSection("word.0");
    	   config.set("word.0.word", "");
    	   config.set("word.0.wrong","");
       }
       // The bound is inclusive: addNew 5 ensures entries word.0 through word.5, six in all;
       // existing entries are left untouched.
       for (int i=0; i<=config.getInt("word.addNew"); i++)
       {
    	   if (!config.contains("word." + i))
           {
           	config.createSection("word." + i);
			config.set("word." + i + ".word", "");
			config.set("word." + i + ".wrong","");
           }
       }
       // Writes back any defaults and blank entries added above.
       config.save(file);
    }catch(Exception e){
       e.printStackTrace();
   }}catch(Exception e){
     e.printStackTrace();
 }}}
