package unnamed;

/**
 * A tile of the world. The fields are kept scrambled: plane * -1064559233, x * 381144149 and
 * y * -63925861 give the values. Packed into one int as plane << 28 | x << 14 | y.
 */
public class WorldPoint {

	public int plane;

	public int x;

	public int y;

	public WorldPoint(int plane, int x, int y) {
		this.plane = plane * -1616010625;
		this.x = x * -1828794115;
		this.y = y * 1853713555;
	}

	public WorldPoint(int packed) {
		this(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383);
	}
}
