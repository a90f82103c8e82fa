package unnamed;

/**
 * The route searches' shared result: g is the y of the tile the last flood stopped on, kept
 * scrambled (g * -1758275927; ClientOrigin.endX holds its x).
 */
public class PathState {
	static int g;
}
