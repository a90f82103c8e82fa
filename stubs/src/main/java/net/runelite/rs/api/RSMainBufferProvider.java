package net.runelite.rs.api;

/** Stand-in for the host's API type of this name: only what the client's code uses. */
public interface RSMainBufferProvider {
	/** The frame the client drew, which the host's draw hook copies to the screen. */
	java.awt.Image getImage();
}
