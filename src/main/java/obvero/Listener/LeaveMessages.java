/*
 * Replaces the server's own quit announcement with one built from a template in the messages file,
 * in the same way the join listener does. The template is used only when the leave flag in the
 * config is on and the player holds the leave permission; otherwise the quit line is blanked.
 * Color codes and the name, prefix, suffix and arrow placeholders are filled in for each event.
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
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveMessages implements Listener
{
	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		MessagesYML messages = MessagesYML.getManager();
		FileConfiguration messagesfile = messages.messages();
		
		Player p = event.getPlayer();
		
		ConfigYML config = ConfigYML.getManager();
		FileConfiguration  Configurationconfig = config.Configuration();
		
		// Blanking the message first means a player who fails either check leaves silently instead
		// of producing the default message.
		event.setQuitMessage("");
		
		if(Configurationconfig.getBoolean("PlayerLeaveMessage.PlayerLeave") && p.hasPermission("JoinSocialLinks.leaveMessage")) {
			String prefix = main.chat.getPlayerPrefix(p);
			String suffix = main.chat.getPlayerSuffix(p);
			
			String leavemessage = ChatColor.translateAlternateColorCodes('&', messagesfile.getString("PlayerLeaveMessage.Leave"));
			
			leavemessage = leavemessage.replace("{player}", event.getPlayer().getDisplayName().replace("&", "§"));
			leavemessage = leavemessage.replace("{prefix}", prefix.replace("&", "§"));
			leavemessage = leavemessage.replace("{suffix}", suffix.replace("&", "§"));
			leavemessage = leavemessage.replace("{>}", "»").replace("&", "§");
			leavemessage = leavemessage.replace("{<}", "«").replace("&", "§");	
			// This last pass turns any '&' still left in the finished text into '§', including any
			// that come from the arrow replacements.
			leavemessage = leavemessage.replace("&", "§");
			
			event.setQuitMessage(leavemessage);
			
		}
	}
}
