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

	/**
	 * Whether a walker of side size standing on (tileX, tileY) has arrived; the route searches
	 * (ClientOrigin) stop at the first tile that passes.
	 */
	protected abstract boolean hasArrived(int size, int tileX, int tileY, CollisionMap collisionMap, int ignored);

	/**
	 * The same test as hasArrived, in the two forms without the guard argument.
	 */
	protected abstract boolean hasReached(int size, int tileX, int tileY, CollisionMap collisionMap);

	protected abstract boolean isAtTarget(int size, int tileX, int tileY, CollisionMap collisionMap);
}
