// Stand-in for PlaceholderAPI: fills %player_name% and leaves other placeholders as written.
package me.clip.placeholderapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {
	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName());
	}

	public static List<String> setPlaceholders(Player player, List<String> text) {
		List<String> lines = new ArrayList<>();
		for (String line : text) {
			lines.add(setPlaceholders(player, line));
		}
		return lines;
	}
}
