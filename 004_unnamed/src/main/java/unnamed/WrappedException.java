package unnamed;

import net.runelite.rs.api.RSRunException;

/**
 * What IntegerCodec.wrapException throws: the caught throwable and the trail of catch-block tags
 * that it passed through, one after another separated by spaces.
 */
public class WrappedException extends RuntimeException implements RSRunException {
	String context;
	Throwable cause;

	WrappedException(Throwable cause, String context) {
		this.cause = cause;
		this.context = context;
	}

	@Override
	public Throwable getParent() {
		return cause;
	}
}
