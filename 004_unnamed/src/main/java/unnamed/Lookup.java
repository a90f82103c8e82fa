package unnamed;

/**
 * A language of the client, known by identity (IntegerCodec.getCharSortKey sorts ñ after n in
 * Spanish), and helpers for an interface group.
 */
public class Lookup {

	static final Lookup spanish = new Lookup();

	/**
	 * Fires the listeners of eventType (0 primary, 1 secondary) on every widget of the group, once
	 * the group is loaded.
	 */
	static void dispatchGroupEvents(int group, int eventType, int guard) {
		if (OrderComparator.loadInterface(group, guard)) {
			AnimFrameMap.dispatchWidgetEvents(Widget.definitions[group], eventType, (byte) 1);
		}
	}

	/**
	 * The ground height at fine position (x, y) of the scene on plane; under a bridge (flag 2 on
	 * plane 1) the ground of the plane above. 0 off the scene.
	 */
	static int getTileHeight(int x, int y, int plane, int guard) {
		int tileX = x >> 7;
		int tileY = y >> 7;
		if (tileX < 0 || tileY < 0 || tileX > 103 || tileY > 103) {
			return 0;
		}

		if (plane < 3 && (Constants.tileSettings[1][tileX][tileY] & 2) == 2) {
			plane++;
		}

		return ObjectDef.groundHeight(Constants.tileHeights[plane], x, y);
	}

	/**
	 * The y of an entity tag (NameTable.packValue): bits 7 to 13, 0 to 127.
	 */
	static int unpackU(long packed) {
		return (int) (packed >>> 7 & 127L);
	}
}
