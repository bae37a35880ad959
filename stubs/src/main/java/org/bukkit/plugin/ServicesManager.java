// Stand-in for the game server's API: the services that plug-ins provide, such as Vault's chat.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
