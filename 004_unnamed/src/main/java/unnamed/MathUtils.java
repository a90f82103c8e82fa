/*
 * Collects static integer helpers: low-bit masks, powers, floor-style division, bit counting, bit
 * length and bit reversal. It also has a crash reporter that sends an error to Sentry and to the
 * log. Several helpers appear as identical copies under different names.
 */
package unnamed;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.HashMap;

import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSRunException;

public class MathUtils {
	// masks[n] has the lowest n bits set
	static int[] masks;

	static final int SMALL_SHIFT = 3;

	static Resource sharedResource;

	static final int HALF_WORD_BITS = 16;

	static {
		new Object();
		masks = new int[33];
		masks[0] = 0;
		int value = 2;

		// value doubles on each pass, so masks[31] is 0x7fffffff. At i = 32, value has wrapped to
		// 0, so masks[32] is -1, with all 32 bits set.
		for (int i = 1; i < 33; i++) {
			masks[i] = value - 1;
			value += value;
		}
	}

	// Bit-count style reduction using these particular masks
	public static int bitCountScrambled(int value) {
		int pairs = (value >>> 1 & 0x58a56be7) + (value & 0xb171c875);
		int nibbles = (pairs >>> 2 & 0x63315947) + (pairs & 0xe3a75e0a);
		int bytes = (nibbles >>> 4) + nibbles & 0xa8d3f40a;
		int halves = bytes + (bytes >>> 8);
		// The final & 0xff keeps the result in 0..255.
		return halves + (halves >>> 16) & 0xff;
	}

	// Integer power by repeated squaring
	public static int pow(int base, int exponent) {
		int result = 1;
		for (; exponent > 1; exponent >>= 1) {
			if ((exponent & 1) != 0) {
				result *= base;
			}
			base *= base;
		}
		if (exponent == 1) {
			return result * base;
		}
		return result;
	}

	// Integer power by repeated squaring
	public static int power(int base, int exponent) {
		int result = 1;
		for (; exponent > 1; exponent >>= 1) {
			if ((exponent & 1) != 0) {
				result *= base;
			}
			base *= base;
		}
		if (exponent == 1) {
			return result * base;
		}
		return result;
	}

	// Integer power by repeated squaring
	public static int intPow(int base, int exponent) {
		int result = 1;
		for (; exponent > 1; exponent >>= 1) {
			if ((exponent & 1) != 0) {
				result *= base;
			}
			base *= base;
		}
		if (exponent == 1) {
			return result * base;
		}
		return result;
	}

	// Integer power by repeated squaring
	public static int raiseToPower(int base, int exponent) {
		int result = 1;
		for (; exponent > 1; exponent >>= 1) {
			if ((exponent & 1) != 0) {
				result *= base;
			}
			base *= base;
		}
		if (exponent == 1) {
			return result * base;
		}
		return result;
	}

	MathUtils() throws Throwable {
		throw new Error();
	}

	// For a positive divisor, rounds negative dividends toward negative infinity
	public static int divideTruncatedSigned(int dividend, int divisor) {
		int sign = dividend >>> 31;
		return (dividend + sign) / divisor - sign;
	}

	// Counts the set bits of value
	public static int bitCount(int value) {
		int pairs = (value >>> 1 & 0x55555555) + (value & 0x55555555);
		int nibbles = (pairs >>> 2 & 0x33333333) + (pairs & 0x33333333);
		int bytes = (nibbles >>> 4) + nibbles & 0xf0f0f0f;
		int halves = bytes + (bytes >>> 8);
		return halves + (halves >>> 16) & 0xff;
	}

	// Bit-count style reduction using these particular masks
	public static int bitCountMixed(int value) {
		int pairs = (value >>> 1 & 0x55555555) + (value & 0xaa5d9286);
		int nibbles = (pairs >>> 2 & 0x33333333) + (pairs & 0x33333333);
		int bytes = (nibbles >>> 4) + nibbles & 0x35846cf8;
		int halves = bytes + (bytes >>> 8);
		return halves + (halves >>> 16) & 0xff;
	}

	// Bit-length style reduction using these particular thresholds
	public static int highestBitIndex(int value) {
		int shift = 0;
		if (value < 0 || value >= 1998499938) {
			value >>>= 16;
			shift += 16;
		}
		if (value >= 250553544) {
			value >>>= 8;
			shift += 8;
		}
		if (value >= 16) {
			value >>>= 4;
			shift += 4;
		}
		if (value >= 4) {
			value >>>= 2;
			shift += 2;
		}
		if (value >= 1) {
			value >>>= 1;
			shift++;
		}
		return value + shift;
	}

	// Bit-length style reduction using these particular thresholds
	public static int bitLength(int value) {
		int shift = 0;
		if (value < 0 || value >= 1175739882) {
			value >>>= 16;
			shift += 16;
		}
		if (value >= -2045568486) {
			value >>>= 8;
			shift += 8;
		}
		if (value >= 16) {
			value >>>= 4;
			shift += 4;
		}
		if (value >= 4) {
			value >>>= 2;
			shift += 2;
		}
		if (value >= 1) {
			value >>>= 1;
			shift++;
		}
		return value + shift;
	}

	// Reverses the lowest count bits of value
	public static int reverseBits(int value, int count) {
		int result = 0;
		for (; count > 0; count--) {
			result = result << 1 | value & 1;
			value >>>= 1;
		}
		return result;
	}

	// Reverses the lowest count bits of value
	public static int reverseLowBits(int value, int count) {
		int result = 0;
		for (; count > 0; count--) {
			result = result << 1 | value & 1;
			value >>>= 1;
		}
		return result;
	}

	// For a positive divisor, rounds negative dividends toward negative infinity
	public static int floorDivide(int dividend, int divisor) {
		int sign = dividend >>> 31;
		return (dividend + sign) / divisor - sign;
	}

	/**
	 * Stores loader in ObjectDefinition3.archive; id is not used.
	 */
	public static void setLoader(Archive loader, int id) {
		ObjectDefinition3.archive = loader;
	}

	// Reverses the lowest count bits of value
	public static int bitReverse(int value, int count) {
		int result = 0;
		for (; count > 0; count--) {
			result = result << 1 | value & 1;
			value >>>= 1;
		}
		return result;
	}

	/**
	 * Does nothing for a null error, and an RSRunException is replaced by its parent before
	 * reporting. The Sentry user carries the client username plus the Java vendor and version.
	 * Breadcrumbs are cleared first so message is the only one attached when the cause is
	 * captured; the same message and cause then go to the error log. ctx is unused.
	 */
	public static void reportCrash(String message, Throwable error, int ctx) {
		if (error != null) {
			Throwable cause = error;
			if (error instanceof RSRunException) {
				cause = ((RSRunException) error).getParent();
			}

			HashMap details = new HashMap();
			details.put("java_vendor", AsyncLoader.javaVendor);
			details.put("java_version", AsyncLoader.javaVersion);

			User user = new User();
			user.setUsername(((RSClient) ClientHolder.clientRef).getUsername());
			user.setOthers(details);
			Sentry.setUser(user);

			Sentry.clearBreadcrumbs();
			Sentry.addBreadcrumb(message);
			Sentry.captureException(cause);

			client.logger.error("Game crash: {}", message, cause);
		}
	}
}
