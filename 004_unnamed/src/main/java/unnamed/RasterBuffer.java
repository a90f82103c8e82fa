/*
 * Abstract pixel surface exposed through RSBufferProvider. It holds a pixel array with width and
 * height, which the getters and the Rasterizer calls multiply by fixed constants before use.
 * Subclasses supply the draw methods. setRaster goes through applyPixels to make this array the
 * current Rasterizer target.
 */
package unnamed;

import net.runelite.rs.api.RSBufferProvider;

public abstract class RasterBuffer implements RSBufferProvider {

	public int height;
	public int width;
	public int[] pixels;

	public abstract void draw(int x, int y, byte check);

	public final void applyPixels(int check) {
		try {
			// Installs this buffer's pixels and decoded size as the Rasterizer target. applyRaster
			// and rasterize do the same without the exception wrapping.
			Rasterizer.setRaster(this.pixels, this.width * 1291852267, this.height * -1133589313);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lo.k(" + ')');
		}
	}

	public final void applyRaster() {
		Rasterizer.setRaster(this.pixels, this.width * 1291852267, this.height * -1133589313);
	}

	public abstract void draw(int x, int y, int width, int height, int check);

	public abstract void draw(int x, int y);

	public abstract void drawRegion(int x, int y, int width, int height);

	public abstract void drawArea(int x, int y, int width, int height);

	protected RasterBuffer() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lo.<init>(" + ')');
		}
	}

	public final void rasterize() {
		Rasterizer.setRaster(this.pixels, 1291852267 * this.width, this.height * -1133589313);
	}

	@Override
	public int[] getPixels() {
		return this.pixels;
	}

	@Override
	public int getWidth() {
		return this.width * 1291852267;
	}

	public int getHeight() {
		return this.height * -1133589313;
	}

	@Override
	public void setRaster() {
		// Delegates to applyPixels.
		this.applyPixels(25855118);
	}
}
