/*
 * Shared instance built from 3, which keeps that value multiplied by a fixed constant.
 */
package unnamed;

public class ClientConfig {

	static final ClientConfig INSTANCE = new ClientConfig(3);
	final int multiplied;

	ClientConfig(int value) {
		try {
			this.multiplied = 150386547 * value;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lm.<init>(" + ')');
		}
	}
}
