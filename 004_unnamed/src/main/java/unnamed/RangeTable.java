package unnamed;

/**
 * The shape of a sprite as row spans: for each row, the first x inside it and how many x follow.
 * Drawing through it keeps pixels inside the shape (the round minimap, for one).
 */
public class RangeTable extends CacheableLinkedNode {

	// Width and height, kept scrambled: baseIndex * 293169349 and group * -1667471455 give them.
	public int baseIndex;

	public int group;

	public int[] starts;

	public int[] lengths;

	RangeTable(int width, int height, int[] starts, int[] lengths) {
		this.baseIndex = width * 1817040397;
		this.group = height * 529742945;
		this.starts = starts;
		this.lengths = lengths;
	}

	/**
	 * The spans of the sprite's non-zero pixels: from the first to the last of each row.
	 */
	static RangeTable of(SpritePixels sprite) {
		int[] starts = new int[sprite.height];
		int[] lengths = new int[sprite.height];
		for (int y = 0; y < sprite.height; y++) {
			int first = -1;
			int last = -1;
			for (int x = 0; x < sprite.width; x++) {
				if (sprite.pixels[x + y * sprite.width] != 0) {
					if (first == -1) {
						first = x;
					}
					last = x;
				}
			}
			starts[y] = first == -1 ? 0 : first;
			lengths[y] = first == -1 ? 0 : last - first + 1;
		}
		return new RangeTable(sprite.width, sprite.height, starts, lengths);
	}

	/**
	 * Whether (x, y), taken from the sprite's top left corner, lies inside the shape.
	 */
	boolean contains(int x, int y, int guard) {
		if (y < 0 || y >= this.starts.length) {
			return false;
		}
		return x >= this.starts[y] && x < this.starts[y] + this.lengths[y];
	}
}
