package unnamed;

/**
 * The y of the centre of the segment under the mouse, in world space, that NameTable and
 * ProjectionHelper work out from the camera and test models against; kept scrambled (read as
 * centerY * 270973117).
 */
public class BoundsY {
	static int centerY;
}
