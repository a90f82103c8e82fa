package unnamed;

/**
 * The store of the master index, which lists every archive's version and checksum; each archive's
 * Handler checks its index against it (RegionBounds.createLoader).
 */
public class Workers {
	static CacheStore cacheWorker;
}
