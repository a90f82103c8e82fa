package unnamed;

/**
 * The window mode the client runs in, and the character of the key press last taken from the
 * keyboard queue (WorldMapManager.popQueuedSound).
 */
public class GameState {

	static char pendingChar;

	/**
	 * 1 for the fixed-size window, 2 once the view is resized (client.resized,
	 * ScriptEvent.resetClientView).
	 */
	static int getWindowMode(int guard) {
		return client.resized ? 2 : 1;
	}
}
