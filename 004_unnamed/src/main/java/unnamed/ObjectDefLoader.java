package unnamed;

/**
 * Loads scene object definitions (group 6 of the definition archive) and keeps them in a 64-entry
 * cache.
 */
public class ObjectDefLoader {

	static LruCache cache = new LruCache(64);

	static ObjectDef get(int id, int guard) {
		ObjectDef definition = (ObjectDef) cache.get(id);
		if (definition != null) {
			return definition;
		}

		definition = new ObjectDef();
		definition.id = id;
		byte[] data = ObjectDefinitionLoader.archive.getFile(6, id, 0);
		if (data != null) {
			definition.decode(new PacketBuffer(data));
		}
		cache.put(definition, id);
		return definition;
	}
}
