package unnamed;

import net.runelite.rs.api.RSSpritePixels;

/**
 * A sprite of RGB pixels (0 is transparent). originX and originY are the size of the sheet it was
 * cut from, frameIndex and yOffset its place on that sheet.
 */
public class ModelSlot extends CacheableLinkedNode implements RSSpritePixels {

	public int[] pixels;

	public int width;

	public int height;

	public int originX;

	public int originY;

	public int frameIndex;

	public int yOffset;

	public ModelSlot() {
	}

	public ModelSlot(int[] pixels, int width, int height) {
		this.pixels = pixels;
		this.width = width;
		this.height = height;
		this.originX = width;
		this.originY = height;
	}

	public ModelSlot(int width, int height) {
		this(new int[width * height], width, height);
	}

	/**
	 * Draws a w x h window of this sprite into the raster at (x, y), only inside the row spans: the
	 * window is centred on (centerX, centerY) of the sprite, turned by yaw (2048 steps a turn) and
	 * scaled by zoom / 256. Raster pixels whose source falls outside the sprite are left as they are.
	 */
	public void drawScaled(int x, int y, int w, int h, int centerX, int centerY, int yaw, int zoom, int[] starts, int[] lengths) {
		int sin = TrigTables.SIN_TABLE[yaw & 2047] * 256 / zoom;
		int cos = TrigTables.COS_TABLE[yaw & 2047] * 256 / zoom;
		for (int row = 0; row < h; row++) {
			int screenY = y + row;
			if (screenY < Rasterizer.clipTop || screenY >= Rasterizer.clipBottom) {
				continue;
			}
			int dy = row - h / 2;
			for (int column = starts[row]; column < starts[row] + lengths[row]; column++) {
				int screenX = x + column;
				if (screenX < Rasterizer.clipLeft || screenX >= Rasterizer.clipRight) {
					continue;
				}
				int dx = column - w / 2;
				int sourceX = centerX + (dx * cos + dy * sin >> 16);
				int sourceY = centerY + (dy * cos - dx * sin >> 16);
				if (sourceX >= 0 && sourceX < this.width && sourceY >= 0 && sourceY < this.height) {
					Rasterizer.pixels[screenX + screenY * Rasterizer.width] = this.pixels[sourceX + sourceY * this.width];
				}
			}
		}
	}

	/**
	 * Draws the sprite with its top left at (x, y), skipping transparent pixels and whatever falls
	 * outside the row spans of table placed at (maskX, maskY).
	 */
	void drawMasked(int x, int y, int maskX, int maskY, RangeTable table) {
		for (int row = 0; row < this.height; row++) {
			int screenY = y + row;
			int maskRow = screenY - maskY;
			if (screenY < Rasterizer.clipTop || screenY >= Rasterizer.clipBottom || maskRow < 0 || maskRow >= table.starts.length) {
				continue;
			}
			int left = maskX + table.starts[maskRow];
			int right = left + table.lengths[maskRow];
			for (int column = 0; column < this.width; column++) {
				int screenX = x + column;
				int pixel = this.pixels[column + row * this.width];
				if (pixel != 0 && screenX >= left && screenX < right && screenX >= Rasterizer.clipLeft && screenX < Rasterizer.clipRight) {
					Rasterizer.pixels[screenX + screenY * Rasterizer.width] = pixel;
				}
			}
		}
	}
}
