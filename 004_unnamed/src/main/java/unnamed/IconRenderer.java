package unnamed;

public class IconRenderer {

	/**
	 * Draws sprite on the minimap shaped by table at (x, y): centred where the offset (dx, dy) from
	 * the local player (north positive) lands after turning with the camera.
	 */
	static void drawIcon(int x, int y, int dx, int dy, SpritePixels sprite, RangeTable table, byte guard) {
		if (sprite == null) {
			return;
		}
		int angle = client.cameraYaw * 1115448517 & 2047;
		int sin = TrigTables.SIN_TABLE[angle];
		int cos = TrigTables.COS_TABLE[angle];
		int screenX = dx * cos + dy * sin >> 16;
		int screenY = dx * sin - dy * cos >> 16;
		int centerX = x + table.baseIndex * 293169349 / 2 + screenX;
		int centerY = y + table.group * -1667471455 / 2 + screenY;
		sprite.drawMasked(centerX - sprite.width / 2, centerY - sprite.height / 2, x, y, table);
	}

	/**
	 * Ends an item selection and the target mode (client.itemSelectionState, client.targetActive),
	 * as before a new target is entered.
	 */
	static void clearSelection(int guard) {
		client.itemSelectionState = 0;
		client.targetActive = false;
	}
}
