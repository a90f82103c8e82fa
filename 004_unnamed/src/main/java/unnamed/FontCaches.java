package unnamed;

public class FontCaches {

	// Empties the cache of the map element definitions, when the client logs out
	// (SoundOps.resetClientState).
	static void flushCache(int guard) {
		MapElementDefinition.cache.reset();
	}
}
