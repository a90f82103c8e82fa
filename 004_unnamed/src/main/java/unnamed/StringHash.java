package unnamed;

/**
 * Moves the scene when the server sends a new area (DeferredCall.loadMapData).
 */
public class StringHash {

	/**
	 * Centres the scene on chunk (centerX, centerY): its base becomes the chunk six west and six
	 * south of it, in tiles (kept scrambled as ClientOrigin.scratchCount and ClientTick.baseY), and
	 * the client enters the loading state (25), in which the scene is built from the region lists
	 * loadMapData filled. Without force, a centre equal to the current one changes nothing.
	 */
	static void loadRegion(int centerX, int centerY, boolean force, byte guard) {
		if (!force && client.centerChunkX == centerX && client.centerChunkY == centerY) {
			return;
		}

		client.centerChunkX = centerX;
		client.centerChunkY = centerY;
		ClientOrigin.scratchCount = (centerX - 6) * 8 * -1585299443;
		ClientTick.baseY = (centerY - 6) * 8 * -1048631777;
		Preferences.changeGameState(25, (byte) 0);
	}

	// While the scene is built: per y, the lightness summed over the tile window (SceneBuilder).
	static int[] sumLight;

	/**
	 * The script ops 4200 to 4299 of MapRenderer.invokeByRange. No op in this range is known to
	 * this client, so each comes back unhandled (2), as the handlers answer for opcodes outside
	 * their set.
	 */
	static int execute(int opcode, Script script, boolean active, int guard) {
		return 2;
	}
}
