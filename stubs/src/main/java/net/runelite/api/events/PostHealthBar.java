package net.runelite.api.events;

import net.runelite.rs.api.RSHealthBar;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public class PostHealthBar {
	private RSHealthBar healthBar;

	public void setHealthBar(RSHealthBar healthBar) {
		this.healthBar = healthBar;
	}
}
