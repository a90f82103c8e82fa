package unnamed;

/**
 * A sprite of palette indexes (index 0 is transparent). originX and originY are the size of the
 * sheet it was cut from, frameIndex and yOffset its place on that sheet.
 */
public class ChunkHandle {

	public byte[] pixels;

	public int[] palette;

	public int width;

	public int height;

	public int originX;

	public int originY;

	public int frameIndex;

	public int yOffset;

	/**
	 * Draws the sheet with its top left at (x, y): the sprite at its place on it, skipping
	 * transparent pixels and whatever falls outside the clip.
	 */
	public void draw(int x, int y) {
		x += this.frameIndex;
		y += this.yOffset;
		for (int row = 0; row < this.height; row++) {
			int screenY = y + row;
			if (screenY < Rasterizer.clipTop || screenY >= Rasterizer.clipBottom) {
				continue;
			}
			for (int column = 0; column < this.width; column++) {
				int screenX = x + column;
				int index = this.pixels[column + row * this.width] & 255;
				if (index != 0 && screenX >= Rasterizer.clipLeft && screenX < Rasterizer.clipRight) {
					Rasterizer.pixels[screenX + screenY * Rasterizer.width] = this.palette[index];
				}
			}
		}
	}

	/**
	 * Draws the sheet scaled to w by h with its top left at (x, y), each screen pixel taking the
	 * sheet pixel under it (nearest neighbour); transparent pixels are skipped.
	 */
	public void drawFlags(int x, int y, int w, int h) {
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
				int index = this.pixels[sourceX + sourceY * this.width] & 255;
				if (index != 0) {
					Rasterizer.pixels[screenX + screenY * Rasterizer.width] = this.palette[index];
				}
			}
		}
	}
}
