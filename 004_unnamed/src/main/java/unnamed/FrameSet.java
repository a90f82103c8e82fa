package unnamed;

/**
 * An item container (an inventory): the item id and the count in each slot, -1 and 0 for an
 * empty one. The containers the server has sent are kept in cache by container id; ids from 32768
 * up are the other player's side of a trade.
 */
public class FrameSet extends ListNode {
	static NodeHashTable cache = new NodeHashTable(32);

	int[] ids = new int[] {-1};

	int[] counts = new int[] {0};

	// The mirrored title background, dropped with the title screen (Preferences.changeGameState).
	static SpritePixels frameData;

	/**
	 * The tag that colours the text after it: rgb as lowercase hex, so 65408 gives "<col=ff80>".
	 * Messages.END closes it.
	 */
	static String formatColor(int rgb, int guard) {
		return "<col=" + Integer.toHexString(rgb) + ">";
	}
}
