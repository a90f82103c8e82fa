package unnamed;

/**
 * Whether the title screen is set up (MapCell.initLoginScreen sets it);
 * Preferences.changeGameState drops the title screen and clears it.
 */
public class ByIdComparator implements java.util.Comparator {
	static boolean loaded;

	// While the scene is built: per y, the saturation summed over the tile window (SceneBuilder).
	static int[] sumSat;

	// Cycles the current widget drag has run (dragCounter * 41408299; client.dragCycle), 0 when
	// none runs; at 0 a click-consuming widget under the mouse drops client.draggedWidget and
	// client.dragParent (ScriptFileOps.updateEntities).
	static int dragCounter;

	/**
	 * Orders trading post trades (TradingPostEntry) by item id.
	 */
	@Override
	public int compare(Object first, Object second) {
		return Integer.compare(((TradingPostEntry) first).stats.itemId, ((TradingPostEntry) second).stats.itemId);
	}
}
