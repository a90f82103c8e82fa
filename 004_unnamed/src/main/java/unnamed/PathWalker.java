package unnamed;

/**
 * How a route search decides it has arrived: the destination box's corners, stored scaled as the
 * path finders read them.
 */
public abstract class PathWalker {
	int startX;
	int startY;
	int endX;
	int endY;
}
