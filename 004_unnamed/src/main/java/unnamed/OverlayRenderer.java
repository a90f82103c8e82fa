package unnamed;

/**
 * Builds the terrain of an instanced scene, one copied 8 by 8 chunk at a time
 * (SceneBuilder.buildScene).
 */
public class OverlayRenderer {

	/**
	 * Reads a whole terrain file (four planes of 64 by 64 tiles, six bytes each, in the layout of
	 * Archive.decodeTile) and keeps only the chunk at (sourceX, sourceY) on sourcePlane: it lands at
	 * (baseX, baseY) on plane, turned clockwise by rotation quarter turns. Its tiles count as loaded
	 * on that plane's collision map.
	 */
	static final void drawOverlay(byte[] data, int plane, int baseX, int baseY, int sourcePlane, int sourceX, int sourceY, int rotation, CollisionMap[] maps, int guard) {
		for (int x = 0; x < 8; ++x) {
			for (int y = 0; y < 8; ++y) {
				if (baseX + x > 0 && baseX + x < 103 && baseY + y > 0 && baseY + y < 103) {
					maps[plane].flags[baseX + x][baseY + y] &= ~0x1000000;
				}
			}
		}

		PacketBuffer buffer = new PacketBuffer(data);
		for (int readPlane = 0; readPlane < 4; ++readPlane) {
			for (int x = 0; x < 64; ++x) {
				for (int y = 0; y < 64; ++y) {
					if (readPlane == sourcePlane && x >= sourceX && x < sourceX + 8 && y >= sourceY && y < sourceY + 8) {
						int innerX = x & 7;
						int innerY = y & 7;
						int turns = rotation & 3;
						int targetX;
						int targetY;
						if (turns == 0) {
							targetX = innerX;
							targetY = innerY;
						} else if (turns == 1) {
							targetX = innerY;
							targetY = 7 - innerX;
						} else if (turns == 2) {
							targetX = 7 - innerX;
							targetY = 7 - innerY;
						} else {
							targetX = 7 - innerY;
							targetY = innerX;
						}
						Archive.decodeTile(buffer, plane, baseX + targetX, baseY + targetY, 0, 0, turns, guard);
					} else {
						Archive.decodeTile(buffer, 0, -1, -1, 0, 0, 0, guard);
					}
				}
			}
		}
	}
}
