package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A font: its metrics file and, for each character code, the glyph sprite cut from the font's
 * sprite sheet (position on the sheet, size and palette indexes; one palette for all glyphs).
 * The metrics give each character code's advance (one byte each, 256 in all) and then the ascent
 * (a byte): how far a line's baseline lies below the top of the glyph cells. Palette index 0 is
 * clear; every other index is drawn in the text's colour.
 *
 * Text may hold tags, which take no width: <col=hex> draws what follows in that colour, </col>
 * goes back to the text's own colour, and <br> breaks the line.
 */
public class SharedBuffer extends CacheableLinkedNode {

	final byte[] metrics;

	final int[] glyphX;

	final int[] glyphY;

	final int[] glyphWidths;

	final int[] glyphHeights;

	final int[] palette;

	final byte[][] glyphPixels;

	final int ascent;

	// From one line's top to the next's: the lowest bottom of any glyph in its cell.
	final int lineHeight;

	SharedBuffer(byte[] metrics, int[] glyphX, int[] glyphY, int[] glyphWidths, int[] glyphHeights, int[] palette, byte[][] glyphPixels) {
		this.metrics = metrics;
		this.glyphX = glyphX;
		this.glyphY = glyphY;
		this.glyphWidths = glyphWidths;
		this.glyphHeights = glyphHeights;
		this.palette = palette;
		this.glyphPixels = glyphPixels;
		this.ascent = metrics[256] & 255;
		int bottom = 0;
		for (int i = 0; i < glyphHeights.length; i++) {
			bottom = Math.max(bottom, glyphY[i] + glyphHeights[i]);
		}
		this.lineHeight = bottom;
	}

	// The index of the '>' that closes a tag opening at index, or -1 when no tag opens there.
	static int tagEnd(String text, int index) {
		return text.charAt(index) == '<' ? text.indexOf('>', index) : -1;
	}

	/**
	 * The width of text on one line: the sum of its characters' advances.
	 */
	int measure(String text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			int end = tagEnd(text, i);
			if (end != -1) {
				i = end;
			} else {
				width += this.metrics[Cp1252Codec.charToByte(text.charAt(i)) & 255] & 255;
			}
		}
		return width;
	}

	/**
	 * Breaks text into lines at each <br> and, between words, where the next word would take the
	 * line past maxWidth; a word wider than maxWidth gets a line of its own.
	 */
	List<String> breakLines(String text, int maxWidth) {
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("<br>", -1)) {
			String line = null;
			for (String word : paragraph.split(" ", -1)) {
				if (line == null) {
					line = word;
				} else if (this.measure(line + " " + word) > maxWidth) {
					lines.add(line);
					line = word;
				} else {
					line = line + " " + word;
				}
			}
			lines.add(line);
		}
		return lines;
	}

	/**
	 * The width of text broken at maxWidth: its widest line.
	 */
	int getTextWidth(String text, int maxWidth) {
		int width = 0;
		for (String line : this.breakLines(text, maxWidth)) {
			width = Math.max(width, this.measure(line));
		}
		return width;
	}

	int getLineCount(String text, int maxWidth) {
		return this.breakLines(text, maxWidth).size();
	}

	// The names MapCell uses for getLineCount and measure.
	int measureLines(String text, int maxWidth) {
		return this.getLineCount(text, maxWidth);
	}

	int measureWidth(String text) {
		return this.measure(text);
	}

	/**
	 * Breaks text into lines as breakLines does, each at most widths[0] wide (null: broken only at
	 * <br>), and puts them in lines from index 0, as many as fit. Returns the number of lines.
	 */
	int wrapText(String text, int[] widths, String[] lines) {
		List<String> broken = this.breakLines(text, widths == null ? Integer.MAX_VALUE : widths[0]);
		for (int i = 0; i < broken.size() && i < lines.length; i++) {
			lines[i] = broken.get(i);
		}
		return broken.size();
	}

	/**
	 * Draws text broken at width into the width by height box at (x, y): each line left (xAlign 0),
	 * centred (1) or right (2) in the box, the lines together at the box's top (yAlign 0), middle
	 * (1) or bottom (2), lineSpacing apart (0: lineHeight). shadow as for drawString.
	 */
	void drawText(String text, int x, int y, int width, int height, int rgb, int shadow, int xAlign, int yAlign, int lineSpacing) {
		if (lineSpacing == 0) {
			lineSpacing = this.lineHeight;
		}
		List<String> lines = this.breakLines(text, width);
		int top = y + (height - lines.size() * lineSpacing) * yAlign / 2;
		for (String line : lines) {
			this.drawString(line, x + (width - this.measure(line)) * xAlign / 2, top + this.ascent, rgb, shadow);
			top += lineSpacing;
		}
	}

	/**
	 * Draws one line from x with its baseline at y, in rgb. A shadow of 0 or more is that colour,
	 * drawn one pixel right of and below each glyph first; -1 is none.
	 */
	void drawString(String text, int x, int y, int rgb, int shadow) {
		int colour = rgb;
		for (int i = 0; i < text.length(); i++) {
			int end = tagEnd(text, i);
			if (end != -1) {
				String tag = text.substring(i + 1, end);
				if (tag.startsWith("col=")) {
					colour = Integer.parseInt(tag.substring(4), 16);
				} else if (tag.equals("/col")) {
					colour = rgb;
				}
				i = end;
				continue;
			}
			int code = Cp1252Codec.charToByte(text.charAt(i)) & 255;
			if (shadow >= 0) {
				this.drawGlyph(code, x + 1, y + 1, shadow);
			}
			this.drawGlyph(code, x, y, colour);
			x += this.metrics[code] & 255;
		}
	}

	// The glyph of code with its cell's top ascent above the baseline y, inside Rasterizer's clip.
	void drawGlyph(int code, int x, int y, int rgb) {
		byte[] pixels = this.glyphPixels[code];
		int width = this.glyphWidths[code];
		int left = x + this.glyphX[code];
		int top = y - this.ascent + this.glyphY[code];
		for (int row = Math.max(0, Rasterizer.clipTop - top); row < this.glyphHeights[code] && top + row < Rasterizer.clipBottom; row++) {
			for (int column = Math.max(0, Rasterizer.clipLeft - left); column < width && left + column < Rasterizer.clipRight; column++) {
				if (pixels[column + row * width] != 0) {
					Rasterizer.pixels[left + column + (top + row) * Rasterizer.width] = rgb;
				}
			}
		}
	}
}
