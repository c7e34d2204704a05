/*
 * Plugin entry point that wires the config to the chat listener and handles the /dic command.
 * onEnable calls setUp first, which builds Config and then Chat around it, and only then registers
 * Chat, since the listener does not exist before. /dic help lists the commands the sender may use,
 * /dic reload reloads the config, and /dic say broadcasts text split on semicolons. Each
 * subcommand checks its own permission before acting.
 */
package valriTia.Dictionary;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
/**
 * Command /dic to explain the plugin you don't need for Chat
 * 
 */
	PluginDescriptionFile descFile;
	public String logo;
	public String left;
	public String right;
	public String noPermissions;
	public Config config;
	ConsoleCommandSender console;
	public Chat chat;
  public void onEnable(){
   setUp();
   getServer().getPluginManager().registerEvents(chat, this);
   System.out.println("["+ descFile.getName() + "] Sucsessfully enabled");
   System.out.println("["+descFile.getName()+"] Version "+descFile.getVersion()+" by "+descFile.getAuthors()+".");
}
  public void onDisable(){
	  System.out.println("["+ descFile.getName() + "] Sucsessfully disabled");
   }
  public void onReload(){
	  // Reloads into the same Config object that Chat holds, so the listener uses new values
	  // without being registered again.
	  config.load(this);

  }
  private void setUp(){
	  console=getServer().getConsoleSender();
	  descFile=getDescription();
	  config = new Config(this);
	  // Shared prefix put before every message this plugin sends to one sender.
	  logo = ChatColor.GREEN + "[" + ChatColor.YELLOW + "Dictionary" +ChatColor.GREEN+ "]:" + ChatColor.GRAY + " ";
	  left = ChatColor.GREEN + "[" + ChatColor.WHITE;
	  right = ChatColor.GREEN + "]" + ChatColor.GRAY;
	  chat = new Chat(config);
  }
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	  if (label.equalsIgnoreCase("dic")){
		  if (args.length == 0)
		  {
			  sender.sendMessage(logo + ChatColor.GOLD + "If you need help with the commands type '/dic help'.");
			  // Returning false lets Bukkit show the command's usage text as well.
			  return false;
		  }
		  else if (args.length == 1)
		  {
			  if (args[0].equalsIgnoreCase("help"))
			  {
				  if (!(sender.hasPermission("dictionary.help")))
				  	{
					  	getNoPermMessage(sender);
				  		return false;
				  	}
				  listAllCommands(sender);
				  return true;
			  }
			  else if (args[0].equalsIgnoreCase("reload"))
			  {
				  if (!(sender.hasPermission("dictionary.reload")))
				  {
					getNoPermMessage(sender);
					return false;
				  }
				  onReload();
				  sender.sendMessage(logo + ChatColor.DARK_GREEN + "Plugin Reloaded !");
				  return true;
			  }
		  }
		  // Also reached by a single unknown argument; "say" with no text fails the length check
		  // and gets the help hint.
		  if(args[0].equalsIgnoreCase("say") && args.length > 1){
				if (!(sender.hasPermission("dictionary.say")))
				{
					  getNoPermMessage(sender);
					  return false;
				}
			  String msg ="";
			  String text ="";
			  // Joins every argument after "say" with a trailing space each.
			  for (int i = 1; i < args.length; i++)
               {
                   msg += args[i] + " ";
               }
			  // E.g. "/dic say the;their" gives msg "the;their ", parts "the" and "their ", and
			  // text "*the *their  " when the symbol is "*".
			  List<String> txt = Arrays.asList(msg.split(";"));
			  for(int i=0; i<txt.size(); i++){
				  text+=config.getVBZeichen()+txt.get(i)+" ";
			  }
			  Bukkit.broadcastMessage(config.getVBName()+" "+text);
			  return true;
		  }
		  else{
			  sender.sendMessage(logo + ChatColor.GOLD + "If you need help with the commands type '/dic help'.");
		  }
	  }
	  return false;
  }
  private void listAllCommands(CommandSender sender)
  {
	  // The counter only advances for lines actually shown, so numbering stays consecutive
	  // whatever the sender's permissions.
	  int i = 1;
	  sender.sendMessage(logo + ChatColor.DARK_GREEN + "--------- Command List ---------");
	  if (sender.hasPermission("dictionary.help"))
	  {
		  sender.sendMessage(left + i + right + " /dic help: Prints you the commands of this plugin");
		  i = i+1;
	  }
	  if (sender.hasPermission("dictionary.reload"))
	  {
		  sender.sendMessage(left + i + right + " /dic reload: Reloads the plugin.");
		  i = i+1;
	  }
  }
  private void getNoPermMessage(CommandSender sender)
  {
	  sender.sendMessage(logo + ChatColor.RED + "You don't have permissions to use this command!");
  }
}
