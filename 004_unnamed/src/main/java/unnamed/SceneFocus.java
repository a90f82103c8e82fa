package unnamed;

/**
 * Puts up the three response lines of the login box.
 */
public class SceneFocus {
	static void apply(String line1, String line2, String line3, int guard) {
		LoginScreen.response1 = line1;
		LoginScreen.response2 = line2;
		LoginScreen.response3 = line3;
	}
}
