/*
 * Fills 2048-entry sine and cosine tables once at class initialization, scaling each result by
 * 65536 and truncating toward zero. Index i stands for i steps of the fixed angle increment, so
 * index 0 gives sine 0 and cosine 65536. The constructor always throws an Error, which its
 * RuntimeException handler does not catch.
 */
package unnamed;

public class TrigTables {
	public static final int ONE_UNIT = 65536;
	static final int[] COS_TABLE = new int[2048];
	public static final int ANGLE_HALF = 512;
	public static final int ANGLE_ONE_AND_HALF = 1536;
	public static final int ANGLE_ONE_AND_QUARTER = 1280;
	static final int TABLE_SIZE = 2048;
	static final int[] SIN_TABLE = new int[2048];
	public static final int ANGLE_QUARTER = 256;
	public static final int ANGLE_FULL = 1024;

	TrigTables() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "mi.<init>(" + ')');
		}
	}

	static {
		// 2048 steps around the circle, values in 16.16 fixed point
		double step = 0.0030679615757712823D;

		for(int i = 0; i < 2048; ++i) {
			SIN_TABLE[i] = (int)(65536.0D * Math.sin((double)i * step));
			COS_TABLE[i] = (int)(65536.0D * Math.cos((double)i * step));
		}

	}
}
