package unnamed;

/**
 * Texts of the right-click menu (RequestQueue.positionPopup sizes the menu by them). No file gives
 * their values: the plainest that fit the menu code, a title over the options and the space that
 * joins an option to its target.
 */
public class MessageType {

	static String menuTitle = "Choose option";

	static String separator = " ";
}
