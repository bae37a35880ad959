/*
 * Replaces the server's own join announcement with one built from a template in the messages file.
 * The template is used only when the config flag is on and the joining player holds the join
 * permission; otherwise the announcement is left empty. The template's color codes are translated,
 * and the player's display name, prefix and suffix are filled in for each event.
 */
package obvero.Listener;

import ixdator.ec.com.main;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessages implements Listener
{

	@EventHandler
	public void JoinEvent(PlayerJoinEvent event)
	{
		MessagesYML messages = MessagesYML.getManager();
		FileConfiguration messagesfile = messages.messages();
		
		Player p = event.getPlayer();
		
		ConfigYML config = ConfigYML.getManager();
		FileConfiguration  Configurationconfig = config.Configuration();
		
		// Clearing the message first means a player who fails either check gets no join line
		// rather than the default one.
		event.setJoinMessage("");
		
		if(Configurationconfig.getBoolean("PlayerJoinMessage.PlayerJoin") && p.hasPermission("JoinSocialLinks.join")) {
			String prefix = main.chat.getPlayerPrefix(p);
			String suffix = main.chat.getPlayerSuffix(p);
			
			String joinmessage = ChatColor.translateAlternateColorCodes('&', messagesfile.getString("PlayerJoinMessage.Join"));
			
			// Values inserted after the template was translated still carry raw '&' codes, so each
			// is converted on its own; for example a prefix of "&a[VIP]" is inserted as "§a[VIP]".
			joinmessage = joinmessage.replace("{player}", event.getPlayer().getDisplayName().replace("&", "§"));
			joinmessage =joinmessage.replace("{prefix}", prefix.replace("&", "§"));
			joinmessage =joinmessage.replace("{suffix}", suffix.replace("&", "§"));	
			joinmessage = joinmessage.replace("{>}", "»").replace("&", "§");
			joinmessage = joinmessage.replace("{<}", "«").replace("&", "§");	
			joinmessage = joinmessage.replace("&", "§");
			
			event.setJoinMessage(joinmessage);
		}
	
	}


}
