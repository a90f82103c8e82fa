package unnamed;

/**
 * Host hook: told when the client joins a world of another mode (Friend.applyServerSettings; the
 * mode is bits 17 to 19 of the world's flags, client.currentMode holds it). The host example takes
 * no action.
 */
public class ModeListener {
	static void onModeChanged(int mode, byte guard) {
	}
}
