package unnamed;

/**
 * Tile positions collected in one pass (ChatHelper.sendPositions adds those of the NPCs in view):
 * reset empties it, addPosition appends one world tile.
 */
public class ModelBuffer {

	int count;

	int[] xs = new int[16];

	int[] ys = new int[16];

	void reset(int guard) {
		this.count = 0;
	}

	void addPosition(int x, int y, int guard) {
		if (this.count == this.xs.length) {
			this.xs = java.util.Arrays.copyOf(this.xs, this.count * 2);
			this.ys = java.util.Arrays.copyOf(this.ys, this.count * 2);
		}
		this.xs[this.count] = x;
		this.ys[this.count] = y;
		this.count++;
	}
}
