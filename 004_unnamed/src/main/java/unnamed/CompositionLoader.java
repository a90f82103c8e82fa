package unnamed;

/**
 * Per region of the area being loaded (DeferredCall.loadMapData): the group of its terrain file
 * ("m" + x + "_" + y) in the map archive, -1 when the archive has none.
 */
public class CompositionLoader {
	static int[] nameHashes;
}
