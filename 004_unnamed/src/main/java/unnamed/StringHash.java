package unnamed;

/**
 * Moves the scene when the server sends a new area (DeferredCall.loadMapData).
 */
public class StringHash {

	/**
	 * Centres the scene on chunk (centerX, centerY): its base becomes the chunk six west and six
	 * south of it, in tiles (kept scrambled as ClientOrigin.scratchCount and ClientTick.baseY), and
	 * the client enters the loading state (25), in which the scene is built from the region lists
	 * loadMapData filled. The players and npcs move with the base, so they keep their place in the
	 * world. Without force, a centre equal to the current one changes nothing.
	 */
	static void loadRegion(int centerX, int centerY, boolean force, byte guard) {
		if (!force && client.centerChunkX * 1520300025 == centerX && client.centerChunkY * -1318000387 == centerY) {
			return;
		}

		int shiftX = ClientOrigin.scratchCount * 525602501 - (centerX - 6) * 8;
		int shiftY = ClientTick.baseY * 1807406559 - (centerY - 6) * 8;
		client.centerChunkX = centerX * -860642743;
		client.centerChunkY = centerY * 380662869;
		ClientOrigin.scratchCount = (centerX - 6) * 8 * -1585299443;
		ClientTick.baseY = (centerY - 6) * 8 * -1048631777;
		for (DrawTarget actor : client.players) {
			shift(actor, shiftX, shiftY);
		}
		for (DrawTarget actor : client.actors) {
			shift(actor, shiftX, shiftY);
		}
		Preferences.changeGameState(25, (byte) 0);
	}

	/** Moves actor (when there is one) by (shiftX, shiftY) tiles of the scene: its tile, its walk queue and its fine position. */
	static void shift(DrawTarget actor, int shiftX, int shiftY) {
		if (actor == null || shiftX == 0 && shiftY == 0) {
			return;
		}
		for (int i = 0; i < actor.pathX.length; ++i) {
			actor.pathX[i] += shiftX;
			actor.pathY[i] += shiftY;
		}
		actor.x += shiftX * 128 * -782632527;
		actor.y += shiftY * 128 * -1654970825;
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
