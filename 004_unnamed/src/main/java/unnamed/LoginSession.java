package unnamed;

/**
 * The archive of the music GameSettings.setLoginState asks for; Preferences.changeGameState clears
 * it with the other fields setLoginState sets.
 */
public class LoginSession {
	static Archive archive;
}
