package unnamed;

public class ClientState {

	// The plane the local player is on, kept scrambled: the value is plane * -1785150485.
	static int plane;

	/**
	 * Marks every interface root for redraw, so the next frame shows the state just applied
	 * (BrowserOpener.prepareState).
	 */
	static void applyState(int guard) {
		for (int i = 0; i < client.dirtyFlags.length; i++) {
			client.dirtyFlags[i] = true;
		}
	}

	/**
	 * Public chat in the case the client shows it: lower case, with the first letter of the text
	 * and of each sentence after a '.', '!' or '?' in upper case.
	 */
	static String formatText(String text, short guard) {
		char[] chars = text.toLowerCase().toCharArray();
		boolean sentenceStart = true;
		for (int i = 0; i < chars.length; ++i) {
			char c = chars[i];
			if (sentenceStart && Character.isLetter(c)) {
				chars[i] = Character.toUpperCase(c);
				sentenceStart = false;
			} else if (c == '.' || c == '!' || c == '?') {
				sentenceStart = true;
			}
		}
		return new String(chars);
	}

	/**
	 * The script ops 4100 to 4199 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int execute(int opcode, Script script, boolean active, short guard) {
		return 2;
	}
}
