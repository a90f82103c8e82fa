package unnamed;

/**
 * The script op handler of MapRenderer.invokeByRange for ops 4300 to 5099.
 */
public class Collision {

	/**
	 * The script ops 4300 to 5099 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int execute(int opcode, Script script, boolean active, int guard) {
		return 2;
	}
}
