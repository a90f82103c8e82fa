package unnamed;

/**
 * The z of the centre of the segment under the mouse (see BoundsY); kept scrambled (read as
 * centerZ * 140612879).
 */
public class BoundsZ {
	static int centerZ;
}
