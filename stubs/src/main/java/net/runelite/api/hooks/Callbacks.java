package net.runelite.api.hooks;

import java.awt.Graphics;
import java.awt.event.MouseWheelEvent;
import net.runelite.rs.api.RSMainBufferProvider;

/** Stand-in for the host's hooks into the client: only what the client's code uses. */
public interface Callbacks {
	/** Hands an event to the host's listeners. */
	void post(Object event);

	void draw(RSMainBufferProvider provider, Graphics graphics, int x, int y);

	/** The event that the client goes on with; a consumed one is dropped. */
	MouseWheelEvent mouseWheelMoved(MouseWheelEvent event);
}
