package unnamed;

public class ClientTick {

	// Tile y of the scene's south edge, kept scrambled: the value is baseY * 1807406559.
	static int baseY;

	/**
	 * The script ops 3400 to 3499 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int handle(int opcode, Script script, boolean active, byte guard) {
		return 2;
	}
}
