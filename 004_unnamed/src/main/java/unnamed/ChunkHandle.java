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
}
