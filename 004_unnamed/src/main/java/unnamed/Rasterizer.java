package unnamed;

/**
 * The 2D drawing target: one int RGB pixel array, its size and the clip rectangle that every
 * drawing call stays inside (clipRight and clipBottom exclusive).
 */
public class Rasterizer {

	static int[] pixels;

	static int width;

	static int height;

	static int clipLeft;

	static int clipTop;

	static int clipRight;

	static int clipBottom;

	/**
	 * Draws into pixels from now on, with the clip opened to the whole array.
	 */
	static void setRaster(int[] pixels, int width, int height) {
		Rasterizer.pixels = pixels;
		Rasterizer.width = width;
		Rasterizer.height = height;
		setClip(0, 0, width, height);
	}

	/**
	 * Narrows drawing to left..right-1 and top..bottom-1, cut to the array.
	 */
	static void setClip(int left, int top, int right, int bottom) {
		clipLeft = Math.max(left, 0);
		clipTop = Math.max(top, 0);
		clipRight = Math.min(right, width);
		clipBottom = Math.min(bottom, height);
	}

	/**
	 * The one-pixel outline of the w by h rectangle at (x, y).
	 */
	static void drawRect(int x, int y, int w, int h, int rgb) {
		fillRectangle(x, y, w, 1, rgb);
		fillRectangle(x, y + h - 1, w, 1, rgb);
		fillRectangle(x, y, 1, h, rgb);
		fillRectangle(x + w - 1, y, 1, h, rgb);
	}

	static void fillRectangle(int x, int y, int w, int h, int rgb) {
		int right = Math.min(x + w, clipRight);
		int bottom = Math.min(y + h, clipBottom);
		for (int row = Math.max(y, clipTop); row < bottom; row++) {
			for (int column = Math.max(x, clipLeft); column < right; column++) {
				pixels[column + row * width] = rgb;
			}
		}
	}

	/**
	 * Fills the shape whose row spans start at (x, y) with rgb.
	 */
	static void drawRegionTiles(int x, int y, int rgb, int[] starts, int[] lengths) {
		for (int row = 0; row < starts.length; row++) {
			int screenY = y + row;
			if (screenY < clipTop || screenY >= clipBottom) {
				continue;
			}
			int right = Math.min(x + starts[row] + lengths[row], clipRight);
			for (int column = Math.max(x + starts[row], clipLeft); column < right; column++) {
				pixels[column + screenY * width] = rgb;
			}
		}
	}
}
