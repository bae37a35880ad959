/*
 * Handles the plugin's main command for players only. Console senders are refused before anything
 * else, and then the permission is checked before the arguments are looked at. With no arguments
 * the sender gets a help banner that shows the plugin version. A first argument of "reload"
 * reloads both the config and messages managers, and any other argument gets an unknown-command
 * reply.
 */
package obvero.reload;

import ixdator.ec.com.main;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class reload implements CommandExecutor
{
	/**
	 * This is kept only so the help banner can read the plugin's version.
	 */
	private main plugin;

	public reload(main plugin)
	{
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{

		MessagesYML messages = MessagesYML.getManager();
		FileConfiguration messagesfile = messages.messages();
		
		ConfigYML config = ConfigYML.getManager();
		
		if (!(sender instanceof Player))
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[*] You cannot use this command in the console [*]");
			// Returning false lets Bukkit show the command's usage text; every other path returns
			// true.
			return false;
		}

		Player player = (Player) sender;

		if (!(player.hasPermission("Joinsociallinks.use")))
		{
			// The denial text comes from the messages file under SocialLinksHelp.perms, so it can
			// be edited without rebuilding.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', messagesfile.getString("SocialLinksHelp.perms")));
			return true;

		}

		if (args.length > 0)
		{
			if (args[0].equalsIgnoreCase("reload"))
			{
				// Both files are reloaded here, and the join and leave listeners fetch these
				// managers on every event rather than keeping their own copies.
				config.reloadconfig();
				messages.reloadmessages();
				
				player.sendMessage(ChatColor.GREEN + "The plugin successfully reloaded some error report it to SampleAuthor");
				return true;			
			}

			// Any other first argument, such as "/jsl help", ends up here; any arguments after the
			// first are ignored.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cthe command you just entered does not exist"));

			return true;

		}

		// With no arguments the help banner is printed, and its empty lines act as spacing.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "      &9&lJOINSOCIALLINKS &aVERSION &e" + plugin.version));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &b&lPLUGIN CREATED BY SAMPLEAUTHOR "));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "            &ECommand list"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &7/jsl reload &breload the plugin"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eif you find any bugs report it to"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &emy discord SampleAuthor#0000"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));

		return true;

	}

}
