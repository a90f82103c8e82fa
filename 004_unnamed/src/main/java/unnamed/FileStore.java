package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Opens the preference files. Also keeps the last sample GcPolicy took of the garbage collector:
 * when it was taken and the collector's total collection time then, both kept scrambled (-1 when
 * there is no sample yet).
 */
public class FileStore {
	static long lastSampleTime;
	static long lastCollectionTime;

	/**
	 * The file "preferences" + name + ".dat" in the folder directory of the cache directory,
	 * created (with the folder) when write is set; null when it is missing or can't be opened.
	 */
	static AccessFile open(String name, String directory, boolean write, int guard) {
		File file = new File(new File(FileCache.directory, directory), "preferences" + name + ".dat");
		if (!write && !file.exists()) {
			return null;
		}

		try {
			file.getParentFile().mkdirs();
			return new AccessFile(file, "rw", 10000L);
		} catch (IOException e) {
			return null;
		}
	}
}
