package unnamed;

/**
 * Pieces of the rich text that messages and labels are built from.
 */
public class Messages {
	// A title screen sprite that Preferences.changeGameState drops with the title screen.
	static ChunkHandle pendingMessages;
	// Per region of the area being loaded: its terrain file, once it has arrived (DeferredCall).
	static byte[][] mapFiles;

	// Groups the digits of large figures.
	static final String SEPARATOR = ",";

	static final String OPEN = "(";

	static final String CLOSE = ")";

	// Ends the colour started by FrameSet.formatColor.
	static final String END = "</col>";
}
