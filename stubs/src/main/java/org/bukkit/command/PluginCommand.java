// Stand-in for the game server's API: a command declared in plugin.yml; when its executor returns
// false, the sender gets the usage text.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private final String usageMessage;
	private CommandExecutor executor;

	public PluginCommand(String usageMessage) {
		this.usageMessage = usageMessage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success && usageMessage != null) {
			sender.sendMessage(usageMessage.replace("<command>", commandLabel));
		}
		return success;
	}
}
