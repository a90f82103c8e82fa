/*
 * Holds state-code constants, a static run state and a widget array, and a helper that stores a
 * scaled state code into client.stateCode; the class cannot be instantiated.
 */
package unnamed;

public class ClientState2 {

	static final int STATE_ONE = 1;

	static final int STATE_FORTY_ONE = 41;

	static final int STATE_TWO = 2;

	static final int STATE_THREE = 3;

	static final int STATE_TWENTY_FOUR = 24;

	static int runState;

	static final int STATE_EIGHT = 8;

	static Widget[] nodeStates;

	static final int STATE_EIGHTY_NINE = 89;

	static final int STATE_NONE = 0;

	static final int STATE_THREE_ALT = 3;

	ClientState2() throws Throwable {
		try {
			// Construction always fails: Error is not a RuntimeException, so it escapes the catch
			// without being wrapped.
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "f.<init>(" + ')');
		}

	}

	static void setClientStateCode(int stateCode, int i) {
		try {
			// The code is multiplied by a fixed constant before it is stored, so client.stateCode
			// never holds the raw argument.
			client.stateCode = stateCode * 2026731809;
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "f.ke(" + ')');
		}

	}
}
