package unnamed;

/**
 * Holds one of the cache index handlers that SoundOps unloads with the others when the client
 * leaves the game (the eighth in that list, which runs in index order).
 */
public class Tracker {

	static Handler archive;
}
