package unnamed;

public class FrameSet {
	// The mirrored title background, dropped with the title screen (Preferences.changeGameState).
	static ModelSlot frameData;

	/**
	 * The tag that colours the text after it: rgb as lowercase hex, so 65408 gives "<col=ff80>".
	 * Messages.END closes it.
	 */
	static String formatColor(int rgb, int guard) {
		return "<col=" + Integer.toHexString(rgb) + ">";
	}
}
