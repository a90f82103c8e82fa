package unnamed;

/**
 * Sizes of the lists and strings written into packets.
 */
public class ListReader {

	/**
	 * The bytes writeCStringTerm takes for text: one per char in CP-1252, then the 0 terminator.
	 */
	static int encodedLength(String text, int guard) {
		return text.length() + 1;
	}
}
