// Stand-in for the game server's API: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
