// Stand-in for the game server's API: a player on the server.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
	String getDisplayName();

	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

	Spigot spigot();

	abstract class Spigot {
		public abstract void sendMessage(BaseComponent... components);
	}
}
