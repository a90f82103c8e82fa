/*
 * Holds two static Archive references that start out null; the constructor always throws an Error,
 * which its RuntimeException handler does not catch.
 */
package unnamed;

public class CacheHolder {
	static Archive spriteCache = null;
	static Archive modelCache = null;

	CacheHolder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "md.<init>(" + ')');
		}
	}
}
