/*
 * Provides six fixed Tiered constants, each built from two ints stored as scaled fields. Every
 * accessor, getOffset included whatever its argument, returns rank times the same constant, so all
 * five give one value per instance.
 */
package unnamed;

public class Level implements Tiered {

	@Override
	public int getOffset(int i) {
		try {
			return rank * -900565137;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lx.m(" + ')');
		}
	}

	@Override
	public int getWidth() {
		return rank * -900565137;
	}

	@Override
	public int getHeight() {
		return rank * -900565137;
	}

	@Override
	public int getDepth() {
		return rank * -900565137;
	}

	@Override
	public int getSize() {
		return rank * -900565137;
	}

	static final Level LEVEL_TWO = new Level(2, 2);
	static final Level LEVEL_FIVE = new Level(5, 5);
	static final Level LEVEL_ZERO = new Level(0, 6);
	public static final Level LEVEL_FOUR = new Level(4, 0);
	static final Level LEVEL_ONE = new Level(1, 7);
	static final Level LEVEL_THREE = new Level(3, 8);
	final int rank;
	final int sortKey;

	/**
	 * The first argument becomes sortKey and the second becomes rank, each multiplied by its own
	 * constant; for LEVEL_FOUR, rank comes from 0 and stays 0, so every accessor returns 0.
	 */
	Level(int i, int i2) {
		try {
			sortKey = i * 798686423;
			rank = i2 * 1684588431;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lx.<init>(" + ')');
		}
	}
}
