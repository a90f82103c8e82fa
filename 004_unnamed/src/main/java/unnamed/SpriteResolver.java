package unnamed;

/**
 * Projects points of the scene onto the viewport, for what is drawn over an actor
 * (ByteBufferStore.startPlayback). The camera stands at (client.cameraX, client.cameraY) in fine
 * units (128 a tile) at height cameraZ (heights grow downwards, as tile heights do), turned by
 * client.cameraPitch and client.cameraYaw (2048 a turn, the yaw kept as cameraYaw * 1115448517);
 * zoom is the viewport's scale (ClientVersion.layoutWidget).
 */
public class SpriteResolver {

	static int cameraZ;

	static int zoom;

	// Where the point last projected falls in the viewport; -1 and -1 when it is off the scene,
	// too near or behind the camera.
	static int screenX = -1;

	static int screenY = -1;

	/**
	 * Projects the fine position (x, y) of the current plane, height above its ground.
	 */
	static void playEntitySequence(int x, int y, int height, short guard) {
		screenX = -1;
		screenY = -1;
		if (x < 128 || y < 128 || x > 13056 || y > 13056) {
			return;
		}

		int z = ObjectDef.groundHeight(Constants.tileHeights[ClientState.plane * -1785150485], x, y) - height;
		x -= client.cameraX;
		y -= client.cameraY;
		z -= cameraZ;
		int yaw = client.cameraYaw * 1115448517 & 2047;
		int yawSin = TrigTables.SIN_TABLE[yaw];
		int yawCos = TrigTables.COS_TABLE[yaw];
		int pitchSin = TrigTables.SIN_TABLE[client.cameraPitch & 2047];
		int pitchCos = TrigTables.COS_TABLE[client.cameraPitch & 2047];
		int across = y * yawSin + x * yawCos >> 16;
		int ahead = y * yawCos - x * yawSin >> 16;
		int up = z * pitchCos - ahead * pitchSin >> 16;
		int depth = z * pitchSin + ahead * pitchCos >> 16;
		if (depth >= 50) {
			screenX = client.viewportWidth * -1349755447 / 2 + across * zoom / depth;
			screenY = client.viewportHeight * -1045549837 / 2 + up * zoom / depth;
		}
	}
}
