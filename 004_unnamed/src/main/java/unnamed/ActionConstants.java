/*
 * Holds integer action codes as constants; its constructor always throws, so no instance is ever
 * created.
 */
package unnamed;

public class ActionConstants {

	static final int ACTION_B = 104;

	public static final int ACTION_A = 1;

	public static final int ACTION_NONE = 0;

	ActionConstants() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ja.<init>(" + ')');
		}
	}
}
