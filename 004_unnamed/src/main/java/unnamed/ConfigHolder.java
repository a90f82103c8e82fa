/*
 * Groups integer parameters in package-private fields with no accessors, so code in the package
 * reads and writes them directly; it also exposes a limit and two flag constants.
 */
package unnamed;

public final class ConfigHolder {

	int paramP;

	int paramO2;

	int paramQ;

	int paramJ;

	int paramC;

	int paramG;

	int paramN;

	int paramU;

	int paramA;

	int paramZ;

	int paramK;

	int paramY;

	int paramV;

	int paramH;

	int paramW;

	int paramR;

	int paramS;

	public static final int DEFAULT_LIMIT = 16;

	static final int FLAG_TWO = 2;

	public static final int FLAG_THREE = 3;

	int paramM;

	ConfigHolder() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "ew.<init>(" + ')');
		}

	}
}
