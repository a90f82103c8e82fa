package unnamed;

/**
 * Where this client keeps its files: storeName is the folder, under the cache directory, of its
 * preference files (FileStore.open). The start sets instance.
 */
public class Settings {
	static Settings instance;

	final String storeName;

	Settings(String storeName) {
		this.storeName = storeName;
	}
}
