package unnamed;

/**
 * The cache on disk: the data file all archives share and one index file per archive
 * (RegionBounds.createLoader builds each archive's CacheStore on them). A null data file means the
 * cache is not open, and archives then come from the server alone.
 */
public class CacheFiles {
	static BufferedByteStream dataFile;
	static BufferedByteStream[] indexFiles;
}
