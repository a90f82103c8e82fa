package net.runelite.rs.api;

import net.runelite.api.Nameable;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSNameable extends Nameable {
}
