// Stand-in for the game server's API: the base of a plug-in. plugin.yml is read from the class path
// before the subclass's fields are set; the data folder is plugins/<name>/ under the server's folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final Logger logger;
	private boolean enabled;

	protected JavaPlugin() {
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		dataFolder = new File(System.getProperty("user.dir"), "plugins/" + description.getName());
		logger = new Logger(description.getName(), null) {
			public void log(LogRecord record) {
				Bukkit.getConsoleSender().sendMessage("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage());
			}
		};
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return logger;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		// Unlike Bukkit, which logs a warning that the file already exists, an existing file is
		// skipped silently here.
		if (file.exists() && !replace) {
			return;
		}
		file.getParentFile().mkdirs();
		// A resource absent from the jar fails here with NullPointerException from Files.copy;
		// Bukkit throws IllegalArgumentException first.
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			logger.severe("Could not save " + file + ": " + e);
		}
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
