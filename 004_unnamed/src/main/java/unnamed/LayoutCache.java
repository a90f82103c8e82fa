package unnamed;

public class LayoutCache {

	// Empties the cache of the definitions OpcodeDecoder decodes, when the client logs out
	// (SoundOps.resetClientState).
	static void flush(byte guard) {
		OpcodeDecoder.cache.reset();
	}
}
