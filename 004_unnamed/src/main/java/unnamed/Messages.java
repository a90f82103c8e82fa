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

	// The game port of the world joined (Friend.applyServerSettings), kept scrambled (x1189371059
	// stored).
	static int primaryPort;

	// Starts the line under a loading message.
	static final String loadingPrefix = "<br>";

	// Stands between what is used and what it is used on in a menu target.
	static final String useSeparator = "->";
}
