package net.runelite.rs.api;

import net.runelite.api.widgets.Widget;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSWidget extends Widget {
	void setId(int id);

	void decode(RSBuffer buffer);
}
