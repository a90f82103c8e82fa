package unnamed;

/**
 * Public chat text as the client shows it over a player and in the chat box.
 */
public class TextDecoder {

	/**
	 * The text without its angle brackets: the fonts read "<...>" as a tag (SharedBuffer.tagEnd),
	 * so a player's chat cannot colour or hide itself.
	 */
	static String sanitize(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			if (c != '<' && c != '>') {
				out.append(c);
			}
		}
		return out.toString();
	}
}
