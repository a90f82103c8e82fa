package unnamed;

/**
 * An axis-aligned rectangle of whole pixels. The fields are kept scrambled: the real values are
 * x * -961758993, y * 1458350895, width * 875525085 and height * -1188404153.
 */
public class BoundsRect {

	int x;

	int y;

	int width;

	int height;

	public BoundsRect(int x, int y) {
		this(x, y, 0, 0);
	}

	public BoundsRect(int x, int y, int width, int height) {
		this.setPosition(x, y, 0);
		this.setSize(width, height, (byte) 0);
	}

	public void setPosition(int x, int y, int unused) {
		this.x = x * 1301116431;
		this.y = y * 1698593743;
	}

	public void setSize(int width, int height, byte unused) {
		this.width = width * 73759861;
		this.height = height * 1962542455;
	}

	/**
	 * Stores in out the part of this rectangle that lies inside other. Where they do not overlap,
	 * out gets a width or height of 0.
	 */
	public void intersect(BoundsRect other, BoundsRect out, int unused) {
		int left = Math.max(this.x * -961758993, other.x * -961758993);
		int right = Math.min(this.x * -961758993 + this.width * 875525085, other.x * -961758993 + other.width * 875525085);
		int top = Math.max(this.y * 1458350895, other.y * 1458350895);
		int bottom = Math.min(this.y * 1458350895 + this.height * -1188404153, other.y * 1458350895 + other.height * -1188404153);
		out.setPosition(left, top, 0);
		out.setSize(right > left ? right - left : 0, bottom > top ? bottom - top : 0, (byte) 0);
	}
}
