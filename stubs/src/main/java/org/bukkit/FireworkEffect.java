// Stand-in for the game server's API: one burst of a firework, with its colours.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	private final List<Color> colors;

	private FireworkEffect(List<Color> colors) {
		this.colors = colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	public String toString() {
		return "burst" + colors;
	}

	public static final class Builder {
		private final List<Color> colors = new ArrayList<>();

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(List.copyOf(colors));
		}
	}
}
