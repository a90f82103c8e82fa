/*
 * Groups integer flag constants, ten of them single powers of two that can be OR-ed together, with
 * a helper that keeps a long's low seven bits; the constructor always throws, so no instance is
 * made.
 */
package unnamed;

public class BitFlags {

	public static final int FLAG_4 = 4;

	public static final int FLAG_16 = 16;

	public static final int FLAG_128 = 128;

	public static final int FLAG_1024 = 1024;

	public static final int FLAG_1 = 1;

	public static final int FLAG_64 = 64;

	public static final int FLAG_2048 = 2048;

	public static final int FLAG_32 = 32;

	static final int LIMIT_58 = 58;

	public static final int FLAG_8 = 8;

	public static final int FLAG_512 = 512;

	static final int SHIFT_18 = 18;

	/**
	 * Masks with 127, keeping bits 0 to 6; for example 300 yields 44, since 300 is 256 + 44.
	 */
	public static int lowSevenBits(long value) {
		try {
			return 127 & (int) (value >>> 0);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jh.p(" + ')');
		}
	}

	BitFlags() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jh.<init>(" + ')');
		}
	}

}
