/*
 * Static-only holder of size constants, a ModelBuffer field and a message-code handler; its
 * constructor always throws.
 */
package unnamed;

public class ClientConstants {

	public static final int CAPACITY_40000 = 40000;

	public static ModelBuffer modelIndex;

	public static final int SMALL_CAPACITY_5000 = 5000;

	static final int PRIORITY_5 = 5;

	/**
	 * Code 5630 sets client.messageCodeFlag and returns 1, throwing IllegalStateException when
	 * guard is negative; any other code returns 2 and changes nothing.
	 */
	static int handleMessageCode(int code, Script state, boolean flag, byte guard) {
		try {
			if (5630 == code) {
				if (guard <= -1) {
					throw new IllegalStateException();
				}
				client.messageCodeFlag = -1239473822;
				return 1;
			} else {
				return 2;
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jj.ap(" + ')');
		}
	}

	ClientConstants() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jj.<init>(" + ')');
		}
	}

}
