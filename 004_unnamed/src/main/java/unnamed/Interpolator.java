package unnamed;

/**
 * Helpers for blending values across a span.
 */
public class Interpolator {
	// While the scene is built: per y, how many tiles of the window have a blended floor
	// (SceneBuilder).
	static int[] tileCounts;

	/**
	 * The whole quotient of value over span (rounded towards zero); callers add half the span first
	 * to round to nearest.
	 */
	static int divide(int value, int span, int guard) {
		return value / span;
	}
}
