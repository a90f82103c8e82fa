package unnamed;

public class StopwatchRecord {

	// The music and the sound effect players, while they are open.
	static AudioPlayer musicPlayer;

	static AudioPlayer soundPlayer;

	/**
	 * Feeds both players. Long work on the client thread (scene building, the minimap) calls this
	 * between steps so the sound does not run dry.
	 */
	static void refreshStates(int guard) {
		if (musicPlayer != null) {
			musicPlayer.pumpWithDelay();
		}
		if (soundPlayer != null) {
			soundPlayer.pumpWithDelay();
		}
	}
}
