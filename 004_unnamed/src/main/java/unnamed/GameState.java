package unnamed;

/**
 * The window mode the client runs in, the character of the key press last taken from the keyboard
 * queue (WorldMapManager.popQueuedSound), and the music player.
 */
public class GameState {

	static char pendingChar;

	// The music player while it is open; TimingRecord.refreshStates feeds it, as it does the sound
	// effect player NpcUpdateDecoder.cache.
	static AudioPlayer currentState;

	/**
	 * 1 for the fixed-size window, 2 once the view is resized (client.resized,
	 * ScriptEvent.resetClientView).
	 */
	static int getWindowMode(int guard) {
		return client.resized ? 2 : 1;
	}
}
