package unnamed;

public class ClientVersion {

	/**
	 * Places the 3D viewport at (x, y) with the given size (at least 1 x 1), and sets its scale
	 * (SpriteResolver.zoom): zoomWidth for a viewport 512 wide, zoomHeight for one 334 high, each
	 * grown with the size and held inside its limits (ops 6201 and 6202); the smaller one is taken,
	 * so the scene fits both ways. With clear, the viewport is filled black.
	 */
	static void layoutWidget(int x, int y, int width, int height, boolean clear, int guard) {
		width = Math.max(width, 1);
		height = Math.max(height, 1);
		client.viewportOffsetX = x;
		client.viewportOffsetY = y;
		client.viewportWidth = width * -1404023687;
		client.viewportHeight = height * 1699662907;
		int byWidth = Math.max(client.minZoomWidth, Math.min(client.maxZoomWidth, client.zoomWidth * width / 512));
		int byHeight = Math.max(client.minZoomHeight, Math.min(client.maxZoomHeight, client.zoomHeight * height / 334));
		SpriteResolver.zoom = Math.min(byWidth, byHeight);
		if (clear) {
			Rasterizer.fillRectangle(x, y, width, height, 0);
		}
	}

}
