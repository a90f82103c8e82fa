package net.runelite.rs.api;

import net.runelite.api.Node;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSNode extends Node {
	RSNode getPrevious();
}
