package unnamed;

/**
 * The title and login screen's state (MapCell.initLoginScreen sets it up). The ints are kept
 * scrambled like the code that reads them: stage * -844226601, xPadding * 329017895.
 */
public class LoginScreen {
	/** Which login box the title screen shows. */
	static int stage;
	/** The code that login box 12 shows with it (ChatPlayer.setStatic), kept scrambled: x-1417433861. */
	static int stageCode;
	/** The password typed. */
	static String password = "";
	/** The three lines of the login box's response text. */
	static String response1 = "";
	static String response2 = "";
	static String response3 = "";
	/** The response to the last login attempt. */
	static String message = "";
	/** Left edge of the 765 pixel wide title art in the canvas, and where the login box lies in it. */
	static int xPadding;
	static int loginBoxX;
	static int loginBoxCenter;
	/** The size of an options radio button sprite. */
	static int radioWidth;
	static int radioHeight;
	static boolean titleVisible;
	/** The world list: whether it is open, its page and its selected entry. */
	static boolean worldSelectOpen;
	static int worldSelectPage;
	static int worldSelectIndex;
	static RuneAnimation runeAnimation;
}
