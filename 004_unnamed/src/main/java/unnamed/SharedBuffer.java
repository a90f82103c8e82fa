package unnamed;

/**
 * A font: its metrics file and, for each character code, the glyph sprite cut from the font's
 * sprite sheet (position on the sheet, size and palette indexes; one palette for all glyphs).
 */
public class SharedBuffer extends CacheableLinkedNode {

	final byte[] metrics;

	final int[] glyphX;

	final int[] glyphY;

	final int[] glyphWidths;

	final int[] glyphHeights;

	final int[] palette;

	final byte[][] glyphPixels;

	SharedBuffer(byte[] metrics, int[] glyphX, int[] glyphY, int[] glyphWidths, int[] glyphHeights, int[] palette, byte[][] glyphPixels) {
		this.metrics = metrics;
		this.glyphX = glyphX;
		this.glyphY = glyphY;
		this.glyphWidths = glyphWidths;
		this.glyphHeights = glyphHeights;
		this.palette = palette;
		this.glyphPixels = glyphPixels;
	}
}
