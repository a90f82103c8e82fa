package unnamed;

public class ClientVersion {

	/**
	 * Places the 3D viewport at (x, y) with the given size (at least 1 x 1).
	 */
	static void layoutWidget(int x, int y, int width, int height, boolean clear, int guard) {
		client.viewportOffsetX = x;
		client.viewportOffsetY = y;
		client.viewportWidth = Math.max(width, 1) * -1404023687;
		client.viewportHeight = Math.max(height, 1) * 1699662907;
	}

}
