package unnamed;

/**
 * Player names packed as base-37 numbers (WholeMapRegion.decodeBase37): digit 0 is '_' (a space in the
 * name), 1 to 26 are 'a' to 'z' and 27 to 36 are '0' to '9'.
 */
public class NameEncoding {
	static final char[] base37Chars = {'_', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
			'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9'};
}
