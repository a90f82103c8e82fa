package unnamed;

/**
 * Where this client keeps its files: storeName is the folder, under the cache directory, of its
 * preference files (FileStore.open). The start sets instance.
 */
public class Settings {
	static Settings instance;

	final String storeName;

	Settings(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * The script ops 1300 to 1399 (on the active component) and 2300 to 2399 (on a component by id)
	 * of MapRenderer.invokeByRange. No op in these ranges is known to this client, so each comes
	 * back unhandled (2), as the handlers answer for opcodes outside their set.
	 */
	static int execute(int opcode, Script script, boolean active, int guard) {
		return 2;
	}
}
