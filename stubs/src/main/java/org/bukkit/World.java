// Stand-in for the game server's API: a world that spawns entities.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface World {
	<T extends Entity> T spawn(Location location, Class<T> clazz);
}
