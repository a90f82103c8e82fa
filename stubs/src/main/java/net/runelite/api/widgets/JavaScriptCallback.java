package net.runelite.api.widgets;

import net.runelite.rs.api.RSScriptEvent;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface JavaScriptCallback {
	void run(RSScriptEvent event);
}
