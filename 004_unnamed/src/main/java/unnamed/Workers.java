package unnamed;

/**
 * The store of index 255, which keeps each index's reference table under the index id; each
 * archive's Handler reads its table from it and checks it against the master table's CRC and
 * version (RegionBounds.createLoader, client.startCache).
 */
public class Workers {
	static CacheStore cacheWorker;
}
