package unnamed;

/**
 * The script engine's operand stacks. The pointers into them are kept scrambled elsewhere:
 * UrlDownloader.stackPointer for ints and RequestQueue.stringStackPointer for strings.
 */
public class ScriptStack {

	public static int[] intStack = new int[1000];

	public static String[] stringStack = new String[1000];

	// The running script waits for the server (suspended); shouldStop asks it to end (op 3103).
	static boolean suspended;
	static boolean shouldStop;
}
