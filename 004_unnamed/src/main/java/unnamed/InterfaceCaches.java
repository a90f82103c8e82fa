package unnamed;

public class InterfaceCaches {

	// Empties the cache of the world map images MapCell keeps, when the client logs out
	// (SoundOps.resetClientState).
	static void clearCache(int guard) {
		MapCell.cache.clearAll();
	}
}
