// Stand-in for the game server's API: the bursts of a firework.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta {
	void addEffect(FireworkEffect effect);

	List<FireworkEffect> getEffects();
}
