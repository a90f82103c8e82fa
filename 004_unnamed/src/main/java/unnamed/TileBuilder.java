package unnamed;

/**
 * Places a region's objects in the scene being built and fills in the area no terrain file covers
 * (SceneBuilder.buildScene).
 */
public class TileBuilder {

	/**
	 * Reads a location file ("l" + x + "_" + y, deciphered; the format MapRegionChecker reads) and
	 * adds each object inside the scene's tiles 1 to 102 at (regionX, regionY) plus its local
	 * position. An object on a bridge tile collides on the plane below; on plane 0 that leaves it
	 * without collision.
	 */
	static final void buildTile(byte[] data, int regionX, int regionY, Drawing scene, CollisionMap[] maps, int guard) {
		PacketBuffer buffer = new PacketBuffer(data);
		int objectId = -1;
		while (true) {
			int idDelta = buffer.readLargeSmart(-306071762);
			if (idDelta == 0) {
				return;
			}

			objectId += idDelta;
			int position = 0;
			while (true) {
				int positionDelta = buffer.readShortOrMarker((byte) -98);
				if (positionDelta == 0) {
					break;
				}

				position += positionDelta - 1;
				int localY = position & 63;
				int localX = position >> 6 & 63;
				int plane = position >> 12;
				int attributes = buffer.readUnsignedByteA((byte) 125);
				int type = attributes >> 2;
				int orientation = attributes & 3;
				int x = regionX + localX;
				int y = regionY + localY;
				if (x > 0 && y > 0 && x < 103 && y < 103) {
					int collisionPlane = plane;
					if ((Constants.tileSettings[1][x][y] & 2) == 2) {
						--collisionPlane;
					}

					CollisionMap collision = null;
					if (collisionPlane >= 0) {
						collision = maps[collisionPlane];
					}

					SceneUtils.addLocation(plane, x, y, objectId, orientation, type, scene, collision, 1793606460);
				}
			}
		}
	}

	/**
	 * An area without terrain (a missing region, or an instanced chunk nothing was copied to on
	 * plane 0): its tiles x to x + width - 1, y to y + length - 1 that are in the scene stand at
	 * height 0 on plane 0. Their settings and floors are none already: SceneBuilder.buildScene
	 * clears them before it reads any terrain.
	 */
	static final void fillRect(int x, int y, int width, int length, int guard) {
		for (int tileX = Math.max(x, 0); tileX < x + width && tileX < 104; ++tileX) {
			for (int tileY = Math.max(y, 0); tileY < y + length && tileY < 104; ++tileY) {
				Constants.tileHeights[0][tileX][tileY] = 0;
			}
		}
	}
}
