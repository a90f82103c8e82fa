/*
 * Static holder for a resource cache, an enabled flag and constants; its constructor throws Error,
 * so no instance can be built.
 */
package unnamed;

public class ClientConfig2 {

	static final int bufferSize = 128;
	public static final long THREE_YEARS_MILLIS = 94608000L;
	static ChunkHandle resourceCache;
	public static boolean enabled;

	ClientConfig2() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ll.<init>(" + ')');
		}
	}
}
