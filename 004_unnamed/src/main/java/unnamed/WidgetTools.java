package unnamed;

/**
 * The script op handlers of MapRenderer.invokeByRange for ops 5100 to 5399 (executeA) and 5400 to
 * 5599 (executeB).
 */
public class WidgetTools {

	/**
	 * The script ops 5100 to 5399 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int executeA(int opcode, Script script, boolean active, int guard) {
		return 2;
	}

	/**
	 * The script ops 5400 to 5599 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int executeB(int opcode, Script script, boolean active, int guard) {
		return 2;
	}
}
