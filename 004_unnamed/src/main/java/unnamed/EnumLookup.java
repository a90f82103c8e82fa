/*
 * Looks up Tiered entries by offset and builds a display label from the stored username.
 */
package unnamed;

public class EnumLookup {

	int size;
	int count;
	int offset;

	static final int LOOKUP_LIMIT = 65;
	static final int LOOKUP_STEP = 17;


	/**
	 * Scans in array order and returns the first entry whose getOffset equals id, or null when
	 * nothing matches or the array is empty.
	 */
	public static Tiered findById(Tiered[] entries, int id, int guard) {
		try {
			Tiered[] candidates = entries;

			for (int index = 0; index < candidates.length; ++index) {
				if (guard <= -1945346490) throw new IllegalStateException();
				Tiered entry = candidates[index];
				if (id == entry.getOffset(-995092303)) {
					if (guard <= -1945346490) throw new IllegalStateException();
					return entry;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ed.m(" + ')');
		}
	}

	EnumLookup() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ed.<init>(" + ')');
		}
	}

	static String getLabel(int guard) {
		try {
			// Masks the username with MapCell.maskText only when the rememberPassword preference
			// is set.
			return ObjectDefinitionLoader.preferences.rememberPassword ? MapCell.maskText(DisplayNames.username, 1982313662) : DisplayNames.username;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ed.q(" + ')');
		}
	}
}
