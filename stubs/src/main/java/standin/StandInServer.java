// Stand-in game server: in its working folder it loads the PlaceholderAPI and Vault stand-ins named
// in its arguments (both when none are), enables the plug-in that plugin.yml on the class path names,
// plays console lines from standard input until "stop" or their end, then disables the plug-in.
// Lines: join <player> [permission ...], quit <player>, prefix|suffix <player> <text>,
// cmd <player|console> <label> [args ...], stop.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ServicesManager, ConsoleCommandSender, World {
	private final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Rocket> launched = new ArrayList<>();
	private final Chat chat = new Chat();

	public static void main(String[] args) throws Exception {
		new StandInServer().run(args.length == 0 ? List.of("PlaceholderAPI", "Vault") : List.of(args));
	}

	private void run(List<String> present) throws Exception {
		Bukkit.setServer(this);
		for (String name : present) {
			plugins.put(name, () -> true);
		}
		if (present.contains("Vault")) {
			services.put(Chat.class, new RegisteredServiceProvider<>(chat));
			services.put(Permission.class, new RegisteredServiceProvider<>(new Permission() { }));
		}
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		description.getCommands().forEach((name, command) -> {
			PluginCommand pluginCommand = new PluginCommand((String) command.get("usage"));
			commands.put(name.toLowerCase(), pluginCommand);
			for (Object alias : (List<?>) command.getOrDefault("aliases", List.of())) {
				commands.put(alias.toString().toLowerCase(), pluginCommand);
			}
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugins.put(description.getName(), plugin);
		try {
			plugin.setEnabled(true);
		} catch (Throwable e) {
			out.println("[SEVERE] Error occurred while enabling " + description.getName() + " v" + description.getVersion());
			e.printStackTrace(out);
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
			try {
				play(line.split(" "));
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
			for (Rocket rocket : launched) {
				out.println("[world] firework at " + rocket.location + " with " + rocket.effects);
			}
			launched.clear();
		}
		plugin.setEnabled(false);
	}

	private void play(String[] words) {
		String rest = String.join(" ", Arrays.copyOfRange(words, Math.min(2, words.length), words.length));
		switch (words[0]) {
		case "join" -> {
			Online player = new Online(words[1], rest.toLowerCase());
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + words[1] + " joined the game");
			call(event);
			broadcast(event.getJoinMessage());
		}
		case "quit" -> {
			PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]), "\u00a7e" + words[1] + " left the game");
			call(event);
			broadcast(event.getQuitMessage());
		}
		case "prefix" -> chat.prefixes.put(words[1], rest);
		case "suffix" -> chat.suffixes.put(words[1], rest);
		case "cmd" -> {
			CommandSender sender = words[1].equals("console") ? this : players.get(words[1]);
			PluginCommand command = getPluginCommand(words[2]);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
			}
		}
		default -> out.println("Lines: join, quit, prefix, suffix, cmd, stop");
		}
	}

	private void call(PlayerEvent event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					out.println("[SEVERE] Could not pass event " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
					(e.getCause() == null ? e : e.getCause()).printStackTrace(out);
				}
			}
		}
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			out.println("[broadcast] " + message);
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Bukkit refuses this too, but throws IllegalPluginAccessException instead.
		if (!plugin.isEnabled()) {
			throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
		}
		// Only public methods, inherited ones included, are scanned here and then called in
		// registration order; Bukkit also registers non-public handlers and orders calls by
		// EventPriority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public String getServerName() {
		return "Stand-in Server";
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		Rocket rocket = new Rocket(location);
		launched.add(rocket);
		// Any class but Firework ends in ClassCastException here, whereas Bukkit spawns an entity
		// of the requested type.
		return clazz.cast(rocket);
	}

	/** A player online, with the permissions it joined with, in lower case. */
	private class Online extends Player.Spigot implements Player {
		private final String name;
		private final List<String> permissions;

		Online(String name, String permissions) {
			this.name = name;
			this.permissions = List.of(permissions.split(" "));
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			// Only the permission names given on the join line count here; Bukkit also applies
			// each permission's default and the player's operator status.
			return permissions.contains(permission.toLowerCase());
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public void sendMessage(BaseComponent... components) {
			out.println("[" + name + "] " + ComponentSerializer.toString(components));
		}

		public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
			// The fade-in, stay and fade-out ticks are ignored here; Bukkit sends them to the
			// client.
			out.println("[" + name + " title] " + title + " / " + subtitle);
		}

		public Spigot spigot() {
			return this;
		}

		public Location getLocation() {
			// Every player stands at 0.5, 64, 0.5 here, while Bukkit gives the player's current
			// position.
			return new Location(0.5, 64, 0.5);
		}

		public World getWorld() {
			return StandInServer.this;
		}
	}

	/** A firework launched in the world; its bursts are those of the last meta set. */
	private class Rocket implements Firework {
		private final Location location;
		private List<FireworkEffect> effects = List.of();

		Rocket(Location location) {
			this.location = location;
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return StandInServer.this;
		}

		public FireworkMeta getFireworkMeta() {
			List<FireworkEffect> copy = new ArrayList<>(effects);
			return new FireworkMeta() {
				public void addEffect(FireworkEffect effect) {
					copy.add(effect);
				}

				public List<FireworkEffect> getEffects() {
					return copy;
				}
			};
		}

		public void setFireworkMeta(FireworkMeta meta) {
			effects = meta.getEffects();
		}
	}
}
