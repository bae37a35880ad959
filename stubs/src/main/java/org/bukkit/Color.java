// Stand-in for the game server's API: a colour of a firework burst.
package org.bukkit;

public final class Color {
	public static final Color AQUA = new Color(0x00FFFF);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public String toString() {
		return String.format("#%06X", rgb);
	}
}
