package unnamed;

import net.runelite.rs.api.RSSpritePixels;

/**
 * A sprite of RGB pixels (0 is transparent). originX and originY are the size of the sheet it was
 * cut from, frameIndex and yOffset its place on that sheet.
 */
public class SpritePixels extends CacheableLinkedNode implements RSSpritePixels {

	public int[] pixels;

	public int width;

	public int height;

	public int originX;

	public int originY;

	public int frameIndex;

	public int yOffset;

	public SpritePixels() {
	}

	public SpritePixels(int[] pixels, int width, int height) {
		this.pixels = pixels;
		this.width = width;
		this.height = height;
		this.originX = width;
		this.originY = height;
	}

	public SpritePixels(int width, int height) {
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

	/**
	 * Draws a w x h window of this sprite into the raster at (x, y), skipping transparent pixels:
	 * the window is centred on (centerX, centerY) of the sprite, turned by angle (radians) and
	 * scaled by zoom / 256, as drawScaled does.
	 */
	public void drawRotated(int x, int y, int w, int h, int centerX, int centerY, double angle, int zoom) {
		int sin = (int) (Math.sin(angle) * 65536.0D) * 256 / zoom;
		int cos = (int) (Math.cos(angle) * 65536.0D) * 256 / zoom;
		for (int row = 0; row < h; row++) {
			int screenY = y + row;
			if (screenY < Rasterizer.clipTop || screenY >= Rasterizer.clipBottom) {
				continue;
			}
			int dy = row - h / 2;
			for (int column = 0; column < w; column++) {
				int screenX = x + column;
				if (screenX < Rasterizer.clipLeft || screenX >= Rasterizer.clipRight) {
					continue;
				}
				int dx = column - w / 2;
				int sourceX = centerX + (dx * cos + dy * sin >> 16);
				int sourceY = centerY + (dy * cos - dx * sin >> 16);
				if (sourceX >= 0 && sourceX < this.width && sourceY >= 0 && sourceY < this.height) {
					int pixel = this.pixels[sourceX + sourceY * this.width];
					if (pixel != 0) {
						Rasterizer.pixels[screenX + screenY * Rasterizer.width] = pixel;
					}
				}
			}
		}
	}

	/**
	 * Draws the sheet with its top left at (x, y): the sprite at its place on it, skipping
	 * transparent pixels and whatever falls outside the clip.
	 */
	public void draw(int x, int y) {
		this.drawScaled(x, y, this.originX, this.originY);
	}

	/**
	 * Draws the sprite so that its sheet's top left lands at (x, y), as draw does; the world map
	 * places its icons with this.
	 */
	public void setPosition(int x, int y) {
		this.draw(x, y);
	}

	/**
	 * Draws the sheet scaled to w by h with its top left at (x, y), each screen pixel taking the
	 * sprite pixel under it (nearest neighbour); transparent pixels are skipped.
	 */
	public void drawScaled(int x, int y, int w, int h) {
		if (w <= 0 || h <= 0 || this.originX <= 0 || this.originY <= 0) {
			return;
		}
		for (int row = 0; row < h; row++) {
			int screenY = y + row;
			int sourceY = row * this.originY / h - this.yOffset;
			if (screenY < Rasterizer.clipTop || screenY >= Rasterizer.clipBottom || sourceY < 0 || sourceY >= this.height) {
				continue;
			}
			for (int column = 0; column < w; column++) {
				int screenX = x + column;
				int sourceX = column * this.originX / w - this.frameIndex;
				if (screenX < Rasterizer.clipLeft || screenX >= Rasterizer.clipRight || sourceX < 0 || sourceX >= this.width) {
					continue;
				}
				int pixel = this.pixels[sourceX + sourceY * this.width];
				if (pixel != 0) {
					Rasterizer.pixels[screenX + screenY * Rasterizer.width] = pixel;
				}
			}
		}
	}

	/**
	 * Makes this sprite the 2D drawing target: Rasterizer draws into its pixels from now on.
	 */
	public void prepare() {
		Rasterizer.setRaster(this.pixels, this.width, this.height);
	}

	/**
	 * A copy turned left to right, on a sheet of the same size.
	 */
	public SpritePixels mirror() {
		SpritePixels mirrored = new SpritePixels(this.width, this.height);
		for (int row = 0; row < this.height; row++) {
			for (int column = 0; column < this.width; column++) {
				mirrored.pixels[column + row * this.width] = this.pixels[this.width - 1 - column + row * this.width];
			}
		}
		mirrored.originX = this.originX;
		mirrored.originY = this.originY;
		mirrored.frameIndex = this.originX - this.width - this.frameIndex;
		mirrored.yOffset = this.yOffset;
		return mirrored;
	}
}
