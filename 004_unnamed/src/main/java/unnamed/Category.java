/*
 * Defines ten shared Category constants. The constructor discards its argument, so the constants
 * differ only by identity, and TYPE_FOUR and TYPE_FOUR_ALT are distinct objects.
 */
package unnamed;

public class Category {
	public static final Category TYPE_TWO = new Category(2);

	public static final Category TYPE_SEVEN = new Category(7);

	static Widget cache;

	public static final Category TYPE_FOUR = new Category(4);

	public static final Category TYPE_FOURTEEN = new Category(14);

	public static final Category TYPE_FIVE = new Category(5);

	public static final Category TYPE_THREE = new Category(3);

	public static final Category TYPE_FIFTEEN = new Category(15);

	public static final Category TYPE_SIX = new Category(6);

	public static final Category TYPE_FOUR_ALT = new Category(4);

	public static final Category TYPE_FIVE_ALT = new Category(5);

	static final int ONE_MEBIBYTE = 1048576;

	Category(int value) {
	}

	/**
	 * Builds a new array on each call, in this fixed order rather than declaration order, so
	 * callers may modify the returned array.
	 */
	public static Category[] values() {
		return new Category[] { TYPE_SIX, TYPE_SEVEN, TYPE_FOUR, TYPE_FOURTEEN, TYPE_TWO, TYPE_FIFTEEN, TYPE_FIVE, TYPE_THREE,
				TYPE_FOUR_ALT, TYPE_FIVE_ALT };
	}
}
