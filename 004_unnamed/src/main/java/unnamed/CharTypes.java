package unnamed;

/**
 * Character classes used when names are cleaned up.
 */
public class CharTypes {

	/**
	 * The separators that TextFilter.sanitize trims off both ends of a name: space, no-break
	 * space, underscore and hyphen.
	 */
	static boolean isTrimmable(char c, int guard) {
		return c == ' ' || c == '\u00a0' || c == '_' || c == '-';
	}
}
