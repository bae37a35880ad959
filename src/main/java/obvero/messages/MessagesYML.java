package obvero.messages;

import ixdator.ec.com.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Manager of messages.yml in the plugin's data folder, kept in main.messagesFile and
 * main.messagescustom.
 */
public class MessagesYML {

	private static final MessagesYML manager = new MessagesYML();

	public static MessagesYML getManager() {
		return manager;
	}

	// Writes the default file when it is not there yet, then loads it.
	public void createmessages() {
		main.messagesFile = new File(main.getInstance().getDataFolder(), "messages.yml");
		if (!main.messagesFile.exists()) {
			main.getInstance().saveResource("messages.yml", false);
		}
		reloadmessages();
	}

	public FileConfiguration messages() {
		return main.messagescustom;
	}

	public void reloadmessages() {
		main.messagescustom = YamlConfiguration.loadConfiguration(main.messagesFile);
	}
}
