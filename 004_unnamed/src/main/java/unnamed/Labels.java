package unnamed;

/**
 * Text shown to the player.
 */
public class Labels {

	static String dialogMessage = "That is not possible right now.";

	// The three lines of the login box when it asks for a name and password (Minimap.resetLoginState).
	static final String loginResponse1 = "";

	static final String loginResponse2 = "Enter your username and password.";

	static final String loginResponse3 = "";

	static final String MILLION_SUFFIX = "M";

	static final String THOUSAND_SUFFIX = "K";

	// Menu options the client adds itself (MenuHelper), and the action shown for a target mode
	// whose widget has no text of its own (ScriptFileOps).
	static final String examineOption = "Examine";

	static final String attackOption = "Attack";

	static final String useOption = "Use";

	static final String defaultAction = "Use";

	// The options of a component that closes its interface and of one that continues a dialogue
	// (ChatMessage).
	static final String closeOption = "Close";

	static final String continueOption = "Continue";

	// Before the combat level after a name: "(level-3)".
	static final String levelPrefix = "level-";

	// Before the name when no player in view has it (SoundLoader.sendFriendMessage).
	static final String FRIEND_PREFIX = "Unable to find ";

	// Chat notices (type 30): a status line (RegionLoader.sendLabelMessage) and what follows a
	// message CollisionMap.logMessage posts.
	static final String statusMessage = "Please wait...";

	static final String messageSuffix = ".";
}
