/*
 * On each join, when the boolean PlayerJoinTitle.Title in config.yml is true, the player gets a
 * title and subtitle read from PlayerJoinTitle.Title and PlayerJoinTitle.SubTitle in messages.yml,
 * each passed through placeholders.replacement with that player.
 */
package obvero.titles;

import ixdator.ec.com.placeholders;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sends the joining player the configured title and subtitle.
 */
public class Titles implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		FileConfiguration messagesfile = MessagesYML.getManager().messages();

		if (ConfigYML.getManager().Configuration().getBoolean("PlayerJoinTitle.Title")) {
			// The numbers are Bukkit's fade-in, stay and fade-out times in ticks, at 20 per
			// second: half a second, 3.5 seconds and one second.
			player.sendTitle(placeholders.replacement(messagesfile.getString("PlayerJoinTitle.Title"), player),
					placeholders.replacement(messagesfile.getString("PlayerJoinTitle.SubTitle"), player), 10, 70, 20);
		}
	}
}
