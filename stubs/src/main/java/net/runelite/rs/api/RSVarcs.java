package net.runelite.rs.api;

import java.util.Map;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSVarcs {
	Map getVarcMap();
}
