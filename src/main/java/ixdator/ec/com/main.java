/*
 * Plugin entry point: onEnable first checks that PlaceholderAPI is installed and enabled and stops
 * early if not, then sets the static instance, prints a console banner, wires the reload command
 * and five event listeners, checks for updates, creates the config and messages files, and looks
 * up Vault permission and chat providers. placeholders.replacement reads the static chat field,
 * and getInstance returns null until onEnable gets past the dependency check. onDisable only
 * prints one console line.
 */
package ixdator.ec.com;

import ec.obvero.joinlinks.JoinLinks;

import obvero.Listener.JoinFirework;
import obvero.Listener.JoinMessages;
import obvero.Listener.LeaveMessages;
import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;
import obvero.reload.reload;
import obvero.titles.Titles;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	public static File configfile;
	public static FileConfiguration configcustom;
	
	public static File messagesFile;
	public static FileConfiguration messagescustom;
	
	/**
	 * Static so other classes can read them without the instance; each stays null when Vault has
	 * no matching provider registered.
	 */
	public static net.milkbowl.vault.permission.Permission permissions = null;
	public static net.milkbowl.vault.chat.Chat chat = null;
    /**
     * Filled at construction from the plugin's description metadata; version feeds the banner and
     * the update comparison.
     */
    PluginDescriptionFile description = this.getDescription();
    public String version=description.getVersion();
    /**
     * Holds the first line returned by the update check, or null before it runs or when the
     * request fails before reading.
     */
    public String latestversion;

	public static main instance;
	
	
	
	/**
	 * Console prefix "[Name] " with grey brackets and aqua name, prepended to the banner and
	 * status lines.
	 */
	public String nombre = ChatColor.GRAY+"["+ChatColor.AQUA+description.getName()+ChatColor.GRAY+"] ";
	
	public void onEnable(){
		
		Dependencias();
		// Dependencias may call setEnabled(false); this return keeps the rest of startup from
		// registering commands and listeners on a disabled plugin.
		if (!isEnabled()) return;
		
		instance = this;
		
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.translateAlternateColorCodes('&', "&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-"));
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.AQUA);
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.GOLD+" ¡plugin has been activated without errors!");
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.YELLOW+"by ExampleDev version "+version);
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.AQUA);
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.translateAlternateColorCodes('&', "&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-&b*&3-"));

	
	
	// The config and messages files are created only after listeners are registered; JoinLinks
	// reads them per event, not in its constructor.
	registercommand();
	registerlistener();
	updateChecker();
	
	
	
	ConfigYML.getManager().createconfig();
    MessagesYML.getManager().createmessages();
    
    // A missing Vault provider leaves the static field null rather than stopping startup.
    setupPermissions();
    setupChat();

	}
	
	public void onDisable(){
	Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.GOLD+" ¡The plugin has been deactivated successfully!");

	}
	
	
 	public void registercommand(){
 		// Needs JoinSocialLinks declared in the plugin description; getCommand returns null
 		// otherwise.
 		getCommand("JoinSocialLinks").setExecutor(new reload(this));
 	}
	
 	public void registerlistener(){
 		PluginManager pm = Bukkit.getPluginManager();
 		pm.registerEvents(new JoinLinks(this), this);
 		pm.registerEvents(new Titles(), this);
 		pm.registerEvents(new JoinMessages(), this);
 		pm.registerEvents(new LeaveMessages(), this);
 		pm.registerEvents(new JoinFirework(), this);
 	}
		public static main getInstance() {
			return instance;
		}

 	
	//vault config
	
    public boolean setupPermissions() {
      // Asks the Bukkit services manager for whichever Permission implementation is registered;
      // rsp is null when none is.
      RegisteredServiceProvider<net.milkbowl.vault.permission.Permission> rsp = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
      if (rsp != null)
        permissions = rsp.getProvider();
      return permissions != null;
    }
    
    public boolean setupChat() {
        // The field chat stays null without a chat provider; placeholders.replacement reads it
        // directly.
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        if (rsp != null)
          chat = rsp.getProvider(); 
        return (chat != null);
      }
    
    
    
	// PlaceHolder dependencia
	
	private void Dependencias() {
		// The dependency must be both installed and enabled; a loaded but disabled PlaceholderAPI
		// fails this check too.
		if (getServer().getPluginManager().getPlugin("PlaceholderAPI") == null
				|| !getServer().getPluginManager().getPlugin("PlaceholderAPI").isEnabled()) {
			getLogger().severe("JoinSocialLinks Need the PlaceHolderAPI");
			getLogger().severe("Please install the PLACEHOLDER API");
			getLogger().severe("link: https://spigotmc.org/resources/6245/");
			setEnabled(false);
			return;
		}
	}
	
    public void updateChecker(){
    	 try{
          // Runs synchronously during enable; the first line of the response is taken as the
          // latest version string.
          HttpURLConnection con = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=64141").openConnection();
          // Timeouts are in milliseconds, so connecting and reading can each hold up enable for up
          // to 1.25 s.
          int timed_out = 1250;
          con.setConnectTimeout(timed_out);
          con.setReadTimeout(timed_out);
          try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
          latestversion = reader.readLine();
          } finally { con.disconnect(); }
          // Only a reply of at most seven characters is compared, and by exact string equality,
          // e.g. version "1.5" against reply "1.6" prints the notice; a null reply makes length()
          // throw and lands in the catch below.
          if(latestversion.length() <= 7){
          if(!version.equals(latestversion)){
              Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "There is a new version available .. " + ChatColor.YELLOW + "(" + ChatColor.GRAY + latestversion + ChatColor.YELLOW + ")");
              Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "You can download it at: " + ChatColor.WHITE + "https://www.spigotmc.org/resources/joinsociallinks-titles.64141/");
          	}
        }
      }
        	 catch(Exception ex){
        		// Any failure, including timeouts, an exception from getInputStream or an empty
        		// reply, ends as this single console line.
        		Bukkit.getConsoleSender().sendMessage(nombre+ChatColor.RED+"Error checking update.");

       }
    	
	}
	
	
	
}
