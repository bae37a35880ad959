package obvero.messages;

import ixdator.ec.com.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Manager of config.yml in the plugin's data folder, kept in main.configfile and main.configcustom.
 */
public class ConfigYML {

	private static final ConfigYML manager = new ConfigYML();

	public static ConfigYML getManager() {
		return manager;
	}

	// Writes the default file when it is not there yet, then loads it.
	public void createconfig() {
		main.configfile = new File(main.getInstance().getDataFolder(), "config.yml");
		if (!main.configfile.exists()) {
			main.getInstance().saveResource("config.yml", false);
		}
		reloadconfig();
	}

	public FileConfiguration Configuration() {
		return main.configcustom;
	}

	public void reloadconfig() {
		main.configcustom = YamlConfiguration.loadConfiguration(main.configfile);
	}
}
