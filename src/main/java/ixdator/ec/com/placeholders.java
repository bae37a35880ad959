/*
 * Static text helper that fills player names, server name and Vault prefix and suffix into a
 * string, then maps <1> to <6> to symbol characters.
 */
package ixdator.ec.com;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class placeholders {
	
    public placeholders(main plugin){

    }
	
	/**
	 * Needs main.chat set by setupChat. '&' is converted last, so colour codes inside the
	 * prefix, suffix and names also become '§'.
	 */
	public static String replacement(String place, Player player){
		// Prefix and suffix are read before any replacement; a null from the chat provider would
		// make replace throw.
		final String prefix = main.chat.getPlayerPrefix(player);
		final String suffix = main.chat.getPlayerSuffix(player);

		place=place.replace("<displayname>", player.getDisplayName());
		place=place.replace("<player>", player.getName());
		place=place.replace("<prefix>", prefix);
		place=place.replace("<suffix>", suffix);
		place=place.replace("<servername>", Bukkit.getServerName());
				
		place=place.replace("<1>", "\u00bb");
		place=place.replace("<2>", "\u25c0 \u25b6");
		place=place.replace("<3>", "\u00ab");
		place=place.replace("<4>", "\u25c9");
		place=place.replace("<5>", "\u2764");
		place=place.replace("<6>", "\u258b");
		place=place.replace("&", "§");
		return place;

	}
	

}
