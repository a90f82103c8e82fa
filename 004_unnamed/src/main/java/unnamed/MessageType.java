package unnamed;

/**
 * Texts of the right-click menu (RequestQueue.positionPopup sizes the menu by them). No file gives
 * their values: the plainest that fit the menu code, a title over the options and the space that
 * joins an option to its target.
 */
public class MessageType {

	static String menuTitle = "Actions";

	static String separator = " ";

	// Shown while the scene is built (SceneBuilder.buildScene), with the percentage below it.
	static String loading = "Building the map";

	// The entry that walks to the clicked tile, and the default option of an item on the ground
	// (MapRegion.addMenuOptions).
	static String MOVE_ACTION = "Go here";

	static String MENU_SECONDARY = "Pick up";
}
