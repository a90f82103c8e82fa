package unnamed;

/**
 * Text shown to the player.
 */
public class Labels {

	static String dialogMessage = "You cannot do that now.";

	// The three lines of the login box when it asks for a name and password (Minimap.resetLoginState).
	static final String loginResponse1 = "";

	static final String loginResponse2 = "Type your name and password.";

	static final String loginResponse3 = "";

	static final String MILLION_SUFFIX = "M";

	static final String THOUSAND_SUFFIX = "K";

	// Menu options the client adds itself (MenuHelper), and the action shown for a target mode
	// whose widget has no text of its own (ScriptFileOps).
	static final String examineOption = "Inspect";

	static final String attackOption = "Fight";

	static final String useOption = "Apply";

	static final String defaultAction = "Apply";

	// The options of a component that closes its interface and of one that continues a dialogue
	// (ChatMessage).
	static final String closeOption = "Dismiss";

	static final String continueOption = "Next";

	// Before the combat level after a name: "(lvl 3)".
	static final String levelPrefix = "lvl ";

	// Before the name when no player in view has it (SoundLoader.sendFriendMessage).
	static final String FRIEND_PREFIX = "No player in view named ";

	// Chat notices (type 30): a status line (RegionLoader.sendLabelMessage) and what follows a
	// message CollisionMap.logMessage posts.
	static final String statusMessage = "One moment.";

	static final String messageSuffix = ".";
}
