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

	/**
	 * Puts the clip rectangle in clip[0..3]: left, top, right, bottom.
	 */
	static void saveClip(int[] clip) {
		clip[0] = clipLeft;
		clip[1] = clipTop;
		clip[2] = clipRight;
		clip[3] = clipBottom;
	}

	/**
	 * Sets the clip rectangle that saveClip put in clip.
	 */
	static void restoreClip(int[] clip) {
		setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	/**
	 * Draws into pixels again, a target saved earlier; the clip is set by restoreClip after.
	 */
	static void restorePixels(int[] pixels, int width, int height) {
		setRaster(pixels, width, height);
	}

	/**
	 * Sets every pixel of the target to 0 (black), whatever the clip.
	 */
	static void clear() {
		java.util.Arrays.fill(pixels, 0, width * height, 0);
	}

	/**
	 * A line of length pixels from (x, y) rightwards.
	 */
	static void drawHorizontalLine(int x, int y, int length, int rgb) {
		fillRectangle(x, y, length, 1, rgb);
	}

	/**
	 * A line of length pixels from (x, y) downwards.
	 */
	static void drawVerticalLine(int x, int y, int length, int rgb) {
		fillRectangle(x, y, 1, length, rgb);
	}

	/**
	 * Blends rgb over the disc of the given radius around (x, y): alpha is its weight out of 256,
	 * so 256 or more paints it plain and 128 mixes it half with what is there.
	 */
	static void fillCircleAlpha(int x, int y, int radius, int rgb, int alpha) {
		if (alpha <= 0) {
			return;
		}
		if (alpha > 256) {
			alpha = 256;
		}
		int keep = 256 - alpha;
		int red = (rgb >> 16 & 255) * alpha;
		int green = (rgb >> 8 & 255) * alpha;
		int blue = (rgb & 255) * alpha;
		int top = Math.max(y - radius, clipTop);
		int bottom = Math.min(y + radius + 1, clipBottom);
		for (int row = top; row < bottom; row++) {
			int dy = row - y;
			int half = (int) Math.sqrt((double) (radius * radius - dy * dy));
			int right = Math.min(x + half + 1, clipRight);
			for (int column = Math.max(x - half, clipLeft); column < right; column++) {
				int index = column + row * width;
				int under = pixels[index];
				pixels[index] = ((under >> 16 & 255) * keep + red >> 8) << 16 | ((under >> 8 & 255) * keep + green >> 8) << 8 | (under & 255) * keep + blue >> 8;
			}
		}
	}

	/**
	 * Fills the width by height box at (x, y) through a square mask of maskSize by maskSize bytes
	 * (row by row, stretched over the box): where the mask byte is -1 with foreground, elsewhere
	 * with background. With skipZero, a colour of 0 leaves its pixels as they are.
	 */
	static void drawTexture(int x, int y, int width, int height, int background, int foreground, byte[] mask, int maskSize,
			boolean skipZero) {
		if (width <= 0 || height <= 0 || maskSize <= 0) {
			return;
		}
		for (int row = Math.max(y, clipTop); row < Math.min(y + height, clipBottom); row++) {
			int maskRow = (row - y) * maskSize / height * maskSize;
			for (int column = Math.max(x, clipLeft); column < Math.min(x + width, clipRight); column++) {
				int rgb = mask[maskRow + (column - x) * maskSize / width] == -1 ? foreground : background;
				if (rgb != 0 || !skipZero) {
					pixels[column + row * Rasterizer.width] = rgb;
				}
			}
		}
	}
}
