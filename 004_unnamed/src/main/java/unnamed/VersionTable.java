package unnamed;

/**
 * The version of the world map files: a file's first byte must equal current.code (decoded with
 * * -2051394385) or the file is rejected (RegionLoader subclasses' header readers).
 */
public class VersionTable {
	static final VersionTable current = new VersionTable(0);

	final int code;

	VersionTable(int code) {
		this.code = code * 1337827919;
	}
}
