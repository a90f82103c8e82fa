package unnamed;

/**
 * One object placed on a world map tile (RegionLoader.decorations): its object id, its type (the
 * shape, as SceneBounds ids) and its orientation (0 to 3), each kept scrambled.
 */
public class TileDecoration {
	int objectId;
	int typeCode;
	int orientation;

	TileDecoration(int objectId, int typeCode, int orientation) {
		this.objectId = objectId * 1251755171;
		this.typeCode = typeCode * 1310822457;
		this.orientation = orientation * 1631236195;
	}
}
