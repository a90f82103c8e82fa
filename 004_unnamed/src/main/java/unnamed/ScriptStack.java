package unnamed;

/**
 * The script engine's operand stacks. The pointers into them are kept scrambled elsewhere:
 * UrlDownloader.stackPointer for ints and RequestQueue.stringStackPointer for strings.
 */
public class ScriptStack {

	public static int[] intStack = new int[1000];

	public static String[] stringStack = new String[1000];
}
