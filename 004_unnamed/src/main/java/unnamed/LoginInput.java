package unnamed;

/**
 * Which field of the login box takes the typed keys: 0 the username, 1 the password.
 */
public class LoginInput {

	static int focusedField;

	/**
	 * Puts the keys in the password field once a username is there (typed or remembered), else in
	 * the username field.
	 */
	static void refresh(int guard) {
		if (DisplayNames.username != null && DisplayNames.username.length() > 0) {
			focusedField = 1;
		} else {
			focusedField = 0;
		}
	}
}
