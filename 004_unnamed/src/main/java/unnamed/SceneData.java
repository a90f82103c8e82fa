package unnamed;

/**
 * The terrain of the scene being built (SceneBuilder.buildScene), by plane, x and y: the overlay and
 * underlay id of each tile (0: none, else id + 1), the underlay's shape; and per x and y the shade
 * that lights the tile corners. The terrain decoder fills them and buildScene frees each plane's
 * arrays once that plane is built. windX and windY drift the minimap colours a little on every
 * build (kept scrambled: windX * 1455417145, windY * 342314257), and lowestPlane is the lowest
 * plane a tile was built on (x -896466609).
 */
public class SceneData {
	static byte[][][] overlayIds;
	static byte[][][] underlayIds;
	static byte[][][] shapeIds;
	static int[][] shadeMap;
	static int windX;
	static int windY;
	static int lowestPlane;

	/**
	 * Unloads interface group groupId once nothing refers to it any more
	 * (SceneUtils.pruneMenuActions): its widgets are dropped and its loaded flag
	 * (NodeFieldComparator.enabledFlags) cleared, so OrderComparator.loadInterface reads it again
	 * when it is next opened. -1 and a group that is not loaded are left alone.
	 */
	static void releaseWidgetGroup(int groupId, int guard) {
		if (groupId == -1) {
			return;
		}
		boolean[] loaded = NodeFieldComparator.enabledFlags;
		if (loaded == null || !loaded[groupId]) {
			return;
		}
		if (Widget.definitions != null) {
			Widget.definitions[groupId] = null;
		}
		loaded[groupId] = false;
	}
}
