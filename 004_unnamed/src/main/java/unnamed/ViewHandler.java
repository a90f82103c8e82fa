package unnamed;

/**
 * The script op handler of MapRenderer.invokeByRange for ops 6300 to 6599.
 */
public class ViewHandler {

	/**
	 * The script ops 6300 to 6599 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int execute(int opcode, Script script, boolean active, int guard) {
		return 2;
	}
}
