/*
 * Handles player joins, and only when PlayerJoinFirework.Firework in config.yml reads true (a
 * missing key reads false) it spawns a firework where the player stands and gives it a single aqua
 * burst.
 */
package obvero.Listener;

import obvero.messages.ConfigYML;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Launches a firework with one coloured burst at the joining player's location.
 */
public class JoinFirework implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if (ConfigYML.getManager().Configuration().getBoolean("PlayerJoinFirework.Firework")) {
			Player player = event.getPlayer();
			Firework firework = player.getWorld().spawn(player.getLocation(), Firework.class);
			FireworkMeta meta = firework.getFireworkMeta();
			meta.addEffect(FireworkEffect.builder().withColor(Color.AQUA).build());
			// Bukkit's getFireworkMeta hands out a copy, so the burst added above takes effect
			// only once the meta is set back on the firework.
			firework.setFireworkMeta(meta);
		}
	}
}
