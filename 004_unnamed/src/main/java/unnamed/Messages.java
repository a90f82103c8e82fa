package unnamed;

/**
 * Pieces of the rich text that messages and labels are built from.
 */
public class Messages {

	// Groups the digits of large figures.
	static final String SEPARATOR = ",";

	static final String OPEN = "(";

	static final String CLOSE = ")";

	// Ends the colour started by FrameSet.formatColor.
	static final String END = "</col>";
}
