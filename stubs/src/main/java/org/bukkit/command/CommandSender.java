// Stand-in for the game server's API: whoever types a command or is sent a message.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
