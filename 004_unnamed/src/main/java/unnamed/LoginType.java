/*
 * Defines nine fixed instances for the login-type interface it implements, each keeping an id
 * multiplied by a constant and a display name that getLabel, getTitle and toString all return.
 */
package unnamed;

import net.runelite.rs.api.RSJagexLoginType;

public class LoginType implements RSJagexLoginType {
	public static final LoginType TYPE_ZERO = new LoginType(7, 0, "", "");
	static final LoginType TYPE_ONE = new LoginType(2, 1, "", "");
	final int index;
	public static final LoginType TYPE_SPECIAL;
	final String displayName;

	public String getLabel() {
		return this.displayName;
	}

	LoginType(int id, int order, String name, String displayName, boolean grouped, LoginType[] members) {
		try {
			this.index = id * 760788741;
			this.displayName = displayName;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "mo.<init>(" + ')');
		}
	}

	@Override
	public String toString() {
		try {
			return this.displayName;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "mo.toString(" + ')');
		}
	}

	LoginType(int id, int order, String name, String displayName) {
		try {
			this.index = id * 760788741;
			this.displayName = displayName;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "mo.<init>(" + ')');
		}
	}

	public String getTitle() {
		return this.displayName;
	}

	static final LoginType TYPE_FOUR = new LoginType(1, 4, "", "");
	static final LoginType TYPE_TWO = new LoginType(6, 2, "", "");
	static final LoginType TYPE_THREE = new LoginType(8, 3, "", "");
	static final LoginType TYPE_SEVEN = new LoginType(3, 7, "", "");
	static final LoginType TYPE_SIX = new LoginType(0, 6, "", "");
	static final LoginType TYPE_FIVE = new LoginType(4, 5, "", "");
	static {
		// TYPE_SPECIAL is built in the static block, which runs after every field initializer
		// above it, so the five members it lists already exist; placed above their declarations,
		// the later ones would go into the array as null.
		TYPE_SPECIAL = new LoginType(5, -1, "", "", true, new LoginType[]{TYPE_ZERO, TYPE_ONE, TYPE_TWO, TYPE_FOUR, TYPE_THREE});
	}
}
