/*
 * Linked cache node holding a payload, a next link, a depth and a count, plus volatile state and
 * value fields that are visible across threads.
 */
package unnamed;

public class CacheNode {

	public static final int FLAG_TWO = 2;

	static final int FLAG_NONE = 0;

	Object payload;

	public volatile int volatileState;

	public static final int FLAG_ONE = 1;

	int depth;

	CacheNode next;

	public int count;

	public volatile Object value;

	CacheNode() {
		try {
			this.volatileState = 0;
		} catch (RuntimeException runtimeexception) {
			// A runtime failure is passed to IntegerCodec.wrapException with a constructor tag,
			// and what that returns is thrown.
			throw IntegerCodec.wrapException(runtimeexception, "fa.<init>(" + ')');
		}

	}
}
