package unnamed;

/**
 * Per region of the area being loaded (DeferredCall.loadMapData): the group of its terrain file
 * ("m" + x + "_" + y) in the map archive, -1 when the archive has none.
 */
public class CompositionLoader {
	static int[] nameHashes;

	/**
	 * The NPC definition id (group 9 of the definition archive), from NpcComposition.cache or
	 * decoded and put there; an id the archive lacks gives a definition with the defaults.
	 */
	static NpcComposition loadComposition(int id, int guard) {
		NpcComposition composition = (NpcComposition) NpcComposition.cache.get(id);
		if (composition != null) {
			return composition;
		}
		composition = new NpcComposition();
		composition.id = id * -2062161147;
		byte[] data = ObjectDefinitionLoader.archive.getFile(9, id, 0);
		if (data != null) {
			composition.decode(new PacketBuffer(data));
		}
		NpcComposition.cache.put(composition, id);
		return composition;
	}
}
