/*
 * Offers static first-match lookups over Tiered arrays and a Euclidean gcd; the class cannot be
 * instantiated.
 */
package unnamed;

import java.awt.Font;
import java.util.HashMap;

public class MathUtil {
	static int resultCount;

	static int lastIndex;

	/** The x tile of the scene the camera is sent to (CameraController.updateCamera); kept scrambled (read as tileX * -1245957760, that is tiles * 128). */
	static int tileX;

	static final int MAX_ITEMS = 71;

	static Font defaultFont;

	static {
		new HashMap();
	}

	/**
	 * Throws on construction, so only the static members can be used.
	 */
	MathUtil() throws Throwable {
		throw new Error();
	}

	/**
	 * Returns the first entry whose getOffset equals key, or null when none match or the array is
	 * empty. findByCode runs the same scan.
	 */
	public static Tiered findByKey(Tiered[] entries, int key) {
		Tiered[] array = entries;
		for (int i = 0; i < array.length; i++) {
			Tiered entry = array[i];
			if (key == entry.getOffset(-1065505621)) {
				return entry;
			}
		}

		return null;
	}

	public static Tiered findByCode(Tiered[] entries, int code) {
		Tiered[] array = entries;
		for (int i = 0; i < array.length; i++) {
			Tiered entry = array[i];
			if (code == entry.getOffset(-1110772184)) {
				return entry;
			}
		}

		return null;
	}

	/**
	 * Runs Euclid's algorithm after ordering the inputs so first >= second. For gcd(12, 18) the
	 * swap gives 18,12, then 12,6, then 6,0, returning 6; if second is zero, first is returned.
	 */
	public static int gcd(int first, int second, int guard) {
		try {
			if (second > first) {
				// Callers must pass guard above -846624330; otherwise the swap or any loop pass
				// throws.
				if (guard <= -846624330) {
					throw new IllegalStateException();
				}

				int temp = first;
				first = second;
				second = temp;
			}

			while (0 != second) {
				if (guard <= -846624330) {
					throw new IllegalStateException();
				}

				int remainder = first % second;
				first = second;
				second = remainder;
			}

			return first;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, new StringBuilder().append("gk.o(").append(')').toString());
		}
	}
}
