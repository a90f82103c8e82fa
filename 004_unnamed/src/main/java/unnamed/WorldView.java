package unnamed;

public class WorldView {

	// Empties the cache of the varbit definitions, when the client logs out
	// (SoundOps.resetClientState).
	static void resetAll(int guard) {
		VarbitComposition.cache.reset();
	}
}
