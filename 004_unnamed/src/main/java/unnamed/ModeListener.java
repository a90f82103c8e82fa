package unnamed;

/**
 * Told when the client joins a world of another mode (Friend.applyServerSettings; the mode is
 * bits 17 to 19 of the world's flags, client.currentMode holds it): raises modeUpdated, which the
 * host reads and clears.
 */
public class ModeListener {
	static boolean modeUpdated;

	static void onModeChanged(int mode, byte guard) {
		modeUpdated = true;
	}
}
